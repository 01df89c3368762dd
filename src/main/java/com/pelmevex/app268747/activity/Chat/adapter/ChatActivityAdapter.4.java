package com.pelmevex.app268747.activity.Chat.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app268747.activity.Chat.ShowNormalFileActivity;
import com.pelmevex.app268747.activity.My.PersonHomeActivity;
import com.pelmevex.app268747.activity.photo.PhotoSeeAndSaveChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.FileUtils;
import com.hyphenate.util.TextFormater;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;

import lib.base.core.config.ImConfig;
import lib.base.core.util.config.AppConfigManager;
import h.k0.c.j.UserManager;
import lib.common.util.LogUtil;
import lib.common.util.StringUtils;
import lib.common.util.file.FilePathUtil;
import com.pelmevex.app268747.util.JumpUtils;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_3 = 3;
    private static final int ITEM_TYPE_4 = 4;
    private static final int ITEM_TYPE_5 = 5;
    private static final int ITEM_TYPE_24 = 24;
    private static final int ITEM_TYPE_10 = 10;
    private static final int TYPE_VOICE = 22;

    private static final int ITEM_TYPE_38 = 38;

    private static final int ITEM_TYPE_39 = 39;
    private static final int ITEM_TYPE_40 = 40;

    private static final int IMAGE_SIZE_DP = 18;
    private static final int AVATAR_SIZE_DP = 16;

    private final Handler handler;
    /**
     * This is a Hashtable, so single get and put calls on the timers are synchronized.
     */
    private final Map<String, Timer> timers = new Hashtable<>();

    private final Context context;
    private final EMConversation conversation;
    private EMMessage[] messages = null;

    private final List<String> imageUrls = new ArrayList<>();

    private final List<String> downloadedIds = new ArrayList<>();

    private final ClipboardManager clipboardManager;

    private final String avatarUrl;
    private final String chatTitle;
    private final String chatId;
    private boolean isLoading = false;
    /**
     * This map is public and keyed by string, so code outside the adapter can read or replace
     * voice holders.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> holdersById = new HashMap<>();

    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    private Custom2btnDialog confirmDialog;

    private ChatActivityAdapter.MessageActionListener avatarLongClickListener;

    private String currentUserId;

    /**
     * The callback carries two strings, passed through as given.
     */
    public interface MessageActionListener {
        void onPairSelected(String model, String users);
    }

    /**
     * Width and height are floats so that scaling keeps fractions until the size is cast to
     * pixels.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

    private void bindReceivedFile(RecyclerView.ViewHolder holder, int position, EMMessage message) {
        ReceivedFileViewHolder fileHolder = (ReceivedFileViewHolder) holder;
        bindTimestamp(fileHolder.timestampText, position);
        bindEmAvatar(message, fileHolder.avatarImage);
        bindNickname(message, fileHolder.nicknameText);
        EMNormalFileMessageBody body = (EMNormalFileMessageBody) message.getBody();
        String localUrl = body.getLocalUrl();
        // The GIF view is shown before the branch. The non-GIF branch hides it again, so a
        // recycled holder never keeps the wrong layout visible.
        fileHolder.gifImage.setVisibility(View.VISIBLE);
        // This match is case-sensitive. Only names ending in upper-case ".GIF" take the inline
        // image path; ".gif" or any other file falls through to the generic file row.
        if (body.getFileName().endsWith(".GIF")) {
            fileHolder.fileLayout.setVisibility(View.GONE);
            fileHolder.gifImage.setVisibility(View.VISIBLE);
            // GIF file names carry their size as "{width,height}.GIF"
            String sizeText = body.getFileName().replace("{", "").replace("}.GIF", "");
            String[] sizeParts = sizeText.split(",");
            ImageSize imageSize = new ImageSize();
            // Both sides start at 0 and keep 0 on a parse error. The catch is hit only after the
            // width is set, so a bad height still leaves the parsed width with a zero height.
            // fitImageSize receives whatever pair results.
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
            LogUtil.e("adapter", "width==>" + imageSize.width + "==>height==>" + imageSize.height);
            ImageSize fitSize = fitImageSize(imageSize);
            // The fitted float size is truncated to whole pixels for the layout params, e.g. 159.8
            // becomes 159.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) fitSize.width, (int) fitSize.height);
            fileHolder.gifImage.setLayoutParams(params);
            Uri uri;
            // For a received file the local copy is used only if it exists on disk; otherwise the
            // remote URL is loaded. The prefix keeps the string non-null when getRemoteUrl returns
            // null, giving "null".
            if (new File(localUrl).exists()) {
                uri = Uri.parse("file://" + FilePathUtil.toFilePath(localUrl));
            } else {
                uri = Uri.parse("" + body.getRemoteUrl());
            }
            ImageLoader.INSTANCE.loadImage(fileHolder.gifImage, uri,
                    ImageOptions.builder().error(com.pelmevex.app268747.R.color.color_c3c3c3)
                            .placeholder(transparentDrawable).build());
            // This is a final copy of uri, so the anonymous long-click listener can capture it.
            Uri imageUri = uri;
            fileHolder.gifImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("setOnLongClickListener", "sdv_gif_receive");
                    // A received GIF passes its URI and 3 to the menu, while sent items pass null
                    // and 2. The menu therefore gets the image source only here.
                    ChatActivityAdapter.showMessageMenu(ChatActivityAdapter.this, fileHolder.gifImage, imageUri, 3, position);
                    return true;
                }
            });
            fileHolder.gifImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String imagePath;
                    // The path is chosen the same way as the displayed URI. This lets it match the
                    // entries stored in the shared image URL list.
                    if (new File(localUrl).exists()) {
                        imagePath = localUrl;
                    } else {
                        imagePath = "" + body.getRemoteUrl();
                    }
                    // The preview opens only when this image's path is already in the adapter's
                    // image list. The whole list is passed, and the start index is this path's
                    // position in it, so the viewer can page through every chat image.
                    if (ChatActivityAdapter.getImageUrls(ChatActivityAdapter.this).size() > 0
                            && ChatActivityAdapter.getImageUrls(ChatActivityAdapter.this).contains(imagePath)) {
                        List<PhotoPreviewEntity> list = new ArrayList<>();
                        for (int i = 0; i < ChatActivityAdapter.getImageUrls(ChatActivityAdapter.this).size(); i++) {
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = (String) ChatActivityAdapter.getImageUrls(ChatActivityAdapter.this).get(i);
                            list.add(entity);
                        }
                        if (list.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(ChatActivityAdapter.getContext2(ChatActivityAdapter.this),
                                    list, ChatActivityAdapter.getImageUrls(ChatActivityAdapter.this).indexOf(imagePath), true);
                        }
                    }
                }
            });
        } else {
            fileHolder.fileLayout.setVisibility(View.VISIBLE);
            fileHolder.gifImage.setVisibility(View.GONE);
            fileHolder.fileNameText.setText("" + body.getFileName());
            fileHolder.fileSizeText.setText("" + TextFormater.getDataSize(body.getFileSize()));
            fileHolder.fileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = new File(localUrl);
                    if (file.exists()) {
                        // The cast requires the adapter's context to be an Activity. Any other
                        // context throws ClassCastException here.
                        FileUtils.openFile(file, (Activity) ChatActivityAdapter.getContext2(ChatActivityAdapter.this));
                    } else {
                        // If there is no local copy, the message body goes to
                        // ShowNormalFileActivity under "msgbody" instead of being opened.
                        ChatActivityAdapter.getContext2(ChatActivityAdapter.this)
                                .startActivity(new Intent(ChatActivityAdapter.getContext2(ChatActivityAdapter.this),
                                        ShowNormalFileActivity.class).putExtra("msgbody", body));
                    }
                    // A read receipt is sent only when the app flag is 1, the message was
                    // received, it is not yet acked, and the chat is one-to-one. Group chats and
                    // chat rooms never send one from here.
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
        // Download state is read from disk at bind time only. It changes on screen only when the
        // item is bound again.
        String downloaded = context.getResources().getString(com.pelmevex.app268747.R.string.Have_downloaded);
        String notDownloaded = context.getResources().getString(com.pelmevex.app268747.R.string.Did_not_download);
        if (new File(localUrl).exists()) {
            fileHolder.downloadStatusText.setText(downloaded);
        } else {
            fileHolder.downloadStatusText.setText(notDownloaded);
        }
    }

    /**
     * The own avatar comes from avatarUrl. Tapping it opens the profile of the signed-in user's
     * uid, not the sender field of the message.
     */
    private void bindSentFile(RecyclerView.ViewHolder holder, int position, EMMessage message) {
        SentFileViewHolder fileHolder = (SentFileViewHolder) holder;
        bindTimestamp(fileHolder.timestampText, position);
        ImageLoader.INSTANCE.loadAvatar(fileHolder.avatarImage, Uri.parse("" + avatarUrl));
        fileHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                ChatActivityAdapter.getContext2(ChatActivityAdapter.this).startActivity(intent);
            }
        });
        bindAckStatus(fileHolder.ackedText, fileHolder.deliveredText, message);
        EMNormalFileMessageBody body = (EMNormalFileMessageBody) message.getBody();
        String localUrl = body.getLocalUrl();
        if (body.getFileName().endsWith(".GIF")) {
            fileHolder.fileLayout.setVisibility(View.GONE);
            fileHolder.gifLayout.setVisibility(View.VISIBLE);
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
            LogUtil.e("adapter", "width==>" + imageSize.width + "==>height==>" + imageSize.height);
            ImageSize fitSize = fitImageSize(imageSize);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) fitSize.width, (int) fitSize.height);
            fileHolder.gifImage.setLayoutParams(params);
            // For a sent GIF only an empty local path switches to the remote URL. The file is not
            // checked for existence, unlike the received case.
            Uri uri = !StringUtils.isEmpty(localUrl) ? Uri.parse("file://" + FilePathUtil.toFilePath(localUrl))
                    : Uri.parse("" + body.getRemoteUrl());
            ImageLoader.INSTANCE.loadImage(fileHolder.gifImage, uri,
                    ImageOptions.builder().error(com.pelmevex.app268747.R.color.color_c3c3c3)
                            .placeholder(transparentDrawable).build());
            fileHolder.gifImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showMessageMenu(ChatActivityAdapter.this, fileHolder.gifImage, null, 2, position);
                    return true;
                }
            });
            fileHolder.gifImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Membership is tested with localUrl, but the index falls back to the remote
                    // URL when localUrl is empty. In that case indexOf can return -1.
                    if (ChatActivityAdapter.getImageUrls(ChatActivityAdapter.this).size() > 0
                            && ChatActivityAdapter.getImageUrls(ChatActivityAdapter.this).contains(localUrl)) {
                        int index = !StringUtils.isEmpty(localUrl) ? ChatActivityAdapter.getImageUrls(ChatActivityAdapter.this).indexOf(localUrl)
                                : ChatActivityAdapter.getImageUrls(ChatActivityAdapter.this).indexOf(body.getRemoteUrl());
                        List<PhotoPreviewEntity> list = new ArrayList<>();
                        for (int i = 0; i < ChatActivityAdapter.getImageUrls(ChatActivityAdapter.this).size(); i++) {
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = (String) ChatActivityAdapter.getImageUrls(ChatActivityAdapter.this).get(i);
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
            fileHolder.gifLayout.setVisibility(View.GONE);
            fileHolder.fileLayout.setVisibility(View.VISIBLE);
            fileHolder.fileNameText.setText(body.getFileName());
            fileHolder.fileSizeText.setText(TextFormater.getDataSize(body.getFileSize()));
            fileHolder.fileLayout.setOnClickListener(new View.OnClickListener() {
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
                    // This long-click handler is attached only after the file row has been tapped
                    // once.
                    fileHolder.fileLayout.setOnLongClickListener(new View.OnLongClickListener() {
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
        // status (sending or created) shows the bar and leaves progressText as it was.
        switch (message.status()) {
            case SUCCESS:
                fileHolder.progressBar.setVisibility(View.GONE);
                fileHolder.progressText.setVisibility(View.INVISIBLE);
                fileHolder.failedStatusView.setVisibility(View.INVISIBLE);
                break;
            case FAIL:
                fileHolder.progressBar.setVisibility(View.GONE);
                fileHolder.progressText.setVisibility(View.INVISIBLE);
                fileHolder.failedStatusView.setVisibility(View.VISIBLE);
                // The retry handler captures the message and the position from this bind. A later
                // shift in the list keeps the old position.
                fileHolder.failedStatusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.resendMessage(ChatActivityAdapter.this, message, position);
                    }
                });
                break;
            default:
                fileHolder.failedStatusView.setVisibility(View.GONE);
                fileHolder.progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void bindCard(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        // The outer catch covers the holder cast and view binding. A failure anywhere leaves the
        // card partly bound rather than crashing the list.
        try {
            CardViewHolder cardHolder = (CardViewHolder) holder;
            bindCardTimestamp(cardHolder.timestampText, position);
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
                // When imType is 1 the card JSON comes from the Hyphenate message attribute;
                // otherwise it comes from the QfMessage ext. The two sources must carry the same
                // keys.
                if (ImConfig.imType == 1) {
                    card = message.getJSONObjectAttribute("card");
                } else {
                    card = qfMessage.getJsonObjectExt("card");
                }
                // Missing keys keep the empty default. An empty bottom hides both the bottom text
                // and its divider further down.
                icon = card.has("icon") ? card.getString("icon") : "";
                title = card.has("title") ? card.getString("title") : "";
                desc = card.has("desc") ? card.getString("desc") : "";
                right = card.has("right") ? card.getString("right") : "";
                bottom = card.has("bottom") ? card.getString("bottom") : "";
                if (card.has("url")) {
                    url = card.getString("url");
                }
                // A missing or unreadable "type" leaves it 0, so the detail area stays hidden.
                if (card.has("type")) {
                    type = card.getInt("type");
                }
            } catch (HyphenateException | JSONException e) {
                e.printStackTrace();
            }
            // The same grey colour serves as placeholder and failure image. An empty icon string
            // simply shows grey.
            ImageLoader.INSTANCE.loadImage(cardHolder.iconImage, icon,
                    ImageOptions.builder().placeholder(com.pelmevex.app268747.R.color.color_c3c3c3)
                            .error(com.pelmevex.app268747.R.color.color_c3c3c3).build());
            cardHolder.titleText.setText(title);
            cardHolder.descText.setText(desc);
            cardHolder.rightText.setText(right);
            if (!TextUtils.isEmpty(bottom)) {
                cardHolder.bottomText.setVisibility(View.VISIBLE);
                cardHolder.bottomText.setText(bottom);
                cardHolder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                cardHolder.bottomText.setVisibility(View.GONE);
                cardHolder.bottomLine.setVisibility(View.GONE);
            }
            // This is a final copy of url for the click listener. An empty or unread url is still
            // passed to jumpToUrl.
            String jumpUrl = url;
            cardHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.jump(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), jumpUrl, false);
                }
            });
            // Only type 1 shows the detail area. Its button reloads the message list rather than
            // navigating.
            if (type == 1) {
                cardHolder.detailContainer.setVisibility(View.VISIBLE);
                cardHolder.detailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.refreshMessages(ChatActivityAdapter.this);
                    }
                });
            } else {
                cardHolder.detailContainer.setVisibility(View.GONE);
            }
            cardHolder.cardLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showMessageMenu(ChatActivityAdapter.this, cardHolder.cardLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
