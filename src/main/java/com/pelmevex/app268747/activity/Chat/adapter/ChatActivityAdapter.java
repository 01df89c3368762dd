package com.pelmevex.app268747.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Chat.ChatActivity;
import com.pelmevex.app268747.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app268747.activity.My.PersonHomeActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfImageMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;
import h.c.a.b0.ChatMessageUtil;
import common.app.main.chat.adapter.listener.ChatAdapterListener;
import h.e0.c.h.ChatCallbacks;
import h.e0.c.h.ConversationRepository;
import lib.app.core.module.session.SessionManager;
import h.g0.a.r.AppConfig;
import lib.image.loader.ImageLoader;
import h.k0.c.j.UserManager;
import common.util.DensityUtil;
import lib.common.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_38 = 38;
    private static final int VIEW_TYPE_39 = 39;
    private static final int VIEW_TYPE_40 = 40;
    // Handler message codes
    private static final int MSG_REFRESH = 0;
    private static final int MSG_SCROLL_TO_LAST = 1;
    private static final int MSG_SCROLL_TO_POSITION = 2;
    private static final String TAG = "ChatActivityAdapter";
    private static final int VIEW_TYPE_0 = 0;
    private static final int VIEW_TYPE_1 = 1;
    private static final int VIEW_TYPE_2 = 2;
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_4 = 4;
    private static final int VIEW_TYPE_5 = 5;
    private static final int VIEW_TYPE_6 = 6;
    private static final int VIEW_TYPE_7 = 7;
    private static final int VIEW_TYPE_8 = 8;
    private static final int VIEW_TYPE_9 = 9;
    private static final int VIEW_TYPE_10 = 10;
    private static final int VIEW_TYPE_11 = 11;
    private static final int VIEW_TYPE_12 = 12;
    private static final int VIEW_TYPE_13 = 13;
    private static final int VIEW_TYPE_14 = 14;
    private static final int VIEW_TYPE_15 = 15;
    private static final int VIEW_TYPE_16 = 16;
    private static final int VIEW_TYPE_17 = 17;
    private static final int VIEW_TYPE_18 = 18;
    private static final int VIEW_TYPE_19 = 19;
    private static final int VIEW_TYPE_20 = 20;
    private static final int VIEW_TYPE_21 = 21;
    private static final int VIEW_TYPE_22 = 22;
    private static final int VIEW_TYPE_23 = 23;
    private static final int VIEW_TYPE_24 = 24;
    private static final int VIEW_TYPE_25 = 25;
    private static final int VIEW_TYPE_26 = 26;
    private static final int VIEW_TYPE_27 = 27;
    private static final int VIEW_TYPE_28 = 28;
    private static final int VIEW_TYPE_29 = 29;
    private static final int VIEW_TYPE_30 = 30;
    private static final int VIEW_TYPE_31 = 31;
    private static final int VIEW_TYPE_32 = 32;
    private static final int VIEW_TYPE_33 = 33;
    private static final int VIEW_TYPE_34 = 34;
    private static final int VIEW_TYPE_35 = 35;
    private static final int VIEW_TYPE_36 = 36;
    private static final int VIEW_TYPE_37 = 37;

    private OnItemActionListener callback;
    private final Map<String, Timer> timers = new Hashtable<String, Timer>();
    private MessageActionListener avatarLongClickListener;
    private Custom2btnDialog twoButtonDialog;
    private String currentUserId;
    private String chatId2;
    private EMMessage[] messages = null;
    private final List<String> imageUrls = new ArrayList<String>();
    private final List<String> downloadedIds = new ArrayList<String>();
    private int selectedPosition = -1;
    private boolean isLoading = false;
    private ChatAdapterListener voicePlayer = null;
    private ProgressDialog progressDialog;
    public List<EMMessage> unlistenedVoiceMessages;
    public List<QfMessage> unlistenedQfVoiceMessages;
    public Map<String, ItemVoice_ReceivedViewHolder> holdersByMsgId = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> holdersById = new HashMap<>();
    private List<QfMessage> qfMessages = new ArrayList<>();
    private final LayoutInflater inflater;
    private final Context context;
    private final Activity activity;
    private final String chatUserId;
    private final String chatId;
    private final String avatarUrl;
    private final Handler handler;
    private final String chatTitle;
    private final String conversationKey;
    private final EMConversation conversation;
    private final QfConversation qfConversation;
    private final ChatCallbacks.Listener menuCallback;
    private final ClipboardManager clipboardManager;
    private final float avatarSize;
    private final float imageWidthPx;
    private final float imageHeightPx;
    private final float bubbleMinWidth;
    private final float bubbleMaxWidth;
    private final ColorDrawable grayDrawable = new ColorDrawable(Color.parseColor("#c3c3c3"));
    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    /**
     * Runs on the thread whose Looper was current at construction, normally the main thread. Codes
     * 0, 1 and 2 match MSG_REFRESH, MSG_SCROLL_TO_LAST and MSG_SCROLL_TO_POSITION.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    loadMessages();
                    break;
                case 1:
                    try {
                        // Scrolling only happens when the hosting activity is a ChatActivity;
                        // other hosts ignore the request.
                        if (getActivity(ChatActivityAdapter.this) instanceof ChatActivity) {
                            LinearLayoutManager layoutManager = ((ChatActivity) getActivity(ChatActivityAdapter.this)).getListView();
                            // Mode 1 reads from the EMMessage array and other modes from the
                            // QfMessage list. Both sources must match what the adapter is
                            // currently displaying.
                            if (AppConfig.mode == 1) {
                                // An empty list is skipped, because position -1 is not valid for
                                // scrolling.
                                if (getEmMessages(ChatActivityAdapter.this).length > 0) {
                                    layoutManager.scrollToPositionWithOffset(getEmMessages(ChatActivityAdapter.this).length - 1, 0);
                                }
                            } else {
                                if (getQfMessages(ChatActivityAdapter.this).size() > 0) {
                                    layoutManager.scrollToPositionWithOffset(getQfMessages(ChatActivityAdapter.this).size() - 1, 0);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        // The target position is passed in arg1. It is not range-checked here, and
                        // errors are only printed.
                        int position = msg.arg1;
                        if (getActivity(ChatActivityAdapter.this) instanceof ChatActivity) {
                            ((ChatActivity) getActivity(ChatActivityAdapter.this)).getListView().scrollToPosition(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Rebuilds both the image-URL lists and the unheard-voice lists from scratch on every
        // refresh. The ID lists are cleared first so positions stored on messages stay aligned
        // with list indexes. Any exception is printed and swallowed, so a failed refresh leaves
        // the previous data on screen without notifying.
        private void loadMessages() {
            try {
                getPendingIds(ChatActivityAdapter.this).clear();
                getSentIds(ChatActivityAdapter.this).clear();
                unlistenedVoiceMessages = new ArrayList<EMMessage>();
                unlistenedQfVoiceMessages = new ArrayList<QfMessage>();
                if (AppConfig.mode == 1) {
                    if (getConversation3(ChatActivityAdapter.this) != null) {
                        getConversation3(ChatActivityAdapter.this).markAllMessagesAsRead();
                    }
                    // This runs even when the null check above failed, so a missing conversation
                    // throws here. The outer catch then aborts the refresh.
                    List<EMMessage> emMessages = getConversation3(ChatActivityAdapter.this).getAllMessages();
                    // Messages are sorted before being copied into the array. The array order is
                    // the adapter's position order, which the scroll-to-last message depends on.
                    ChatMessageUtil.sortMessages(emMessages);
                    setEmMessages(ChatActivityAdapter.this, emMessages.toArray(new EMMessage[emMessages.size()]));
                    for (int i = 0; i < getEmMessages(ChatActivityAdapter.this).length; i++) {
                        EMMessage message = getEmMessages(ChatActivityAdapter.this)[i];
                        EMMessage.Type type = message.getType();
                        EMMessage.Direct direct = message.direct();
                        if (type == EMMessage.Type.IMAGE) {
                            EMImageMessageBody body = (EMImageMessageBody) message.getBody();
                            if (direct == EMMessage.Direct.RECEIVE) {
                                getPendingIds(ChatActivityAdapter.this).add(body.getThumbnailUrl());
                                ToastUtil.show("remote image====>" + body.getThumbnailUrl());
                            } else {
                                if (body.getLocalUrl() != null && new File(body.getLocalUrl()).exists()) {
                                    getPendingIds(ChatActivityAdapter.this).add(body.getLocalUrl());
                                } else {
                                    getPendingIds(ChatActivityAdapter.this).add(body.getRemoteUrl());
                                }
                            }
                        } else if (type == EMMessage.Type.FILE) {
                            EMFileMessageBody fileMessageBody = (EMFileMessageBody) message.getBody();
                            // Only file names ending in upper-case ".GIF" are collected. The match
                            // is case-sensitive, so ".gif" files are skipped.
                            if (fileMessageBody.getFileName().endsWith(".GIF")) {
                                // When the local file exists it is preferred over the remote URL.
                                if (new File(fileMessageBody.getLocalUrl()).exists()) {
                                    getPendingIds(ChatActivityAdapter.this).add(fileMessageBody.getLocalUrl());
                                } else {
                                    getPendingIds(ChatActivityAdapter.this).add(fileMessageBody.getRemoteUrl());
                                }
                            }
                        } else if (type == EMMessage.Type.TXT) {
                            int showType = message.getIntAttribute("showType", -1);
                            if (showType == 200) {
                                // showType 200 marks a text message that carries a pushed image.
                                // Its icon joins the image list in message order.
                                ServicePushImageEntity servicePushImageEntity = JSON.parseObject((String) message.ext().get("showData"), ServicePushImageEntity.class);
                                getPendingIds(ChatActivityAdapter.this).add(servicePushImageEntity.getIcon());
                            }
                        } else if (type == EMMessage.Type.VOICE && direct == EMMessage.Direct.RECEIVE) {
                            if (!message.isListened()) {
                                unlistenedVoiceMessages.add(message);
                            }
                        }
                    }
                } else {
                    if (getQfConversation(ChatActivityAdapter.this) != null) {
                        setQfMessages(ChatActivityAdapter.this, getQfConversation(ChatActivityAdapter.this).getMessageList());
                        sortByTime(getQfMessages(ChatActivityAdapter.this));
                        // Read state is only updated while the activity is alive. Messages are
                        // still loaded and sorted after destruction.
                        if (!getActivity(ChatActivityAdapter.this).isDestroyed()) {
                            getQfConversation(ChatActivityAdapter.this).markAllMessageRead(SessionManager.getInstance().getLoginId());
                        }
                    }

                    List<QfMessage> messages = getQfMessages(ChatActivityAdapter.this);
                    for (QfMessage message : messages) {
                        if (message.getType() == 2) {
                            QfImageMessageContent imageMessageContent = (QfImageMessageContent) message.getContentObject();
                            // Direction 0, or direction 1 with send status 2, uses the remote URL;
                            // every other image falls back to the local path. This mirrors the
                            // shown condition only.
                            if (message.getDirect() == 0 || (message.getDirect() == 1 && message.getSend_status() == 2)) {
                                getSentIds(ChatActivityAdapter.this).add(imageMessageContent.getUrl());
                            } else {
                                getSentIds(ChatActivityAdapter.this).add(imageMessageContent.getLocal_path());
                            }
                            // Each image message records its index in the sent-ID list. With two
                            // earlier image messages, this one gets 2, and that index matches the
                            // URL added just above it.
                            message.setImagePosition(getSentIds(ChatActivityAdapter.this).size() - 1);
                        }
                        if (message.getType() == 1) {
                            if (message.containsKey("showType")) {
                                int showType = message.getIntExt("showType");
                                if (showType == 200) {
                                    ServicePushImageEntity servicePushImageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                                    getSentIds(ChatActivityAdapter.this).add(servicePushImageEntity.getIcon());
                                }
                            }

                            // Every text message gets an image position even without a pushed
                            // icon. In that case it points at the last image added so far, or -1
                            // when none has been added.
                            message.setImagePosition(getSentIds(ChatActivityAdapter.this).size() - 1);
                        }
                        if (message.getType() == 3) {
                            if (message.getDirect() == 0) {
                                QfVoiceMessageContent voiceMessageContent = (QfVoiceMessageContent) message.getContentObject();
                                if (!voiceMessageContent.getListened()) {
                                    unlistenedQfVoiceMessages.add(message);
                                }
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * The context must be an Activity, because the cast below throws ClassCastException otherwise.
     * Both conversation objects are looked up regardless of mode, but only the mode in use is read
     * from.
     */
    public ChatActivityAdapter(Context context, String chatUserId, String chatTitle, String chatId, String avatarUrl, int chatType, String conversationKey, Handler handler, ChatCallbacks.Listener menuCallback) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        activity = (Activity) context;
        this.chatUserId = chatUserId;
        this.chatId = chatId;
        this.avatarUrl = avatarUrl;
        this.handler = handler;
        this.chatTitle = chatTitle;

        this.conversationKey = conversationKey;
        conversation = EMClient.getInstance().chatManager().getConversation(chatUserId, ChatMessageUtil.toConversationType(chatType));
        qfConversation = ConversationRepository.instance.getConversation(chatUserId, chatType);
        // Outside mode 1 the conversation is marked read as soon as the adapter is created, and
        // again on each refresh.
        if (AppConfig.mode != 1) {
            if (qfConversation != null) {
                qfConversation.markAllMessageRead(SessionManager.getInstance().getLoginId());
            }
        }
        this.menuCallback = menuCallback;
        clipboardManager = (ClipboardManager) context.getSystemService(this.context.CLIPBOARD_SERVICE);

        // Image and bubble sizes all derive from 145dp. At density 2 that is 290px, giving
        // 317.26px width, 362.5px height, and 126.9px and 145px for the two bubble bounds.
        avatarSize = DensityUtil.dp2px(context, 145f);
        imageWidthPx = 1.094f * avatarSize;
        imageHeightPx = 1.25f * avatarSize;
        bubbleMinWidth = imageWidthPx / 2.5f;
        bubbleMaxWidth = imageHeightPx / 2.5f;
    }

    public static void callSaveImage(ChatActivityAdapter adapter, Uri uri) {
        adapter.saveImage(uri);
    }

    private void bindTimestamp(TextView timestamp, int position) {
        if (AppConfig.mode == 1) {
            showTimestamp(timestamp, position);
        } else {
            bindTimeLabel(timestamp, position);
        }
    }

    public static void callSaveVideo(ChatActivityAdapter adapter, String url, String path, int position) {
        adapter.saveVideo(url, path, position);
    }

    private void bindEmAvatar(EMMessage message, ImageView avatarView) {
        bindAvatar(message, null, avatarView);
    }

    public static ProgressDialog getProgressDialog(ChatActivityAdapter adapter) {
        return adapter.progressDialog;
    }

    /**
     * Exactly one of message or qfMessage is used, chosen by AppConfig.mode. The one for the
     * active mode must be non-null or the calls below throw.
     */
    private void bindAvatar(EMMessage message, QfMessage qfMessage, ImageView avatarView) {
        String headImg = null;
        if (AppConfig.mode == 1) {
            headImg = message.getStringAttribute("fheadimg", "");
        } else {
            headImg = qfMessage.getStringExt("from_avatar");
        }
        // An empty avatar attribute falls back to loading chatId as the image URI.
        if (TextUtils.isEmpty(headImg)) {
            ImageLoader.INSTANCE.loadImage(avatarView, Uri.parse("" + chatId));
        } else {
            ImageLoader.INSTANCE.loadImage(avatarView, Uri.parse("" + headImg));
        }
        avatarView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // A negative value opens the sender's profile; a non-negative one is passed as
                    // service_id to the service detail page.
                    if (getLastPosition(ChatActivityAdapter.this) < 0) {
                        Intent intent = new Intent(getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                        if (AppConfig.mode == 1) {
                            // In one-to-one chats the profile uid comes from the adapter field,
                            // not the message. Group messages use the fromid attribute instead.
                            if (message.getChatType() == EMMessage.ChatType.Chat) {
                                intent.putExtra("uid", "" + getUid(ChatActivityAdapter.this));
                            } else {
                                intent.putExtra("uid", message.getStringAttribute("fromid"));
                            }
                        } else {
                            intent.putExtra("uid", qfMessage.getStringExt("from_uid"));
                        }
                        getContext2(ChatActivityAdapter.this).startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext2(ChatActivityAdapter.this), ServiceDetailActivity.class);
                        intent.putExtra("service_id", getLastPosition(ChatActivityAdapter.this));
                        getContext2(ChatActivityAdapter.this).startActivity(intent);
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        });
        // Long-pressing an avatar only reports the sender in non-single chats. The event is always
        // consumed, so no other long-click handling follows.
        avatarView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (AppConfig.mode == 1) {
                    if (message.getChatType() != EMMessage.ChatType.Chat) {
                        try {
                            String fnick = message.getStringAttribute("from");
                            if (getShareActionListener(ChatActivityAdapter.this) != null) {
                                getShareActionListener(ChatActivityAdapter.this).onPairSelected(message.getFrom(), fnick);
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (qfMessage.getChat_type() != 1) {
                        String fnick = qfMessage.getStringExt("from_nickname");
                        String fromUid = qfMessage.getStringExt("from_uid");
                        if (getShareActionListener(ChatActivityAdapter.this) != null) {
                            getShareActionListener(ChatActivityAdapter.this).onPairSelected(fromUid, fnick);
                        }
                    }
                }
                return true;
            }
        });
    }

    public static EMMessage[] getEmMessages(ChatActivityAdapter adapter) {
        return adapter.messages;
    }

    private void bindReceivedText(RecyclerView.ViewHolder holder, int position, EMMessage message) {
        final ReceivedTextViewHolder viewHolder = (ReceivedTextViewHolder) holder;
        showTimestamp(viewHolder.timestamp, position);
        bindEmAvatar(message, viewHolder.avatar);
        // This replaces the click handler set in bindEmAvatar, so received text avatars always
        // open the uid profile and never the service page.
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid", "" + getUid(ChatActivityAdapter.this));
                getContext2(ChatActivityAdapter.this).startActivity(intent);
            }
        });
        EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        viewHolder.content.setText("" + body.getMessage());
        viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The null argument and the 2 are passed straight to showMessageMenu. The position
                // is captured at bind time, so it can be stale if items move before the long
                // press.
                showMessageMenu(ChatActivityAdapter.this, viewHolder.content, null, 2, position);
                return true;
            }
        });
    }

    /**
     * This replaces the array reference without notifying. Callers must call notifyDataSetChanged
     * themselves, as loadMessages does.
     */
    public static EMMessage[] setEmMessages(ChatActivityAdapter adapter, EMMessage[] messages) {
        adapter.messages = messages;
        return messages;
    }

    private void bindSentText(RecyclerView.ViewHolder holder, int position, EMMessage message) {
        final SentTextViewHolder viewHolder = (SentTextViewHolder) holder;
        showTimestamp(viewHolder.timestamp, position);
        // Sent messages always show this adapter's avatarUrl rather than a per-message attribute.
        ImageLoader.INSTANCE.loadImage(viewHolder.avatar, Uri.parse("" + avatarUrl));
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                getContext2(ChatActivityAdapter.this).startActivity(intent);
            }
        });
        EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        viewHolder.content.setText("" + body.getMessage());
        viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showMessageMenu(ChatActivityAdapter.this, viewHolder.content, null, 2, position);
                return true;
            }
        });
    }

    public static QfConversation getQfConversation(ChatActivityAdapter adapter) {
        return adapter.qfConversation;
    }

    public interface MessageActionListener {
        void onPairSelected(String uid, String nickname);
    }

    public static class ReceivedTextViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView content;

        public ReceivedTextViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            content = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    public static class SentTextViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView content;
        public ImageView statusIcon;
        public TextView statusText;

        public SentTextViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            content = itemView.findViewById(R.id.tv_chatcontent);
            statusIcon = itemView.findViewById(R.id.msg_status);
            statusText = itemView.findViewById(R.id.tv_ack);
        }
    }

    public interface OnItemActionListener {
        void onStringSelected(String value);
    }

}
