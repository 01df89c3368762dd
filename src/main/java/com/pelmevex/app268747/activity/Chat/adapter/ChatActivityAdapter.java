/*
 * Renders one chat conversation in a RecyclerView. Rows come from the Hyphenate EMMessage array
 * when ImConfig.imType is 1 and from the local QfMessage list otherwise. getItemViewType maps a
 * message's type, direction and ext keys to an integer code. onCreateViewHolder inflates the
 * matching row, and onBindViewHolder picks a bind method by holder class, passing both messages
 * with only the active one set. messageHandler rebuilds the source and its image and voice side
 * lists on what 0, and scrolls on 1 and 2. Resend, delete and send callbacks all route back
 * through that handler.
 */
package com.pelmevex.app268747.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.FileUtils;
import com.hyphenate.util.LatLng;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.TextFormater;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Chat.BaiduMapActivity;
import com.pelmevex.app268747.activity.Chat.ChatActivity;
import com.pelmevex.app268747.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app268747.activity.Chat.ShowNormalFileActivity;
import com.pelmevex.app268747.activity.My.PersonHomeActivity;
import com.pelmevex.app268747.activity.Pai.VideoPlayActivity;
import com.pelmevex.app268747.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app268747.entity.MapAddressResultData;
import com.pelmevex.app268747.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app268747.util.JumpUtils;
import com.pelmevex.app268747.util.SmileUtils;
import com.pelmevex.app268747.wedgit.FullyLinearLayoutManager;
import com.pelmevex.app268747.wedgit.MaxWidthRecyclerView;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfImageMessageContent;
import com.wangjing.dbhelper.model.im.content.QfLocationMessageContent;
import com.wangjing.dbhelper.model.im.content.QfTextMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVideoMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.video.VideoUtils;

import common.app.main.chat.adapter.listener.ChatAdapterListener;
import common.base.core.AppPaths;
import common.base.core.widget.progress.download.DownloadListener;
import common.base.core.widget.progress.download.DownloadManager;
import common.support.message.attachment.download.MessageDownloadCallback;
import common.support.message.attachment.download.MessageDownloader;
import common.util.DensityUtil;
import h.c.a.b0.ChatMessageUtil;
import h.e0.c.h.ChatCallbacks;
import h.e0.c.h.ConversationRepository;
import h.k0.c.j.UserManager;
import lib.app.core.module.session.SessionManager;
import lib.app.main.util.DateFormatUtil;
import lib.client.app.util.NetworkUtils;
import lib.base.app.util.cache.ThumbnailCache;
import lib.base.core.config.ImConfig;
import lib.base.core.util.config.AppConfigManager;
import lib.base.core.widget.dialog.ProgressDialogs;
import lib.base.module.helper.RedPacketHelper;
import lib.common.chat.sender.ImMessageSender;
import lib.common.util.StringUtils;
import lib.common.util.ToastUtil;
import lib.common.util.file.FilePathUtil;
import lib.core.app.loader.task.LoadVideoThumbnailTask;
import lib.data.api.event.callback.DataCallback;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import lib.kit.util.time.TimeUtils;
import lib.toolkit.helper.url.UrlResolver;
import libs.sdk.chat.manager.ChatMessageManager;
import qf.im.core.db.MessageDao;
import qf.im.core.handler.RecallHandler;
import shared.base.core.util.ImageSaveUtil;
import shared.base.core.util.LinkTextUtil;
import shared.client.app.message.filter.MessageFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天界面
 *
 * Chat list adapter that reads from one of two message sources: the EMMessage array when
 * ImConfig.imType is 1, and the qfMessages list otherwise. Every bind path branches on the same
 * flag, so the two sources must be kept in step with that mode.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Handler message codes
    private static final int MSG_REFRESH = 0;
    /**
     * The switch in messageHandler tests the literal values 0, 1 and 2, which equal MSG_REFRESH,
     * this constant and MSG_SCROLL_TO_POSITION. Changing a value here does not change which branch
     * a posted message reaches, so the literals and these constants must be kept equal by hand.
     */
    private static final int MSG_SCROLL_TO_LAST = 1;
    private static final int MSG_SCROLL_TO_POSITION = 2;
    private static final String TAG = "ChatActivityAdapter";

    /**
     * Receives the keyword text chosen in a keyword-reply row, through dispatchCallback. It stays
     * null until setValueCallback is called, and while it is null those taps are dropped without
     * error.
     */
    private OnItemActionListener callback;
    private final Map<String, Timer> timers = new Hashtable<String, Timer>();
    /**
     * Set by setPairCallback and fetched through getShareActionListener. A long press on a group
     * sender's avatar hands it that sender's uid and nickname; while it is null the long press is
     * still consumed but nothing else happens.
     */
    private MessageActionListener avatarLongClickListener;
    private String currentUserId;
    /**
     * Set by setUserId and read through getUsername. Both voice binders compare it with the row's
     * message id, and a match shows the animated playing icon instead of the still frame.
     * hasUsername reports whether it has been set at all.
     */
    private String chatId2;
    /**
     * Hyphenate rows in display order, used only when ImConfig.imType is 1. It is null until the
     * first reload, and getItemCount and getMessageAt treat null as an empty list rather than
     * throwing.
     */
    private EMMessage[] messages = null;
    /**
     * Image sources for the Hyphenate preview gallery, filled by loadMessages in list order and
     * exposed as getPendingIds. The index of a string here is the page the preview opens on, so a
     * click handler must look up exactly the string that loadMessages added for that message.
     */
    private final List<String> imageUrls = new ArrayList<String>();
    /**
     * Image sources for the local-mode preview gallery, exposed as getSentIds. loadMessages stores
     * each image message's index in this list as its imagePosition, and openImagePreview uses that
     * number as the starting page.
     */
    private final List<String> downloadedIds = new ArrayList<String>();
    /**
     * Read through getLastPosition by avatar clicks. While it is negative (the default -1) a click
     * opens the person page; any other value is sent as service_id to the service detail page. Set
     * by setSelectedPosition.
     */
    private int selectedPosition = -1;
    /**
     * Gate for the extra ChatActivity.synMsg call after a Hyphenate send succeeds.
     * setSendCallback's onProgress and the sent-video SUCCESS branch set it; each onSuccess
     * callback reads it, calls synMsg when it is true, and then clears it.
     */
    private boolean isLoading = false;
    /**
     * Stored by setListener and returned by getPlayer; the voice binders create a fresh
     * ChatAdapterListener for each row they bind.
     */
    private ChatAdapterListener voicePlayer = null;
    /**
     * Created on the first saveVideo call and reused afterwards. The download callbacks reach it
     * through getProgressDialog and dismiss it only while it is showing, so a second dismiss is
     * skipped.
     */
    private ProgressDialog progressDialog;
    /**
     * Received voice messages not yet listened to, rebuilt as new lists on each reload and kept in
     * display order. This one is the Hyphenate side and the next is the local side; a reference
     * taken before a reload keeps the old contents.
     */
    public List<EMMessage> unlistenedVoiceMessages;
    public List<QfMessage> unlistenedQfVoiceMessages;
    /**
     * Received voice holders keyed by Hyphenate message id here and by local message id in the
     * next map. A key keeps the first holder registered for it, and handleVoiceClick uses this map
     * to replay a message by clicking its row.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> holdersByMsgId = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> holdersById = new HashMap<>();
    /**
     * Local rows in display order, used when ImConfig.imType is not 1. loadMessages replaces this
     * reference with the list returned by the conversation's getMessageList and sorts it by send
     * time.
     */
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
    /**
     * Looked up once in the constructor regardless of mode. loadMessages null-checks it only
     * around markAllMessagesAsRead, and the copy and delete actions in the popup use it directly.
     */
    private final EMConversation conversation;
    /**
     * Local conversation, also resolved in the constructor. loadMessages takes its message list
     * only when it is non-null, while the recall action and sendByType call it without a check.
     */
    private final QfConversation qfConversation;
    private final ChatCallbacks.Listener menuCallback;
    private final ClipboardManager clipboardManager;
    /**
     * Base size for chat images, 145 dp in pixels. fitImageSize uses it for ordinary proportions
     * and in place of a zero side, and the four fields below are fixed multiples of it.
     */
    private final float avatarSize;
    private final float imageWidthPx;
    private final float imageHeightPx;
    private final float bubbleMinWidth;
    private final float bubbleMaxWidth;
    /**
     * Placeholder colors: gray is the local-mode image placeholder and the video cover fallback,
     * transparent is the Hyphenate image placeholder and the GIF placeholder.
     */
    private final ColorDrawable grayDrawable = new ColorDrawable(Color.parseColor("#c3c3c3"));
    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    /**
     * Created with no Looper argument, so it runs on the looper of the thread that constructs the
     * adapter. Every reload, scroll and delete refresh in this class is posted here, and the
     * handler runs them one at a time in the order they were queued.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A queued reload; requestRefresh, scrollToPosition2, restartDelayedTasks and the
                // delete action all post this code.
                case 0:
                    loadMessages();
                    break;
                case 1:
                    // Scrolls so the last row's top sits at the top of the list; with 12 Hyphenate
                    // messages that is index 11. Nothing happens when the activity is not a
                    // ChatActivity or when the active list is empty, and any exception is only
                    // printed.
                    try {
                        if (getActivity(ChatActivityAdapter.this) instanceof ChatActivity) {
                            LinearLayoutManager layoutManager = ((ChatActivity) getActivity(ChatActivityAdapter.this)).getListView();
                            if (ImConfig.imType == 1) {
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
                // Scrolls just far enough to bring the row at arg1 into view; scrollToPosition2
                // and the delete action fill in arg1 before posting.
                case 2:
                    try {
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

        // Rebuilds the active message source and its side lists, then notifies a full data change.
        // The side lists are cleared first so image indexes restart at 0 and line up with the
        // rebuilt list. Any exception stops the rest of the work, including the notify, and leaves
        // the previous rows on screen.
        private void loadMessages() {
            try {
                getPendingIds(ChatActivityAdapter.this).clear();
                getSentIds(ChatActivityAdapter.this).clear();
                unlistenedVoiceMessages = new ArrayList<EMMessage>();
                unlistenedQfVoiceMessages = new ArrayList<QfMessage>();
                if (ImConfig.imType == 1) {
                    // Only the read marking is guarded. A null conversation throws at
                    // getAllMessages, and the catch at the end then skips the array swap and the
                    // notify.
                    if (getConversation3(ChatActivityAdapter.this) != null) {
                        getConversation3(ChatActivityAdapter.this).markAllMessagesAsRead();
                    }
                    List<EMMessage> emMessages = getConversation3(ChatActivityAdapter.this).getAllMessages();
                    // Sorted in place before the copy to an array, so array indexes follow that
                    // sort and equal the adapter positions used by every bind method.
                    ChatMessageUtil.sortMessages(emMessages);
                    setEmMessages(ChatActivityAdapter.this, emMessages.toArray(new EMMessage[emMessages.size()]));
                    for (int i = 0; i < getEmMessages(ChatActivityAdapter.this).length; i++) {
                        EMMessage message = getEmMessages(ChatActivityAdapter.this)[i];
                        EMMessage.Type type = message.getType();
                        EMMessage.Direct direct = message.direct();
                        // Each image adds one preview source in list order. A received image adds
                        // its thumbnail URL; a sent one adds its local path when that file exists
                        // and its remote URL otherwise. The position of a string in this list is
                        // its page in the preview.
                        if (type == EMMessage.Type.IMAGE) {
                            EMImageMessageBody body = (EMImageMessageBody) message.getBody();
                            if (direct == EMMessage.Direct.RECEIVE) {
                                getPendingIds(ChatActivityAdapter.this).add(body.getThumbnailUrl());
                                ToastUtil.e("remote image====>" + body.getThumbnailUrl());
                            } else {
                                if (body.getLocalUrl() != null && new File(body.getLocalUrl()).exists()) {
                                    getPendingIds(ChatActivityAdapter.this).add(body.getLocalUrl());
                                } else {
                                    getPendingIds(ChatActivityAdapter.this).add(body.getRemoteUrl());
                                }
                            }
                        } else if (type == EMMessage.Type.FILE) {
                            EMFileMessageBody fileMessageBody = (EMFileMessageBody) message.getBody();
                            // Only file names ending in the upper-case .GIF suffix count as
                            // images, the same test the file binders use; the local path is chosen
                            // when the file exists, else the remote URL.
                            if (fileMessageBody.getFileName().endsWith(".GIF")) {
                                if (new File(fileMessageBody.getLocalUrl()).exists()) {
                                    getPendingIds(ChatActivityAdapter.this).add(fileMessageBody.getLocalUrl());
                                } else {
                                    getPendingIds(ChatActivityAdapter.this).add(fileMessageBody.getRemoteUrl());
                                }
                            }
                        } else if (type == EMMessage.Type.TXT) {
                            // Text messages with showType 200 carry an image push whose icon joins
                            // the preview list. A missing or unparsable showData makes this line
                            // throw, which ends the whole reload in the catch below.
                            int showType = message.getIntAttribute("showType", -1);
                            if (showType == 200) {
                                ServicePushImageEntity servicePushImageEntity = JSON.parseObject((String) message.ext().get("showData"), ServicePushImageEntity.class);
                                getPendingIds(ChatActivityAdapter.this).add(servicePushImageEntity.getIcon());
                            }
                        } else if (type == EMMessage.Type.VOICE && direct == EMMessage.Direct.RECEIVE) {
                            // Only received voice messages are tracked, and only while the SDK
                            // reports them unheard.
                            if (!message.isListened()) {
                                unlistenedVoiceMessages.add(message);
                            }
                        }
                    }
                } else {
                    // The local list comes from the conversation, is sorted by send time in place,
                    // and is marked read only while the activity is still alive. With a null
                    // conversation the previous list stays and is simply rescanned below.
                    if (getQfConversation(ChatActivityAdapter.this) != null) {
                        setQfMessages(ChatActivityAdapter.this, getQfConversation(ChatActivityAdapter.this).getMessageList());
                        sortByTime(getQfMessages(ChatActivityAdapter.this));
                        if (!getActivity(ChatActivityAdapter.this).isDestroyed()) {
                            getQfConversation(ChatActivityAdapter.this).markAllMessageRead(SessionManager.getInstance().getLoginId());
                        }
                    }

                    List<QfMessage> messages = getQfMessages(ChatActivityAdapter.this);
                    for (QfMessage message : messages) {
                        // Type 2 is an image. Received messages (direct 0) and sent ones whose
                        // send_status is 2 add the remote url; other sent ones add their local
                        // path. imagePosition becomes the index just added, so the first image
                        // gets 0 and the third gets 2.
                        if (message.getType() == 2) {
                            QfImageMessageContent imageMessageContent = (QfImageMessageContent) message.getContentObject();
                            if (message.getDirect() == 0 || (message.getDirect() == 1 && message.getSend_status() == 2)) {
                                getSentIds(ChatActivityAdapter.this).add(imageMessageContent.getUrl());
                            } else {
                                getSentIds(ChatActivityAdapter.this).add(imageMessageContent.getLocal_path());
                            }
                            message.setImagePosition(getSentIds(ChatActivityAdapter.this).size() - 1);
                        }
                        // Type 1 text adds an icon only for showType 200, yet imagePosition is set
                        // either way to the last index in the list. A plain text after two images
                        // therefore carries 1, and before any image it carries -1, which
                        // openImagePreview treats as no image.
                        if (message.getType() == 1) {
                            if (message.containsKey("showType")) {
                                int showType = message.getIntExt("showType");
                                if (showType == 200) {
                                    ServicePushImageEntity servicePushImageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                                    getSentIds(ChatActivityAdapter.this).add(servicePushImageEntity.getIcon());
                                }
                            }

                            message.setImagePosition(getSentIds(ChatActivityAdapter.this).size() - 1);
                        }
                        if (message.getType() == 3) {
                            // Unheard voice (type 3) is tracked only for received messages, which
                            // have direct 0 in local mode.
                            if (message.getDirect() == 0) {
                                QfVoiceMessageContent voiceMessageContent = (QfVoiceMessageContent) message.getContentObject();
                                if (!voiceMessageContent.getListened()) {
                                    unlistenedQfVoiceMessages.add(message);
                                }
                            }
                        }
                    }
                }
                // One full notify after the rebuild, since rows can shift, appear or vanish
                // anywhere in the list.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * The context must be an Activity, because it is cast and kept for runOnUiThread and
     * startActivity calls. Both conversations are resolved from chatUserId and chatType whatever
     * the mode, and in local mode the local one is marked read at once.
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
        if (ImConfig.imType != 1) {
            if (qfConversation != null) {
                qfConversation.markAllMessageRead(SessionManager.getInstance().getLoginId());
            }
        }
        this.menuCallback = menuCallback;
        // CLIPBOARD_SERVICE is a static constant reached through the instance; the manager is kept
        // for the copy action in the long-press popup.
        clipboardManager = (ClipboardManager) context.getSystemService(this.context.CLIPBOARD_SERVICE);

        // Worked example at a density of 2: avatarSize is 290 px, imageWidthPx 317.3,
        // imageHeightPx 362.5, bubbleMinWidth 126.9 and bubbleMaxWidth 145. fitImageSize uses the
        // last two as the smallest allowed short side for very wide and very tall images.
        avatarSize = DensityUtil.dp2px(context, 145f);
        imageWidthPx = 1.094f * avatarSize;
        imageHeightPx = 1.25f * avatarSize;
        bubbleMinWidth = imageWidthPx / 2.5f;
        bubbleMaxWidth = imageHeightPx / 2.5f;
    }

    /**
     * Static bridge so the anonymous listeners in showMessagePopup can reach the private
     * saveImage; many static get, set and call methods below play the same role for other private
     * members.
     */
    public static void callSaveImage(ChatActivityAdapter adapter, Uri uri) {
        adapter.saveImage(uri);
    }

    /**
     * Hyphenate rows hide the time when the previous message falls on the same day; local rows use
     * TimeUtils.isWithinInterval on the two send times instead.
     */
    private void bindTimestamp(TextView timestamp, int position) {
        if (ImConfig.imType == 1) {
            showTimestamp(timestamp, position);
        } else {
            bindTimeLabel(timestamp, position);
        }
    }

    public static void callSaveVideo(ChatActivityAdapter adapter, String url, String path, int position) {
        adapter.saveVideo(url, path, position);
    }

    /**
     * Passes a null local message, so it is only valid in Hyphenate mode; in local mode bindAvatar
     * would dereference that null.
     */
    private void bindEmAvatar(EMMessage message, ImageView avatarView) {
        bindAvatar(message, null, avatarView);
    }

    public static ProgressDialog getProgressDialog(ChatActivityAdapter adapter) {
        return adapter.progressDialog;
    }

    /**
     * Exactly one of message or qfMessage is used, chosen by ImConfig.imType. The one for the
     * active mode must be non-null or the calls below throw.
     */
    private void bindAvatar(EMMessage message, QfMessage qfMessage, ImageView avatarView) {
        String headImg = null;
        if (ImConfig.imType == 1) {
            // The sender's avatar comes from the fheadimg attribute, defaulting to an empty
            // string, or from the from_avatar ext in local mode.
            headImg = message.getStringAttribute("fheadimg", "");
        } else {
            headImg = qfMessage.getStringExt("from_avatar");
        }
        // With no sender avatar the image falls back to chatId, the same value saveRedPacket
        // records as the partner's avatar.
        if (TextUtils.isEmpty(headImg)) {
            ImageLoader.INSTANCE.loadImage(avatarView, Uri.parse("" + chatId));
        } else {
            ImageLoader.INSTANCE.loadImage(avatarView, Uri.parse("" + headImg));
        }
        avatarView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // A negative selectedPosition opens the person page; otherwise the row is
                    // treated as a service and its detail page opens with selectedPosition as
                    // service_id.
                    if (getLastPosition(ChatActivityAdapter.this) < 0) {
                        Intent intent = new Intent(getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                        if (ImConfig.imType == 1) {
                            // In a one-to-one Hyphenate chat the uid is the conversation partner.
                            // In other chat types it is the fromid attribute, whose lookup without
                            // a default throws HyphenateException when absent, so that click then
                            // opens nothing.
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
        avatarView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press reports the sender only in group-style chats (not Chat in Hyphenate,
                // chat_type other than 1 locally), yet it always returns true, so the press is
                // consumed in single chats too.
                if (ImConfig.imType == 1) {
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

    /**
     * Binds a received video call record (view type 15), shown as plain text taken from the
     * message body.
     */
    private void bindReceivedVideoCall(RecyclerView.ViewHolder holder, int position, EMMessage message) {
        final ReceivedTextViewHolder viewHolder = (ReceivedTextViewHolder) holder;
        showTimestamp(viewHolder.timestamp, position);
        bindEmAvatar(message, viewHolder.avatar);
        // Replaces the click listener bindEmAvatar just set: this one always opens the
        // conversation partner's page, without the selectedPosition check.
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
                // Popup type 2 offers only a cancel button next to delete.
                showMessagePopupFor(ChatActivityAdapter.this, viewHolder.content, null, 2, position);
                return true;
            }
        });
    }

    public static EMMessage[] setEmMessages(ChatActivityAdapter adapter, EMMessage[] messages) {
        adapter.messages = messages;
        return messages;
    }

    /**
     * Binds a sent video call record (view type 14). The avatar is the user's own avatarUrl and
     * tapping it opens the user's own page; the status views of the holder are left as inflated.
     */
    private void bindSentVideoCall(RecyclerView.ViewHolder holder, int position, EMMessage message) {
        final SentTextViewHolder viewHolder = (SentTextViewHolder) holder;
        showTimestamp(viewHolder.timestamp, position);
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
                showMessagePopupFor(ChatActivityAdapter.this, viewHolder.content, null, 2, position);
                return true;
            }
        });
    }

    public static QfConversation getQfConversation(ChatActivityAdapter adapter) {
        return adapter.qfConversation;
    }

    /**
     * Receives the uid and nickname of a group sender whose avatar was long-pressed.
     */
    public interface MessageActionListener {
        void onPairSelected(String uid, String nickname);
    }

    /**
     * Row holder for received video call records, view type 15.
     */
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

    /**
     * Row holder for sent video call records, view type 14.
     */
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

    /**
     * Receives keyword strings chosen in keyword reply rows, forwarded by dispatchCallback.
     */
    public interface OnItemActionListener {
        void onStringSelected(String value);
    }

    /**
     * View type codes as returned by getItemViewType. onCreateViewHolder switches on the bare
     * numbers, so a constant's value must equal a case there for its row to be created at all.
     */
    private static final int ITEM_TYPE_3 = 3;
    private static final int ITEM_TYPE_0 = 0;
    private static final int ITEM_TYPE_2 = 2;
    private static final int AVATAR_SIZE_DP = 16;
    private static final int IMAGE_SIZE_DP = 18;
    private static final int ITEM_TYPE_21 = 21;

    private static final int ITEM_TYPE_22 = 22;

    private static final int ITEM_TYPE_24 = 24;
    private static final int ITEM_TYPE_25 = 25;
    private static final int ITEM_TYPE_38 = 38;
    private static final int ITEM_TYPE_39 = 39;
    private static final int ITEM_TYPE_40 = 40;

    private static final int CLASSIFY_WIDTH_DP = 30;
    /**
     * Created on first use and shared by both resend dialogs. Each show replaces both button
     * listeners, so the message from the latest show is the one a confirm resends.
     */
    private Custom2btnDialog confirmDialog;

    /**
     * 文字消息。（有阅读状态）
     */
    public static class SentTextWithStatusViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public TextView contentText;
        public ImageView statusImage;
        public TextView ackText;


        public SentTextWithStatusViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            contentText = (TextView) view.findViewById(R.id.tv_chatcontent);
            statusImage = (ImageView) view.findViewById(R.id.msg_status);
            ackText = (TextView) view.findViewById(R.id.tv_ack);
        }
    }

    /**
     * 文字消息。
     */
    public static class ReceivedTextAltViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public TextView contentText;

        public ReceivedTextAltViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            contentText = (TextView) view.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * 接收视频聊天消息。
     *
     * @param holder  布局。
     * @param pos     视频位置。
     * @param emMessage      消息内容。
     */
    private void bindReceivedVideo(RecyclerView.ViewHolder holder, final int pos, final EMMessage emMessage, final QfMessage qfMessage) {
        final ReceivedImageHolder viewHolder = (ReceivedImageHolder) holder;
        bindTimestamp(viewHolder.timestamp, pos);
        bindAvatar(emMessage, qfMessage, viewHolder.avatar);
        updateSenderName(emMessage, qfMessage, viewHolder.receiveName);
        // The long-press target differs by mode because each mode draws the video in a different
        // view: contentImage for Hyphenate, cover for local. Both open the save menu (popup type
        // 4), anchored on contentImage.
        if (ImConfig.imType == 1) {
            viewHolder.contentImage.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showMessagePopupFor(ChatActivityAdapter.this, viewHolder.contentImage, null, 4, pos);
                    return true;
                }
            });
        } else {
            viewHolder.cover.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showMessagePopupFor(ChatActivityAdapter.this, viewHolder.contentImage, null, 4, pos);
                    return true;
                }
            });
        }
        // Fields are gathered from whichever source is active, so the size and length labels below
        // share one code path.
        EMVideoMessageBody videoBody = null;
        String localUrl = "";
        String remoteUrl = "";
        String localThumb = "";
        String thumbnailUrl = "";
        float length = 0;
        long size = 0;
        QfVideoMessageContent messageContent = null;
        if (ImConfig.imType == 1) {
            videoBody = (EMVideoMessageBody) emMessage.getBody();
            localUrl = videoBody.getLocalUrl();
            remoteUrl = videoBody.getRemoteUrl();
            thumbnailUrl = videoBody.getThumbnailUrl();
            localThumb = videoBody.getLocalThumb();
            length = videoBody.getDuration();
            size = videoBody.getVideoFileLength();
        } else {
            messageContent = (QfVideoMessageContent) qfMessage.getContentObject();
            localUrl = messageContent.getLocal_path();
            localThumb = messageContent.getLocal_cover();
            remoteUrl = messageContent.getUrl();
            thumbnailUrl = messageContent.getCover();
            length = messageContent.getLength();
            size = messageContent.getSize();
        }
        // A zero length or size skips the label update, leaving whatever text the reused holder
        // last showed.
        if (length > 0) {
            String lengthString = TimeUtils.formatDuration((int) length);
            viewHolder.lengthText.setText("" + lengthString);
        }
        if (size > 0) {
            String sizeStr = TextFormater.getDataSize(size);
            viewHolder.sizeText.setText(sizeStr);
        }
        if (ImConfig.imType == 1) {
            viewHolder.contentImage.setVisibility(View.VISIBLE);
            viewHolder.cover.setVisibility(View.GONE);
            // While the thumbnail is still downloading or pending, the row shows the default
            // preview and registers a MessageStatusCallback for this position, so the row can be
            // revisited once the download moves on.
            EMFileMessageBody.EMDownloadStatus downloadStatus = videoBody.thumbnailDownloadStatus();
            if ((downloadStatus == EMFileMessageBody.EMDownloadStatus.DOWNLOADING) || (downloadStatus == EMFileMessageBody.EMDownloadStatus.PENDING)) {
                // 设置图片
                viewHolder.contentImage.setImageResource(R.mipmap.preview_default);
                emMessage.setMessageStatusCallback(new MessageStatusCallback(this, pos));
            } else {
                // 设置图片
                viewHolder.contentImage.setImageResource(R.mipmap.preview_default);
                // On Wi-Fi the first frame is decoded from the local video file, otherwise the
                // cached thumbnail is used. With no localThumb only the default preview shows and
                // no click is attached.
                Bitmap bitmap = null;
                if (localThumb != null) {
                    if (NetworkUtils.isWifi(context)) {
                        bitmap = VideoUtils.getFirstFrame(localUrl);
                    } else {
                        bitmap = ThumbnailCache.getInstance().get(localThumb);
                    }
                    if (bitmap != null) {
                        viewHolder.contentImage.setImageBitmap(bitmap);
                        viewHolder.contentImage.setClickable(true);
                        final Bitmap finalBitmap = bitmap;
                        // Playback uses the remote URL, the thumbnail URL and the decoded bitmap's
                        // size. With read receipts on (flag 1), tapping an unacked received
                        // one-to-one video also sends a read ack, and a failed ack is only
                        // printed.
                        viewHolder.contentImage.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                EMVideoMessageBody videoBody = (EMVideoMessageBody) emMessage.getBody();
                                Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                                intent.putExtra("video_path", videoBody.getRemoteUrl());
                                intent.putExtra("show_long_click_dialog", false);
                                intent.putExtra("cover_url", videoBody.getThumbnailUrl());
                                intent.putExtra("width", finalBitmap.getWidth());
                                intent.putExtra("height", finalBitmap.getHeight());
                                intent.putExtra("no_loop", false);
                                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
                                if (AppConfigManager.getInstance().getReadAckFlag() == 1) {
                                    if (emMessage != null && emMessage.direct() == EMMessage.Direct.RECEIVE && !emMessage.isAcked()
                                            && emMessage.getChatType() != EMMessage.ChatType.GroupChat
                                            && emMessage.getChatType() != EMMessage.ChatType.ChatRoom) {
                                        try {
                                            EMClient.getInstance().chatManager().ackMessageRead(emMessage.getFrom(), emMessage.getMsgId());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        // No bitmap yet: the task reloads the thumbnail from the local path or URL
                        // into contentImage for this message.
                        new LoadVideoThumbnailTask().execute(localThumb, videoBody.getThumbnailUrl(), viewHolder.contentImage, activity, emMessage, this);//重新加载
                    }
                }
            }
        } else {
            // Local mode loads the remote cover into cover with the gray placeholder. Tapping
            // sends the local read ack through processQfMessage before the player starts, using
            // the width and height stored on the content.
            viewHolder.contentImage.setVisibility(View.GONE);
            viewHolder.cover.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(thumbnailUrl);
            ImageLoader.INSTANCE.loadImage(viewHolder.cover, uri, ImageOptions.builder().placeholder(grayDrawable).error(grayDrawable).build());
            String finalRemoteUrl1 = remoteUrl;
            String finalThumbnailUrl = thumbnailUrl;
            QfVideoMessageContent finalMessageContent = messageContent;
            viewHolder.cover.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    String videoUrl = finalRemoteUrl1;
                    String coverUrl = finalThumbnailUrl;
                    Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                    intent.putExtra("video_path", videoUrl);
                    intent.putExtra("show_long_click_dialog", false);
                    intent.putExtra("cover_url", coverUrl);
                    intent.putExtra("width", finalMessageContent.getWidth());
                    intent.putExtra("height", finalMessageContent.getHeight());
                    intent.putExtra("no_loop", false);
                    ChatActivityAdapter.processQfMessage(ChatActivityAdapter.this, qfMessage);
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
                }
            });
        }
    }

    /**
     * Returns the live list, typed raw, so callers cast each element themselves.
     */
    public static List getQfMessages(ChatActivityAdapter textMessageAdapter) {
        return textMessageAdapter.qfMessages;
    }

    /**
     * 发送视频聊天消息。
     */
    private void bindSentVideo(RecyclerView.ViewHolder holder, final int position, final EMMessage emMessage, final QfMessage qfMessage) {
        final SentImageHolder viewHolder = (SentImageHolder) holder;
        bindTimestamp(viewHolder.time, position);
        bindUserAvatar(viewHolder.head);
        bindMessageText(viewHolder.ackText, viewHolder.deliveredText, emMessage, qfMessage);
        String localUrl = "";
        String remoteUrl = "";
        String localThumb = "";
        String thumbnailUrl = "";
        long size = 0;
        float duration = 0;
        QfVideoMessageContent messageContent = null;
        if (ImConfig.imType == 1) {
            EMVideoMessageBody videoBody = (EMVideoMessageBody) emMessage.getBody();
            localUrl = videoBody.getLocalUrl();
            remoteUrl = videoBody.getRemoteUrl();
            thumbnailUrl = videoBody.getThumbnailUrl();
            localThumb = videoBody.getLocalThumb();
            duration = videoBody.getDuration();
            // Hyphenate size is measured from the local file; File.length returns 0 when the file
            // is missing, which skips the size label.
            File videoFile = new File(localUrl);
            size = videoFile.length();
        } else {
            messageContent = (QfVideoMessageContent) qfMessage.getContentObject();
            localUrl = messageContent.getLocal_path();
            localThumb = messageContent.getLocal_cover();
            remoteUrl = messageContent.getUrl();
            thumbnailUrl = messageContent.getCover();
            duration = messageContent.getLength();
            size = messageContent.getSize();
        }
        String localPath = localUrl;
        // Each mode draws the video in a different view: Hyphenate uses cover with a decoded
        // bitmap, local mode uses statusButton with a loaded image, and the other view is hidden.
        if (ImConfig.imType == 1) {
            // 展示视频的缩略图。
            viewHolder.cover.setVisibility(View.VISIBLE);
            viewHolder.statusButton.setVisibility(View.GONE);
            Bitmap bm = null;
            if (localThumb != null) {
                if (NetworkUtils.isWifi(context)) {
                    bm = VideoUtils.getFirstFrame(localPath);
                } else {
                    bm = ThumbnailCache.getInstance().get(localThumb);
                }
                if (bm != null) {
                    viewHolder.cover.setImageBitmap(bm);
                    viewHolder.cover.setClickable(true);
                    Bitmap finalBm = bm;
                    String finalLocalThumb = localThumb;
                    viewHolder.cover.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                            intent.putExtra("video_path", localPath);
                            intent.putExtra("show_long_click_dialog", false);
                            intent.putExtra("cover_url", finalLocalThumb);
                            intent.putExtra("width", finalBm.getWidth());
                            intent.putExtra("height", finalBm.getHeight());
                            intent.putExtra("no_loop", false);
                            if (emMessage != null && emMessage.direct() == EMMessage.Direct.RECEIVE && !emMessage.isAcked()
                                    && emMessage.getChatType() != EMMessage.ChatType.GroupChat
                                    && emMessage.getChatType() != EMMessage.ChatType.ChatRoom) {
                                try {
                                    EMClient.getInstance().chatManager().ackMessageRead(emMessage.getFrom(), emMessage.getMsgId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
                        }
                    });
                } else {
                    new LoadVideoThumbnailTask().execute(localThumb, "" + thumbnailUrl, viewHolder.cover, activity, emMessage, this);//重新加载
                }
            }
        } else {
            viewHolder.cover.setVisibility(View.GONE);
            viewHolder.statusButton.setVisibility(View.VISIBLE);
            Uri uri;
            // A local cover path, when present, becomes a file URI; otherwise the remote cover URL
            // is loaded.
            if (!TextUtils.isEmpty(localThumb)) {
                uri = Uri.parse("file://" + FilePathUtil.toFilePath(localThumb));
            } else {
                uri = Uri.parse(thumbnailUrl);
            }
            ImageLoader.INSTANCE.loadImage(viewHolder.statusButton, uri, ImageOptions.builder().error(grayDrawable).placeholder(grayDrawable).build());
            String finalLocalThumb = localThumb;
            String finalThumbnailUrl = thumbnailUrl;
            String finalRemoteUrl1 = remoteUrl;
            QfVideoMessageContent finalVideoContent = messageContent;
            viewHolder.statusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Playback prefers the local file and local cover, falling back to the remote
                    // ones when they are empty.
                    String videoUrl = !TextUtils.isEmpty(localPath) ? localPath : finalRemoteUrl1;
                    String coverUrl = !TextUtils.isEmpty(finalLocalThumb) ? finalLocalThumb : finalThumbnailUrl;
                    Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                    intent.putExtra("video_path", videoUrl);
                    intent.putExtra("show_long_click_dialog", false);
                    intent.putExtra("cover_url", coverUrl);
                    intent.putExtra("width", finalVideoContent.getWidth());
                    intent.putExtra("height", finalVideoContent.getHeight());
                    intent.putExtra("no_loop", false);
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
                }
            });
        }
        if (duration > 0) {
            String length = TimeUtils.formatDuration((int) duration);
            viewHolder.lengthText.setText(length);
        }
        if (size > 0) {
            String sizeStr = TextFormater.getDataSize(size);
            viewHolder.sizeText.setText(sizeStr);
        }
        // 添加长按事件。
        if (ImConfig.imType == 1) {
            viewHolder.cover.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showMessagePopupFor(ChatActivityAdapter.this, viewHolder.cover, null, 2, position);
                    return true;
                }
            });
        } else {
            viewHolder.statusButton.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showMessagePopupFor(ChatActivityAdapter.this, viewHolder.cover, null, 2, position);
                    return true;
                }
            });
        }
        // The shared status binder sets the bar and retry icon first; the mode-specific code below
        // then adjusts them and adds the percentage label.
        updateSendProgress(position, viewHolder.progress, viewHolder.statusIcon);
        if (ImConfig.imType == 1) {
            // SUCCESS also sets isLoading, which the next onSuccess callback reads before calling
            // ChatActivity.synMsg.
            switch (emMessage.status()) {
                case SUCCESS: // 发送成功。
                    isLoading = true;
                    viewHolder.progress.setVisibility(View.GONE);
                    viewHolder.statusIcon.setVisibility(View.GONE);
                    viewHolder.percentage.setVisibility(View.GONE);
                    break;
                case FAIL: // 发送失败。
                    viewHolder.progress.setVisibility(View.GONE);
                    viewHolder.percentage.setVisibility(View.GONE);
                    viewHolder.statusIcon.setVisibility(View.VISIBLE);
                    // A failed send shows the retry icon, whose tap opens the resend confirmation
                    // for this message.
                    viewHolder.statusIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatActivityAdapter.retryMessage(ChatActivityAdapter.this, emMessage, position);
                        }
                    });
                    break;
                // CREATE and any other status fall through with INPROGRESS: the bar and a 0% label
                // appear and a status callback is attached to move them.
                case INPROGRESS: // 发送中。
                default:
                    try {
                        emMessage.getTo();
                        viewHolder.statusIcon.setVisibility(View.GONE);
                        viewHolder.progress.setVisibility(View.VISIBLE);
                        viewHolder.percentage.setVisibility(View.VISIBLE);
                        viewHolder.percentage.setText("0%");
                        // SDK callbacks may arrive off the main thread, so each view change is
                        // posted with runOnUiThread; the callback writes to the holder captured at
                        // bind time.
                        emMessage.setMessageStatusCallback(new EMCallBack() {
                            @Override
                            public void onError(int code, String error) {
                                // 提示进入主线程
                                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        viewHolder.progress.setVisibility(View.GONE);
                                        viewHolder.percentage.setVisibility(View.GONE);
                                        viewHolder.statusIcon.setVisibility(View.VISIBLE);
                                    }
                                });
                            }

                            @Override
                            public void onProgress(final int progress, String status) {
                                // 提示进入主线程
                                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        viewHolder.percentage.setText(progress + "%");
                                    }
                                });
                            }

                            @Override
                            public void onSuccess() {
                                // 提示进入主线程
                                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        viewHolder.progress.setVisibility(View.GONE);
                                        viewHolder.percentage.setVisibility(View.GONE);
                                    }
                                });
                                // synMsg runs only when isLoading was set earlier; the flag is
                                // cleared either way.
                                if (ChatActivityAdapter.isLoadingNow(ChatActivityAdapter.this)) {
                                    ChatActivity.synMsg(emMessage, ChatActivity.toUserUid, 0, null);
                                }
                                ChatActivityAdapter.setLoadingFlag(ChatActivityAdapter.this, false);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            // Local send_status 1 means sending; the listener moves the percentage, hides it on
            // success and shows the retry icon on error.
            if (qfMessage.getSend_status() == 1) {//1代表发送中
                //更新进度
                viewHolder.percentage.setVisibility(View.VISIBLE);
                viewHolder.percentage.setText("0%");
                qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onSuccess() {
                        // 提示进入主线程
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                viewHolder.progress.setVisibility(View.GONE);
                                viewHolder.percentage.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String error) {
                        // 提示进入主线程
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                viewHolder.progress.setVisibility(View.GONE);
                                viewHolder.percentage.setVisibility(View.GONE);
                                viewHolder.statusIcon.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onProgress(final int progress) {
                        // 提示进入主线程
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                viewHolder.percentage.setText(progress + "%");
                            }
                        });
                    }
                });
            } else {
                // Other local statuses only hide the percentage; updateSendProgress already set
                // the bar and retry icon.
                viewHolder.percentage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the list reference itself; it returns its argument so callers can chain.
     */
    public static List setQfMessages(ChatActivityAdapter chatActivityAdapter, List list) {
        chatActivityAdapter.qfMessages = list;
        return list;
    }

    /**
     * Binds a received voice call record (view type 13) as plain text from the body.
     */
    private void bindReceivedTextAlt(RecyclerView.ViewHolder holder, final int position, final EMMessage emMessage) {
        final ReceivedTextAltViewHolder viewHolder = (ReceivedTextAltViewHolder) holder;
        showTimestamp(viewHolder.timeText, position);
        bindEmAvatar(emMessage, viewHolder.avatarImage);
        final EMTextMessageBody txtBody = (EMTextMessageBody) emMessage.getBody();
        viewHolder.contentText.setText("" + txtBody.getMessage());
        viewHolder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatActivityAdapter.showMessagePopupFor(ChatActivityAdapter.this, viewHolder.contentText, null, 2, position);
                return true;
            }
        });
    }

    public static Activity getActivity(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.activity;
    }

    /**
     * 发送文字带阅读状态。
     *
     * @param holder
     * @param position
     * @param emMessage
     */
    private void bindSentTextWithStatus(RecyclerView.ViewHolder holder, final int position, final EMMessage emMessage) {
        final SentTextWithStatusViewHolder viewHolder = (SentTextWithStatusViewHolder) holder;
        showTimestamp(viewHolder.timeText, position);
        // Sent voice call records (view type 12) show the user's own avatar, and tapping it opens
        // the user's own page.
        ImageLoader.INSTANCE.loadAvatar(viewHolder.avatarImage, Uri.parse("" + avatarUrl));
        viewHolder.avatarImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());//跳转
                ChatActivityAdapter.getContext2(ChatActivityAdapter.this).startActivity(intent);
            }
        });
        final EMTextMessageBody txtBody = (EMTextMessageBody) emMessage.getBody();
        viewHolder.contentText.setText("" + txtBody.getMessage());
        viewHolder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatActivityAdapter.showMessagePopupFor(ChatActivityAdapter.this, viewHolder.contentText, null, 2, position);
                return true;
            }
        });
    }

    public static boolean isLoadingNow(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.isLoading;
    }
    private static final int ITEM_TYPE_1 = 1;
    private static final int ITEM_TYPE_10 = 10;
    private static final int TYPE_VOICE = 22;
    private static final int ITEM_TYPE_23 = 23;

    /**
     * Row holder for received classify cards, view type 33.
     */
    public static class ReceivedClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;//时间
        public ImageView avatar;  // 用户头像
        public ImageView classifyImage;  // 分类图片
        public TextView content;         // 文字内容
        public LinearLayout classifyLayout;         // 分类卡片容器

        public ReceivedClassifyViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            content = itemView.findViewById(R.id.tv_content);
            classifyLayout = itemView.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * 绑定接收语音
     */
    private void bindReceivedVoice(RecyclerView.ViewHolder viewHolder, int position, EMMessage emMessage, QfMessage qfMessage) {
        ItemVoice_ReceivedViewHolder voiceReceivedViewHolder = (ItemVoice_ReceivedViewHolder) viewHolder;
        // A holder is registered only when the id has none yet, so the first holder bound for a
        // message keeps the entry.
        if (ImConfig.imType == 1) {
            if (!holdersByMsgId.containsKey(emMessage.getMsgId())) {
                holdersByMsgId.put(emMessage.getMsgId(), voiceReceivedViewHolder);
            }
        } else {
            if (!holdersById.containsKey(qfMessage.getId())) {
                holdersById.put(qfMessage.getId(), voiceReceivedViewHolder);
            }
        }
        //时间绑定
        bindTimestamp(voiceReceivedViewHolder.timestamp, position);
        //头像绑定
        bindAvatar(emMessage, qfMessage, voiceReceivedViewHolder.avatar);
        //发送人信息绑定
        updateSenderName(emMessage, qfMessage, voiceReceivedViewHolder.userName);
        // A visible sender name gives the avatar a 7 dp top margin; the margin is set back to 0
        // otherwise, because holders are reused between group and single rows.
        if (voiceReceivedViewHolder.userName.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) voiceReceivedViewHolder.avatar.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(context, 7);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) voiceReceivedViewHolder.avatar.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(context, 0);
        }
        // 获取语音长度
        int mVoiceLength;
        EMFileMessageBody fileMessageBody = null;
        QfVoiceMessageContent voiceMessageContent = null;
        if (ImConfig.imType == 1) {
            EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) emMessage.getBody();
            mVoiceLength = voiceBody.getLength();
            fileMessageBody = voiceBody;
        } else {
            voiceMessageContent = (QfVoiceMessageContent) qfMessage.getContentObject();
            mVoiceLength = voiceMessageContent.getLength();
        }
        // The length is shown with a trailing double quote mark, so 12 becomes 12"; a length of 0
        // hides the label but keeps its space.
        if (mVoiceLength > 0) {
            voiceReceivedViewHolder.voiceLength.setText(mVoiceLength + "\"");
            voiceReceivedViewHolder.voiceLength.setVisibility(View.VISIBLE);
        } else {
            voiceReceivedViewHolder.voiceLength.setVisibility(View.INVISIBLE);
        }
        boolean listened;
        if (ImConfig.imType == 1) {
            listened = emMessage.isListened();
        } else {
            listened = voiceMessageContent.getListened();
        }
        // The click listener gets both messages, the icon to animate, the unread dot, and whether
        // the message is still unheard.
        voiceReceivedViewHolder.voiceContainer.setOnClickListener(new ChatAdapterListener(qfMessage, emMessage, voiceReceivedViewHolder.voiceIcon, voiceReceivedViewHolder.unreadDot, this, !listened));
        voiceReceivedViewHolder.voiceContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showMessagePopup(voiceReceivedViewHolder.voiceContainer, null, 2, position);
                return true;
            }
        });
        // 检查播放状态并更新图标
        boolean isPlaying = false;
        // A row is playing when its message id equals getUsername. The animated drawable is
        // started then, and the still frame is set otherwise so a reused holder stops animating.
        if (ImConfig.imType == 1) {
            if (getUsername() != null && getUsername().equals(emMessage.getMsgId())) {
                isPlaying = true;
            }
        } else {
            if (getUsername() != null && getUsername().equals(qfMessage.getId())) {
                isPlaying = true;
            }
        }
        if (isPlaying) {
            voiceReceivedViewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.voice_from_icon));
            AnimationDrawable playingAnimation = (AnimationDrawable) voiceReceivedViewHolder.voiceIcon.getDrawable();
            playingAnimation.start();
        } else {
            voiceReceivedViewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }
        if (ImConfig.imType == 1) {
            if (emMessage.isListened()) {
                // 隐藏语音消息为未听的标志
                voiceReceivedViewHolder.unreadDot.setVisibility(View.INVISIBLE);
            } else {
                voiceReceivedViewHolder.unreadDot.setVisibility(View.VISIBLE);
            }
        } else {
            if (voiceMessageContent.getListened()) {
                // 隐藏语音消息为未听的标志
                voiceReceivedViewHolder.unreadDot.setVisibility(View.INVISIBLE);
            } else {
                voiceReceivedViewHolder.unreadDot.setVisibility(View.VISIBLE);
            }
        }
        // FAILED and PENDING start a download on every bind, and each completion rebinds the row
        // through notifyItemChanged. Local statuses 0 and 3 behave the same way, 1 shows the bar
        // and 2 hides it.
        if (ImConfig.imType == 1) {
            switch (fileMessageBody.downloadStatus()) {
                case DOWNLOADING: // 下载中
                    voiceReceivedViewHolder.progressBar.setVisibility(View.VISIBLE);
                    break;
                case SUCCESSED:   // 下载成功
                    voiceReceivedViewHolder.progressBar.setVisibility(View.GONE);
                    break;
                case FAILED:      // 下载失败
                case PENDING:     // 等待下载
                    voiceReceivedViewHolder.progressBar.setVisibility(View.GONE);
                    // 自动触发下载操作
                    downloadAttachmentAsync(emMessage, position);
                    break;
                default:
                    break;
            }
        } else {
            switch (voiceMessageContent.getDownload_status()) {
                case 1:
                    voiceReceivedViewHolder.progressBar.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    voiceReceivedViewHolder.progressBar.setVisibility(View.GONE);
                    break;
                case 0:
                case 3:
                    // 自动触发下载操作
                    voiceReceivedViewHolder.progressBar.setVisibility(View.GONE);
                    downloadMessageAndRefresh(qfMessage, position);
                    break;
                default:
                    break;
            }
        }
    }

    public static boolean setLoadingFlag(ChatActivityAdapter adapter, boolean loading) {
        adapter.isLoading = loading;
        return loading;
    }

    /**
     * 绑定我发出去的语音消息
     */
    private void bindSentVoice(RecyclerView.ViewHolder viewHolder, int position, EMMessage emMessage, QfMessage qfMessage) {
        SentVoiceHolder holder = (SentVoiceHolder) viewHolder;
        //消息时间
        bindTimestamp(holder.timestamp, position);
        //我的头像
        bindUserAvatar(holder.avatar);
        //消息的阅读状态和消息发送状态
        bindMessageText(holder.readStatus, holder.sendStatus, emMessage, qfMessage);
        //获取语音时长
        int voiceDuration = 0;
        if (ImConfig.imType == 1) {
            EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) emMessage.getBody();
            voiceDuration = voiceBody.getLength();
        } else {
            QfVoiceMessageContent voiceMessageContent = (QfVoiceMessageContent) qfMessage.getContentObject();
            voiceDuration = voiceMessageContent.getLength();
        }
        //语音时长
        if (voiceDuration > 0) {
            holder.voiceLength.setText(voiceDuration + "\"");
            holder.voiceLength.setVisibility(View.VISIBLE);
        } else {
            holder.voiceLength.setVisibility(View.INVISIBLE);
        }
        // Bubble width grows with duration; setLayoutWidth has the numbers.
        setLayoutWidth(voiceDuration, holder.voiceContainer);

        //设置点击事件
        holder.voiceContainer.setOnClickListener(new ChatAdapterListener(qfMessage, emMessage, holder.voiceIcon, holder.statusIcon, ChatActivityAdapter.this, false));
        holder.voiceContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showMessagePopup(holder.voiceContainer, null, 2, position);
                return true;
            }
        });
        // 检查播放状态并更新图标
        boolean isPlaying = false;
        if (ImConfig.imType == 1) {
            if (getUsername() != null && getUsername().equals(emMessage.getMsgId())) {
                isPlaying = true;
            }
        } else {
            if (getUsername() != null && getUsername().equals(qfMessage.getId())) {
                isPlaying = true;
            }
        }
        if (isPlaying) {
            holder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.voice_to_icon));
            AnimationDrawable playingAnimation = (AnimationDrawable) holder.voiceIcon.getDrawable();
            playingAnimation.start();
        } else {
            holder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        //  更新送出进度条
        updateSendProgress(position, holder.progressBar, holder.statusIcon);
        // While sending, every status event requests a coalesced reload, which rebinds the row
        // with fresh status instead of editing its views directly.
        if (ImConfig.imType == 1) {
            if (emMessage.status() == EMMessage.Status.INPROGRESS) {
                setSendCallback(emMessage);
            }
        } else {
            if (qfMessage.getSend_status() == 1) {
                qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int error, String errorMsg) {
                        requestRefresh();
                    }

                    @Override
                    public void onProgress(int progress) {
                        requestRefresh();
                    }

                    @Override
                    public void onSuccess() {
                        requestRefresh();
                    }
                });
            }
        }
    }

    /**
     * Static bridge to the private showMessagePopup, called from anonymous listeners throughout
     * the bind methods.
     */
    public static void showMessagePopupFor(ChatActivityAdapter adapter, View view, Uri uri, int type, int position) {
        adapter.showMessagePopup(view, uri, type, position);
    }

    /**
     * 下载视频并保存到相册
     */
    private void saveVideo(String url, String fileName, int position) {
        // The target name is fileName plus .mp4 in the app's video directory. If that file already
        // exists the success toast shows and nothing is downloaded.
        String savePath = AppPaths.VIDEO_SAVE_DIR + fileName + ".mp4";
        // 已经保存过则直接提示
        if (new File(savePath).exists()) {
            Toast.makeText(context, "\u4fdd\u5b58\u6210\u529f", Toast.LENGTH_SHORT).show();
            return;
        }
        // Created once and reused; its message is reset to 0% on every call.
        if (progressDialog == null) {
            (progressDialog = ProgressDialogs.create(context)).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("\u6b63\u5728\u4e0b\u8f7d\u4e2d0%");
        DownloadManager.getInstance().download(url, new DownloadListener() {
            @Override
            public void onDownloadFailure(String error) {
                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getProgressDialog(ChatActivityAdapter.this) != null
                                && getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                            getProgressDialog(ChatActivityAdapter.this).dismiss();
                        }
                        Toast.makeText(getContext2(ChatActivityAdapter.this), "\u4fdd\u5b58\u5931\u8d25", Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            }

            @Override
            public void onDownloadProgress(long current, long total, boolean done) {
                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The percentage is current over total times 100, truncated: 512 of 2048
                        // bytes shows 25. If total is 0 the float division gives Infinity or NaN,
                        // which the int cast turns into Integer.MAX_VALUE or 0.
                        getProgressDialog(ChatActivityAdapter.this)
                                .setMessage("\u6b63\u5728\u4e0b\u8f7d\u4e2d" + (int) (current * 1.0F / total * 100.0F) + "%");
                    }
                });
            }

            @Override
            public void onDownloadSuccess(String path) {
                // The downloaded file is handed to VideoUtils for the gallery, and the dialog is
                // closed in both of its callbacks before the toast.
                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VideoUtils.saveVideoToGallery(getContext2(ChatActivityAdapter.this), path, new VideoUtils.SaveCallback() {
                            @Override
                            public void onFail() {
                                if (getProgressDialog(ChatActivityAdapter.this) != null
                                        && getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                                    getProgressDialog(ChatActivityAdapter.this).dismiss();
                                }
                                Toast.makeText(getContext2(ChatActivityAdapter.this),
                                        "\u4fdd\u5b58\u5931\u8d25", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess() {
                                if (getProgressDialog(ChatActivityAdapter.this) != null
                                        && getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                                    getProgressDialog(ChatActivityAdapter.this).dismiss();
                                }
                                Toast.makeText(getContext2(ChatActivityAdapter.this),
                                        "\u4fdd\u5b58\u6210\u529f", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }

            @Override
            public void onStartDownload(okhttp3.Call call) {
                // The dialog appears only once the download has started, posted to the main
                // thread.
                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getProgressDialog(ChatActivityAdapter.this).show();
                    }
                });
            }

            @Override
            public void onCancel() {}
        });
    }

    public static void openImagePreviewFor(ChatActivityAdapter adapter, String url, QfMessage qfMessage) {
        adapter.openImagePreview(url, qfMessage);
    }

    /**
     * 下载消息附件，成功后刷新该条目
     */
    private void downloadMessageAndRefresh(QfMessage qfMessage, int position) {
        // Only success rebinds the row; failures and progress are ignored, so a failed download
        // leaves the row as it was until something rebinds it.
        MessageDownloader.INSTANCE.download(qfMessage, new MessageDownloadCallback() {
            @Override
            public void onSuccess(@NotNull String path) {
                ChatActivityAdapter.this.notifyItemChanged(position);
            }

            @Override
            public void onFailure(@NotNull String error) {}

            @Override
            public void onProgress(int progress) {}

            @Override
            public void onStart() {}
        });
    }

    /**
     * 后台下载环信消息附件，完成后刷新该条目
     */
    private synchronized void downloadAttachmentAsync(EMMessage emMessage, int position) {
        // synchronized only serializes creating and starting the task. The download runs on a
        // background thread, and onPostExecute rebinds the position on the main thread afterwards.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                EMClient.getInstance().chatManager().downloadAttachment(emMessage);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                ChatActivityAdapter.this.notifyItemChanged(position);
            }
        }.execute(new Void[0]);
    }

    /**
     * Picks the read-receipt binder for the active mode; both accept null views and skip them.
     */
    private void bindMessageText(@Nullable TextView view, @Nullable TextView view1, EMMessage emMessage, QfMessage qfMessage) {
        if (ImConfig.imType == 1) {
            updateReadStatus(view, view1, emMessage);
        } else {
            updateSendStatus(view, view1, qfMessage);
        }
    }

    /**
     * 绑定自定义项 classify
     */
    private void bindReceivedClassify(RecyclerView.ViewHolder viewHolder, int position, EMMessage emMessage, QfMessage qfMessage) {
        // 读取自定义扩展 classify_info
        try {
            ReceivedClassifyViewHolder holders = (ReceivedClassifyViewHolder) viewHolder;
            //时间绑定
            bindTimestamp(holders.timestamp, position);
            //头像绑定
            bindAvatar(emMessage, qfMessage, holders.avatar);

            try {
                JSONObject ext = null;
                if (ImConfig.imType == 1) {
                    // classify_info is optional; without it the card keeps whatever the reused
                    // holder showed. Missing inner keys stay empty strings.
                    if (emMessage.ext().containsKey("classify_info")) {
                        JSONObject jsonObject = emMessage.getJSONObjectAttribute("classify_info");
                        ext = jsonObject;
                    }
                } else {
                    if (qfMessage.containsKey("classify_info")) {
                        ext = qfMessage.getJsonObjectExt("classify_info");
                    }
                }

                if (ext != null) {
                    String classify_info_content = "", classify_info_image = "", classify_info_direct = "";
                    if (ext.has("classify_info_content")) {
                        classify_info_content = ext.getString("classify_info_content");
                    }
                    if (ext.has("classify_info_image")) {
                        classify_info_image = ext.getString("classify_info_image");
                    }
                    if (ext.has("classify_info_direct")) {
                        classify_info_direct = ext.getString("classify_info_direct");
                    }
                    String finalClassify_info_direct = classify_info_direct;
                    holders.content.setText(classify_info_content);
                    // An empty image URL loads the bundled no-image picture instead, with the same
                    // gray placeholder.
                    if (!TextUtils.isEmpty(classify_info_image)) {
                        ImageLoader.INSTANCE.loadImage(holders.classifyImage,
                                classify_info_image,
                                ImageOptions.builder()
                                        .placeholder(R.color.color_c3c3c3)
                                        .error(R.color.color_c3c3c3)
                                        .build());
                    } else {
                        ImageLoader.INSTANCE.loadImage(holders.classifyImage,
                                R.mipmap.bg_classify_noimage,
                                ImageOptions.builder()
                                        .placeholder(R.color.color_c3c3c3)
                                        .error(R.color.color_c3c3c3)
                                        .build());
                    }
                    // The card jumps to classify_info_direct through JumpUtils; an empty direct is
                    // passed as is.
                    holders.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.jump(getContext2(ChatActivityAdapter.this), finalClassify_info_direct, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holders.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMessagePopup(holders.classifyLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定我自己的自定义classify
     */
    private void bindSentClassify(RecyclerView.ViewHolder viewHolder, int position, EMMessage emMessage, QfMessage qfMessage) {
        // 读取自定义扩展 classify_info
        try {
            SentClassifyHolder holders = (SentClassifyHolder) viewHolder;
            //消息时间
            bindTimestamp(holders.timestamp, position);
            //我的头像
            bindUserAvatar(holders.avatar);
            //消息的阅读状态和消息发送状态
            bindMessageText(holders.readStatus, holders.sendStatus, emMessage, qfMessage);
            // 更新送出进度状态
            updateSendProgress(position, holders.progressBar, holders.statusIcon);
            try {
                JSONObject ext = null;
                if (ImConfig.imType == 1) {
                    if (emMessage.ext().containsKey("classify_info")) {
                        JSONObject jsonObject = emMessage.getJSONObjectAttribute("classify_info");
                        ext = jsonObject;
                    }
                } else {
                    if (qfMessage.containsKey("classify_info")) {
                        ext = qfMessage.getJsonObjectExt("classify_info");
                    }
                }

                // Same parsing and loading as bindReceivedClassify, with the sent layout's views.
                if (ext != null) {
                    String classify_info_content = "", classify_info_image = "", classify_info_direct = "";
                    if (ext.has("classify_info_content")) {
                        classify_info_content = ext.getString("classify_info_content");
                    }
                    if (ext.has("classify_info_image")) {
                        classify_info_image = ext.getString("classify_info_image");
                    }
                    if (ext.has("classify_info_direct")) {
                        classify_info_direct = ext.getString("classify_info_direct");
                    }
                    String finalClassify_info_direct = classify_info_direct;
                    holders.content.setText(classify_info_content);
                    if (!TextUtils.isEmpty(classify_info_image)) {
                        ImageLoader.INSTANCE.loadImage(holders.classifyImage,
                                classify_info_image,
                                ImageOptions.builder()
                                        .error(R.color.color_c3c3c3)
                                        .placeholder(R.color.color_c3c3c3)
                                        .build());
                    } else {
                        ImageLoader.INSTANCE.loadImage(holders.classifyImage,
                                R.mipmap.bg_classify_noimage,
                                ImageOptions.builder()
                                        .error(R.color.color_c3c3c3)
                                        .placeholder(R.color.color_c3c3c3)
                                        .build());
                    }
                    holders.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.jump(getContext2(ChatActivityAdapter.this), finalClassify_info_direct, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //头像点击事件
            holders.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                    getContext2(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            holders.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMessagePopup(holders.classifyLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static final int ITEM_TYPE_4 = 4;
    private static final int ITEM_TYPE_5 = 5;

    /**
     * Binds a received file (view type 11). Names ending in .GIF show as an inline image sized
     * from the name; other files show name, size and a tap that opens the local copy or the file
     * page.
     */
    private void bindReceivedFile(RecyclerView.ViewHolder holder, int position, EMMessage message) {
        ReceivedFileHolder fileHolder = (ReceivedFileHolder) holder;
        bindTimestamp(fileHolder.timestamp, position);
        bindEmAvatar(message, fileHolder.avatar);
        showSenderNameView(message, fileHolder.receiveName);
        EMNormalFileMessageBody body = (EMNormalFileMessageBody) message.getBody();
        String localUrl = body.getLocalUrl();
        fileHolder.gifImage.setVisibility(View.VISIBLE);
        if (body.getFileName().endsWith(".GIF")) {
            fileHolder.fileContainer.setVisibility(View.GONE);
            fileHolder.gifImage.setVisibility(View.VISIBLE);
            // GIF file names carry their size as "{width,height}.GIF"
            String sizeText = body.getFileName().replace("{", "").replace("}.GIF", "");
            // Example: {320,240}.GIF becomes 320,240, so width 320 and height 240, and a space
            // after the comma is removed before parsing. A name that does not parse leaves 0,
            // which fitImageSize replaces with avatarSize.
            String[] sizeParts = sizeText.split(",");
            ImageSize imageSize = new ImageSize();
            imageSize.height = 0.0F;
            imageSize.width = 0.0F;
            try {
                imageSize.width = Integer.parseInt(sizeParts[0]);
                if (sizeParts.length > 1) {
                    imageSize.height = Integer.parseInt(sizeParts[1].replace(" ", ""));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            ToastUtil.e("adapter", "width==>" + imageSize.width + "==>height==>" + imageSize.height);
            ImageSize fitSize = fitImageSize(imageSize);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) fitSize.width, (int) fitSize.height);
            fileHolder.gifImage.setLayoutParams(params);
            Uri uri;
            // The local file wins when it exists, else the remote URL.
            if (new File(localUrl).exists()) {
                uri = Uri.parse("file://" + FilePathUtil.toFilePath(localUrl));
            } else {
                uri = Uri.parse("" + body.getRemoteUrl());
            }
            ImageLoader.INSTANCE.loadImage(fileHolder.gifImage, uri,
                    ImageOptions.builder().error(com.pelmevex.app268747.R.color.color_c3c3c3)
                            .placeholder(transparentDrawable).build());
            Uri imageUri = uri;
            fileHolder.gifImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ToastUtil.e("setOnLongClickListener", "sdv_gif_receive");
                    // Popup type 3 offers to save the image at this URI.
                    ChatActivityAdapter.showMessagePopupFor(ChatActivityAdapter.this, fileHolder.gifImage, imageUri, 3, position);
                    return true;
                }
            });
            fileHolder.gifImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String imagePath;
                    if (new File(localUrl).exists()) {
                        imagePath = localUrl;
                    } else {
                        imagePath = "" + body.getRemoteUrl();
                    }
                    // The preview opens only when the path is in the preview list built at load;
                    // its index there picks the first page shown.
                    if (ChatActivityAdapter.getPendingIds(ChatActivityAdapter.this).size() > 0
                            && ChatActivityAdapter.getPendingIds(ChatActivityAdapter.this).contains(imagePath)) {
                        List<PhotoPreviewEntity> list = new ArrayList<>();
                        for (int i = 0; i < ChatActivityAdapter.getPendingIds(ChatActivityAdapter.this).size(); i++) {
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = (String) ChatActivityAdapter.getPendingIds(ChatActivityAdapter.this).get(i);
                            list.add(entity);
                        }
                        if (list.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(ChatActivityAdapter.getContext2(ChatActivityAdapter.this),
                                    list, ChatActivityAdapter.getPendingIds(ChatActivityAdapter.this).indexOf(imagePath), true);
                        }
                    }
                }
            });
        } else {
            fileHolder.fileContainer.setVisibility(View.VISIBLE);
            fileHolder.gifImage.setVisibility(View.GONE);
            fileHolder.fileName.setText("" + body.getFileName());
            fileHolder.fileSize.setText("" + TextFormater.getDataSize(body.getFileSize()));
            fileHolder.fileContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = new File(localUrl);
                    if (file.exists()) {
                        FileUtils.openFile(file, (Activity) ChatActivityAdapter.getContext2(ChatActivityAdapter.this));
                    } else {
                        ChatActivityAdapter.getContext2(ChatActivityAdapter.this)
                                .startActivity(new Intent(ChatActivityAdapter.getContext2(ChatActivityAdapter.this),
                                        ShowNormalFileActivity.class).putExtra("msgbody", body));
                    }
                    // A read ack goes out for received one-to-one files when read receipts are on
                    // and the message is not yet acked; an ack error is only printed.
                    if (AppConfigManager.getInstance().getReadAckFlag() == 1 && message.direct() == EMMessage.Direct.RECEIVE
                            && !message.isAcked() && message.getChatType() != EMMessage.ChatType.GroupChat
                            && message.getChatType() != EMMessage.ChatType.ChatRoom) {
                        try {
                            EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        // The state label reflects only whether the local file exists at bind time.
        String downloaded = context.getResources().getString(com.pelmevex.app268747.R.string.Have_downloaded);
        String notDownloaded = context.getResources().getString(com.pelmevex.app268747.R.string.Did_not_download);
        if (new File(localUrl).exists()) {
            fileHolder.fileState.setText(downloaded);
        } else {
            fileHolder.fileState.setText(notDownloaded);
        }
    }

    /**
     * Binds a sent file (view type 10), with a GIF branch like the received one plus send-status
     * views.
     */
    private void bindSentFile(RecyclerView.ViewHolder holder, int position, EMMessage message) {
        SentFileHolder fileHolder = (SentFileHolder) holder;
        bindTimestamp(fileHolder.timestamp, position);
        ImageLoader.INSTANCE.loadAvatar(fileHolder.avatar, Uri.parse("" + avatarUrl));
        fileHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                ChatActivityAdapter.getContext2(ChatActivityAdapter.this).startActivity(intent);
            }
        });
        updateReadStatus(fileHolder.ackText, fileHolder.deliveredText, message);
        EMNormalFileMessageBody body = (EMNormalFileMessageBody) message.getBody();
        String localUrl = body.getLocalUrl();
        if (body.getFileName().endsWith(".GIF")) {
            fileHolder.fileContainer.setVisibility(View.GONE);
            fileHolder.gifContainer.setVisibility(View.VISIBLE);
            // GIF file names carry their size as "{width,height}.GIF"
            String sizeText = body.getFileName().replace("{", "").replace("}.GIF", "");
            String[] sizeParts = sizeText.split(",");
            ImageSize imageSize = new ImageSize();
            imageSize.height = 0.0F;
            imageSize.width = 0.0F;
            try {
                imageSize.width = Integer.parseInt(sizeParts[0]);
                if (sizeParts.length > 1) {
                    imageSize.height = Integer.parseInt(sizeParts[1].replace(" ", ""));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            ToastUtil.e("adapter", "width==>" + imageSize.width + "==>height==>" + imageSize.height);
            ImageSize fitSize = fitImageSize(imageSize);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) fitSize.width, (int) fitSize.height);
            fileHolder.gifImage.setLayoutParams(params);
            // Unlike the received side, the local path is used whenever it is non-empty, without
            // checking that the file exists.
            Uri uri = !StringUtils.isEmpty(localUrl) ? Uri.parse("file://" + FilePathUtil.toFilePath(localUrl))
                    : Uri.parse("" + body.getRemoteUrl());
            ImageLoader.INSTANCE.loadImage(fileHolder.gifImage, uri,
                    ImageOptions.builder().error(com.pelmevex.app268747.R.color.color_c3c3c3)
                            .placeholder(transparentDrawable).build());
            fileHolder.gifImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showMessagePopupFor(ChatActivityAdapter.this, fileHolder.gifImage, null, 2, position);
                    return true;
                }
            });
            fileHolder.gifImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview opens only when the local path is in the preview list; the index
                    // then comes from the local path or, when that is empty, the remote URL.
                    if (ChatActivityAdapter.getPendingIds(ChatActivityAdapter.this).size() > 0
                            && ChatActivityAdapter.getPendingIds(ChatActivityAdapter.this).contains(localUrl)) {
                        int index = !StringUtils.isEmpty(localUrl) ? ChatActivityAdapter.getPendingIds(ChatActivityAdapter.this).indexOf(localUrl)
                                : ChatActivityAdapter.getPendingIds(ChatActivityAdapter.this).indexOf(body.getRemoteUrl());
                        List<PhotoPreviewEntity> list = new ArrayList<>();
                        for (int i = 0; i < ChatActivityAdapter.getPendingIds(ChatActivityAdapter.this).size(); i++) {
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = (String) ChatActivityAdapter.getPendingIds(ChatActivityAdapter.this).get(i);
                            list.add(entity);
                        }
                        if (list.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(ChatActivityAdapter.getContext2(ChatActivityAdapter.this),
                                    list, index, true);
                        }
                    }
                }
            });
        } else {
            fileHolder.gifContainer.setVisibility(View.GONE);
            fileHolder.fileContainer.setVisibility(View.VISIBLE);
            fileHolder.fileName.setText(body.getFileName());
            fileHolder.fileSize.setText(TextFormater.getDataSize(body.getFileSize()));
            fileHolder.fileContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = new File(localUrl);
                    if (file.exists()) {
                        FileUtils.openFile(file, (Activity) ChatActivityAdapter.getContext2(ChatActivityAdapter.this));
                    } else {
                        ChatActivityAdapter.getContext2(ChatActivityAdapter.this)
                                .startActivity(new Intent(ChatActivityAdapter.getContext2(ChatActivityAdapter.this),
                                        ShowNormalFileActivity.class).putExtra("msgbody", body));
                    }
                    // This long-press listener is attached from inside the click handler, so it is
                    // only in place after the first tap.
                    fileHolder.fileContainer.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View longClickView) {
                            Toast.makeText(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), "\u957f\u6309\u4e86",
                                    Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    });
                }
            });
        }
        // The progress widgets follow the send status. SUCCESS and FAIL hide the bar. Any other
        // status (sending or created) shows the bar and leaves percentage as it was.
        switch (message.status()) {
            case SUCCESS:
                fileHolder.progress.setVisibility(View.GONE);
                fileHolder.percentage.setVisibility(View.INVISIBLE);
                fileHolder.statusIcon.setVisibility(View.INVISIBLE);
                break;
            case FAIL:
                fileHolder.progress.setVisibility(View.GONE);
                fileHolder.percentage.setVisibility(View.INVISIBLE);
                fileHolder.statusIcon.setVisibility(View.VISIBLE);
                fileHolder.statusIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.retryMessage(ChatActivityAdapter.this, message, position);
                    }
                });
                break;
            default:
                fileHolder.statusIcon.setVisibility(View.GONE);
                fileHolder.progress.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Binds a received gift card (view type 23) from the card JSON, read from an attribute or an
     * ext depending on mode.
     */
    private void bindCard(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ReceivedGiftViewHolder cardHolder = (ReceivedGiftViewHolder) holder;
            bindTimestamp(cardHolder.timeText, position);
            bindAvatar(message, qfMessage, cardHolder.avatarImage);
            String icon = "";
            String title = "";
            String desc = "";
            String right = "";
            String bottom = "";
            String url = "";
            int type = 0;
            // Card fields are read in order; a parse error keeps the ones read so far
            try {
                JSONObject card;
                if (ImConfig.imType == 1) {
                    card = message.getJSONObjectAttribute("card");
                } else {
                    card = qfMessage.getJsonObjectExt("card");
                }
                icon = card.has("icon") ? card.getString("icon") : "";
                title = card.has("title") ? card.getString("title") : "";
                desc = card.has("desc") ? card.getString("desc") : "";
                right = card.has("right") ? card.getString("right") : "";
                bottom = card.has("bottom") ? card.getString("bottom") : "";
                if (card.has("url")) {
                    url = card.getString("url");
                }
                if (card.has("type")) {
                    type = card.getInt("type");
                }
            } catch (HyphenateException | JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.INSTANCE.loadImage(cardHolder.pictureImage, icon,
                    ImageOptions.builder().placeholder(com.pelmevex.app268747.R.color.color_c3c3c3)
                            .error(com.pelmevex.app268747.R.color.color_c3c3c3).build());
            cardHolder.giftNameText.setText(title);
            cardHolder.giftHotText.setText(desc);
            cardHolder.giftValueText.setText(right);
            // The bottom line and its divider show only when bottom text is present.
            if (!TextUtils.isEmpty(bottom)) {
                cardHolder.detailText.setVisibility(View.VISIBLE);
                cardHolder.detailText.setText(bottom);
                cardHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                cardHolder.detailText.setVisibility(View.GONE);
                cardHolder.detailLine.setVisibility(View.GONE);
            }
            String jumpUrl = url;
            cardHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.jump(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), jumpUrl, false);
                }
            });
            // Card type 1 shows the buy button, whose tap posts what 2 to the constructor's
            // handler through refreshMessages.
            if (type == 1) {
                cardHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                cardHolder.buyGiftText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.refreshMessages(ChatActivityAdapter.this);
                    }
                });
            } else {
                cardHolder.buyGiftLayout.setVisibility(View.GONE);
            }
            cardHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showMessagePopupFor(ChatActivityAdapter.this, cardHolder.pictureLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static final int ITEM_TYPE_6 = 6;
    private static final int ITEM_TYPE_7 = 7;
    private static final int ITEM_TYPE_8 = 8;
    private static final int ITEM_TYPE_9 = 9;
    private static final int ITEM_TYPE_11 = 11;
    private static final int ITEM_TYPE_16 = 16;
    private static final int ITEM_TYPE_18 = 18;
    private static final int ITEM_TYPE_30 = 30;
    private String textValue;
    private boolean statusFlag = false;

    /**
     * Callback that takes a pair of strings.
     */
    public interface OnStringPairListener {
        void onStringPair(String first, String second);
    }

    /**
     * Row holder for group hint rows, view type 22.
     */
    public static class GroupHintViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView groupNotice;

        public GroupHintViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            groupNotice = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Binds a sent gift card (view type 24) from the same card keys as bindCard, without the buy
     * button.
     */
    private void bindCardHolder(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage chatMessage) {
        try {
            SentGiftViewHolder giftHolder = (SentGiftViewHolder) holder;
            bindTimestamp(giftHolder.timeText, position);
            bindUserAvatar(giftHolder.avatarImage);
            updateSendProgress(position, giftHolder.sendingProgress, giftHolder.statusImage);

            // Values read before a parse error are kept; the rest stay empty
            String iconUrl = "";
            String title = "";
            String desc = "";
            String rightText = "";
            String bottomText = "";
            String clickUrl = "";
            try {
                JSONObject cardObject;
                if (ImConfig.imType == 1) {
                    cardObject = message.getJSONObjectAttribute("card");
                } else {
                    cardObject = chatMessage.getJsonObjectExt("card");
                }
                if (cardObject.has("icon")) {
                    iconUrl = cardObject.getString("icon");
                }
                if (cardObject.has("title")) {
                    title = cardObject.getString("title");
                }
                if (cardObject.has("desc")) {
                    desc = cardObject.getString("desc");
                }
                if (cardObject.has("right")) {
                    rightText = cardObject.getString("right");
                }
                if (cardObject.has("bottom")) {
                    bottomText = cardObject.getString("bottom");
                }
                if (cardObject.has("url")) {
                    clickUrl = cardObject.getString("url");
                }
                if (cardObject.has("type")) {
                    cardObject.getInt("type");
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ImageLoader.INSTANCE.loadImage(giftHolder.pictureImage, iconUrl,
                    ImageOptions.DEFAULTS.newBuilder()
                            .placeholder(R.color.color_c3c3c3)
                            .error(R.color.color_c3c3c3)
                            .build());
            giftHolder.giftNameText.setText(title);
            giftHolder.giftHotText.setText(desc);
            giftHolder.giftValueText.setText(rightText);
            if (!TextUtils.isEmpty(bottomText)) {
                giftHolder.sendMoreText.setVisibility(View.VISIBLE);
                giftHolder.detailLine.setVisibility(View.VISIBLE);
                giftHolder.sendMoreText.setText(bottomText);
            } else {
                giftHolder.sendMoreText.setVisibility(View.GONE);
                giftHolder.detailLine.setVisibility(View.GONE);
            }
            final String finalClickUrl = clickUrl;
            giftHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.jump(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), finalClickUrl, false);
                }
            });
            giftHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showMessagePopupFor(ChatActivityAdapter.this, giftHolder.pictureLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a received say-hi card (view type 20) from the sayHi JSON.
     */
    private void bindSayHiOtherHolder(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage chatMessage) {
        final ReceivedCmdGreetViewHolder sayHiHolder = (ReceivedCmdGreetViewHolder) holder;
        try {
            bindTimestamp(sayHiHolder.timestamp, position);
            bindAvatar(message, chatMessage, sayHiHolder.avatar);

            String age = "";
            String distance = "";
            String height = "";
            String image = "";
            String text = "";
            JSONObject sayHiObject = null;
            try {
                if (ImConfig.imType == 1) {
                    sayHiObject = message.getJSONObjectAttribute("sayHi");
                } else {
                    sayHiObject = chatMessage.getJsonObjectExt("sayHi");
                }
            } catch (HyphenateException e) {
                // leaves the fields empty
            }
            // org.json getString throws when a key is absent, so one missing key jumps to the
            // outer catch and the labels and listeners below are never set.
            if (sayHiObject != null) {
                age = sayHiObject.getString("age");
                distance = sayHiObject.getString("distance");
                height = sayHiObject.getString("height");
                image = sayHiObject.getString("image");
                text = sayHiObject.getString("msg");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
                if (image == null) {
                    image = "";
                }
                if (text == null) {
                    text = "";
                }
            }
            // The image path goes through UrlResolver before it is loaded.
            String imageUrl = UrlResolver.resolve(image);
            ImageLoader.INSTANCE.loadImage(sayHiHolder.receivedPicture, imageUrl,
                    ImageOptions.DEFAULTS.newBuilder()
                            .fallback(transparentDrawable)
                            .placeholder(R.mipmap.icon_pai_friend_failure)
                            .build());
            // Tapping the picture opens the partner's page with enter_type set; the avatar
            // listener below replaces bindAvatar's and opens the same page without it.
            sayHiHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(ChatActivityAdapter.getUid(ChatActivityAdapter.this)));
                        intent.putExtra("enter_type", "enter_jiayou");
                        ChatActivityAdapter.getContext2(ChatActivityAdapter.this).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sayHiHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + ChatActivityAdapter.getUid(ChatActivityAdapter.this));
                    ChatActivityAdapter.getContext2(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            sayHiHolder.progressBar.setTag(position);
            sayHiHolder.age.setText(age);
            sayHiHolder.distance.setText(distance);
            sayHiHolder.height.setText(height);
            sayHiHolder.content.setText(text);
            // The second divider hides when height or distance is empty.
            if (TextUtils.isEmpty(height) || TextUtils.isEmpty(distance)) {
                sayHiHolder.line2.setVisibility(View.INVISIBLE);
            } else {
                sayHiHolder.line2.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hyphenate-only wrapper; in local mode the null local message makes updateSenderName leave
     * the label unchanged.
     */
    private void showSenderNameView(EMMessage message, TextView usernameView) {
        updateSenderName(message, null, usernameView);
    }

    /**
     * Binds the user's own say-hi card (view type 21): the same fields as the received card, plus
     * send and receipt status.
     */
    private void bindSayHiSelfHolder(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage chatMessage) {
        final SayHiSelfHolder sayHiHolder = (SayHiSelfHolder) holder;
        try {
            bindTimestamp(sayHiHolder.timestamp, position);
            updateSendProgress(position, sayHiHolder.progressBar, sayHiHolder.statusIcon);
            bindMessageText(sayHiHolder.ackText, sayHiHolder.deliveredText, message, chatMessage);
            String age = "";
            String distance = "";
            String height = "";
            String image = "";
            String text = "";
            JSONObject sayHiObject = null;
            try {
                if (ImConfig.imType == 1) {
                    sayHiObject = message.getJSONObjectAttribute("sayHi");
                } else {
                    sayHiObject = chatMessage.getJsonObjectExt("sayHi");
                }
            } catch (HyphenateException e) {
                // leaves the fields empty
            }
            if (sayHiObject != null) {
                age = sayHiObject.getString("age");
                distance = sayHiObject.getString("distance");
                height = sayHiObject.getString("height");
                image = sayHiObject.getString("image");
                text = sayHiObject.getString("msg");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
                if (image == null) {
                    image = "";
                }
                if (text == null) {
                    text = "";
                }
            }
            ImageLoader.INSTANCE.loadAvatar(sayHiHolder.avatar, Uri.parse("" + avatarUrl));
            String imageUrl = UrlResolver.resolve(image);
            ImageLoader.INSTANCE.loadImage(sayHiHolder.sentPicture, imageUrl,
                    ImageOptions.DEFAULTS.newBuilder()
                            .fallback(transparentDrawable)
                            .placeholder(R.mipmap.icon_pai_friend_failure)
                            .build());
            sayHiHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        ChatActivityAdapter.getContext2(ChatActivityAdapter.this).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sayHiHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                    ChatActivityAdapter.getContext2(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            // An age equal to this literal hides the age label and the first divider; any other
            // value, including empty, is shown.
            if ("0岁".equals(age)) {
                sayHiHolder.age.setVisibility(View.GONE);
                sayHiHolder.line1.setVisibility(View.GONE);
            } else {
                sayHiHolder.age.setVisibility(View.VISIBLE);
                sayHiHolder.line1.setVisibility(View.VISIBLE);
                sayHiHolder.age.setText(age);
            }
            sayHiHolder.distance.setText(distance);
            sayHiHolder.height.setText(height);
            sayHiHolder.content.setText(text);
            if (TextUtils.isEmpty(height) || TextUtils.isEmpty(distance)) {
                sayHiHolder.line2.setVisibility(View.INVISIBLE);
            } else {
                sayHiHolder.line2.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Group-style chats show the sender's nickname; one-to-one chats hide the label. In local mode
     * a null message leaves the label as it was.
     */
    private void updateSenderName(EMMessage message, QfMessage chatMessage, TextView usernameView) {
        if (ImConfig.imType == 1) {
            if (message.getChatType() != EMMessage.ChatType.Chat) {
                usernameView.setVisibility(View.VISIBLE);
                usernameView.setText(message.getStringAttribute("from", ""));
            } else {
                usernameView.setVisibility(View.GONE);
            }
        } else {
            if (chatMessage != null && chatMessage.getChat_type() == 1) {
                usernameView.setVisibility(View.GONE);
            } else if (chatMessage != null) {
                usernameView.setVisibility(View.VISIBLE);
                usernameView.setText(chatMessage.getStringExt("from_nickname"));
            }
        }
    }

    /**
     * Binds a group hint row (view type 22): just the time and the message text.
     */
    private void bindTextHolder(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage chatMessage) {
        try {
            GroupHintViewHolder hintHolder = (GroupHintViewHolder) holder;
            bindTimestamp(hintHolder.timeText, position);
            String text;
            if (ImConfig.imType == 1) {
                EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
                text = textBody.getMessage();
            } else {
                text = chatMessage.getContent();
            }
            hintHolder.groupNotice.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isReadReceiptEnabled() {
        return AppConfigManager.getInstance().getReadAckFlag() == 1;
    }

    /**
     * With receipts on and a non-group chat, an acked message shows the first view and hides the
     * second, and an unacked one does the reverse; otherwise both hide. Null views are skipped.
     */
    private void updateReadStatus(@Nullable TextView receiptText, @Nullable TextView unsupportedText, EMMessage message) {
        if (AppConfigManager.getInstance().getReadAckFlag() == 1
                && (message.getChatType() != EMMessage.ChatType.GroupChat)) {
            if (message.isAcked()) {
                if (unsupportedText != null) {
                    unsupportedText.setVisibility(View.INVISIBLE);
                }
                if (receiptText != null) {
                    receiptText.setVisibility(View.VISIBLE);
                }
            } else {
                if (receiptText != null) {
                    receiptText.setVisibility(View.INVISIBLE);
                }
                if (unsupportedText != null) {
                    unsupportedText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (receiptText != null) {
                receiptText.setVisibility(View.INVISIBLE);
            }
            if (unsupportedText != null) {
                unsupportedText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Hyphenate send status for the row at position. Only sent messages are touched, so a received
     * row keeps its views as they were. SUCCESS hides both views, FAIL shows the retry icon, any
     * other status shows the bar; a position with no message throws.
     */
    private void updateSendStatus(final int position, ProgressBar progressBar, ImageView statusIcon) {
        final EMMessage message = getMessageAt(position);
        if (message.direct() == EMMessage.Direct.SEND) {
            switch (message.status()) {
                case SUCCESS:
                    progressBar.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.GONE);
                    break;
                case FAIL:
                    progressBar.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatActivityAdapter.retryMessage(ChatActivityAdapter.this, message, position);
                        }
                    });
                    break;
                default:
                    progressBar.setVisibility(View.VISIBLE);
                    statusIcon.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Hyphenate previews look the URL up in imageUrls and open only if it is found there; local
     * previews need a non-negative imagePosition and open the downloadedIds gallery at that index.
     */
    private void openImagePreview(String imageUrl, QfMessage chatMessage) {
        if (ImConfig.imType == 1) {
            if (imageUrls.size() > 0 && imageUrls.contains(imageUrl)) {
                List<PhotoPreviewEntity> previewList = new ArrayList<>();
                for (int i = 0; i < imageUrls.size(); i++) {
                    PhotoPreviewEntity entity = new PhotoPreviewEntity();
                    entity.src = imageUrls.get(i);
                    previewList.add(entity);
                }
                if (previewList.size() > 0) {
                    PhotoSeeAndSaveChatActivity.navToActivity(context, previewList, imageUrls.indexOf(imageUrl), true);
                }
            }
        } else if (downloadedIds.size() > 0 && chatMessage.getImagePosition() >= 0) {
            List<PhotoPreviewEntity> previewList = new ArrayList<>();
            for (int i = 0; i < downloadedIds.size(); i++) {
                PhotoPreviewEntity entity = new PhotoPreviewEntity();
                entity.src = downloadedIds.get(i);
                previewList.add(entity);
            }
            if (previewList.size() > 0) {
                PhotoSeeAndSaveChatActivity.navToActivity(context, previewList, chatMessage.getImagePosition(), true);
            }
        }
    }

    // Display timestamp
    private void showTimestamp(TextView timestampView, int position) {
        EMMessage message = getMessageAt(position);
        long messageTime = message.getMsgTime();
        // The first row always shows its time; later rows show it only when the previous message
        // is on a different day. Messages at 09:00 and 17:00 on one day show the time once, above
        // the first.
        if (position == 0) {
            timestampView.setText(DateFormatUtil.formatChatTime(new Date(messageTime)));
            timestampView.setVisibility(View.VISIBLE);
        } else {
            EMMessage previousMessage = getMessageAt(position - 1);
            if (previousMessage != null && TimeUtils.isSameDay(messageTime, previousMessage.getMsgTime())) {
                timestampView.setVisibility(View.GONE);
            } else {
                timestampView.setText(DateFormatUtil.formatChatTime(new Date(message.getMsgTime())));
                timestampView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Null-safe forward to the keyword listener.
     */
    private void dispatchCallback(String action) {
        if (callback != null) {
            callback.onStringSelected(action);
        }
    }
    private static final int ITEM_TYPE_13 = 13;
    private static final int ITEM_TYPE_14 = 14;
    private static final int ITEM_TYPE_15 = 15;
    private static final int ITEM_TYPE_17 = 17;
    /**
     * Row holder for received images, view types 3 and 36.
     */
    public static class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv;
        public ProgressBar progressBar;
        public TextView percentageTextView;
        public ImageView head;

        public TextView timeStampView;
        public TextView usernickView;

        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);

            timeStampView = itemView.findViewById(R.id.timestamp);
            usernickView = itemView.findViewById(R.id.tv_receive_name);
            head = (ImageView) itemView.findViewById(R.id.iv_userhead);
            iv = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentageTextView = (TextView) itemView.findViewById(R.id.percentage);
        }
    }
    /**
     * Binds a received image (view type 3) or an image push (view type 36).
     */
    private void bindReceivedPicture(RecyclerView.ViewHolder viewHolder, int position, EMMessage msg, QfMessage qfMessage) {
        final ReceivedPictureViewHolder holder = (ReceivedPictureViewHolder) viewHolder;
        String imgUrl;
        String thumb_img;
        try {
            bindTimestamp(holder.timeStampView, position);
            bindAvatar(msg,qfMessage,holder.head);
            updateSenderName(msg, qfMessage, holder.usernickView);
            int width;
            int height;
            holder.progressBar.setTag(position);
            // 接收方向的消息
            if (getItemViewType(position) == ITEM_TYPE_3) {
                if (ImConfig.imType == 1) {
                    EMImageMessageBody imgBody = (EMImageMessageBody) msg.getBody();
                    width = imgBody.getWidth();
                    height = imgBody.getHeight();

                    thumb_img = imgBody.getThumbnailUrl();
                    imgUrl = imgBody.getRemoteUrl();
                } else {
                    QfImageMessageContent qfImageMessageContent = (QfImageMessageContent)qfMessage.getContentObject();
                    width = qfImageMessageContent.getWidth();
                    height = qfImageMessageContent.getHeight();

                    thumb_img = qfImageMessageContent.getCover();
                    imgUrl = qfImageMessageContent.getUrl();
                    // With no cover, the full image stands in as the thumbnail.
                    if (StringUtils.isEmpty(thumb_img)) {
                        thumb_img=imgUrl;
                    }
                }
            } else {
                String showDataStr;
                if (ImConfig.imType == 1) {
                    EMMessage imgMessage = msg;
                    showDataStr = (String) imgMessage.ext().get("showData");
                } else {
                    showDataStr = qfMessage.getStringExt("showData");
                }
                // Push images take size and both URLs from the parsed showData; a parse failure
                // ends in the catch below with the row half bound.
                ServicePushImageEntity pushImageEntity = JSON.parseObject(showDataStr, ServicePushImageEntity.class);
                width = pushImageEntity.getWidth();
                height = pushImageEntity.getHeight();
                imgUrl = pushImageEntity.getIcon();
                thumb_img = pushImageEntity.getIcon();
            }
            //根据 宽高计算缩率后的宽高
            ImageSize img_size = new ImageSize();
            img_size.width = width;
            img_size.height = height;
            // fitImageSize scales the reported size into display bounds; for example 800 by 400 at
            // a density of 2 becomes 290 by 145.
            ImageSize temp = fitImageSize(img_size);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams((int) temp.width, (int) temp.height);
            holder.iv.setLayoutParams(param);
            Uri uri = Uri.parse("" + thumb_img);
            // Hyphenate mode uses a transparent placeholder, local mode gray.
            ImageLoader.INSTANCE.loadImage(holder.iv,uri, ImageOptions.builder().placeholder(ImConfig.imType == 1 ? transparentDrawable : grayDrawable).error(R.color.color_c3c3c3).build());

            final String finalImgUrl = imgUrl;
            holder.iv.setOnClickListener(v -> {
                openImagePreviewFor(ChatActivityAdapter.this, finalImgUrl, qfMessage);
            });
            holder.iv.setOnLongClickListener(v -> {
                ToastUtil.e("setOnLongClickListener", "iv_receive_Picture");
                // Long press offers to save the full image URL (popup type 3).
                showMessagePopupFor(ChatActivityAdapter.this, holder.iv, Uri.parse(finalImgUrl), 3, position);
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a sent image (view type 2). An existing local file is shown directly at its decoded
     * size; otherwise the cover URL loads through Glide and the size is settled afterwards.
     */
    private void bindSentPicture(RecyclerView.ViewHolder viewHolder, int position, EMMessage msg, QfMessage qfMessage) {
        try {
            final SentPictureViewHolder holder = (SentPictureViewHolder) viewHolder;

            String file_path;
            String imageUrl;
            String cover_url;
            EMImageMessageBody imgBody = null;
            QfImageMessageContent qfImageMessageContent = null;

            bindTimestamp(holder.timeStampView, position);
            bindUserAvatar(holder.head);
            bindMessageText(holder.tv_ack, holder.tv_delivered, msg, qfMessage);

            if (ImConfig.imType == 1) {
                imgBody = (EMImageMessageBody) msg.getBody();
                file_path = imgBody.getLocalUrl();
            } else {
                qfImageMessageContent = (QfImageMessageContent)qfMessage.getContentObject();
                file_path = qfImageMessageContent.getLocal_path();
            }

            //如果本地路径存在则，则直接显示本地的消息内容
            if (file_path != null && (new File(file_path)).exists()) {
                ToastUtil.e("图片","文件存在");
                // 获取图片的宽高，并自动缩放
                BitmapFactory.Options option = new BitmapFactory.Options();
                // inJustDecodeBounds fills outWidth and outHeight without allocating pixels; a
                // file that cannot be decoded reports sizes of 0 or less and falls back to 200 by
                // 200 pixels.
                option.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file_path, option);
                ImageSize img_size = new ImageSize();
                img_size.width = (float)option.outWidth;
                img_size.height = (float)option.outHeight;

                ToastUtil.e("bitmap","bitmapWidth==>"+img_size.width);
                ToastUtil.e("bitmap","bitmapHeight==>"+img_size.height);
                if(option.outWidth>0 && option.outHeight >0){
                    img_size = fitImageSize(img_size);
                }else{
                    img_size.width = 200;
                    img_size.height=200;
                }

                holder.rl_picture.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int) img_size.width, (int) img_size.height);
                holder.iv.setLayoutParams(param);

                Uri uri = FilePathUtil.fromFile(context,file_path);
                ImageLoader.INSTANCE.loadImage(holder.iv,uri, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(ImConfig.imType == 1 ? transparentDrawable : grayDrawable).build());
                final String fileImagePath = file_path;
                holder.iv.setOnClickListener(v -> {
                    openImagePreviewFor(ChatActivityAdapter.this, fileImagePath, qfMessage);
                });

                bindMessageText(holder.tv_ack, holder.tv_delivered, msg, qfMessage);
            } else {
                if (ImConfig.imType == 1) {
                    imageUrl = imgBody.getRemoteUrl();
                    cover_url = imgBody.getThumbnailUrl();
                } else {
                    imageUrl = qfImageMessageContent.getUrl();
                    cover_url = qfImageMessageContent.getCover();
                    if (StringUtils.isEmpty(cover_url)) {
                        cover_url = imageUrl;
                    }
                }

                // Hyphenate rows start at 200 by 200 pixels and are resized when Glide delivers;
                // local rows use the stored size. fitImageSize edits its argument in place, so
                // ignoring its return value still resizes img_size.
                if (ImConfig.imType == 1) {
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(200, 200);
                    holder.iv.setLayoutParams(param);
                } else {
                    ImageSize img_size = new ImageSize();
                    img_size.width = qfImageMessageContent.getWidth();
                    img_size.height = qfImageMessageContent.getHeight();
                    fitImageSize(img_size);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int) img_size.width, (int) img_size.height);
                    holder.iv.setLayoutParams(param);
                }

                final Drawable bitmapDrawable = ImConfig.imType == 1 ? transparentDrawable : grayDrawable;
                com.bumptech.glide.Glide.with(holder.iv)
                        .load(Uri.parse(cover_url))
                        .placeholder(bitmapDrawable)
                        .dontAnimate()
                        .error(R.color.color_c3c3c3)
                .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the drawable in the view itself. Before
                        // that, Hyphenate rows resize the view to the image's intrinsic size, and
                        // both modes rebind read status.
                        if (ImConfig.imType == 1) {
                            if (resource == null) {
                                return false;
                            }
                            if (resource.getIntrinsicWidth() > 0 && resource.getIntrinsicHeight() > 0) {
                                ImageSize img_size = new ImageSize();
                                img_size.width = resource.getIntrinsicWidth();
                                img_size.height = resource.getIntrinsicHeight();
                                fitImageSize(img_size);
                                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int) img_size.width, (int) img_size.height);
                                holder.iv.setLayoutParams(param);
                            }
                        }
                        updateStatusViews(ChatActivityAdapter.this,holder.tv_ack, holder.tv_delivered, msg, qfMessage);
                        return false;
                    }
                })
                .into(holder.iv);

                final String finalImgUrl1 = imageUrl;
                holder.iv.setOnClickListener(v -> {
                    openImagePreviewFor(ChatActivityAdapter.this, finalImgUrl1, qfMessage);
                });
            }

            holder.iv.setOnLongClickListener(v -> {
                showMessagePopupFor(ChatActivityAdapter.this, holder.iv, null, 2, position);
                return true;
            });
            updateSendProgress(position, holder.progressBar, holder.statusImage);
            // Hyphenate in-progress sends get a fresh callback on each bind. Here onSuccess calls
            // ChatActivity.synMsg without the isLoading check, and onError logs the local file
            // path with the code and text.
            if (ImConfig.imType == 1) {
                if (msg.status() == EMMessage.Status.INPROGRESS) {
                    holder.percentageTextView.setVisibility(View.VISIBLE);
                    holder.percentageTextView.setText("0%");
                    final String data = file_path;
                    msg.setMessageStatusCallback(new EMCallBack() {

                        @Override
                        public void onSuccess() {
                            //发送成功回调
                            ChatActivity.synMsg(msg, ChatActivity.toUserUid, 0, null);
                            ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.percentageTextView.setVisibility(View.GONE);
                                }
                            });
                        }

                        //发送进度
                        @Override
                        public void onProgress(int progress, String status) {
                            ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.percentageTextView.setText(progress + "%");
                                }
                            });
                        }

                        @Override
                        public void onError(int i, String s) {
                            ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.percentageTextView.setVisibility(View.GONE);
                                    holder.statusImage.setVisibility(View.VISIBLE);
                                }
                            });
                            ChatActivity.saveLog(msg.getType(), data, i, s);
                        }
                    });


                } else {
                    holder.percentageTextView.setVisibility(View.GONE);
                }
            }else{
                // Local sending (status 1) gets the same percentage handling through the message's
                // own listener.
                if (qfMessage.getSend_status() == 1) {
                    holder.percentageTextView.setVisibility(View.VISIBLE);
                    holder.percentageTextView.setText("0%");
                    qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                        @Override
                        public void onError(int i, String s) {
                            ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.percentageTextView.setVisibility(View.GONE);
                                    holder.statusImage.setVisibility(View.VISIBLE);
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress) {
                            ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.percentageTextView.setText(progress + "%");
                                }
                            });
                        }

                        @Override
                        public void onSuccess() {
                            //发送成功回调
                            ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.percentageTextView.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                } else {
                    holder.percentageTextView.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Row holder for received locations, view type 5.
     */
    public static class LocationReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;
        public ImageView iconAvatar;
        public RelativeLayout loc_rl;
        public TextView userNickView;
        public TextView timeStampView;

        public LocationReceivedViewHolder(View itemView) {
            super(itemView);
            timeStampView = itemView.findViewById(R.id.timestamp);
            userNickView = itemView.findViewById(R.id.tv_receive_name);
            tv = (TextView) itemView.findViewById(R.id.tv_location);
            iconAvatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            loc_rl = itemView.findViewById(R.id.rel_location);
        }
    }
    /**
     * Binds a received location (view type 5). LatLng takes latitude first, and the listener opens
     * the map with the address.
     */
    private void bindReceivedLocation(RecyclerView.ViewHolder viewHolder, int position, EMMessage msg, QfMessage qfMessage) {
        final LocationReceivedViewHolder holder = (LocationReceivedViewHolder) viewHolder;
        String address;
        double longitude;
        double latitude;

        bindTimestamp(holder.timeStampView, position);
        bindAvatar(msg,qfMessage,holder.iconAvatar);
        updateSenderName(msg, qfMessage, holder.userNickView);

        if (ImConfig.imType == 1) {
            EMLocationMessageBody locBody = (EMLocationMessageBody) msg.getBody();
            address = locBody.getAddress();
            longitude = locBody.getLongitude();
            latitude = locBody.getLatitude();

        } else {
            QfLocationMessageContent qfLocationMessageContent = (QfLocationMessageContent)qfMessage.getContentObject();
            address = qfLocationMessageContent.getAddress();
            longitude = qfLocationMessageContent.getLng();
            latitude = qfLocationMessageContent.getLat();
        }
        holder.tv.setText(address);
        LatLng loc = new LatLng(latitude, longitude);
        holder.loc_rl.setOnClickListener(new LocationClickListener(loc, address));
        holder.loc_rl.setOnLongClickListener(v  -> {
            showMessagePopupFor(ChatActivityAdapter.this, holder.tv, null, 2, position);
            return true;
        });
    }
    /**
     * Binds a sent location (view type 4), with receipt and send-status views.
     */
    private void bindSentLocation(RecyclerView.ViewHolder viewHolder, int position, EMMessage msg, QfMessage qfMessage) {
        final LocationSentViewHolder holder = (LocationSentViewHolder) viewHolder;
        String address;
        double longitude;
        double latitude;

        bindTimestamp(holder.timeStampView, position);
        bindUserAvatar(holder.iconAvatar);
        bindMessageText(holder.tv_ack, holder.tv_delivered, msg, qfMessage);

        if (ImConfig.imType == 1) {
            EMLocationMessageBody locBody = (EMLocationMessageBody) msg.getBody();
            address = locBody.getAddress();
            longitude = locBody.getLongitude();
            latitude = locBody.getLatitude();

        } else {
            QfLocationMessageContent qfLocationMessageContent = (QfLocationMessageContent)qfMessage.getContentObject();
            address = qfLocationMessageContent.getAddress();
            longitude = qfLocationMessageContent.getLng();
            latitude = qfLocationMessageContent.getLat();
        }

        holder.tv.setText(address);
        LatLng loc = new LatLng(latitude, longitude);
        holder.loc_rl.setOnClickListener(new LocationClickListener(loc, address));
        holder.loc_rl.setOnLongClickListener(v -> {
            showMessagePopupFor(ChatActivityAdapter.this, holder.tv, null, 2, position);
            return true;
        });

        updateSendProgress(position, holder.progressBar, holder.statusImage);
    }

    /**
     * Sends a Hyphenate read ack for a message not yet acked, outside groups and chat rooms and
     * not a voice call record. It tests AppConfigManager's IM type, not ImConfig, and is
     * null-safe, so onBindViewHolder calls it in both modes.
     */
    private void sendReadAck(EMMessage messages) {
        if (AppConfigManager.getInstance().getImType()==1 && messages != null && !messages.isAcked() && (messages.getChatType() != EMMessage.ChatType.GroupChat) && (messages.getChatType() != EMMessage.ChatType.ChatRoom) && !(messages.getBooleanAttribute("is_voice_call", false))) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(messages.getFrom(), messages.getMsgId()+"");
                ToastUtil.e("标记已读内容"+messages.getBody().toString() + "msgId--->"+messages.getMsgId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Binds a keyword reply row (view type 39). showData is a JSON array of replies for the nested
     * list, and a chosen keyword goes to dispatchCallback; a null or empty result leaves the
     * nested adapter as it was.
     */
    private void bindKeywordReply(RecyclerView.ViewHolder holder, int position, EMMessage msg, QfMessage qfMessage) {
        KeywordReplyHolder keywordReplyHolder = (KeywordReplyHolder) holder;
        List<KeyWordReplyEntity> keywordReplyEntityList;
        String content;
        if (ImConfig.imType == 1) {
            EMMessage textMessage = msg;
            content = (String) textMessage.ext().get("showData");
        } else {
            content = qfMessage.getStringExt("showData");
        }
        keywordReplyEntityList = JSON.parseArray(content, KeyWordReplyEntity.class);

        bindTimestamp(keywordReplyHolder.timestamp, position);
        bindAvatar(msg, qfMessage, keywordReplyHolder.avatar);
        updateSenderName(msg, qfMessage, keywordReplyHolder.receiveName);

        if (keywordReplyEntityList != null && keywordReplyEntityList.size() > 0) {
            keywordReplyHolder.keywordAdapter.setData(keywordReplyEntityList);
            keywordReplyHolder.keywordAdapter.setOnKeywordClickListener(callback-> {
                dispatchCallback(callback);
            });
        }
    }

    /**
     * Marks a local one-to-one message read unless its status is already 2; null-safe, so it is
     * called in both modes.
     */
    private void sendLocalReadAck(QfMessage qfMessage) {
        if (qfMessage != null && qfMessage.getStatus() != 2 && qfMessage.getChat_type() == 1) {
            ChatMessageManager.INSTANCE.markAsRead(qfMessage);
        }
    }

    /**
     * Binds the local classify info row (view type 34): content and image from classify_temp, and
     * a send button that posts SendClassifyEvent on the app bus while ignoring rapid repeat taps.
     */
    private void bindLocalClassifyInfo(RecyclerView.ViewHolder holder, int position, EMMessage msg, QfMessage qfMessage) {
        LocalClassifyInfoViewHolder localClassifyInfoViewHolder = (LocalClassifyInfoViewHolder) holder;
        bindTimestamp(localClassifyInfoViewHolder.timestamp, position);
        JSONObject classifyTemp = null;
        try {
            if (ImConfig.imType == 1) {
                if (msg.ext().containsKey("classify_temp")) {
                    classifyTemp = msg.getJSONObjectAttribute("classify_temp");
                }
            } else {
                if (qfMessage.containsKey("classify_temp")) {
                    classifyTemp = qfMessage.getJsonObjectExt("classify_temp");
                }
            }


            if (classifyTemp != null) {
                String content = "";
                String image = "";
                String direct = "";
                if (classifyTemp.has("classify_info_content")) {
                    content = classifyTemp.getString("classify_info_content");
                }
                if (classifyTemp.has("classify_info_image")) {
                    image = classifyTemp.getString("classify_info_image");
                }
                if (classifyTemp.has("classify_info_direct")) {
                    direct = classifyTemp.getString("classify_info_direct");
                }
                localClassifyInfoViewHolder.content.setText("" + content);
                ImageLoader.INSTANCE.loadImage(localClassifyInfoViewHolder.image, image, ImageOptions.builder().placeholder(R.mipmap.bg_classify_noimage).error( R.mipmap.bg_classify_noimage).centerCrop().build());
                localClassifyInfoViewHolder.sendButton.setOnClickListener(v -> {
                    if(ClickUtil.isFastClick()){
                        return;
                    }
                    MyApplication.getBus().post(new SendClassifyEvent());
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 按 IM 通道分别更新发送状态
    private void updateSendProgress(int position, ProgressBar bar, ImageView view) {
        if (ImConfig.imType == 1) {
            updateSendStatus(position, bar, view);
        } else {
            updateSendIndicator(position, bar, view);
        }
    }
    private static final int ITEM_TYPE_20 = 20;
    private static final int ITEM_TYPE_26 = 26;
    private static final int ITEM_TYPE_27 = 27;

    /**
     * Row holder for recalled messages, view type 40.
     */
    public class RecallHolder extends BaseView {
		public TextView tv_time;
		public TextView tv_recall;
		public RecallHolder(@NonNull View itemView) {
			super(itemView);
			tv_time= itemView.findViewById(R.id.tv_time);
			tv_recall = itemView.findViewById(R.id.tv_recall);

		}

	}


    /**
     * Row holder for system notices, view type 27.
     */
    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView groupNoticeView;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);


            groupNoticeView = itemView.findViewById(R.id.tv_group_notice);
        }
    }



    /**
     * Binds a mixed push row (view type 38). showData is a JSON array whose first entry is the
     * header image and title; with one entry the title sits outside and the nested list hides,
     * otherwise the title sits on the image and the rest fill the list.
     */
    private void bindServicePush(RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        MixedItemHolder mixedItemHolder = (MixedItemHolder) holder;

        String showData = null;
        if(ImConfig.imType == 1){
            showData = (String) emMessage.ext().get("showData");
        }else {
            showData = qfMessage.getStringExt("showData");
        }

        final List<ServicePushMixedEntity> mixedEntityList = JSON.parseArray(showData, ServicePushMixedEntity.class);


        bindTimestamp(mixedItemHolder.timestamp, position);
        if (mixedEntityList.size() > 0) {

            ServicePushMixedEntity entity =  mixedEntityList.get(0);
            ImageLoader.INSTANCE.loadImage(mixedItemHolder.topImage, entity.getIcon(), ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).crossFade(true).build());
            mixedItemHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.jump(getContext2(ChatActivityAdapter.this), entity.getDirect(),false);
                }
            });

            if (mixedEntityList.size() == 1) {
                mixedItemHolder.topInnerTitle.setVisibility(View.GONE);
                mixedItemHolder.topOuterTitle.setVisibility(View.VISIBLE);
                mixedItemHolder.topOuterTitle.setText(entity.getTitle());
                mixedItemHolder.topOuterTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        JumpUtils.jump(getContext2(ChatActivityAdapter.this), entity.getDirect(),false);

                    }
                });

                mixedItemHolder.recyclerView.setVisibility(View.GONE);
            } else {
                mixedItemHolder.topOuterTitle.setVisibility(View.GONE);
                mixedItemHolder.topInnerTitle.setVisibility(View.VISIBLE);
                mixedItemHolder.topInnerTitle.setText(entity.getTitle());
                mixedItemHolder.recyclerView.setVisibility(View.VISIBLE);
                mixedItemHolder.getMixedItemAdapter().setData(mixedEntityList.subList(1, mixedEntityList.size()));
            }

        }


    }



    /**
     * Resets the status to CREATE so the SDK sends it again, then queues a reload and a scroll
     * back to the row.
     */
    private void resendMessage(EMMessage emMessage, int position) {
        emMessage.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
        scrollToPosition2(position);

    }

    public static List getPendingIds(ChatActivityAdapter adapter) {
        return adapter.imageUrls;
    }

    /**
     * Binds a received encounter card (view type 18) with two avatars and the age, distance and
     * height fields.
     */
    private void bindEncounter(RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        try {
            ReceivedCmdPairViewHolder viewHolder = (ReceivedCmdPairViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);

            JSONObject jsonObject = null;
            String age = "";
            String distance = "";
            String height = "";

            try {
                if(ImConfig.imType == 1){
                    jsonObject = emMessage.getJSONObjectAttribute("encounter");
                }else {
                    jsonObject =  qfMessage.getJsonObjectExt("encounter");
                }
            } catch (HyphenateException e) {

            }

            if (null != jsonObject) {
                // As in the say-hi binders, a missing key throws out to the outer catch.
                age = jsonObject.getString("age");

                distance = jsonObject.getString("distance");

                height = jsonObject.getString("height");

                if (age == null)
                    age = "";
                if (distance == null)
                    distance = "";
                if (height == null)
                    height = "";
            }

            String headerImage = "";
            try {
                if(ImConfig.imType == 1){
                    headerImage = emMessage.getStringAttribute("theadimg");
                }else {
                    headerImage =  qfMessage.getStringExt("from_avatar");
                }


            } catch (HyphenateException e) {

            }

            ImageLoader imageUtils = ImageLoader.INSTANCE;
            // myHeader and the row avatar load chatId; heHeader loads the theadimg attribute or
            // the from_avatar ext.
            imageUtils.loadImage(viewHolder.myHeader, Uri.parse("" + chatId));
            imageUtils.loadImage(viewHolder.heHeader, Uri.parse("" + headerImage));


            imageUtils.loadImage(viewHolder.avatar, Uri.parse("" + chatId));

            viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + getUid(ChatActivityAdapter.this));
                    context.startActivity(intent);
                }
            });

            viewHolder.cover.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(getUid(ChatActivityAdapter.this)));
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The same age literal hides the age label and divider, as in bindSayHiSelfHolder.
            if ("0岁".equals(age)) {
                viewHolder.age.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.age.setVisibility(View.VISIBLE);
                viewHolder.divider.setVisibility(View.VISIBLE);
                viewHolder.age.setText(age);
            }

            viewHolder.distance.setText(distance);
            viewHolder.height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Resends a local message: status goes to 1, the sender for its type (1 text, 2 image, 3
     * voice, 4 video, 5 location) is called with the conversation type, and a reload and scroll
     * follow. Other types only get the status change.
     */
    private void sendByType(QfMessage qfMessage,int position){
        qfMessage.setSend_status(1);
        // send again
        switch (qfMessage.getType()) {
            case 1:
                ImMessageSender.INSTANCE.sendTextMessage(qfConversation.getType(), qfMessage, menuCallback);
                break;
            case 2:
                ImMessageSender.INSTANCE.sendImageMessage(qfConversation.getType(), qfMessage, menuCallback);
                break;
            case 3:
                ImMessageSender.INSTANCE.sendVoiceMessage(qfConversation.getType(), qfMessage, menuCallback);
                break;
            case 4:
                ImMessageSender.INSTANCE.sendVideoMessage(qfConversation.getType(), qfMessage, menuCallback);
                break;
            case 5:
                ImMessageSender.INSTANCE.sendLocationMessage(qfConversation.getType(), qfMessage, menuCallback);
                break;
        }
        scrollToPosition2(position);
    }

    public static List getSentIds(ChatActivityAdapter adapter) {
        return adapter.downloadedIds;
    }

    /**
     * Binds the user's own encounter card (view type 19). The row avatar loads chatId, myHeader
     * avatarUrl and heHeader the theadimg or from_avatar value; the avatar tap opens the user's
     * own page.
     */
    private void bindUserCard(RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {


        try {
            SentCmdPairViewHolder viewHolder = (SentCmdPairViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindMessageText(viewHolder.ackText, viewHolder.deliveredText, emMessage, qfMessage);
            updateSendProgress(position, viewHolder.progress, viewHolder.statusIcon);
            JSONObject jsonObject = null;
            String age = "";
            String distance = "";
            String height = "";
            try {
                if(ImConfig.imType == 1){
                    jsonObject = emMessage.getJSONObjectAttribute("encounter");
                }else {
                    jsonObject =  qfMessage.getJsonObjectExt("encounter");
                }

            } catch (HyphenateException e) {

            }

            if (null != jsonObject) {
                age = jsonObject.getString("age");

                distance = jsonObject.getString("distance");

                height = jsonObject.getString("height");

                if (age == null)
                    age = "";
                if (distance == null)
                    distance = "";
                if (height == null)
                    height = "";
            }

            String headerImage = "";
            try {
                if(ImConfig.imType == 1){
                    headerImage = emMessage.getStringAttribute("theadimg");
                }else {
                    headerImage =  qfMessage.getStringExt("from_avatar");
                }
            } catch (HyphenateException e) {

            }

            ImageLoader imageUtils = ImageLoader.INSTANCE;
            imageUtils.loadImage(viewHolder.avatar, Uri.parse("" + chatId));

            imageUtils.loadImage(viewHolder.myHeader, Uri.parse("" + avatarUrl));
            imageUtils.loadImage(viewHolder.heHeader, Uri.parse("" + headerImage));


            viewHolder.avatar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    context.startActivity(intent);
                }
            });

            viewHolder.cover.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(getUid(ChatActivityAdapter.this)));
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if ("0岁".equals(age)) {
                viewHolder.age.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.age.setVisibility(View.VISIBLE);
                viewHolder.divider.setVisibility(View.VISIBLE);
                viewHolder.age.setText(age);
            }

            viewHolder.distance.setText(distance);
            viewHolder.height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every event requests a coalesced reload so the row rebinds with the new status. onProgress
     * sets isLoading, so onSuccess calls ChatActivity.synMsg only for a send that reported
     * progress and then clears the flag; a failed voice send logs its local path.
     */
    private void setSendCallback(final EMMessage message) {
		message.setMessageStatusCallback(new EMCallBack() {
			@Override
			public void onError(int code, String error) {
				requestRefresh();
				if (message.getType() == EMMessage.Type.VOICE) {
					EMFileMessageBody body = (EMVoiceMessageBody) message.getBody();
					ChatActivity.saveLog(message.getType(), body.getLocalUrl(), code,
							error);
				}
			}

			@Override
			public void onProgress(int progress, String status) {
				setLoadingFlag(ChatActivityAdapter.this, true);
				requestRefresh();
			}

			@Override
			public void onSuccess() {
				requestRefresh();
				if (isLoadingNow(ChatActivityAdapter.this)) {
					ChatActivity.synMsg(message, ChatActivity.toUserUid, 0, null);
				}
				setLoadingFlag(ChatActivityAdapter.this, false);
			}

		});
    }

	/**
	 * Static bridge used from the Glide listener in bindSentPicture.
	 */
	public static void updateStatusViews(ChatActivityAdapter adapter, TextView firstView, TextView secondView, EMMessage emMessage, QfMessage qfMessage) {
		adapter.bindMessageText(firstView, secondView, emMessage, qfMessage);
	}

    /**
     * Local read receipts: with receipts on, a one-to-one sent message (send_status 2) shows the
     * first view when its status is 2 and the second otherwise. Any other case hides both, and
     * null views are skipped.
     */
    private void updateSendStatus(TextView status, TextView statusLoading, QfMessage msg) {

        if (AppConfigManager.getInstance().getReadAckFlag() == 1 && msg.getChat_type() == 1
                && msg.getSend_status() == 2) {

            if (msg.getStatus() == 2) {
                // statusLoading
                if (statusLoading != null) {
                    statusLoading.setVisibility(View.INVISIBLE);
                }
                // status
                if (status != null) {
                    status.setVisibility(View.VISIBLE);
                }
            } else {
                // status
                if (status != null) {
                    status.setVisibility(View.INVISIBLE);
                }
                // statusLoading
                if (statusLoading != null) {
                    statusLoading.setVisibility(View.VISIBLE);
                }
            }

        }else{
            // status
            if(status!=null){
                status.setVisibility(View.INVISIBLE);
            }

            // statusLoading
            if(statusLoading!=null){
                statusLoading.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Voice bubble width is 60 dp plus 2 dp per second above 2 seconds, capped at 180 dp above 60.
     * Ignoring rounding, 10 seconds gives 80 dp, 2 gives 60, 60 gives 180, and 61 takes the 180
     * cap, so the growth meets the cap without a step.
     */
    private void setLayoutWidth(int msgCount, RelativeLayout relativeLayout) {
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        int minVoiceSize = DensityUtil.dp2px(context, 60.0F);
        int toPx = DensityUtil.dp2px(context, 2.0F);
        int width = minVoiceSize;
        if (msgCount > 2) {
            if (msgCount <= 60) {
                width +=  msgCount * toPx;
            } else {
                width = DensityUtil.dp2px(context, 180.0F);
            }
        }
        linearParams.width = width;
        relativeLayout.setLayoutParams(linearParams);
    }

    /**
     * Static bridge to the Hyphenate resend dialog.
     */
    public static void retryMessage(ChatActivityAdapter adapter, EMMessage message, int position) {
        adapter.showResendDialog(message,position);
    }

    /**
     * Local send status for sent rows (direct 1): 2 hides both views, 3 shows the retry icon that
     * opens the resend dialog, anything else shows the bar. Received rows are left untouched.
     */
    private void updateSendIndicator(final int position, ProgressBar sending, ImageView statusFailed) {
        final QfMessage qfMessage = qfMessages.get(position);
        if (1 == qfMessage.getDirect()) {

            switch (qfMessage.getSend_status()) {
                case 2:
                    sending.setVisibility(View.GONE);
                    statusFailed.setVisibility(View.GONE);

                    break;

                case 3:
                    sending.setVisibility(View.GONE);
                    statusFailed.setVisibility(View.VISIBLE);

                    statusFailed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showResendDialog(ChatActivityAdapter.this, qfMessage, position);

                        }
                    });
                    break;

                default:
                    sending.setVisibility(View.VISIBLE);
                    statusFailed.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public static void processQfMessage(ChatActivityAdapter adapter, QfMessage msg) {
        adapter.sendLocalReadAck(msg);
    }

    /**
     * The first row always shows its time; later rows hide it when TimeUtils.isWithinInterval
     * accepts the two send times.
     */
    private void bindTimeLabel(TextView timestamp, int position) {
        long timestampTime = 0;
        timestampTime = qfMessages.get(position).getSend_time();
        if (position == 0) {
            timestamp.setText(DateFormatUtil.formatChatTime(new Date(timestampTime)));
            timestamp.setVisibility(View.VISIBLE);
        } else {
            QfMessage preQfMessage = qfMessages.get(position - 1);
            if (preQfMessage != null && TimeUtils.isWithinInterval(timestampTime, preQfMessage.getSend_time())) {
                timestamp.setVisibility(View.GONE);
            } else {
                timestamp.setText(DateFormatUtil.formatChatTime(new Date(timestampTime)));
                timestamp.setVisibility(View.VISIBLE);
            }
        }
    }

    public static Context getContext2(ChatActivityAdapter adapter) {
        return adapter.context;
    }

    /**
     * Own recalls show the send_recall string; other recalls show the message content.
     */
    private void bindRecall(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
    	RecallHolder recallHolder = (RecallHolder) holder;
        bindTimestamp(recallHolder.tv_time, position);

    	if (qfMessage.getDirect() == 1) {
            recallHolder.tv_recall.setText(context.getString(R.string.send_recall));
        } else {
            String userName = qfMessage.getContent();
            recallHolder.tv_recall.setText(userName);
        }
    }

    /**
     * Returns the conversation partner's id, used in profile intents.
     */
    public static String getUid(ChatActivityAdapter adapter) {
        return adapter.chatUserId;
    }

    /**
     * Binds a system notice (view type 27). A sys_msg ext replaces the text and sets its type;
     * type 1 puts the red packet icon on the left and type 0 clears it. Redirect entries become
     * links in the same color as the smiley text.
     */
    private void bindSystemMessage(RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        try {
            GroupNoticeViewHolder viewHolder = (GroupNoticeViewHolder) holder;

            bindTimestamp(viewHolder.timestamp, position);
            String text = ImConfig.imType == 1? ((EMTextMessageBody) emMessage.getBody()).getMessage() : qfMessage.getContent();

            int typeInt = 0;
            JSONObject sysMsgJsonObject = null;
            try {
                if(ImConfig.imType == 1){
                    if (emMessage.ext().containsKey("sys_msg")) {
                        sysMsgJsonObject = emMessage.getJSONObjectAttribute("sys_msg");

                        typeInt = sysMsgJsonObject.getInt("type");
                        text = sysMsgJsonObject.getString("text");
                    }
                }else {
                    if (qfMessage.containsKey("sys_msg")) {
                        sysMsgJsonObject = qfMessage.getJsonObjectExt("sys_msg");

                        typeInt = sysMsgJsonObject.getInt("type");
                        text = sysMsgJsonObject.getString("text");
                    }
                }

            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Type values other than 0 and 1 leave the drawables from the holder's previous use.
            if (typeInt == 0) {
                viewHolder.groupNoticeView.setCompoundDrawables(null, null, null, null);
            } else if (typeInt == 1) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.groupNoticeView.setCompoundDrawables(drawable, null, null, null);
                viewHolder.groupNoticeView.setCompoundDrawablePadding(14);
            }


            final SpannableStringBuilder stringBuilder = SmileUtils.getSmiledText(context, text, viewHolder.groupNoticeView, R.color.color_15bfff);

            JSONArray jsonArray = null;
            if(ImConfig.imType == 1){
                if (emMessage.ext().containsKey("redirct")) {
                    jsonArray = emMessage.getJSONArrayAttribute("redirct");

                }
            }else {
                if (qfMessage.containsKey("redirct")) {

                    try {
                        jsonArray = qfMessage.getJsonArrayExt("redirct");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }


            // chatAdminDirects
            if (null != jsonArray) {
                final List<ChatAdminDirectEntity> chatAdminDirectEntityList = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity chatAdminDirectEntity : chatAdminDirectEntityList) {
                    LinkTextUtil.addRedirectLink(context,viewHolder.groupNoticeView, stringBuilder, chatAdminDirectEntity.getRedirect_name(),  chatAdminDirectEntity.getRedirct_url(), R.color.color_15bfff);
                }
            }

            viewHolder.groupNoticeView.setText(stringBuilder);
        } catch (Exception e) {
        }
    }

    /**
     * Posts what 2 to the constructor's handler.
     */
    public static void refreshMessages(ChatActivityAdapter adapter) {
        adapter.sendRefreshMessage();
    }
    private static final int ITEM_TYPE_28 = 28;
    private static final int ITEM_TYPE_29 = 29;
    private static final int ITEM_TYPE_31 = 31;


    /**
     * Row holder for received red packets, view type 25.
     */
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

    /**
     * Row holder for received shares, view type 28.
     */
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
     * Static bridge to handleVoiceClick.
     */
    public static void handleVoiceMessageEvent(ChatActivityAdapter adapter, EMMessage emMessage, int position) {
        adapter.handleVoiceClick(emMessage, position);
    }

    /**
     * Plays the received voice message, through its row when the row has been shown.
     */
    private void handleVoiceClick(EMMessage emMessage, int position) {
        ItemVoice_ReceivedViewHolder holder = holdersByMsgId.get(emMessage.getMsgId());
        // Without a registered holder nothing plays; performClick runs the holder's
        // ChatAdapterListener as if the row were tapped.
        if (holder != null) {
            holder.voiceContainer.performClick();
        }
    }

    /** send refresh message */
    private void sendRefreshMessage() {
        // The message goes to the constructor's handler, not to messageHandler.
        handler.sendEmptyMessage(2);
    }

    public static Custom2btnDialog getConfirmDialog(ChatActivityAdapter adapter) {
        return adapter.confirmDialog;
    }



    /**
     * Binds a received share (view type 28) from shareInfo. Empty content gets a default text, and
     * the tap prefers shareDirect over shareURL.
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
                        String title = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                        String content = jsonObject.has("shareContent") ? jsonObject.getString("shareContent") : "";
                        String icon = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                        String targetUrl = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";
                        String shareUrl = jsonObject.has("shareURL") ? jsonObject.getString("shareURL") : "";
                        if (TextUtils.isEmpty(content)) {
                            content = "点击查看详情";
                        }
                        holder.shareTitleText.setText(title);
                        holder.contentView.setText(content);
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
                        String finalTargetUrl = targetUrl;
                        String finalShareUrl = shareUrl;
                        holder.picLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JumpUtils.jump(getContext2(ChatActivityAdapter.this), TextUtils.isEmpty(finalTargetUrl) ? finalShareUrl : finalTargetUrl, false);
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
                    showMessagePopupFor(ChatActivityAdapter.this, holder.picLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Binds a received red packet (view type 25). Status 2, 3 and 4 use the faded background with
     * their own text; any other value, including a missing status read as 0, shows the default
     * text and full color.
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

                // Local mode reads red_packet through fastjson; a missing red_packet_status keeps
                // 0.
                com.alibaba.fastjson.JSONObject jsonObject = currentMessage2.getFastJsonObjectExt("red_packet");
                redPacketMsg = jsonObject.getString("red_packet_msg");
                if (jsonObject.containsKey("red_packet_status")) {
                    redPacketStatus = jsonObject.getIntValue("red_packet_status");
                }
            }
            holder.msgText.setText(redPacketMsg);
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

            // Tapping opens the packet through handleRedPacketClick; long press offers only delete
            // (popup type 5).
            holder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleRedPacketClick(ChatActivityAdapter.this, currentMessage, currentMessage2);
                }
            });
            // long click
            holder.picLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMessagePopupFor(ChatActivityAdapter.this, holder.picLayout, null, 5, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleRedPacketClick(ChatActivityAdapter adapter, EMMessage currentMessage, QfMessage currentMessage2) {
        adapter.saveRedPacket(currentMessage, currentMessage2);
    }

    /**
     * Builds the packet data and opens it. The empty message with what 4 reaches the constructor's
     * handler before the fast-click check, so it is posted even for throttled taps; a missing
     * red_packet returns quietly.
     */
    private void saveRedPacket(EMMessage currentMessage, QfMessage currentMessage2) {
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
            if (redPacket == null) {
                return;
            }

            int redPacketId = redPacket.has("red_packet_id") ? redPacket.getInt("red_packet_id") : 0;
            String redPacketMsg = redPacket.has("red_packet_msg") ? redPacket.getString("red_packet_msg") : "";
            int redPacketStatus = redPacket.has("red_packet_status") ? redPacket.getInt("red_packet_status") : 0;
            String failureMsg = redPacket.has("red_packet_failure_msg") ? redPacket.getString("red_packet_failure_msg") : "";



            ChatRedPacketEntity chatRedPacketEntity = new ChatRedPacketEntity();
            // The packet records the message id, the conversation key and the target type,
            // one-to-one or group.
            if (ImConfig.imType == 1) {
                chatRedPacketEntity.setEmMessageId(currentMessage.getMsgId());
            } else {
                chatRedPacketEntity.setEmMessageId(currentMessage2.getId());
            }
            chatRedPacketEntity.setEid(conversationKey);

            if (ImConfig.imType == 1) {
                if (currentMessage.getChatType() == EMMessage.ChatType.Chat) {
                    //chat
                    chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                    // The shown sender is the user for sent messages; for received ones it is the
                    // partner in one-to-one chats and the sender attributes in groups. A uid that
                    // does not parse as an int is caught below and the packet is not opened.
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
                        chatRedPacketEntity.setUid(Integer.parseInt(currentMessage.getStringAttribute("fromid", "")));
                        chatRedPacketEntity.setUserName(currentMessage.getStringAttribute("from", ""));
                        chatRedPacketEntity.setUserAvatar(currentMessage.getStringAttribute("fheadimg", ""));
                    }
                }
            } else {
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
     * Binds the user's own red packet (view type 26). A missing red_packet leaves jsonObject null,
     * and the NullPointerException at has ends in the silent outer catch with the row half bound.
     */
    private void bindRedPacketSelfViewHolder(RecyclerView.ViewHolder rvh, final int position, EMMessage currentMessage, QfMessage currentMessage2) {
        try {
            final SentPacketViewHolder holder = (SentPacketViewHolder) rvh;
            // time millis
            bindTimestamp(holder.timeText, position);
            // user avatar
            bindUserAvatar(holder.avatarImage);
            // send status
            updateSendProgress(position, holder.sendingProgress, holder.statusImage);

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
                redPacketMsg = jsonObject.has("red_packet_msg") ? jsonObject.getString("red_packet_msg") : "";
                redPacketStatus = jsonObject.has("red_packet_status") ? jsonObject.getInt("red_packet_status") : 0;
                ToastUtil.e("绑定红包状态 -->" + jsonObject.toString());
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            holder.msgText.setText(redPacketMsg);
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
                    showMessagePopupFor(ChatActivityAdapter.this, holder.pictureLayout, null, 5, position);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }



    /**
     * Loads the user's own avatar and opens the user's own page on tap.
     */
    private void bindUserAvatar(ImageView view) {
        ImageLoader.INSTANCE.loadAvatar(view, Uri.parse(avatarUrl + ""));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                it.putExtra("uid", UserManager.getInstance().getUid() + "");
                getContext2(ChatActivityAdapter.this).startActivity(it);
            }
        });
    }
    private static final int ITEM_TYPE_32=32;
    private static final int ITEM_TYPE_33=33;
    private static final int ITEM_TYPE_34=34;


    /**
     * Builds and shows the long-press menu for the row at position. Type 1 copies text, 2 and
     * unknown types show cancel, 3 saves the image at imageUrl, 4 saves the video, 5 hides the
     * first button. Delete is always present, and recall appears for sent local messages.
     */
    private void showMessagePopup(View view, Uri imageUrl, int popuptype, int position) {
        // 长按后显示的popupWindow
        EMMessage emMessage = null;
        QfMessage qfMessage = null;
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
        // Focusable, with outside touches allowed and a transparent background, so a tap outside
        // the menu dismisses it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));


        int[] location = new int[2];
        view.getLocationOnScreen(location);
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
                                        // The copied text is read from the message fetched again
                                        // from the conversation by id.
                                        EMMessage msg = getConversation3(ChatActivityAdapter.this).getMessage(finalEmMessage.getMsgId(), true);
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
                        callSaveImage(ChatActivityAdapter.this, imageUrl);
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
                        // Hyphenate videos keep the body's file name; local videos get a name from
                        // the current time, so each save of a local video downloads again.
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
                            fileName = "qf_im_video_"+System.currentTimeMillis();
                        }

                        callSaveVideo(ChatActivityAdapter.this, url, fileName, finalPosition);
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
            // Recall is offered only for sent local messages (direct 1); conversation type 1 uses
            // the private recall, others the group recall.
            if (qfMessage.getDirect() == 1) {//接收者不显示撤回按钮
                divier_recall.setVisibility(View.VISIBLE);
                tv_recall.setVisibility(View.VISIBLE);
                QfMessage finalQfMessage1 = qfMessage;
                tv_recall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        // Delete removes the message from its store, then queues a reload and a scroll whose
        // target is computed now, before the reload swaps the list. In local mode the row index is
        // removed from the conversation's list and the message deleted through MessageDao.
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
                            getQfConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                            MessageDao.INSTANCE.delete(finalQfMessage1);
                        }
                    }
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
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }

    /**
     * Static bridge to sendByType.
     */
    public static void retryQfMessage(ChatActivityAdapter proxy, QfMessage qfMessage, int position) {
        proxy.sendByType(qfMessage, position);
    }

    /**
     * Row holder for received user cards, view type 30.
     */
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
    /**
     * Binds a sent share (view type 29). The avatar image comes from bindAvatar, so it reads this
     * message's sender fields, and its click is then replaced with the user's own page.
     */
    private void bindShareHolder(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            final SentChatShareViewHolder holdershare = (SentChatShareViewHolder) holder;

            bindTimestamp(holdershare.timeText, position);
            bindAvatar(message, qfMessage, holdershare.avatarImage);
            bindMessageText(holdershare.ackText, holdershare.deliveredText, message, qfMessage);
            updateSendProgress(position, holdershare.sendingProgress, holdershare.statusImage);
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

                if (null != json) {
                    String shareTitle = (json.has("shareTitle")) ? json.getString("shareTitle") : "";
                    String shareContent = (json.has("shareContent")) ? json.getString("shareContent") : "";
                    String shareImageURL = (json.has("shareImageURL")) ? json.getString("shareImageURL") : "";
                    String shareDirect = (json.has("shareDirect")) ? json.getString("shareDirect") : "";
                    String shareURL = (json.has("shareURL")) ? json.getString("shareURL") : "";
                    if (TextUtils.isEmpty(shareContent)) {
                        shareContent = "点击查看详情";
                    }
                    holdershare.shareTitleText.setText(shareTitle);
                    holdershare.shareContentText.setText(shareContent);
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.INSTANCE.loadImage(holdershare.shareImage, shareImageURL, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadImage(holdershare.shareImage, R.mipmap.ic_launcher, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }
                    String finalShareDirect = shareDirect;
                    String finalShareURL = shareURL;
                    holdershare.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    getContext2(ChatActivityAdapter.this).startActivity(intent);
                }
            });

            holdershare.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //自定义长按显示的popwindow文本
                    showMessagePopupFor(ChatActivityAdapter.this, holdershare.pictureLayout, null, 2, position);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the shared dialog for a Hyphenate message; confirming dismisses it and resends.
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
                resendMessage(message, position);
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
     * Binds a received user card (view type 30). is_user defaults to 1, which selects the personal
     * card label; any other value selects the company label.
     */
    private void bindReceivedCardHolder(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            final ReceivedCardViewHolder holderother = (ReceivedCardViewHolder) holder;
            bindTimestamp(holderother.timeText, position);
            bindAvatar(message, qfMessage, holderother.avatarImage);
            updateSenderName(message, qfMessage, holderother.receiveNameText);

            try {
                JSONObject json = null;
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
                    showMessagePopupFor(ChatActivityAdapter.this, holderother.picRow, null, 2, position);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same dialog for a local message; confirming resends through sendByType.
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
     * Binds the user's own user card (view type 31) from the same shareInfo keys.
     */
    private void bindSentCardHolder(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            SentCardViewHolder sentCardViewHolder = (SentCardViewHolder) holder;
            bindTimestamp(sentCardViewHolder.timeText, position);
            bindUserAvatar(sentCardViewHolder.avatarImage);
            updateSendProgress(position, sentCardViewHolder.sendingProgress, sentCardViewHolder.statusImage);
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
                    showMessagePopupFor(ChatActivityAdapter.this, sentCardViewHolder.pictureLayout, null, 2, position);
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
	private static final int ITEM_TYPE_35 = 35;
	private static final int ITEM_TYPE_36 = 36;
	private static final int ITEM_TYPE_37 = 37;

	public QfConversation getQfConversation() {
		return qfConversation;
	}


	/**
	 * Binds a template push (view type 37): title and date always, the settings list only when
	 * non-empty, the content text only when present, and the detail row plus a whole-row tap only
	 * when a URL is given.
	 */
	private void bindServicePushTemplate(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
		PushTemplateViewHolder serPushTemplateViewHolder = (PushTemplateViewHolder) holder;
		bindTimestamp(serPushTemplateViewHolder.timestamp, position);

		final ServicePushTemplateEntity template;
		if (ImConfig.imType == 1) {
			String showDataStr = (String) message.ext().get("showData");
			template = JSON.parseObject(showDataStr, ServicePushTemplateEntity.class);
		} else {
			String showDataStr = qfMessage.getStringExt("showData");
			template = JSON.parseObject(showDataStr, ServicePushTemplateEntity.class);
		}
		serPushTemplateViewHolder.title.setText(template.getTitle());
		serPushTemplateViewHolder.date.setText(template.getDate());

		if (!(template.getSetting() == null || template.getSetting().size() <= 0)) {
			serPushTemplateViewHolder.recyclerView.setVisibility(View.VISIBLE);
			serPushTemplateViewHolder.getTemplateAdapter().setData(template.getSetting());
		} else {
			serPushTemplateViewHolder.recyclerView.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(template.getContent())) {
			serPushTemplateViewHolder.content.setVisibility(View.VISIBLE);
			serPushTemplateViewHolder.content.setText(template.getContent());
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) serPushTemplateViewHolder.content.getLayoutParams();
			// The content sits flush when the list is hidden and gets the dimension margin below
			// the list otherwise.
			if (serPushTemplateViewHolder.recyclerView.getVisibility() == View.GONE) {
				params.topMargin = 0;
			} else {
				params.topMargin = (int) ResourceUtils.getDimen(R.dimen.template_content_margin_top);
			}
		} else {
			serPushTemplateViewHolder.content.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(template.getUrl())) {
			serPushTemplateViewHolder.detailLayout.setVisibility(View.VISIBLE);
			serPushTemplateViewHolder.divider.setVisibility(View.VISIBLE);
			serPushTemplateViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					JumpUtils.jump(getContext2(ChatActivityAdapter.this), template.getUrl(), false);
				}
			});
		} else {
			serPushTemplateViewHolder.detailLayout.setVisibility(View.GONE);
			serPushTemplateViewHolder.divider.setVisibility(View.GONE);
		}


	}


	/**
	 * Saves through ImageSaveUtil with the URI as a string; the error toast shows the utility's
	 * own message.
	 */
	private void saveImage(final Uri uri) {
		ImageSaveUtil.saveImage(uri.toString(), new ImageSaveUtil.SaveCallback() {
			@Override
			public void onError(String message) {
				Toast.makeText(getContext2(ChatActivityAdapter.this), message, Toast.LENGTH_LONG).show();
			}

			@Override
			public void onSuccess(String message) {
				Toast.makeText(getContext2(ChatActivityAdapter.this), "保存成功", Toast.LENGTH_LONG).show();
			}
		});

	}

	/**
	 * Static overload for local messages; the instance method of the same name handles Hyphenate
	 * messages.
	 */
	public static void showResendDialog(ChatActivityAdapter adapter, QfMessage message, int position) {
		adapter.showQfResendDialog(message, position);
	}

	/**
	 * Binds a received text (view type 0) or a text push (view type 35).
	 */
	private void bindReceivedText(final RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage qfMessage) {
		try {

			final ReceivedTextPictureViewHolder viewHolder = (ReceivedTextPictureViewHolder) holder;

			bindTimestamp(viewHolder.timeText, position);
			bindAvatar(message, qfMessage, viewHolder.avatarImage);
			updateSenderName(message, qfMessage, viewHolder.receiveNameText);
			SpannableStringBuilder spannable = new SpannableStringBuilder();


			String content = "";
			if (ImConfig.imType == 1) {     //环信
				if (getItemViewType(position) == ITEM_TYPE_0) {
					content = ((EMTextMessageBody) message.getBody()).getMessage();
				} else {
					String showDataStr = (String) message.ext().get("showData");
					ServicePushTextEntity entity = JSON.parseObject(showDataStr, ServicePushTextEntity.class);
					content = entity.getContent();
				}
			} else {                //自建即时通讯IM
				if (getItemViewType(position) == ITEM_TYPE_0) {
					// The content stays empty when the local content object is not a text content.
					if (qfMessage.getContentObject() instanceof QfTextMessageContent) {
						content = ((QfTextMessageContent) qfMessage.getContentObject()).getMessageText();
					}
				} else {
					String showDataStr = qfMessage.getStringExt("showData");
					ServicePushTextEntity entity = JSON.parseObject(showDataStr, ServicePushTextEntity.class);
					content = entity.getContent();
				}
			}


			if (ImConfig.imType == 1) {

				// String.matches treats each placeholder resource as a regular expression matched
				// against the whole text; a full match has the placeholder replaced with the
				// replace_chat_error text.
				if (content.matches(context.getResources().getString(R.string.chat_file))) {
					content = content.replace(context.getResources().getString(R.string.chat_file), context.getResources().getString(R.string.replace_chat_error));
					spannable = SmileUtils.getSmiledText(context, content);

				} else if (content.matches(context.getResources().getString(R.string.chat_map))) {
					content = content.replace(context.getResources().getString(R.string.chat_map), context.getResources().getString(R.string.replace_chat_error));
					spannable = SmileUtils.getSmiledText(context, content);

				} else if (content.matches(context.getResources().getString(R.string.chat_picture))) {
					content = content.replace(context.getResources().getString(R.string.chat_picture), context.getResources().getString(R.string.replace_chat_error));
					spannable = SmileUtils.getSmiledText(context, content);

				} else if (content.matches(context.getResources().getString(R.string.chat_voice))) {
					content = content.replace(context.getResources().getString(R.string.chat_voice), context.getResources().getString(R.string.replace_chat_error));
					spannable = SmileUtils.getSmiledText(context, content);

				} else if (content.matches(context.getResources().getString(R.string.chat_video))) {
					content = content.replace(context.getResources().getString(R.string.chat_video), context.getResources().getString(R.string.replace_chat_error));
					spannable = SmileUtils.getSmiledText(context, content);

				} else if (shared.client.app.message.filter.MessageFilter.isUnsupportedMessage(message)) {    //其他无法识别消息
					// Unsupported messages show their limitedStr attribute, or the built-in
					// default text.
					String limitedStr = message.getStringAttribute("limitedStr", "暂不支持此类型消息");
					spannable = SmileUtils.getSmiledText(context, limitedStr);
				} else {
					spannable = SmileUtils.getSmiledText(context, content, viewHolder.contentText, R.color.color_15bfff);
				}
			} else {
				if (shared.client.app.message.filter.MessageFilter.isUnsupportedQfMessage(qfMessage)) {    //其他无法识别消息
					String limitedStr = qfMessage.getStringExt("limitedStr");
					limitedStr = !TextUtils.isEmpty(limitedStr) ? limitedStr : "暂不支持此类型消息";
					spannable = SmileUtils.getSmiledText(context, limitedStr);
				} else {
					spannable = SmileUtils.getSmiledText(context, content, viewHolder.contentText, R.color.color_15bfff);
				}
			}


			// 添加跳转链接
			try {
				JSONArray array = null;
				if (ImConfig.imType == 1) {   //环信
					// getJSONArrayAttribute throws when redirct is absent, which the catch treats
					// as no links.
					array = message.getJSONArrayAttribute("redirct");
				} else {
					try {
						array = qfMessage.getJsonArrayExt("redirct");
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				if (array != null) {
					List<ChatAdminDirectEntity> entities =
							JSON.parseArray(array.toString(), ChatAdminDirectEntity.class);
					for (ChatAdminDirectEntity entity : entities) {
						LinkTextUtil.addRedirectLink(context, viewHolder.contentText, spannable, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The spannable keeps the link spans, and the LinkMovementMethod set below is what
			// makes them respond to taps.
			viewHolder.contentText.setText(spannable, TextView.BufferType.SPANNABLE);
			// 设置点击事件
			viewHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
			// 消息体长按事件
			viewHolder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Popup type 1 offers copy.
					showMessagePopupFor(ChatActivityAdapter.this, viewHolder.contentText, null, 1, position);
					return true;
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static ClipboardManager getClipboardManager(ChatActivityAdapter adapter) {
		return adapter.clipboardManager;
	}

	/**
	 * Row holder for received text, view types 0 and 35.
	 */
	public static class ReceivedTextPictureViewHolder extends RecyclerView.ViewHolder {
		public TextView timeText;
		public ImageView avatarImage;
		public TextView contentText;
		public RelativeLayout picRow;
		public LinearLayout messageLayout;
		public TextView receiveNameText;

		public ReceivedTextPictureViewHolder(View view) {
			super(view);
			timeText = (TextView) view.findViewById(R.id.timestamp);
			avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
			receiveNameText = view.findViewById(R.id.tv_receive_name);
			contentText = (TextView) view.findViewById(R.id.tv_chatcontent);
			picRow = (RelativeLayout) view.findViewById(R.id.row_recv_pic);
			messageLayout = (LinearLayout) view.findViewById(R.id.ll_received_message);
		}
	}

	/**
	 * Binds a sent text (view type 1), with the same placeholder and unsupported handling as the
	 * received side and a lighter link color.
	 */
	private void bindSentText(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage qfMessage) {
		try {
			final SendFailTextViewHolder viewHolder = (SendFailTextViewHolder) holder;
			bindTimestamp(viewHolder.timeText, position);
			bindUserAvatar(viewHolder.avatarImage);
			bindMessageText(viewHolder.ackText, viewHolder.deliveredText, message, qfMessage); //已收，未读小点

			updateSendProgress(position, viewHolder.sendingProgress, viewHolder.sendFailIcon);

			String content = "";
			if (ImConfig.imType == 1) {     //环信
				content = ((EMTextMessageBody) message.getBody()).getMessage();
			} else {                //自建即时通讯IM
				content = ((QfTextMessageContent) qfMessage.getContentObject()).getMessageText();
			}

			SpannableStringBuilder spannable;
			if (content.matches(context.getResources().getString(R.string.chat_file))) {
				content = content.replace(context.getResources().getString(R.string.chat_file), context.getResources().getString(R.string.replace_chat_error));
				spannable = SmileUtils.getSmiledText(context, content);
			} else if (content.matches(context.getResources().getString(R.string.chat_map))) {
				content = content.replace(context.getResources().getString(R.string.chat_map), context.getResources().getString(R.string.replace_chat_error));
				spannable = SmileUtils.getSmiledText(context, content);
			} else if (content.matches(context.getResources().getString(R.string.chat_picture))) {
				content = content.replace(context.getResources().getString(R.string.chat_picture), context.getResources().getString(R.string.replace_chat_error));
				spannable = SmileUtils.getSmiledText(context, content);
			} else if (content.matches(context.getResources().getString(R.string.chat_voice))) {
				content = content.replace(context.getResources().getString(R.string.chat_voice), context.getResources().getString(R.string.replace_chat_error));
				spannable = SmileUtils.getSmiledText(context, content);
			} else if (content.matches(context.getResources().getString(R.string.chat_video))) {
				content = content.replace(context.getResources().getString(R.string.chat_video), context.getResources().getString(R.string.replace_chat_error));
				spannable = SmileUtils.getSmiledText(context, content);
			} else {
				if (ImConfig.imType == 1 && shared.client.app.message.filter.MessageFilter.isUnsupportedMessage(message)) {    //其他无法识别消息
					String limitedStr = message.getStringAttribute("limitedStr", "暂不支持此类型消息");
					spannable = SmileUtils.getSmiledText(context, limitedStr);
				} else if (ImConfig.imType != 1 && shared.client.app.message.filter.MessageFilter.isUnsupportedQfMessage(qfMessage)) {    //其他无法识别消息
					String limitedStr = qfMessage.getStringExt("limitedStr");
					limitedStr = !TextUtils.isEmpty(limitedStr) ? limitedStr : "暂不支持此类型消息";
					spannable = SmileUtils.getSmiledText(context, limitedStr);
				} else {
					spannable = SmileUtils.getSmiledText(context, content, viewHolder.contentText, R.color.color_b0edff);
				}
			}

			viewHolder.contentText.setText(spannable, TextView.BufferType.SPANNABLE);
			// 设置点击事件
			viewHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());

			// 消息体长按事件
			viewHolder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					ChatActivityAdapter.showMessagePopupFor(ChatActivityAdapter.this, viewHolder.contentText, null, 1, position);
					return true;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Row holder for sent text, view type 1.
	 */
	public static class SendFailTextViewHolder extends RecyclerView.ViewHolder {
		public TextView timeText;
		public ImageView avatarImage;
		public TextView contentText;
		public ImageView sendFailIcon;
		public ProgressBar sendingProgress;
		public TextView ackText;
		public TextView deliveredText;

		public SendFailTextViewHolder(View view) {
			super(view);
			timeText = view.findViewById(R.id.tv_time);
			avatarImage = view.findViewById(R.id.sdv_head);
			contentText = view.findViewById(R.id.tv_chatcontent);
			sendFailIcon = view.findViewById(R.id.imv_send_fail);
			ackText = view.findViewById(R.id.tv_ack);
			deliveredText = view.findViewById(R.id.tv_delivered);
			sendingProgress = view.findViewById(R.id.pb_sending);
		}
	}

	/**
	 * Throws IndexOutOfBoundsException on an empty list.
	 */
	public QfMessage getFirstMessage() {
		return qfMessages.get(0);
	}

	/**
	 * Returns null before the first load or for an index past the end; a negative index throws
	 * once the array exists.
	 */
	public EMMessage getMessageAt(int index) {
		return (messages != null && index < messages.length) ? messages[index] : null;
	}
	//保存地址格式处理
	public String getVideoPath2(String str) {
		// Keeps the text after the last slash and appends .mp4 in the SDK video folder, so
		// a/b/clip becomes the folder path plus /clip.mp4.
		if (str.contains("/")) {
			String name = str.substring(str.lastIndexOf("/") + 1);
			return PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/" + name  + ".mp4";
		} else {
			return PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/" + str  + ".mp4";
		}
	}

	/**
	 * Counts the conversation's messages, not the adapter's array; 0 without a conversation.
	 */
	public int getMessageCount() {
		return conversation != null ? conversation.getAllMessages().size() : 0;
	}

	public String getUsername() {
		return this.chatId2;
	}

	/**
	 * Mutable width and height pair; fitImageSize writes its result back into the same object.
	 */
	public class ImageSize {
		public float width;
		public float height;

		public ImageSize() {

		}
	}

	// 按宽高比把图片尺寸缩放到显示范围内
	public ImageSize fitImageSize(ImageSize imageSize) {
		float imageWidth = imageSize.width;
		float imageHeight = imageSize.height;
		// A zero side is replaced by avatarSize, so 0 by 0 becomes a square of that size.
		imageWidth = imageWidth == 0 ? avatarSize : imageWidth;
		imageHeight = imageHeight == 0 ? avatarSize : imageHeight;

		// Landscape: up to 2:1 the width is avatarSize; wider images use imageWidthPx with a
		// minimum height. At a density of 2, 800 by 400 gives 290 by 145, and 900 by 300 gives
		// 317.3 by 105.8, raised to 126.9.
		if (imageWidth > imageHeight) {
			float scale = imageWidth / imageHeight;
			if (scale <= 2) {
				imageWidth = avatarSize;
				imageHeight = imageWidth / scale;
			} else {
				imageWidth = imageWidthPx;
				imageHeight = imageWidth / scale;
				if (imageHeight < bubbleMinWidth) {
					imageHeight = bubbleMinWidth;
				}
			}

		} else {
			// Square and portrait: below 2:1 the height is avatarSize; taller images use
			// imageHeightPx with a minimum width. At a density of 2, 400 by 600 gives 193.3 by
			// 290, while exactly 400 by 800 takes the tall branch and gives 181.3 by 362.5.
			float scale = imageHeight / imageWidth;
			if (scale < 2) {
				imageHeight = avatarSize;
				imageWidth = imageHeight / scale;
			} else {
				imageHeight = imageHeightPx;
				imageWidth = imageHeight / scale;
				if (imageWidth < bubbleMaxWidth) {
					imageWidth = bubbleMaxWidth;
				}
			}

		}
		imageSize.height = imageHeight;
		imageSize.width = imageWidth;
		return imageSize;

	}


	public ChatAdapterListener getPlayer() {
		return voicePlayer;
	}


	public Context getContext() {
		return context;
	}

	public boolean hasUsername() {
		return this.chatId2 != null;
	}


	/**
	 * Hyphenate only, and it throws if called before the first load. The first match queues a
	 * reload and a scroll to it.
	 */
	public void scrollToMessageId(String msgId) {
		for (int i = 0; i < messages.length; i++) {
			if (messages[i].getMsgId().equals(msgId)) {
				scrollToPosition2(i);
				return;
			}
		}
	}

	/**
	 * Skips posting when a reload is already queued, so a burst of status events costs one reload.
	 */
	public void requestRefresh() {
		if (messageHandler.hasMessages(0)) return;
		Message m = messageHandler.obtainMessage(0);
		messageHandler.sendMessage(m);
	}


	/**
	 * Queues a reload and then the scroll; the handler runs them in that order, so the scroll sees
	 * the rebuilt list.
	 */
	public void scrollToPosition2(int num) {
		Handler handler = messageHandler;
		handler.sendMessage(handler.obtainMessage(0));

		Message m = messageHandler.obtainMessage(2);
		m.arg1 = num;
		messageHandler.sendMessage(m);
	}

	@Override
	public int getItemCount() {
		if (ImConfig.imType == 1) {
			return messages != null ? messages.length : 0;
		} else {
			return qfMessages != null ? qfMessages.size() : 0;
		}
	}

    private static final int ITEM_TYPE_RECEIVED_MESSAGE = 0;
    private static final int ITEM_TYPE_SENT_MESSAGE = 1;
    private static final int ITEM_TYPE_SENT_PICTURE = 2;

    /**
     * Maps the message to a row code. Unsupported messages become plain text rows, and Hyphenate
     * text is checked against ext keys in a fixed order, so a message with several keys gets the
     * first match.
     */
    @Override
    public int getItemViewType(int position) {
        EMMessage message;
        QfMessage qfMessage = null;
        if (ImConfig.imType == 1) {
            message = getMessageAt(position);
            if (message == null) {
                return -1;
            }
            EMMessage.Type type = message.getType();
            EMMessage.Direct direct = message.direct();
            if (MessageFilter.isUnsupportedMessage(message)) {
                return direct == EMMessage.Direct.RECEIVE ? 0 : 1;
            }
            switch (type) {
                case TXT:
                    JSONObject pair = null;
                    JSONObject greet = null;
                    try {
                        if (message.ext().containsKey("encounter")) {
                            pair = message.getJSONObjectAttribute("encounter");
                        }
                    } catch (HyphenateException exception) {

                    }
                    try {
                        if (message.ext().containsKey("sayHi")) {
                            greet = message.getJSONObjectAttribute("sayHi");
                        }
                    } catch (HyphenateException exception) {

                    }
                    // Group messages without a fromid are group hints (22) before any other text
                    // check; then voice call records give 13 received or 12 sent, and video call
                    // records 15 or 14.
                    if (message.getChatType() == EMMessage.ChatType.GroupChat &&
                            TextUtils.isEmpty(message.getStringAttribute("fromid", ""))) {
                        return ITEM_TYPE_22;
                    } else if (message.getBooleanAttribute("is_voice_call", false)) {
                        return direct == EMMessage.Direct.RECEIVE ? ChatActivityAdapter.ITEM_TYPE_13 : 12;
                    } else if (message.getBooleanAttribute("is_video_call", false)) {
                        return direct == EMMessage.Direct.RECEIVE ? ChatActivityAdapter.ITEM_TYPE_15 : ChatActivityAdapter.ITEM_TYPE_14;
                    } else if (pair != null && pair.length() > 0) {
                        return direct == EMMessage.Direct.RECEIVE ? ITEM_TYPE_18 : 19;
                    } else if (greet != null && greet.length() > 0) {
                        return direct == EMMessage.Direct.RECEIVE ? ITEM_TYPE_20 : ITEM_TYPE_21;
                    } else if (message.ext().containsKey("card")) {
                        return direct == EMMessage.Direct.RECEIVE ? 23 : 24;
                    } else if (message.ext().containsKey("red_packet")) {
                        return direct == EMMessage.Direct.RECEIVE ? 25 : ITEM_TYPE_26;
                    } else if (message.ext().containsKey("classify_temp")) {
                        return ITEM_TYPE_34;
                    } else if (message.ext().containsKey("classify_info")) {
                        return direct == EMMessage.Direct.RECEIVE ? ITEM_TYPE_33 : ITEM_TYPE_32;
                    } else if (message.ext().containsKey("shareInfo")) {
                        // A share with shareType 5 is a user card (30 and 31); other or unreadable
                        // shares are ordinary shares (28 and 29).
                        boolean is = false;
                        try {
                            JSONObject jsonObject = message.getJSONObjectAttribute("shareInfo");
                            is = jsonObject.getInt("shareType") == 5;

                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (is) {
                            return direct == EMMessage.Direct.RECEIVE ? 30 : ITEM_TYPE_31;
                        } else {
                            return direct == EMMessage.Direct.RECEIVE ? ITEM_TYPE_28 : ITEM_TYPE_29;
                        }
                    } else if (message.ext().containsKey("sys_msg")) { //红包领取消息
                        return ITEM_TYPE_27;
                    } else if (message.ext().containsKey("showType")) { // 服务推送
                        ToastUtil.e("EMMessage_Ext",message.ext().toString());
                        // showType picks the push layout: 100 text push, 101 template, 200 image
                        // push, 201 mixed push and 300 keyword reply. Other values fall back to
                        // the image row codes.
                        int showType = message.getIntAttribute("showType", -1);
                        switch (showType) {
                            case 100:
                                return ITEM_TYPE_35;
                            case 101:
                                return ITEM_TYPE_37;
                            case 200:
                                return ITEM_TYPE_36;
                            case 201:
                                return 38;
                            case 300:
                                return 39;
                            default:
                                // 其他 showType 按图片消息的类型返回
                                return direct == EMMessage.Direct.RECEIVE ? ChatActivityAdapter.ITEM_TYPE_3 : ChatActivityAdapter.ITEM_TYPE_2;
                        }
                    }
                    return direct == EMMessage.Direct.RECEIVE ? 0 : 1;
                case IMAGE:
                    return direct == EMMessage.Direct.RECEIVE ? ChatActivityAdapter.ITEM_TYPE_3 : ChatActivityAdapter.ITEM_TYPE_2;
                case LOCATION:
                    return direct == EMMessage.Direct.RECEIVE ? ChatActivityAdapter.ITEM_TYPE_5 : ChatActivityAdapter.ITEM_TYPE_4;
                case VOICE:
                    return direct == EMMessage.Direct.RECEIVE ? ChatActivityAdapter.ITEM_TYPE_7 : ChatActivityAdapter.ITEM_TYPE_6;
                case VIDEO:
                    return direct == EMMessage.Direct.RECEIVE ? ChatActivityAdapter.ITEM_TYPE_9 : ChatActivityAdapter.ITEM_TYPE_8;
                case FILE:
                    return direct == EMMessage.Direct.RECEIVE ? 11 : 10;
            }
            // Types not listed return -1, for which onCreateViewHolder has no row.
            return -1;
        } else {
            // Local types: -1 is a recall (40), 0 is a system notice when sys_msg is present, 2 to
            // 5 are image, voice, video and location. 0 without sys_msg and 1 go on to the ext
            // checks, and other types are plain text.
            qfMessage = qfMessages.get(position);
            if (qfMessage == null) {
                return -1;
            }

            if (MessageFilter.isUnsupportedQfMessage(qfMessage)) {
                return qfMessage.getDirect() == 0 ? 0 : 1;
            }

            // 判断消息类型
            switch (qfMessage.getType()) {
                case -1: //撤回消息
                    return 40;
                case 0:
                    if (qfMessage.containsKey("sys_msg")) { //红包领取消息
                        return ITEM_TYPE_27;
                    }
                    break;
                case 2:
                    return qfMessage.getDirect() == 0 ? ChatActivityAdapter.ITEM_TYPE_3 : ChatActivityAdapter.ITEM_TYPE_2;
                case 3:
                    return qfMessage.getDirect() == 0 ? ChatActivityAdapter.ITEM_TYPE_7 : ChatActivityAdapter.ITEM_TYPE_6;
                case 4:
                    return qfMessage.getDirect() == 0 ? ChatActivityAdapter.ITEM_TYPE_9 : ChatActivityAdapter.ITEM_TYPE_8;
                case 5:
                    return qfMessage.getDirect() == 0 ? ChatActivityAdapter.ITEM_TYPE_5 : ChatActivityAdapter.ITEM_TYPE_4;
                case 1:
                    break;
                default:
                    return qfMessage.getDirect() == 0 ? 0 : 1;
            }
            // Local ext checks run in their own order, red_packet before card, and a group message
            // with no from_uid becomes a hint only after those.
            if (qfMessage.containsKey("red_packet")) {
                return qfMessage.getDirect() == 0 ? 25 : ChatActivityAdapter.ITEM_TYPE_26;
            } else if (qfMessage.containsKey("card")) {
                return qfMessage.getDirect() == 0 ? 23 : 24;
            } else if (qfMessage.containsKey("sayHi") && !TextUtils.isEmpty(qfMessage.getStringExt("sayHi"))) {
                return qfMessage.getDirect() == 0 ? ITEM_TYPE_20 : ITEM_TYPE_21;
            } else if (qfMessage.containsKey("encounter") && qfMessage.getJsonObjectExt("encounter") != null && qfMessage.getJsonObjectExt("encounter").length() > 0) {
                return qfMessage.getDirect() == 0 ? ITEM_TYPE_18 : 19;
            } else if (qfMessage.containsKey("sys_msg")) { //红包领取消息
                return ITEM_TYPE_27;
            } else if (qfMessage.getChat_type() == 2 && TextUtils.isEmpty(qfMessage.getStringExt("from_uid"))) {
                return ITEM_TYPE_22;
            } else if (qfMessage.containsKey("showType")) { // 服务推送
                // An unknown local showType matches no case and falls through to the classify and
                // share checks, unlike the Hyphenate branch.
                int showType = qfMessage.getIntExt("showType");
                switch (showType) {
                    case 100:
                        return ITEM_TYPE_35;
                    case 101:
                        return ITEM_TYPE_37;
                    case 200:
                        return ITEM_TYPE_36;
                    case 201:
                        return 38;
                    case 300:
                        return 39;
                }
            }
            if (qfMessage.containsKey("classify_temp")) {
                return ITEM_TYPE_34;
            } else if (qfMessage.containsKey("classify_info")) {
                return qfMessage.getDirect() == 0 ? ITEM_TYPE_33 : ITEM_TYPE_32;
            } else if (qfMessage.containsKey("shareInfo")) {
                // shareType must be present: getInteger returns null for a missing key and
                // intValue then throws.
                boolean is = qfMessage.getFastJsonObjectExt("shareInfo").getInteger("shareType").intValue() == 5;
                if (is) {
                    return qfMessage.getDirect() == 0 ? 30 : ITEM_TYPE_31;
                } else {
                    return qfMessage.getDirect() == 0 ? ITEM_TYPE_28 : ITEM_TYPE_29;
                }
            } else if (qfMessage.getChat_type() == 2 && qfMessage.getIntExt("group_notice") == 1) { // 群公告消息
                // Group messages flagged group_notice 1 are hints (22).
                return ITEM_TYPE_22;
            }
            return qfMessage.getDirect() == 0 ? 0 : 1;
        }
    }

    /**
     * Removes queued reloads and end scrolls and reposts both 50 ms later, so repeated calls
     * within that window collapse into one reload and one scroll.
     */
    public void restartDelayedTasks() {
        // 移除现有待处理任务
        messageHandler.removeMessages(0);
        messageHandler.removeMessages(1);

        // 50毫秒后重新发送消息 0 和 1
        messageHandler.sendEmptyMessageDelayed(0, 50);
        messageHandler.sendEmptyMessageDelayed(1, 50);
    }

    public void setValueCallback(OnItemActionListener callback) {
        this.callback = callback;
    }

    public void setPairCallback(MessageActionListener callback) {
        this.avatarLongClickListener = callback;
    }

    /**
     * Sets the id the voice binders compare to find the playing message; rows pick up a change
     * only when next bound.
     */
    public void setUserId(String userId) {
        this.chatId2 = userId;
    }

    /**
     * Dispatches by holder class. Received rows also send read acks, and each ack helper returns
     * at once for a null message, so the one for the inactive mode does nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EMMessage message = null;
        QfMessage qfMessage = null;

        if (ImConfig.imType == 1) {
            message = getMessageAt(position);
        } else {
            // qfMessages.get throws for a position past the end, unlike getMessageAt.
            qfMessage = qfMessages.get(position);
        }

        if (holder instanceof SendFailTextViewHolder) {
            bindSentText(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedTextPictureViewHolder) {
            bindReceivedText(holder, position, message, qfMessage);
            sendReadAck(message);
            sendLocalReadAck(qfMessage);
        } else if (holder instanceof SentPictureViewHolder) {
            bindSentPicture(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedPictureViewHolder) {
            bindReceivedPicture(holder, position, message, qfMessage);
            sendReadAck(message);
            sendLocalReadAck(qfMessage);
        } else if (holder instanceof SentVoiceHolder) {
            bindSentVoice(holder, position, message, qfMessage);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindReceivedVoice(holder, position, message, qfMessage);
            sendReadAck(message);
        } else if (holder instanceof SentImageHolder) {
            bindSentVideo(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedImageHolder) {
            bindReceivedVideo(holder, position, message, qfMessage);
            sendReadAck(message);
        } else if (holder instanceof LocationSentViewHolder) {
            bindSentLocation(holder, position, message, qfMessage);
        } else if (holder instanceof LocationReceivedViewHolder) {
            bindReceivedLocation(holder, position, message, qfMessage);
            sendReadAck(message);
            sendLocalReadAck(qfMessage);
        } else if (holder instanceof RecallHolder) {
            bindRecall(holder, position, qfMessage);
        } else if (holder instanceof ReceiveRedPacketViewHolder) {
            bindRedPacketViewHolder(holder, position, message, qfMessage);
            sendReadAck(message);
            sendLocalReadAck(qfMessage);
        } else if (holder instanceof SentPacketViewHolder) {
            bindRedPacketSelfViewHolder(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedTextAltViewHolder) {
            bindReceivedTextAlt(holder, position, message);
            sendReadAck(message);
        } else if (holder instanceof SentTextWithStatusViewHolder) {
            bindSentTextWithStatus(holder, position, message);
        } else if (holder instanceof ReceivedTextViewHolder) {
            bindReceivedVideoCall(holder, position, message);
            sendReadAck(message);
        } else if (holder instanceof SentTextViewHolder) {
            bindSentVideoCall(holder, position, message);
        } else if (holder instanceof ReceivedFileHolder) {
            bindReceivedFile(holder, position, message);
            sendReadAck(message);
        } else if (holder instanceof SentFileHolder) {
            bindSentFile(holder, position, message);
        } else if (holder instanceof ReceivedCmdGreetViewHolder) {
            bindSayHiOtherHolder(holder, position, message, qfMessage);
            sendReadAck(message);
            sendLocalReadAck(qfMessage);
        } else if (holder instanceof SayHiSelfHolder) {
            bindSayHiSelfHolder(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedCmdPairViewHolder) {
            bindEncounter(holder, position, message, qfMessage);
            sendReadAck(message);
            sendLocalReadAck(qfMessage);
        } else if (holder instanceof SentCmdPairViewHolder) {
            bindUserCard(holder, position, message, qfMessage);
        } else if (holder instanceof GroupHintViewHolder) {
            bindTextHolder(holder, position, message, qfMessage);
        } else if (holder instanceof GroupNoticeViewHolder) {
            bindSystemMessage(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedGiftViewHolder) {
            bindCard(holder, position, message, qfMessage);
            sendReadAck(message);
            sendLocalReadAck(qfMessage);
        } else if (holder instanceof SentGiftViewHolder) {
            bindCardHolder(holder, position, message, qfMessage);
        } else if (holder instanceof ReceiveShareViewHolder) {
            bindShareViewHolder(holder, position, message, qfMessage);
            sendReadAck(message);
            sendLocalReadAck(qfMessage);
        } else if (holder instanceof SentChatShareViewHolder) {
            bindShareHolder(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedCardViewHolder) {
            bindReceivedCardHolder(holder, position, message, qfMessage);
            sendReadAck(message);
            sendLocalReadAck(qfMessage);
        } else if (holder instanceof SentCardViewHolder) {
            bindSentCardHolder(holder, position, message, qfMessage);
        } else if (holder instanceof LocalClassifyInfoViewHolder) {
            bindLocalClassifyInfo(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedClassifyViewHolder) {
            bindReceivedClassify(holder, position, message, qfMessage);
            sendReadAck(message);
            sendLocalReadAck(qfMessage);
        } else if (holder instanceof SentClassifyHolder) {
            bindSentClassify(holder, position, message, qfMessage);
        } else if (holder instanceof PushTemplateViewHolder) {
            bindServicePushTemplate(holder, position, message, qfMessage);
        } else if (holder instanceof MixedItemHolder) {
            bindServicePush(holder, position, message, qfMessage);
        } else if (holder instanceof KeywordReplyHolder) {
            bindKeywordReply(holder, position, message, qfMessage);
        }
    }

    /**
     * Inflates the row for a code; 0 and 35 share the received text layout, 3 and 36 the received
     * picture layout. Codes with no case, including -1, return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
            case 35:
                return new ReceivedTextPictureViewHolder(inflater.inflate(R.layout.row_received_message, parent, false));
            case 1:
                return new SendFailTextViewHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
            case 2:
                return new SentPictureViewHolder(inflater.inflate(R.layout.row_sent_picture, parent, false));
            case 3:
            case 36:
                return new ReceivedPictureViewHolder(inflater.inflate(R.layout.row_received_picture, parent, false));
            case 4:
                return new LocationSentViewHolder(inflater.inflate(R.layout.row_sent_location, parent, false));
            case 5:
                return new LocationReceivedViewHolder(inflater.inflate(R.layout.row_received_location, parent, false));
            case 6:
                return new SentVoiceHolder(inflater.inflate(R.layout.row_sent_voice, parent, false));
            case 7:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, parent, false));
            case 8:
                return new SentImageHolder(inflater.inflate(R.layout.row_sent_video, parent, false));
            case 9:
                return new ReceivedImageHolder(inflater.inflate(R.layout.row_received_video, parent, false));
            case 10:
                return new SentFileHolder(inflater.inflate(R.layout.row_sent_file, parent, false));
            case 11:
                return new ReceivedFileHolder(inflater.inflate(R.layout.row_received_file, parent, false));
            case 12:
                return new SentTextWithStatusViewHolder(inflater.inflate(R.layout.row_sent_voice_call, parent, false));
            case 13:
                return new ReceivedTextAltViewHolder(inflater.inflate(R.layout.row_received_voice_call, parent, false));
            case 14:
                return new SentTextViewHolder(inflater.inflate(R.layout.row_sent_video_call, parent, false));
            case 15:
                return new ReceivedTextViewHolder(inflater.inflate(R.layout.row_received_video_call, parent, false));
            case 18:
                return new ReceivedCmdPairViewHolder(inflater.inflate(R.layout.row_received_cmd_pair, parent, false));
            case 19:
                return new SentCmdPairViewHolder(inflater.inflate(R.layout.row_sent_cmd_pair, parent, false));
            case 20:
                return new ReceivedCmdGreetViewHolder(inflater.inflate(R.layout.row_received_cmd_greet, parent, false));
            case 21:
                return new SayHiSelfHolder(inflater.inflate(R.layout.row_sent_cmd_greet, parent, false));
            case 22:
                return new GroupHintViewHolder(inflater.inflate(R.layout.row_group_hint, parent, false));
            case 23:
                return new ReceivedGiftViewHolder(inflater.inflate(R.layout.row_received_gift, parent, false));
            case 24:
                return new SentGiftViewHolder(inflater.inflate(R.layout.row_sent_gift, parent, false));
            case 25:
                return new ReceiveRedPacketViewHolder(inflater.inflate(R.layout.row_received_packet, parent, false));
            case 26:
                return new SentPacketViewHolder(inflater.inflate(R.layout.row_sent_packet, parent, false));
            case 27:
                return new GroupNoticeViewHolder(inflater.inflate(R.layout.row_hint_red_packet, parent, false));
            case 28:
                return new ReceiveShareViewHolder(inflater.inflate(R.layout.row_received_chat_share, parent, false));
            case 29:
                return new SentChatShareViewHolder(inflater.inflate(R.layout.row_sent_chat_share, parent, false));
            case 30:
                return new ReceivedCardViewHolder(inflater.inflate(R.layout.row_received_chat_share_user, parent, false));
            case 31:
                return new SentCardViewHolder(inflater.inflate(R.layout.row_sent_chat_share_user, parent, false));
            case 32:
                return new SentClassifyHolder(inflater.inflate(R.layout.row_send_classify_item, parent, false));
            case 33:
                return new ReceivedClassifyViewHolder(inflater.inflate(R.layout.row_recv_classify_item, parent, false));
            case 34:
                return new LocalClassifyInfoViewHolder(inflater.inflate(R.layout.raw_local_classify_info, parent, false));
            case 37:
                return new PushTemplateViewHolder(inflater.inflate(R.layout.row_push_template, parent, false));
            case 38:
                return new MixedItemHolder(inflater.inflate(R.layout.row_mixed_push, parent, false));
            case 39:
                return new KeywordReplyHolder(inflater.inflate(R.layout.row_keyword_reply, parent, false));
            case 40:
                return new RecallHolder(inflater.inflate(R.layout.row_recall, parent, false));
            default:
                return null;
        }
    }

    private static final int SPAN_COUNT = 3;

    /**
     * Any non-negative value makes avatar clicks open the service detail page with this value as
     * service_id.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    public void setListener(ChatAdapterListener listener){
        this.voicePlayer = listener;
    }

    /**
     * Row holder for sent files, view type 10; gifContainer holds the inline GIF.
     */
    public static class SentFileHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatar;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progress;
        public TextView percentage;
        public LinearLayout gifContainer;
        public ImageView gifImage;

        public SentFileHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            fileState = itemView.findViewById(R.id.tv_file_state);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);
            percentage = itemView.findViewById(R.id.percentage);
            gifContainer = itemView.findViewById(R.id.fl_gif);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * Row holder for received files, view type 11.
     */
    public static class ReceivedFileHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;

        public TextView receiveName;

        public ImageView avatar;

        public LinearLayout fileContainer;

        public TextView fileName;

        public TextView fileSize;

        public TextView fileState;

        public ProgressBar progress;

        public ImageView gifImage;

        public ReceivedFileHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            avatar = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            fileState = itemView.findViewById(R.id.tv_file_state);
            progress = itemView.findViewById(R.id.pb_sending);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * Row holder for sent voice, view type 6.
     */
    public static class SentVoiceHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;

        public ImageView avatar;

        public RelativeLayout voiceContainer;

        public ImageView voiceIcon;

        public TextView voiceLength;

        public ImageView statusIcon;

        public TextView readStatus;

        public TextView sendStatus;

        public ProgressBar progressBar;

        public SentVoiceHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.tv_time);
            avatar = itemView.findViewById(R.id.sdv_head);
            voiceContainer = itemView.findViewById(R.id.ll_voice);
            voiceIcon = itemView.findViewById(R.id.iv_voice);
            voiceLength = itemView.findViewById(R.id.tv_length);
            statusIcon = itemView.findViewById(R.id.msg_status);
            readStatus = itemView.findViewById(R.id.tv_ack);
            sendStatus = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Row holder for sent video, view type 8; Hyphenate rows draw in cover, local rows in
     * statusButton.
     */
    public static class SentImageHolder extends RecyclerView.ViewHolder {

        public TextView time;

        public ImageView head;

        public ImageView contentImage;

        public TextView sizeText;

        public TextView lengthText;

        public ImageView statusButton;

        public ProgressBar progress;

        public TextView percentage;

        public ImageView statusIcon;

        public TextView ackText;

        public TextView deliveredText;

        public ImageView cover;

        public SentImageHolder(View itemView) {
            super(itemView);

            time = itemView.findViewById(R.id.tv_time);
            head = itemView.findViewById(R.id.sdv_head);
            contentImage = itemView.findViewById(R.id.chatting_content_iv);
            sizeText = itemView.findViewById(R.id.chatting_size_iv);
            lengthText = itemView.findViewById(R.id.chatting_length_iv);
            statusButton = itemView.findViewById(R.id.chatting_status_btn);
            progress = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            cover = itemView.findViewById(R.id.sdv_cover);
        }
    }

    /**
     * Row holder for received video, view type 9; Hyphenate rows draw in contentImage, local rows
     * in cover.
     */
    public static class ReceivedImageHolder extends RecyclerView.ViewHolder {

        public TextView receiveName;

        public TextView timestamp;

        public ImageView avatar;

        public ImageView contentImage;

        public TextView sizeText;

        public TextView lengthText;

        public ImageView statusButton;

        public ImageView cover;

        public ReceivedImageHolder(View itemView) {
            super(itemView);

            receiveName = itemView.findViewById(R.id.tv_receive_name);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            contentImage = itemView.findViewById(R.id.chatting_content_iv);
            sizeText = itemView.findViewById(R.id.chatting_size_iv);
            lengthText = itemView.findViewById(R.id.chatting_length_iv);
            statusButton = itemView.findViewById(R.id.chatting_status_btn);
            cover = itemView.findViewById(R.id.sdv_cover);
        }
    }

    /**
     * Row holder for received say-hi cards, view type 20.
     */
    public class ReceivedCmdGreetViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, age, height, distance, content;
        public ImageView avatar, receivedPicture, cover;

        public ProgressBar progressBar;
        public TextView percentage;
        public View line2;

        public ReceivedCmdGreetViewHolder(View v) {
            super(v);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            receivedPicture = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            cover = itemView.findViewById(R.id.smv_cover);
            age = itemView.findViewById(R.id.tv_age);
            height = itemView.findViewById(R.id.tv_height);
            distance = itemView.findViewById(R.id.tv_distance);
            content = itemView.findViewById(R.id.tv_content);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            line2 = itemView.findViewById(R.id.line2);
        }

    }

    /**
     * Row holder for sent say-hi cards, view type 21.
     */
    public class SayHiSelfHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatar, sentPicture;
        public ImageView cover;

        public TextView age;
        public TextView height;
        public TextView distance;
        public TextView content;
        public ProgressBar progressBar;
        public TextView percentage;

        public ImageView statusIcon;

        public TextView ackText;

        public TextView deliveredText;
        public View line2;
        public View line1;

        public SayHiSelfHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            sentPicture = (ImageView) itemView.findViewById(R.id.iv_send_Picture);
            cover = itemView.findViewById(R.id.smv_cover);

            age = itemView.findViewById(R.id.tv_age);
            height = itemView.findViewById(R.id.tv_height);
            distance = itemView.findViewById(R.id.tv_distance);
            content = itemView.findViewById(R.id.tv_content);

            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);

            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            line2 = itemView.findViewById(R.id.line2);
            line1 = itemView.findViewById(R.id.line1);
        }

    }

    /**
     * Row holder for received encounter cards, view type 18.
     */
    public class ReceivedCmdPairViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, age, height, distance;
        public ImageView avatar, myHeader, heHeader, cover;
        public View divider;

        public ReceivedCmdPairViewHolder(View v) {
            super(v);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            myHeader = itemView.findViewById(R.id.smv_my_header);
            heHeader = itemView.findViewById(R.id.smv_he_header);
            cover = itemView.findViewById(R.id.smv_cover);
            age = itemView.findViewById(R.id.tv_age);
            divider = itemView.findViewById(R.id.line1);
            height = itemView.findViewById(R.id.tv_height);
            distance = itemView.findViewById(R.id.tv_distance);
        }
    }

    /**
     * Row holder for sent encounter cards, view type 19.
     */
    public class SentCmdPairViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, age, height, distance;
        public ImageView avatar, myHeader, heHeader, cover;
        public ImageView statusIcon;

        public TextView ackText;

        public TextView deliveredText;

        public ProgressBar progress;
        public View divider;

        public SentCmdPairViewHolder(View v) {
            super(v);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            myHeader = itemView.findViewById(R.id.smv_my_header);
            heHeader = itemView.findViewById(R.id.smv_he_header);
            cover = itemView.findViewById(R.id.smv_cover);
            age = itemView.findViewById(R.id.tv_age);
            height = itemView.findViewById(R.id.tv_height);
            distance = itemView.findViewById(R.id.tv_distance);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);
            divider = itemView.findViewById(R.id.line1);
        }
    }



    /**
     * Row holder for template pushes, view type 37, with its own nested list and adapter built
     * once per holder.
     */
    public class PushTemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;

        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;
        private final TemplateItemAdapter templateAdapter;

        public PushTemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            title = itemView.findViewById(R.id.tv_title);
            date = itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            content = itemView.findViewById(R.id.tv_content);
            detailLayout = itemView.findViewById(R.id.rl_detail);
            divider = itemView.findViewById(R.id.divider);
            // Nested scrolling is turned off so the inner list does not take scroll gestures from
            // the chat list.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(ChatActivityAdapter.getContext2(ChatActivityAdapter.this)));
            recyclerView.setNestedScrollingEnabled(false);
            templateAdapter = new TemplateItemAdapter(ChatActivityAdapter.getContext2(ChatActivityAdapter.this));
            recyclerView.setAdapter(templateAdapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }
    }

    /**
     * Row holder for mixed pushes, view type 38.
     */
    public class MixedItemHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;
        public TextView timestamp;

        public ImageView topImage;
        public TextView topInnerTitle;

        public TextView topOuterTitle;

        public MixedItemAdapter mixedItemAdapter;

        public MixedItemHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            topInnerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            topOuterTitle = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(ChatActivityAdapter.getContext2(ChatActivityAdapter.this)));
            mixedItemAdapter = new MixedItemAdapter(ChatActivityAdapter.getContext2(ChatActivityAdapter.this));
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(ChatActivityAdapter.getContext2(ChatActivityAdapter.this)));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedItemAdapter);
        }

        public MixedItemAdapter getMixedItemAdapter() {
            return mixedItemAdapter;
        }
    }

    /**
     * Row holder for keyword replies, view type 39. Its field initializers call getView, which
     * Java runs after super(itemView) returns and before the rest of the constructor.
     */
    public class KeywordReplyHolder extends BaseView {

        public TextView timestamp = (TextView) getView(R.id.timestamp);

        public ImageView avatar = (ImageView) getView(R.id.iv_userhead);

        public TextView receiveName = (TextView) getView(R.id.tv_receive_name);

        public RelativeLayout receiveLayout = (RelativeLayout) getView(R.id.row_recv_pic);

        public LinearLayout messageLayout = (LinearLayout) getView(R.id.ll_received_message);

        public MaxWidthRecyclerView keywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);

        public LinearLayoutManager layoutManager;

        public KeyWordReplyAdapter keywordAdapter;

        public KeywordReplyHolder(@NonNull View itemView) {
            super(itemView);
            layoutManager = new LinearLayoutManager(ChatActivityAdapter.getContext2(ChatActivityAdapter.this));
            keywordList.setLayoutManager(layoutManager);
            keywordAdapter = new KeyWordReplyAdapter(ChatActivityAdapter.getContext2(ChatActivityAdapter.this));
            keywordList.setAdapter(keywordAdapter);
        }
    }

    /**
     * Row holder for the local classify info row, view type 34.
     */
    public static class LocalClassifyInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;

        public Button sendButton;

        public ProgressBar progress;

        public ImageView statusIcon;

        public TextView ackText;

        public TextView deliveredText;

        public ImageView image;
        public TextView content;

        public LocalClassifyInfoViewHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);
            image = itemView.findViewById(R.id.imageView);
            content = itemView.findViewById(R.id.tv_content);
            sendButton = itemView.findViewById(R.id.btn_send);
        }
    }

    /**
     * Row holder for sent classify cards, view type 32.
     */
    public static class SentClassifyHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public ImageView statusIcon;

        public TextView readStatus;

        public TextView sendStatus;

        public ProgressBar progressBar;

        public TextView content;

        public LinearLayout classifyLayout;

        public ImageView classifyImage;

        public SentClassifyHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            classifyLayout = itemView.findViewById(R.id.row_sent_classify);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            content = itemView.findViewById(R.id.tv_content);
            statusIcon = itemView.findViewById(R.id.msg_status);
            readStatus = itemView.findViewById(R.id.tv_ack);
            sendStatus = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Clickable span that keeps the link color without the underline; its click does nothing.
     */
    public class NoUnderlineSpan extends ClickableSpan {

        @Override
        public void onClick(View view) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keep the link color but drop the underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    // Sorts messages by send time, oldest first.
    public void sortByTime(List<QfMessage> list) {
        // Collections.sort is stable, so messages with equal send times keep their list order.
        Collections.sort(list, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage o1, QfMessage o2) {
                if (o1.getSend_time() > o2.getSend_time()) {
                    return 1;
                } else if (o1.getSend_time() < o2.getSend_time()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Row holder for sent locations, view type 4.
     */
    public static class LocationSentViewHolder extends RecyclerView.ViewHolder {
        public TextView timeStampView;
        public ImageView iconAvatar;
        public TextView tv_ack, tv_delivered;
        public TextView tv;
        public ImageView statusImage;
        public ProgressBar progressBar;
        public RelativeLayout loc_rl;

        public LocationSentViewHolder(View itemView) {
            super(itemView);
            timeStampView = itemView.findViewById(R.id.tv_time);
            iconAvatar = itemView.findViewById(R.id.sdv_head);
            tv = itemView.findViewById(R.id.tv_location);
            statusImage = itemView.findViewById(R.id.msg_status);
            tv_ack = itemView.findViewById(R.id.tv_ack);
            tv_delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            loc_rl = itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * Row holder for sent images, view type 2.
     */
    public static class SentPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timeStampView;
        public LinearLayout contentLayout;
        public ImageView head;
        public ImageView statusImage;
        public LinearLayout rl_picture;
        public ImageView iv;
        public ProgressBar progressBar;
        public TextView percentageTextView;
        public TextView tv_ack, tv_delivered;
        public SentPictureViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_sent_message);
            timeStampView = itemView.findViewById(R.id.tv_time);
            head = itemView.findViewById(R.id.sdv_head);
            rl_picture = itemView.findViewById(R.id.rl_picture);
            iv = itemView.findViewById(R.id.iv_sendPicture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageTextView = itemView.findViewById(R.id.percentage);
            statusImage = itemView.findViewById(R.id.msg_status);
            tv_ack = itemView.findViewById(R.id.tv_ack);
            tv_delivered = itemView.findViewById(R.id.tv_delivered);
        }
    }

    /**
     * Row holder for sent user cards, view type 31.
     */
    public static class SentCardViewHolder extends RecyclerView.ViewHolder {
        public TextView msgText;
        public TextView timeText;
        public ImageView avatarImage;
        public ImageView statusImage;
        public TextView ackText, deliveredText;
        public ProgressBar sendingProgress;
        public LinearLayout pictureLayout;
        public ImageView smallAvatarImage;
        public TextView userNameText;
        public SentCardViewHolder(View itemView) {
            super(itemView);
            msgText = itemView.findViewById(R.id.tv_msg);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            smallAvatarImage = itemView.findViewById(R.id.smv_avatar);
            userNameText = itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * Row holder for sent shares, view type 29.
     */
    public static class SentChatShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public ImageView statusImage;
        public TextView ackText, deliveredText;
        public ProgressBar sendingProgress;
        public LinearLayout pictureLayout;
        public TextView shareTitleText;
        public TextView shareContentText;
        public ImageView shareImage;
        public SentChatShareViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            shareTitleText = itemView.findViewById(R.id.tv_share_title);
            shareContentText = itemView.findViewById(R.id.tv_share_content);
            shareImage = itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * Row holder for sent red packets, view type 26.
     */
    public static class SentPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public ImageView statusImage;
        public TextView ackText, deliveredText;
        public TextView msgText;
        public TextView statusText;
        public LinearLayout pictureLayout;
        public ProgressBar sendingProgress;
        public ConstraintLayout packetLayout;
        public SentPacketViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            msgText = itemView.findViewById(R.id.tv_msg);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            statusText = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Row holder for sent gift cards, view type 24.
     */
    public static class SentGiftViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public ImageView statusImage;
        public TextView ackText, deliveredText;
        public ProgressBar sendingProgress;
        public ImageView pictureImage;
        public TextView giftHotText;
        public TextView sendMoreText;
        public LinearLayout pictureLayout;
        public TextView giftNameText;
        public TextView giftValueText;
        public View detailLine;
        public SentGiftViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            pictureImage = itemView.findViewById(R.id.iv_send_Picture);
            giftNameText = itemView.findViewById(R.id.tv_gift_name);
            giftHotText = itemView.findViewById(R.id.tv_gift_hot);
            giftValueText = itemView.findViewById(R.id.tv_gift_value);
            sendMoreText = itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Row holder for received gift cards, view type 23.
     */
    public static class ReceivedGiftViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public TextView receiveNameText;
        public TextView contentText;
        public LinearLayout messageLayout;
        public ImageView pictureImage;
        public TextView giftHotText;
        public TextView detailText;
        public LinearLayout pictureLayout;
        public TextView giftNameText;
        public TextView buyGiftText;
        public TextView giftValueText;
        public View detailLine;
        public FrameLayout buyGiftLayout;
        public ReceivedGiftViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            receiveNameText = itemView.findViewById(R.id.tv_receive_name);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            messageLayout = itemView.findViewById(R.id.ll_received_message);
            pictureImage = itemView.findViewById(R.id.iv_receive_Picture);
            pictureLayout = itemView.findViewById(R.id.row_recv_pic);
            giftNameText = itemView.findViewById(R.id.tv_gift_name);
            giftHotText = itemView.findViewById(R.id.tv_gift_hot);
            giftValueText = itemView.findViewById(R.id.tv_gift_value);
            detailText = itemView.findViewById(R.id.tv_detail);
            buyGiftText = itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            buyGiftLayout = itemView.findViewById(R.id.fl_buy_gift);
        }
    }

    /**
     * Row holder for received voice, view type 7.
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatar;
        public TextView userName;
        public TextView voiceLength;
        public RelativeLayout voiceContainer;
        public ImageView voiceIcon;
        public ImageView unreadDot;
        public ProgressBar progressBar;

        public ItemVoice_ReceivedViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userName = itemView.findViewById(R.id.tv_receive_name);
            avatar = itemView.findViewById(R.id.iv_userhead);
            voiceContainer = itemView.findViewById(R.id.ll_voice);
            voiceIcon = itemView.findViewById(R.id.iv_voice);
            voiceLength = itemView.findViewById(R.id.tv_length);
            unreadDot = itemView.findViewById(R.id.iv_unread_voice);
            progressBar = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Tap handler for location rows; opens the map page at the stored point and address and
     * ignores the data it returns.
     */
    public class LocationClickListener implements View.OnClickListener {
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View view) {
            // Ignore rapid repeated taps
            if (ClickUtil.isFastClick()) {
                return;
            }
            // Coordinates go as strings, latitude first.
            BaiduMapActivity.startWithCallBack(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), "" + latLng.latitude,
                    "" + latLng.longitude, address, true,
                    new DataCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {
                        }
                    });
        }
    }
}
