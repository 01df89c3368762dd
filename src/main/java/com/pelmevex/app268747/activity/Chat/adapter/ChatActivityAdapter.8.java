package com.pelmevex.app268747.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Chat.ChatActivity;
import com.pelmevex.app268747.activity.My.PersonHomeActivity;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;

import lib.base.core.config.ImConfig;
import lib.base.module.helper.RedPacketHelper;
import com.pelmevex.app268747.util.JumpUtils;
import h.k0.c.j.UserManager;
import com.wangjing.utilslibrary.ClickUtil;
import lib.common.util.ToastUtil;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_3 = 3;
    private static final int AVATAR_SIZE_DP = 16;
    private static final int TYPE_VOICE = 22;
    private static final int ITEM_TYPE_28 = 28;
    private static final int ITEM_TYPE_29 = 29;
    private static final int CLASSIFY_WIDTH_DP = 30;
    private static final int ITEM_TYPE_31 = 31;
    private static final int ITEM_TYPE_38 = 38;
    private static final int ITEM_TYPE_40 = 40;

    private final Context context;
    private String currentUserId;
    private final Map<String, Timer> timers = new Hashtable<>();
    private final Handler handler;
    private final String chatId;
    private final String chatTitle;
    private final String avatarUrl;
    private final String conversationKey;
    private final EMConversation conversation;

    private EMMessage[] messages = null;

    private Custom2btnDialog confirmDialog;

    private final List<String> downloadedIds = new ArrayList<>();

    private int selectedPosition = -1;
    private boolean isLoading = false;


    public static class ReceiveRedPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView msgText;
        public ImageView avatarImage;
        public LinearLayout picLayout;
        public TextView nameView;
        public TextView statusText;
        public ConstraintLayout bgLayout;

        public ReceiveRedPacketViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.timestamp);
            avatarImage = view.findViewById(R.id.iv_userhead);
            nameView = view.findViewById(R.id.tv_receive_name);
            msgText = view.findViewById(R.id.tv_msg);
            picLayout = view.findViewById(R.id.row_rec_pic);
            statusText = view.findViewById(R.id.tv_status);
            bgLayout = view.findViewById(R.id.cl_bg_packet);
        }
    }

    public static class ReceiveShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public TextView nameView;
        public LinearLayout picLayout;
        public TextView shareTitleText;
        public TextView contentView;
        public ImageView imageView;

        public ReceiveShareViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.timestamp);
            avatarImage = view.findViewById(R.id.iv_userhead);
            nameView = view.findViewById(R.id.tv_receive_name);
            picLayout = view.findViewById(R.id.row_rec_pic);
            shareTitleText = view.findViewById(R.id.tv_share_title);
            contentView = view.findViewById(R.id.tv_share_content);
            imageView = view.findViewById(R.id.smv_image);

        }
    }








    /**
     * Static entry point that forwards a voice-message click for the given adapter position to the
     * adapter's own handler.
     */
    public static void handleVoiceMessageEvent(ChatActivityAdapter adapter, EMMessage emMessage, int position) {
        adapter.handleVoiceClick(emMessage, position);
    }

    /** send refresh message */
    private void sendRefreshMessage() {
        // Message code 2 on the shared handler; whoever owns the handler decides what a refresh
        // does.
        handler.sendEmptyMessage(2);
    }

    /**
     * Exposes the adapter's confirm dialog, which may still be null if none has been created.
     */
    public static Custom2btnDialog getConfirmDialog(ChatActivityAdapter adapter) {
        return adapter.confirmDialog;
    }



    /**
     * Binds a received share card. The outer try means a holder of the wrong type, or any other
     * failure, leaves the row partly bound instead of crashing the list.
     */
    private void bindShareViewHolder(final RecyclerView.ViewHolder rvh, final int position, EMMessage currentMessage, QfMessage currentMessage2) {
        try {
            final ReceiveShareViewHolder holder = (ReceiveShareViewHolder) rvh;
            // time millis
            bindTimestamp(holder.timeText, position);
            // user avatar
            bindAvatar(currentMessage, currentMessage2, holder.avatarImage);
            // user name
            updateSenderName(currentMessage, currentMessage2, holder.nameView);
            // get share info and message content
            try {
                boolean isShareInfo = false;
                // imMode 1 reads from the EMMessage; any other mode reads from the QfMessage. Only
                // the object for the active mode is used, so the other may be null.
                if (ImConfig.imType == 1) {
                    if (currentMessage.ext().containsKey("shareInfo")) {
                        isShareInfo = true;
                    }
                } else {
                    if (currentMessage2.containsKey("shareInfo")) {
                        isShareInfo = true;
                    }
                }

                if (isShareInfo) {
                    JSONObject jsonObject;
                    if (ImConfig.imType == 1) {
                        jsonObject = currentMessage.getJSONObjectAttribute("shareInfo");
                    } else {
                        jsonObject = currentMessage2.getJsonObjectExt("shareInfo");
                    }
                    if (jsonObject != null) {
                        // Each missing field falls back to an empty string, so an incomplete
                        // shareInfo still renders.
                        String title = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                        String content = jsonObject.has("shareContent") ? jsonObject.getString("shareContent") : "";
                        String icon = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                        String targetUrl = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";
                        String shareUrl = jsonObject.has("shareURL") ? jsonObject.getString("shareURL") : "";
                        // An empty share content is replaced by a fixed "tap to view details"
                        // prompt so the card never shows a blank body.
                        if (TextUtils.isEmpty(content)) {
                            content = "点击查看详情";
                        }
                        holder.shareTitleText.setText(title);
                        holder.contentView.setText(content);
                        // With no image URL the launcher icon is shown. The grey colour is the
                        // placeholder and error image in both cases.
                        if (!TextUtils.isEmpty(icon)) {
                            ImageLoader.INSTANCE.loadImage(holder.imageView, icon, ImageOptions
                                    .builder()
                                    .placeholder(R.color.color_c3c3c3)
                                    .error(R.color.color_c3c3c3)
                                    .build());
                        } else {
                            ImageLoader.INSTANCE.loadImage(holder.imageView, R.mipmap.ic_launcher, ImageOptions
                                    .builder()
                                    .placeholder(R.color.color_c3c3c3)
                                    .error(R.color.color_c3c3c3)
                                    .build());
                        }
                        // The copies give the click listener fixed values to capture.
                        String finalTargetUrl = targetUrl;
                        String finalShareUrl = shareUrl;
                        holder.picLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The shareDirect target wins. shareURL is used only when
                                // shareDirect is empty.
                                JumpUtils.jump(getContext(ChatActivityAdapter.this), TextUtils.isEmpty(finalTargetUrl) ? finalShareUrl : finalTargetUrl, false);
                            }
                        });
                    }
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // long click
            holder.picLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMessageMenu(ChatActivityAdapter.this, holder.picLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Binds a received red packet card: sender info, message text, and a status label and colour
     * taken from red_packet_status.
     */
    private void bindRedPacketViewHolder(RecyclerView.ViewHolder rvh, final int position, EMMessage currentMessage, QfMessage currentMessage2) {
        try {
            final ReceiveRedPacketViewHolder holder = (ReceiveRedPacketViewHolder) rvh;
            // time millis
            bindTimestamp(holder.timeText, position);
            // user avatar
            bindAvatar(currentMessage, currentMessage2, holder.avatarImage);
            // user name
            updateSenderName(currentMessage, currentMessage2, holder.nameView);
            // 红包信息
            int redPacketStatus = 0;
            String redPacketMsg = "";
            if (ImConfig.imType == 1) {
                try {
                    if (currentMessage.ext().containsKey("red_packet")) {
                        JSONObject redPacket = currentMessage.getJSONObjectAttribute("red_packet");
                        redPacketMsg = redPacket.has("red_packet_msg") ? redPacket.getString("red_packet_msg") : "";
                        redPacketStatus = redPacket.has("red_packet_status") ? redPacket.getInt("red_packet_status") : 0;
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {

                // In the QfMessage mode the status stays 0 unless red_packet_status is present.
                com.alibaba.fastjson.JSONObject jsonObject = currentMessage2.getFastJsonObjectExt("red_packet");
                redPacketMsg = jsonObject.getString("red_packet_msg");
                if (jsonObject.containsKey("red_packet_status")) {
                    redPacketStatus = jsonObject.getIntValue("red_packet_status");
                }
            }
            holder.msgText.setText(redPacketMsg);
            // Statuses 2 (claimed), 3 (all claimed) and 4 (expired) share the faded background.
            // Every other value, including 0, shows the active colour and the "view red packet"
            // label.
            switch (redPacketStatus) {
                case 2:
                    holder.statusText.setText("已领取");
                    holder.bgLayout.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 3:
                    holder.statusText.setText("红包已领完");
                    holder.bgLayout.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 4:
                    holder.statusText.setText("红包已失效");
                    holder.bgLayout.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                default:
                    holder.statusText.setText("查看红包");
                    holder.bgLayout.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f));
                    break;
            }

            holder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this message pair, so a click always opens the packet
                    // that was bound to the row.
                    handleRedPacketClick(ChatActivityAdapter.this, currentMessage, currentMessage2);
                }
            });
            // long click
            holder.picLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Menu kind 5 marks a red packet message. The sent-packet binder passes the
                    // same kind.
                    showMessageMenu(ChatActivityAdapter.this, holder.picLayout, null, 5, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point shared by the received and sent red packet cards.
     */
    public static void handleRedPacketClick(ChatActivityAdapter adapter, EMMessage currentMessage, QfMessage currentMessage2) {
        adapter.saveRedPacket(currentMessage, currentMessage2);
    }

    /**
     * Builds a ChatRedPacketEntity from the message's red_packet data and the sender identity,
     * then hands it to RedPacketHelper.
     */
    private void saveRedPacket(EMMessage currentMessage, QfMessage currentMessage2) {
        // Message 4 goes to the handler before the fast-click check, so even a rejected repeated
        // tap still posts it.
        handler.sendEmptyMessage(4);
        if (ClickUtil.isFastClick()) return;
        try {
            JSONObject redPacket = null;
            if (ImConfig.imType == 1) {
                if (currentMessage.ext().containsKey("red_packet")) {
                    redPacket = currentMessage.getJSONObjectAttribute("red_packet");
                }
            } else {
                if (currentMessage2.containsKey("red_packet")) {
                    redPacket = currentMessage2.getJsonObjectExt("red_packet");
                }
            }
            // A message without red_packet data opens nothing.
            if (redPacket == null) {
                return;
            }

            // Missing fields default to id 0, status 0 and empty strings.
            int redPacketId = redPacket.has("red_packet_id") ? redPacket.getInt("red_packet_id") : 0;
            String redPacketMsg = redPacket.has("red_packet_msg") ? redPacket.getString("red_packet_msg") : "";
            int redPacketStatus = redPacket.has("red_packet_status") ? redPacket.getInt("red_packet_status") : 0;
            String failureMsg = redPacket.has("red_packet_failure_msg") ? redPacket.getString("red_packet_failure_msg") : "";



            ChatRedPacketEntity chatRedPacketEntity = new ChatRedPacketEntity();
            // The entity's message id comes from whichever message object matches the active IM
            // mode.
            if (ImConfig.imType == 1) {
                chatRedPacketEntity.setEmMessageId(currentMessage.getMsgId());
            } else {
                chatRedPacketEntity.setEmMessageId(currentMessage2.getId());
            }
            chatRedPacketEntity.setEid(conversationKey);

            if (ImConfig.imType == 1) {
                // In one-to-one chats the other party comes from ChatActivity.toUserUid and the
                // chat title. In groups it comes from the sender attributes carried on the message
                // itself.
                if (currentMessage.getChatType() == EMMessage.ChatType.Chat) {
                    //chat
                    chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                    // Messages sent by the current user always use the logged-in user's uid and
                    // name together with avatarUrl.
                    if (currentMessage.direct() == EMMessage.Direct.SEND) {
                        //send
                        chatRedPacketEntity.setUid(UserManager.getInstance().getUid());
                        chatRedPacketEntity.setUserName(UserManager.getInstance().getUserName());
                        chatRedPacketEntity.setUserAvatar(avatarUrl);
                    } else {
                        //receive
                        chatRedPacketEntity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                        chatRedPacketEntity.setUserName(chatTitle);
                        chatRedPacketEntity.setUserAvatar(chatId);
                    }
                } else {
                    //group
                    chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                    if (currentMessage.direct() == EMMessage.Direct.SEND) {
                        chatRedPacketEntity.setUid(UserManager.getInstance().getUid());
                        chatRedPacketEntity.setUserName(UserManager.getInstance().getUserName());
                        chatRedPacketEntity.setUserAvatar(avatarUrl);
                    } else {
                        // A missing or non-numeric fromid makes parseInt throw
                        // NumberFormatException. It is caught below, so no packet is opened.
                        chatRedPacketEntity.setUid(Integer.parseInt(currentMessage.getStringAttribute("fromid", "")));
                        chatRedPacketEntity.setUserName(currentMessage.getStringAttribute("from", ""));
                        chatRedPacketEntity.setUserAvatar(currentMessage.getStringAttribute("fheadimg", ""));
                    }
                }
            } else {
                // In the QfMessage mode, chat type 1 is a one-to-one chat and direct 1 is a
                // message sent by the current user.
                if (currentMessage2.getChat_type() == 1) {
                    chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                    if (currentMessage2.getDirect() == 1) {
                        //send
                        chatRedPacketEntity.setUid(UserManager.getInstance().getUid());
                        chatRedPacketEntity.setUserName(UserManager.getInstance().getUserName());
                        chatRedPacketEntity.setUserAvatar(avatarUrl);
                    } else {
                        //receive
                        chatRedPacketEntity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                        chatRedPacketEntity.setUserName(chatTitle);
                        chatRedPacketEntity.setUserAvatar(chatId);
                    }
                } else {
                    chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                    if (currentMessage2.getDirect() == 1) {
                        chatRedPacketEntity.setUid(UserManager.getInstance().getUid());
                        chatRedPacketEntity.setUserName(UserManager.getInstance().getUserName());
                        chatRedPacketEntity.setUserAvatar(avatarUrl);
                    } else {
                        // A missing or non-numeric from_uid also ends in the NumberFormatException
                        // catch.
                        chatRedPacketEntity.setUid(Integer.parseInt(currentMessage2.getStringExt("from_uid")));
                        chatRedPacketEntity.setUserName(currentMessage2.getStringExt("from_nickname"));
                        chatRedPacketEntity.setUserAvatar(currentMessage2.getStringExt("from_avatar"));
                    }
                }
            }

            chatRedPacketEntity.setPid(redPacketId);
            chatRedPacketEntity.setStatus(redPacketStatus);
            chatRedPacketEntity.setMsg(redPacketMsg);
            chatRedPacketEntity.setFailureMsg(failureMsg);

            // This is reached only after every field above has been read without an exception.
            RedPacketHelper.openRedPacket(chatRedPacketEntity);
        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }


    /**
     * Binds a red packet card sent by the current user. It uses the local avatar and shows the
     * send progress and status.
     */
    private void bindRedPacketSelfViewHolder(RecyclerView.ViewHolder rvh, final int position, EMMessage currentMessage, QfMessage currentMessage2) {
        try {
            final SentPacketViewHolder holder = (SentPacketViewHolder) rvh;
            // time millis
            bindTimestamp(holder.timeText, position);
            // user avatar
            bindUserAvatar(holder.avatarImage);
            // send status
            bindSendStatus(position, holder.sendingProgress, holder.statusImage);

            int redPacketStatus = 0;
            String redPacketMsg = "";
            JSONObject jsonObject = null;
            try {
                if (ImConfig.imType == 1) {
                    if (currentMessage.ext().containsKey("red_packet")) {
                        jsonObject = currentMessage.getJSONObjectAttribute("red_packet");
                    }
                } else {
                    if (currentMessage2.containsKey("red_packet")) {
                        jsonObject = currentMessage2.getJsonObjectExt("red_packet");
                    }
                }
                // The message and status default to empty and 0 when the keys are absent. Status 0
                // gives the default label.
                redPacketMsg = jsonObject.has("red_packet_msg") ? jsonObject.getString("red_packet_msg") : "";
                redPacketStatus = jsonObject.has("red_packet_status") ? jsonObject.getInt("red_packet_status") : 0;
                ToastUtil.show("绑定红包状态 -->" + jsonObject.toString());
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            holder.msgText.setText(redPacketMsg);
            // The status-to-label mapping matches the received card: 2, 3 and 4 are faded, and
            // anything else is active.
            switch (redPacketStatus) {
                case 2:
                    holder.statusText.setText("已领取");
                    holder.packetLayout.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 3:
                    holder.statusText.setText("红包已领完");
                    holder.packetLayout.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 4:
                    holder.statusText.setText("红包已失效");
                    holder.packetLayout.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                default:
                    holder.statusText.setText("查看红包");
                    holder.packetLayout.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f));
                    break;
            }

            // The click goes through the same path as received packets, so the entity is filled in
            // the same way.
            holder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleRedPacketClick(ChatActivityAdapter.this, currentMessage, currentMessage2);

                }
            });

            // long click
            holder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMessageMenu(ChatActivityAdapter.this, holder.pictureLayout, null, 5, position);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }



    /**
     * Shows the current user's avatar, and on tap opens that user's home page.
     */
    private void bindUserAvatar(ImageView view) {
        // Appending "" makes Uri.parse always get a String; a null avatarUrl becomes the text
        // "null".
        ImageLoader.INSTANCE.loadAvatar(view, Uri.parse(avatarUrl + ""));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                // The uid is passed as a String extra, converted by appending "".
                it.putExtra("uid", UserManager.getInstance().getUid() + "");
                getContext(ChatActivityAdapter.this).startActivity(it);
            }
        });
    }
}
