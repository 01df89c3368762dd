package com.pelmevex.app268747.activity.Chat.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Chat.ChatActivity;
import com.pelmevex.app268747.activity.My.PersonHomeActivity;
import com.pelmevex.app268747.activity.Pai.VideoPlayActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.util.TextFormater;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVideoMessageContent;
import com.wangjing.utilslibrary.video.VideoUtils;

import lib.base.app.config.ImSdkConfig;
import lib.base.app.util.UtilsNetwork;
import lib.base.app.util.cache.ThumbnailCache;
import lib.base.core.util.config.AppConfigManager;
import common.app.main.chat.adapter.listener.ChatAdapterListener;
import lib.core.app.loader.task.LoadVideoThumbnailTask;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import h.k0.c.j.UserManager;
import lib.kit.util.file.PathUtils;
import lib.kit.util.time.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 聊天界面
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes that identify the layout a row inflates. Each code must stay unique across
     * every row kind the adapter creates.
     */
    private static final int ITEM_TYPE_3 = 3;
    private static final int ITEM_TYPE_0 = 0;
    private static final int ITEM_TYPE_2 = 2;

    private MessageActionListener longClickListener;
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
    private final Context context;
    private final String chatId;
    private final EMConversation conversation;
    private final ClipboardManager clipboardManager;
    private final Activity activity;
    private final float avatarSize;
    private final float imageWidthPx;
    private final float imageHeightPx;
    private final float bubbleMinWidth;
    private final float bubbleMaxWidth;
    /**
     * A Hashtable, so each put and get is synchronized. Entries are keyed by a String id.
     */
    private final Map<String, Timer> timers = new Hashtable<>();
    private String currentUserId;
    private EMMessage[] messages = null;
    private final List<String> imageUrls = new ArrayList<String>();
    private final List<String> downloadedIds = new ArrayList<String>();
    private boolean isLoading = false;
    private ChatAdapterListener voicePlayer = null;
    /**
     * Voice holders, keyed by a String id, so that code outside the adapter can reach a bound row
     * directly.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> holdersById = new HashMap<String, ItemVoice_ReceivedViewHolder>();
    private final String avatarUrl;
    private final String chatTitle;
    private List<QfMessage> qfMessages = new ArrayList<QfMessage>();
    private Custom2btnDialog confirmDialog;
    /**
     * One shared gray drawable used as both placeholder and failure image for remote video covers.
     */
    private final ColorDrawable grayDrawable = new ColorDrawable(Color.parseColor("#c3c3c3"));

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
        // The long-press target follows the visible view. contentImage is shown for sdkType 1 and
        // cover for the other SDK. The anchor passed to the menu is contentImage in both cases.
        if (ImSdkConfig.sdkType == 1) {
            viewHolder.contentImage.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showMessageMenu(ChatActivityAdapter.this, viewHolder.contentImage, null, 4, pos);
                    return true;
                }
            });
        } else {
            viewHolder.cover.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showMessageMenu(ChatActivityAdapter.this, viewHolder.contentImage, null, 4, pos);
                    return true;
                }
            });
        }
        // These defaults hold only until one SDK branch below overwrites them. Length and size
        // stay 0 if the body reports nothing.
        EMVideoMessageBody videoBody = null;
        String localUrl = "";
        String remoteUrl = "";
        String localThumb = "";
        String thumbnailUrl = "";
        float length = 0;
        long size = 0;
        QfVideoMessageContent messageContent = null;
        if (ImSdkConfig.sdkType == 1) {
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
        // Duration is cast to int before formatting, so a fractional part is dropped; for example,
        // 12.9 is shown as 12 seconds.
        if (length > 0) {
            String lengthString = TimeUtils.formatDuration((int) length);
            viewHolder.lengthText.setText("" + lengthString);
        }
        // A size of 0 or less means unknown, so the size label is not set.
        if (size > 0) {
            String sizeStr = TextFormater.getDataSize(size);
            viewHolder.sizeText.setText(sizeStr);
        }
        if (ImSdkConfig.sdkType == 1) {
            viewHolder.contentImage.setVisibility(View.VISIBLE);
            viewHolder.cover.setVisibility(View.GONE);
            // While the thumbnail is still downloading or pending, only the default preview is
            // shown. The status callback is given this row's position so the row can be refreshed
            // once the download ends.
            EMFileMessageBody.EMDownloadStatus downloadStatus = videoBody.thumbnailDownloadStatus();
            if ((downloadStatus == EMFileMessageBody.EMDownloadStatus.DOWNLOADING) || (downloadStatus == EMFileMessageBody.EMDownloadStatus.PENDING)) {
                // 设置图片
                viewHolder.contentImage.setImageResource(R.mipmap.preview_default);
                emMessage.setMessageStatusCallback(new MessageStatusCallback(this, pos));
            } else {
                // 设置图片
                viewHolder.contentImage.setImageResource(R.mipmap.preview_default);
                Bitmap bitmap = null;
                // With no local thumbnail path, the row keeps the default preview and gets no
                // click handler.
                if (localThumb != null) {
                    // On Wi-Fi the frame is taken from the local video file; on other networks
                    // only the thumbnail cache, keyed by the local thumbnail path, is consulted.
                    if (UtilsNetwork.isWifi(context)) {
                        bitmap = VideoUtils.b(localUrl);
                    } else {
                        bitmap = ThumbnailCache.getInstance().get(localThumb);
                    }
                    if (bitmap != null) {
                        viewHolder.contentImage.setImageBitmap(bitmap);
                        viewHolder.contentImage.setClickable(true);
                        // The bitmap is captured so the player receives its width and height as
                        // the video size.
                        final Bitmap finalBitmap = bitmap;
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
                                // A read ack is sent only when the app config flag is 1 and the
                                // message is a received, not yet acked, one-to-one message. Group
                                // and chat room messages are never acked here. An exception from
                                // the SDK is caught so that it cannot break the click.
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
                        // No bitmap was found, so the thumbnail is loaded asynchronously from the
                        // local path or the remote thumbnail URL into contentImage.
                        new LoadVideoThumbnailTask().execute(localThumb, videoBody.getThumbnailUrl(), viewHolder.contentImage, activity, emMessage, this);//重新加载
                    }
                }
            }
        } else {
            viewHolder.contentImage.setVisibility(View.GONE);
            viewHolder.cover.setVisibility(View.VISIBLE);
            // Non-EM path: the cover always loads from the remote thumbnail URL, with the gray
            // drawable shown while loading and on failure.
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
                    // The QfMessage is handed to processQfMessage before the player opens.
                    ChatActivityAdapter.processQfMessage(ChatActivityAdapter.this, qfMessage);
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
                }
            });
        }
    }

    /**
     * Static accessor to the QfMessage list for callers that hold only the adapter reference.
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
        if (ImSdkConfig.sdkType == 1) {
            EMVideoMessageBody videoBody = (EMVideoMessageBody) emMessage.getBody();
            localUrl = videoBody.getLocalUrl();
            remoteUrl = videoBody.getRemoteUrl();
            thumbnailUrl = videoBody.getThumbnailUrl();
            localThumb = videoBody.getLocalThumb();
            duration = videoBody.getDuration();
            // For sdkType 1, the size is read from the local file rather than the body.
            // File.length() returns 0 for a missing file, and the size label is then left unset.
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
        if (ImSdkConfig.sdkType == 1) {
            // 展示视频的缩略图。
            viewHolder.cover.setVisibility(View.VISIBLE);
            viewHolder.statusButton.setVisibility(View.GONE);
            Bitmap bm = null;
            // Same thumbnail rule as for received videos: a frame from the local file on Wi-Fi,
            // otherwise the cache; if both fail, an asynchronous reload.
            if (localThumb != null) {
                if (UtilsNetwork.isWifi(context)) {
                    bm = VideoUtils.b(localPath);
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
                            // A sent EM video plays from the local path, with the local thumbnail
                            // as the cover.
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
                    // The remote URL is prefixed with "" so that a null value is passed as the
                    // text "null" instead of null.
                    new LoadVideoThumbnailTask().execute(localThumb, "" + thumbnailUrl, viewHolder.cover, activity, emMessage, this);//重新加载
                }
            }
        } else {
            viewHolder.cover.setVisibility(View.GONE);
            viewHolder.statusButton.setVisibility(View.VISIBLE);
            Uri uri;
            if (!TextUtils.isEmpty(localThumb)) {
                uri = Uri.parse("file://" + PathUtils.toAbsolutePath(localThumb));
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
                    // Local files are preferred for both video and cover, falling back to the
                    // remote URLs when the local paths are empty.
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
        if (ImSdkConfig.sdkType == 1) {
            viewHolder.cover.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showMessageMenu(ChatActivityAdapter.this, viewHolder.cover, null, 2, position);
                    return true;
                }
            });
        } else {
            viewHolder.statusButton.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showMessageMenu(ChatActivityAdapter.this, viewHolder.cover, null, 2, position);
                    return true;
                }
            });
        }
        // The shared indicator is updated first; the SDK-specific status handling below then
        // overrides the progress, status icon and percentage views.
        updateSendIndicator(position, viewHolder.progress, viewHolder.statusIcon);
        if (ImSdkConfig.sdkType == 1) {
            switch (emMessage.status()) {
                // This flag is later read by onSuccess of a message still in progress. A later
                // success then triggers ChatActivity.synMsg only after some row has been bound in
                // the success state.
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
                    // A tap on the failure icon retries sending this message at this row's
                    // position.
                    viewHolder.statusIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatActivityAdapter.retryMessage(ChatActivityAdapter.this, emMessage, position);
                        }
                    });
                    break;
                case INPROGRESS: // 发送中。
                // Any status other than SUCCESS or FAIL is treated as in progress. A callback is
                // registered that reports upload progress as a percentage, starting from 0%.
                default:
                    try {
                        emMessage.getTo();
                        viewHolder.statusIcon.setVisibility(View.GONE);
                        viewHolder.progress.setVisibility(View.VISIBLE);
                        viewHolder.percentage.setVisibility(View.VISIBLE);
                        viewHolder.percentage.setText("0%");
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
                                // The synMsg call runs on the callback thread, outside the UI
                                // post. It passes the static ChatActivity.toUserUid, so that value
                                // must already be set.
                                if (ChatActivityAdapter.isLoadingNow(ChatActivityAdapter.this)) {
                                    ChatActivity.synMsg(emMessage, ChatActivity.toUserUid, 0, null);
                                }
                                ChatActivityAdapter.setPlayingFlag(ChatActivityAdapter.this, false);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            // A send status of 1 means the message is still sending. Only then is a listener
            // attached; every other status just hides the percentage.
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
                viewHolder.percentage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the adapter's QfMessage list with the given one and returns it. The list is stored
     * as given.
     */
    public static List setQfMessages(ChatActivityAdapter chatActivityAdapter, List list) {
        chatActivityAdapter.qfMessages = list;
        return list;
    }

    /**
     * Binds a received text row. The EMMessage body must be an EMTextMessageBody.
     */
    private void bindReceivedText(RecyclerView.ViewHolder holder, final int position, final EMMessage emMessage) {
        final ReceivedTextAltViewHolder viewHolder = (ReceivedTextAltViewHolder) holder;
        showTimestamp(viewHolder.timeText, position);
        bindEmAvatar(emMessage, viewHolder.avatarImage);
        final EMTextMessageBody txtBody = (EMTextMessageBody) emMessage.getBody();
        // The "" prefix turns a null message into the text "null" instead of throwing.
        viewHolder.contentText.setText("" + txtBody.getMessage());
        viewHolder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatActivityAdapter.showMessageMenu(ChatActivityAdapter.this, viewHolder.contentText, null, 2, position);
                return true;
            }
        });
    }

    /**
     * Static accessor used by the listeners to start activities and post work to the UI thread.
     */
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
        ImageLoader.INSTANCE.loadAvatar(viewHolder.avatarImage, Uri.parse("" + avatarUrl));
        viewHolder.avatarImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(ChatActivityAdapter.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());//跳转
                ChatActivityAdapter.getContext(ChatActivityAdapter.this).startActivity(intent);
            }
        });
        final EMTextMessageBody txtBody = (EMTextMessageBody) emMessage.getBody();
        viewHolder.contentText.setText("" + txtBody.getMessage());
        viewHolder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatActivityAdapter.showMessageMenu(ChatActivityAdapter.this, viewHolder.contentText, null, 2, position);
                return true;
            }
        });
    }

    /**
     * Static read of isLoading. It is true once any sent EM video row has been bound with SUCCESS
     * status.
     */
    public static boolean isLoadingNow(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.isLoading;
    }

}
