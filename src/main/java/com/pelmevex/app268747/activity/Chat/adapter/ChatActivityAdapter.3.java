package com.pelmevex.app268747.activity.Chat.adapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.PersonHomeActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;
import com.wangjing.utilslibrary.video.VideoUtils;

import common.app.main.chat.adapter.listener.ChatAdapterListener;
import com.pelmevex.app268747.util.JumpUtils;
import common.base.core.AppPaths;
import lib.base.core.config.ImConfig;
import lib.base.core.widget.dialog.ProgressDialogs;
import common.base.core.widget.progress.download.DownloadListener;
import common.base.core.widget.progress.download.DownloadManager;
import h.k0.c.j.UserManager;
import common.util.DensityUtil;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import common.support.message.attachment.download.MessageDownloadCallback;
import common.support.message.attachment.download.MessageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ProgressDialog progressDialog; // 用于视频保存的 ProgressDialog
    public Map<String, ItemVoice_ReceivedViewHolder> holdersByMsgId = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> holdersById = new HashMap<>(); // 以 QfMessage 的 id 为键
    private final Context context;
    private EMMessage[] messages = null;
    private final String chatId;
    private final EMConversation conversation;
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> downloadedIds = new ArrayList<>();
    private int selectedPosition = -1;
    private boolean isLoading = false;
    private static final String TAG = "ChatActivityAdapter";
    private ChatAdapterListener voicePlayer = null;
    private Custom2btnDialog confirmDialog;// 提示弹窗
    private final String chatTitle;
    private final String avatarUrl;
    private List<QfMessage> qfMessages = new ArrayList<>();
    private static final int ITEM_TYPE_0 = 0;
    private static final int ITEM_TYPE_1 = 1;
    private static final int ITEM_TYPE_2 = 2;
    private static final int ITEM_TYPE_3 = 3;
    private static final int ITEM_TYPE_10 = 10;
    private static final int ITEM_TYPE_38 = 38;
    private static final int AVATAR_SIZE_DP = 16;
    private static final int IMAGE_SIZE_DP = 18;
    private static final int ITEM_TYPE_40 = 40;
    private static final int TYPE_VOICE = 22;
    private static final int ITEM_TYPE_23 = 23;
    private final float avatarSize;
    private static final int CLASSIFY_WIDTH_DP = 30;
    private final float imageHeightPx;
    private final float bubbleMaxWidth;
    private final Map<String, Timer> timers = new Hashtable<>();
    private String currentUserId;

    private MessageActionListener avatarLongClickListener;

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
        // The map is keyed by Hyphenate msgId under imType 1 and by QfMessage id otherwise. The
        // first holder stored for a key is kept, even when that key is later bound to a recycled
        // holder.
        if (ImConfig.imType == 1) {
            if (!holdersByMsgId.containsKey(emMessage.getMsgId())) {
                holdersByMsgId.put(emMessage.getMsgId(), voiceReceivedViewHolder);
            }
        } else {
            if (!holdersById.containsValue(qfMessage.getId())) {
                holdersById.put(qfMessage.getId(), voiceReceivedViewHolder);
            }
        }
        //时间绑定
        bindTimestamp(voiceReceivedViewHolder.timestamp, position);
        //头像绑定
        bindAvatar(emMessage, qfMessage, voiceReceivedViewHolder.avatar);
        //发送人信息绑定
        updateSenderName(emMessage, qfMessage, voiceReceivedViewHolder.userName);
        // The avatar's top margin depends on whether the sender name is shown: 7dp when the name
        // is visible, otherwise 0. Both branches set it explicitly so a recycled view does not
        // keep the other row's margin.
        if (voiceReceivedViewHolder.userName.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) voiceReceivedViewHolder.avatar.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(context, 7);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) voiceReceivedViewHolder.avatar.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(context, 0);
        }
        // 获取语音长度
        int mVoiceLength;
        // fileMessageBody is set only under imType 1 and voiceMessageContent only otherwise. Each
        // later use checks imType again before touching the matching one.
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
        // A length of 0 or less hides the label but keeps its space (INVISIBLE), so the bubble
        // layout does not shift. A length of 12 shows 12".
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
        // The last argument tells the click listener whether the message is still unheard. Sent
        // voice messages pass false.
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
        if (ImConfig.imType == 1) {
            // The row counts as playing when getUsername() returns this message's id. On a rebind
            // this restores the animated icon, because recycling would otherwise show a static
            // icon for the message being played.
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
            // The cast only holds while voice_from_icon is an animation-list drawable. Changing
            // that resource to a plain image throws ClassCastException here.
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
        if (ImConfig.imType == 1) {
            // With the Hyphenate SDK (imType 1) the voice file's download state decides the
            // spinner. FAILED and PENDING both start a download on every bind, so a message whose
            // download keeps failing is retried each time its row is bound again.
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
            // Other IM backends use numeric download states: 1 shows the spinner, 2 hides it, and
            // 0 and 3 hide it and start a download just like PENDING and FAILED above. Any other
            // value leaves the spinner as the recycled view last had it.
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

    /**
     * Sets the loading flag and returns the same value, so a caller can assign and test it in one
     * expression.
     */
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
        // The bubble width is derived from the duration, so this runs after voiceDuration has been
        // resolved for either backend.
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
            // Same requirement as the received side: voice_to_icon must stay an animation-list
            // drawable.
            AnimationDrawable playingAnimation = (AnimationDrawable) holder.voiceIcon.getDrawable();
            playingAnimation.start();
        } else {
            holder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        //  更新送出进度条
        updateSendProgress(position, holder.progressBar, holder.statusIcon);
        if (ImConfig.imType == 1) {
            // A Hyphenate message still in progress gets a send callback attached, so the row
            // updates when sending finishes.
            if (emMessage.status() == EMMessage.Status.INPROGRESS) {
                setSendCallback(emMessage);
            }
        } else {
            // Send status 1 marks a QfMessage that is still sending. Error, progress and success
            // all just trigger a refresh, which re-reads the status when the row is bound again.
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
     * Static pass-through so code outside the adapter can open the message popup.
     */
    public static void showMessagePopupFor(ChatActivityAdapter adapter, View view, Uri uri, int type, int position) {
        adapter.showMessagePopup(view, uri, type, position);
    }

    /**
     * 下载视频并保存到相册
     */
    private void saveVideo(String url, String fileName, int position) {
        // The output name is the given fileName plus .mp4 in the shared video folder. If that file
        // already exists the download is skipped and success is reported at once.
        String savePath = AppPaths.VIDEO_SAVE_DIR + fileName + ".mp4";
        // 已经保存过则直接提示
        if (new File(savePath).exists()) {
            Toast.makeText(context, "\u4fdd\u5b58\u6210\u529f", Toast.LENGTH_SHORT).show();
            return;
        }
        // One dialog is created lazily and reused for every save. Its message is reset to 0%
        // before each new download.
        if (progressDialog == null) {
            (progressDialog = ProgressDialogs.create(context)).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("\u6b63\u5728\u4e0b\u8f7d\u4e2d0%");
        // Download callbacks may arrive off the main thread, so every UI change is posted through
        // the activity's runOnUiThread.
        DownloadManager.getInstance().download(url, new DownloadListener() {
            @Override
            public void onDownloadFailure(String error) {
                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed only if it exists and is showing, so a failure
                        // before onStartDownload has shown it does nothing to it.
                        if (getProgressDialog(ChatActivityAdapter.this) != null
                                && getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                            getProgressDialog(ChatActivityAdapter.this).dismiss();
                        }
                        Toast.makeText(contextOf(ChatActivityAdapter.this), "\u4fdd\u5b58\u5931\u8d25", Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            }

            @Override
            public void onDownloadProgress(long current, long total, boolean done) {
                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getProgressDialog(ChatActivityAdapter.this)
                                .setMessage("\u6b63\u5728\u4e0b\u8f7d\u4e2d" + (int) (current * 1.0F / total * 100.0F) + "%");
                    }
                });
            }

            @Override
            public void onDownloadSuccess(String path) {
                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The downloaded file is handed to the gallery saver. The dialog stays up
                        // until that save reports success or failure.
                        VideoUtils.saveVideoToGallery(contextOf(ChatActivityAdapter.this), path, new VideoUtils.SaveCallback() {
                            @Override
                            public void onFail() {
                                if (getProgressDialog(ChatActivityAdapter.this) != null
                                        && getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                                    getProgressDialog(ChatActivityAdapter.this).dismiss();
                                }
                                Toast.makeText(contextOf(ChatActivityAdapter.this),
                                        "\u4fdd\u5b58\u5931\u8d25", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess() {
                                if (getProgressDialog(ChatActivityAdapter.this) != null
                                        && getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                                    getProgressDialog(ChatActivityAdapter.this).dismiss();
                                }
                                Toast.makeText(contextOf(ChatActivityAdapter.this),
                                        "\u4fdd\u5b58\u6210\u529f", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }

            @Override
            public void onStartDownload(s.f_2 call) {
                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is shown only once the download actually starts, not when it
                        // is requested.
                        getProgressDialog(ChatActivityAdapter.this).show();
                    }
                });
            }

            @Override
            public void onCancel() {}
        });
    }

    /**
     * Static pass-through so code outside the adapter can open the image preview.
     */
    public static void openImagePreviewFor(ChatActivityAdapter adapter, String url, QfMessage qfMessage) {
        adapter.openImagePreview(url, qfMessage);
    }

    /**
     * 下载消息附件，成功后刷新该条目
     */
    private void downloadMessageAndRefresh(QfMessage qfMessage, int position) {
        MessageDownloader.INSTANCE.download(qfMessage, new MessageDownloadCallback() {
            @Override
            public void onSuccess(@NotNull String path) {
                // Uses the position captured at bind time, not the holder's current adapter
                // position. Failure, progress and start are ignored, so a failed download leaves
                // the row unchanged until it is bound again.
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
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                EMClient.getInstance().chatManager().downloadAttachment(emMessage);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Refreshes by the position captured at bind time. If rows were inserted or
                // removed while the download ran, a different row may be redrawn.
                ChatActivityAdapter.this.notifyItemChanged(position);
            }
        }.execute(new Void[0]);
    }

    /**
     * Under imType 1 read status comes from the Hyphenate message; otherwise send status comes
     * from the QfMessage. Either TextView may be null.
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
                // ext stays null when the message has no classify_info extension; then the text,
                // image and click handler keep whatever the recycled view had. The long-click
                // handler is still set.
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

                if (ext != null) {
                    // Each field falls back to an empty string when absent. An empty image key
                    // loads the bundled no-image background instead of a URL.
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
                    // A final copy is needed because the click listener's anonymous class captures
                    // it.
                    String finalClassify_info_direct = classify_info_direct;
                    holders.content.setText(classify_info_content);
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
                    holders.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.jump(contextOf(ChatActivityAdapter.this), finalClassify_info_direct, false);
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

                // Same classify_info handling as the received card. An absent extension leaves the
                // recycled content in place.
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
                            JumpUtils.jump(contextOf(ChatActivityAdapter.this), finalClassify_info_direct, false);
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
                    Intent intent = new Intent(contextOf(ChatActivityAdapter.this), PersonHomeActivity.class);
                    // The sender's own uid is passed as a string, so the avatar opens the current
                    // user's home page.
                    intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                    contextOf(ChatActivityAdapter.this).startActivity(intent);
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

}
