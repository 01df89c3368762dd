package com.pelmevex.app268747.activity.Chat.adapter;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.PersonHomeActivity;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVideoMessageContent;

import h.k0.c.j.UserManager;
import lib.base.core.config.ImConfig;
import common.app.main.chat.adapter.listener.ChatAdapterListener;
import com.pelmevex.app268747.util.JumpUtils;
import qf.im.core.db.MessageDao;
import qf.im.core.handler.RecallHandler;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_VOICE = 22;

    private static final int ITEM_TYPE_0 = 0;
    private static final int ITEM_TYPE_3 = 3;
    private static final int ITEM_TYPE_32=32;
    private static final int ITEM_TYPE_33=33;
    private static final int ITEM_TYPE_34=34;

    private final Context context;
    private final String chatTitle;
    private final String avatarUrl;
    private OnItemActionListener callback;
    private final String chatId;
    private EMMessage[] messages = null;
    private final EMConversation conversation;
    private final QfConversation qfConversation;
    private String chatId2;

    private List<QfMessage> qfMessages = new ArrayList<>();
    /**
     * The alpha byte is zero, which makes this drawable fully transparent.
     */
    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    private ChatAdapterListener voicePlayer = null;
    private String currentUserId;

    public Map<String, ItemVoice_ReceivedViewHolder> holdersByMsgId = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> holdersById = new HashMap<>();


    private final List<String> downloadedIds = new ArrayList<>();


    private boolean isLoading = false;

    public interface MessageActionListener {
        void onPairSelected(String user, String message);
    }


    /**
     * A value of -1 means no position is selected. getLastPosition returns this value.
     */
    private int selectedPosition = -1;

    private Custom2btnDialog confirmDialog;


    /**
     * This builds and shows the long-press menu for the message at position, which is an index
     * into whichever message source imType selects. The delete entry is always wired, while copy,
     * save and recall depend on popuptype, backend and direction.
     */
    private void showMessagePopup(View view, Uri imageUrl, int popuptype, int position) {
        // 长按后显示的popupWindow
        EMMessage emMessage = null;
        QfMessage qfMessage = null;
        // The IM backend is chosen by ImConfig.imType. With 1, the message comes from the
        // EMMessage source and qfMessage stays null. Any other value reads from qfMessages, which
        // throws if position is outside that list.
        if (ImConfig.imType == 1) {
            emMessage = getMessageAt(position);
        } else {
            qfMessage = this.qfMessages.get(position);
        }

        final PopupWindow popupWindow;
        View popupView = LayoutInflater.from(context).inflate(R.layout.chat_popwindow_choose, null);

        TextView copyTxt = popupView.findViewById(R.id.tv_copy);
        TextView deleteTxt = popupView.findViewById(R.id.tv_delete);
        View divier = popupView.findViewById(R.id.divier);
        // The popup is created focusable, and with outside touch and a background drawable set, a
        // tap outside dismisses it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background is needed so that outside touches are delivered and close the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));


        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Popup types are 1 text (copy), 2 share (cancel only), 3 image (save), 4 video (save) and
        // 5 (delete only, copy hidden). Any other value falls back to a cancel button.
        switch (popuptype) {
            case 1:
                // 文本消息长按菜单
                copyTxt.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                EMMessage finalEmMessage = emMessage;
                QfMessage finalQfMessage = qfMessage;
                copyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String message = "";

                        // 复制文本
                        if (getClipboardManager(ChatActivityAdapter.this) != null) {
                            try {
                                if (ImConfig.imType == 1) {
                                    if (finalEmMessage != null) {
                                        // The text is read back from the conversation by message
                                        // id instead of from the captured object. If the message
                                        // is no longer stored, msg is null, and the exception this
                                        // causes is swallowed by the catch below.
                                        EMMessage msg = getConversation3(ChatActivityAdapter.this).getMessage(finalEmMessage.getMsgId(), true);
                                        // This cast assumes popup type 1 is only opened for text
                                        // messages. A different body type throws
                                        // ClassCastException, which is also swallowed, so nothing
                                        // is copied and no toast appears.
                                        EMTextMessageBody textBody = (EMTextMessageBody) msg.getBody();
                                        message = "" + textBody.getMessage();
                                        getClipboardManager(ChatActivityAdapter.this).setPrimaryClip(ClipData.newPlainText(null, message));
                                        Toast.makeText(copyTxt.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                    }
                                } else {

                                    if (finalQfMessage != null) {
                                        message = "" + finalQfMessage.getContent();
                                        getClipboardManager(ChatActivityAdapter.this).setPrimaryClip(ClipData.newPlainText(null, message));
                                        Toast.makeText(copyTxt.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        popupWindow.dismiss();
                    }
                });
                break;
            case 2:
                // 分享消息长按
                copyTxt.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copyTxt.setText("取消");
                copyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case 3:
                // 图片消息长按菜单
                copyTxt.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copyTxt.setText("保存");
                copyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 保存图片
                        dispatchUri(ChatActivityAdapter.this, imageUrl);
                        popupWindow.dismiss();
                    }
                });
                break;
            case 4:
                // 视频消息长按菜单
                copyTxt.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copyTxt.setText("保存");

                EMMessage finalEmMessage2 = emMessage;
                QfMessage finalQfMessage2 = qfMessage;
                int finalPosition = position;
                copyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is dismissed before the URL is read. If the body cast or a
                        // null message throws, the menu is already closed and nothing is saved.
                        popupWindow.dismiss();
                        String url = "";
                        String fileName = null;
                        if (ImConfig.imType == 1) {
                            EMVideoMessageBody videoMessageBody = (EMVideoMessageBody) finalEmMessage2.getBody();
                            url = videoMessageBody.getRemoteUrl();
                            fileName = videoMessageBody.getFileName();
                        } else {
                            QfVideoMessageContent videoMessageBody = (QfVideoMessageContent) finalQfMessage2.getContentObject();
                            url = videoMessageBody.getUrl();
                            // The fallback name uses the current time in milliseconds, for example
                            // qf_im_video_1700000000000. Two saves in the same millisecond
                            // therefore get the same name.
                            fileName = "qf_im_video_"+System.currentTimeMillis();
                        }

                        dispatchStringAction(ChatActivityAdapter.this, url, fileName, finalPosition);
                    }
                });
                break;
            case 5:
                copyTxt.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
            default:
                copyTxt.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copyTxt.setText("取消");
                copyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }
        View divier_recall = popupView.findViewById(R.id.divier_recall);
        TextView tv_recall = popupView.findViewById(R.id.tv_recall);
        if (ImConfig.imType == 1) {
            divier_recall.setVisibility(View.GONE);
            tv_recall.setVisibility(View.GONE);
        } else {
            // Only messages with direct == 1 get the recall entry, and the inline note marks the
            // other direction as the receiver side. The qfMessage read here is non-null only when
            // imType is not 1, because it is loaded from qfMessages in that branch alone.
            if (qfMessage.getDirect() == 1) {//接收者不显示撤回按钮
                divier_recall.setVisibility(View.VISIBLE);
                tv_recall.setVisibility(View.VISIBLE);
                QfMessage finalQfMessage1 = qfMessage;
                tv_recall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A conversation of type 1 takes the private recall path, and every other
                        // type is recalled as a group message.
                        if (getQfConversation(ChatActivityAdapter.this).getType() == 1) {
                            RecallHandler.INSTANCE.recallPrivateMessage(finalQfMessage1);//双人消息撤回
                        } else {
                            RecallHandler.INSTANCE.recallGroupMessage(finalQfMessage1);//群聊撤回
                        }
                        popupWindow.dismiss();

                    }
                });
            } else {
                divier_recall.setVisibility(View.GONE);
                tv_recall.setVisibility(View.GONE);
            }
        }

        // 删除本地消息记录
        EMMessage finalEmMessage1 = emMessage;
        QfMessage finalQfMessage1 = qfMessage;
        deleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ImConfig.imType == 1) {
                        // 删除消息
                        if (finalEmMessage1 != null) {
                            getConversation3(ChatActivityAdapter.this).removeMessage(finalEmMessage1.getMsgId());
                        }
                    } else {
                        // 删除消息
                        if (finalQfMessage1 != null) {
                            // The list index is the adapter position captured when the popup was
                            // built, so it is only correct if the list has not shifted since then.
                            // The database row is removed right after, so the in-memory list and
                            // the stored history drop the same message.
                            getQfConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                            MessageDao.INSTANCE.delete(finalQfMessage1);
                        }
                    }
                    // Messages 0 and 2 go to messageHandler in this order. The first is sent
                    // before the second, and the second carries the last adapter index computed
                    // after the removal. With one item left, arg1 is 0, and with an empty list it
                    // is -1.
                    messageHandler.sendEmptyMessage(0);
                    Message message = messageHandler.obtainMessage(2);
                    message.arg1 = getItemCount() - 1;
                    messageHandler.sendMessage(message);

                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The popup is placed at the view's top-left on screen, shifted up by the popup height.
        // Before the window has been measured that height can still be 0, and the popup then
        // covers the view.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }

    /**
     * This is a static pass-through so anonymous listeners can trigger a resend of a QfMessage at
     * the given position.
     */
    public static void retryQfMessage(ChatActivityAdapter proxy, QfMessage qfMessage, int position) {
        proxy.sendByType(qfMessage, position);
    }

    private static final int CLASSIFY_WIDTH_DP = 30;
    private MessageActionListener avatarLongClickListener;

    public static class ReceivedCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView smallAvatar;
        public TextView receiveNameText;
        public TextView userNameText;
        public TextView messageText;
        public LinearLayout picRow;
        public TextView timeText;

        public ImageView avatarImage;


        public ReceivedCardViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            timeText = itemView.findViewById(R.id.timestamp);
            smallAvatar = itemView.findViewById(R.id.smv_avatar);
            receiveNameText = itemView.findViewById(R.id.tv_receive_name);
            userNameText = itemView.findViewById(R.id.tv_user_name);
            messageText = itemView.findViewById(R.id.tv_msg);
            picRow = itemView.findViewById(R.id.row_recv_pic);
        }
    }

    private ProgressDialog progressDialog;
    private static final int AVATAR_SIZE_DP = 16;


    private static final int ITEM_TYPE_38 = 38;
    private static final int ITEM_TYPE_40 = 40;
    /**
     * This binds a sent share message: timestamp, avatar, text, send progress and a card built
     * from the shareInfo extra. Missing JSON keys fall back to empty strings, and an empty
     * shareContent shows a "tap for details" placeholder instead.
     */
    private void bindShareHolder(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            final SentChatShareViewHolder holdershare = (SentChatShareViewHolder) holder;

            bindTimestamp(holdershare.timeText, position);
            bindAvatar(message, qfMessage, holdershare.avatarImage);
            bindMessageText(holdershare.userIdText, holdershare.percentageText, message, qfMessage);
            bindProgress(position, holdershare.progressBar, holdershare.statusImage);
            try {
                JSONObject json = null;
                if (ImConfig.imType == 1) {
                    if (message.ext().containsKey("shareInfo")) {
                        json = message.getJSONObjectAttribute("shareInfo");
                    }
                } else {
                    if (qfMessage.containsKey("shareInfo")) {
                        json = qfMessage.getJsonObjectExt("shareInfo");
                    }

                }

                // If the message has no shareInfo, the card keeps whatever the recycled holder
                // showed before, and its click listener is not replaced.
                if (null != json) {
                    String shareTitle = (json.has("shareTitle")) ? json.getString("shareTitle") : "";
                    String shareContent = (json.has("shareContent")) ? json.getString("shareContent") : "";
                    String shareImageURL = (json.has("shareImageURL")) ? json.getString("shareImageURL") : "";
                    String shareDirect = (json.has("shareDirect")) ? json.getString("shareDirect") : "";
                    String shareURL = (json.has("shareURL")) ? json.getString("shareURL") : "";
                    if (TextUtils.isEmpty(shareContent)) {
                        shareContent = "点击查看详情";
                    }
                    holdershare.titleText.setText(shareTitle);
                    holdershare.contentText.setText(shareContent);
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.INSTANCE.loadImage(holdershare.shareImage, shareImageURL, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadImage(holdershare.shareImage, R.mipmap.ic_launcher, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }
                    String finalShareDirect = shareDirect;
                    String finalShareURL = shareURL;
                    holdershare.shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // shareDirect takes priority over shareURL, and shareURL is used only
                            // when shareDirect is empty.
                            JumpUtils.jump(getContext2(ChatActivityAdapter.this), (!TextUtils.isEmpty(finalShareDirect)) ? finalShareDirect : finalShareURL, false);
                        }
                    });


                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            holdershare.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                    // Tapping the avatar on a sent share always opens the current user's profile,
                    // because the uid comes from UserManager and not from the message.
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    getContext2(ChatActivityAdapter.this).startActivity(intent);
                }
            });

            holdershare.shareLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //自定义长按显示的popwindow文本
                    openMessagePopup(ChatActivityAdapter.this, holdershare.shareLayout, null, 2, position);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The confirmation dialog is created once and reused. Each call rebinds both buttons, so the
     * retry acts on the message and position from the latest call only.
     */
    private void showResendDialog(EMMessage message, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(context);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                handleMessageEvent(ChatActivityAdapter.this, message, position);
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
            }
        });

    }

    public static EMConversation getConversation3(ChatActivityAdapter proxy) {
        return proxy.conversation;
    }

    /**
     * This binds a received card message. is_user defaults to 1, so a card without that key is
     * labeled as a personal card, and any other value is labeled as a company card.
     */
    private void bindReceivedCardHolder(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            final ReceivedCardViewHolder holderother = (ReceivedCardViewHolder) holder;
            bindTimestamp(holderother.timeText, position);
            bindAvatar(message, qfMessage, holderother.avatarImage);
            bindReceiverName(message, qfMessage, holderother.receiveNameText);

            try {
                JSONObject json = null;
                // The key check and the read use the same imType branch, so the EM and Qf paths
                // never mix for one message.
                if (ImConfig.imType == 1 ? message.ext().containsKey("shareInfo") : qfMessage.containsKey("shareInfo")) {
                    json = ImConfig.imType == 1 ? message.getJSONObjectAttribute("shareInfo") : qfMessage.getJsonObjectExt("shareInfo");

                    if (null != json) {
                        String shareTitle = (json.has("shareTitle")) ? json.getString("shareTitle") : "";
                        String shareImageURL = (json.has("shareImageURL")) ? json.getString("shareImageURL") : "";
                        int is_user = (json.has("is_user")) ? (json.getInt("is_user")) : 1;
                        if (is_user == 1) {
                            holderother.messageText.setText("个人名片");
                        } else {
                            holderother.messageText.setText("企业名片");
                        }
                        String shareDirect = (json.has("shareDirect")) ? json.getString("shareDirect") : "";
                        holderother.userNameText.setText(shareTitle);
                        if (!TextUtils.isEmpty(shareImageURL)) {
                            ImageLoader.INSTANCE.loadImage(holderother.smallAvatar, shareImageURL, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadImage(holderother.smallAvatar, R.mipmap.ic_launcher, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                        }
                        String finalShareDirect = shareDirect;
                        holderother.picRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JumpUtils.jump(getContext2(ChatActivityAdapter.this), finalShareDirect, false);
                            }
                        });
                    }
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holderother.picRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //自定义长按显示的popwindow文本
                    openMessagePopup(ChatActivityAdapter.this, holderother.picRow, null, 2, position);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the Qf counterpart of showResendDialog and shares the same dialog instance.
     * Confirming resends through sendByType with the captured position.
     */
    private void showQfResendDialog(QfMessage qfMessage, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(context);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                retryQfMessage(ChatActivityAdapter.this, qfMessage, position);
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
            }
        });

    }

    public static int getLastPosition(ChatActivityAdapter proxy) {
        return proxy.selectedPosition;
    }

    /**
     * Hashtable keeps per-message Timer access synchronized, so timers can be registered from
     * threads other than the UI thread.
     */
    private final Map<String, Timer> timers = new Hashtable<String, Timer>();
    private final Handler handler;

    /**
     * Unlike the received card, this has no null check on json. A missing object would throw
     * NullPointerException, which the outer catch swallows and which also skips binding the
     * long-press listener.
     */
    private void bindSentCardHolder(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            SentCardViewHolder sentCardViewHolder = (SentCardViewHolder) holder;
            bindTimestamp(sentCardViewHolder.timeText, position);
            bindUserAvatar(sentCardViewHolder.bigAvatarImage);
            bindProgress(position, sentCardViewHolder.progressBar, sentCardViewHolder.statusImage);
            try {
                JSONObject json = null;
                if (ImConfig.imType == 1 ? message.ext().containsKey("shareInfo") : qfMessage.containsKey("shareInfo")) {
                    json = ImConfig.imType == 1 ? message.getJSONObjectAttribute("shareInfo") : qfMessage.getJsonObjectExt("shareInfo");
                    String shareTitle = (json.has("shareTitle")) ? json.getString("shareTitle") : "";
                    String shareImageURL = (json.has("shareImageURL")) ? json.getString("shareImageURL") : "";
                    int is_user = (json.has("is_user")) ? (json.getInt("is_user")) : 1;
                    if (is_user == 1) {
                        sentCardViewHolder.msgText.setText("个人名片");
                    } else {
                        sentCardViewHolder.msgText.setText("企业名片");
                    }
                    String shareDirect = (json.has("shareDirect")) ? json.getString("shareDirect") : "";
                    sentCardViewHolder.userNameText.setText(shareTitle);
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.INSTANCE.loadImage(sentCardViewHolder.smallAvatarImage, shareImageURL, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadImage(sentCardViewHolder.smallAvatarImage, R.mipmap.ic_launcher, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }
                    String finalShareDirect = shareDirect;
                    sentCardViewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpUtils.jump(getContext2(ChatActivityAdapter.this), finalShareDirect, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sentCardViewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //自定义长按显示的popwindow文本
                    openMessagePopup(ChatActivityAdapter.this, sentCardViewHolder.pictureLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MessageActionListener getShareActionListener(ChatActivityAdapter proxy) {
        return proxy.avatarLongClickListener;
    }


}
