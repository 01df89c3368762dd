package com.pelmevex.app268747.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.PersonHomeActivity;
import com.pelmevex.app268747.activity.photo.PhotoSeeAndSaveChatActivity;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;
import lib.core.common.util.UrlOpener;
import lib.core.common.util.DateFormats;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import lib.platform.app.config.ChatModeConfig;
import lib.platform.app.util.UriBinder;
import lib.base.core.util.config.AppConfigManager;
import h.k0.c.j.UserManager;
import lib.toolkit.helper.url.UrlResolver;
import lib.kit.util.time.TimeUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_38 = 38;
    private static final int ITEM_TYPE_40 = 40;
    private static final int ITEM_TYPE_0 = 0;
    private static final int ITEM_TYPE_3 = 3;
    private static final int ITEM_TYPE_6 = 6;
    private static final int ITEM_TYPE_7 = 7;
    private static final int ITEM_TYPE_8 = 8;
    private static final int ITEM_TYPE_9 = 9;
    private static final int ITEM_TYPE_10 = 10;
    private static final int ITEM_TYPE_11 = 11;
    private static final int ITEM_TYPE_16 = 16;
    private static final int ITEM_TYPE_18 = 18;
    private static final int ITEM_TYPE_22 = 22;
    private static final int ITEM_TYPE_30 = 30;

    private final Context context;
    private final ClipboardManager clipboardManager;
    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    private Custom2btnDialog confirmDialog;
    private final String chatId;
    private final String chatTitle;
    private final String avatarUrl;
    private final EMConversation conversation;
    private OnItemActionListener callback;
    private ProgressDialog progressDialog;
    private String textValue;
    private boolean statusFlag = false;

    private final Map<String, Timer> timers = new Hashtable<>();
    private EMMessage[] messages = null;
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> downloadedIds = new ArrayList<>();

    public interface OnStringPairListener {
        void onStringPair(String first, String second);
    }

    public static class GroupHintViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView groupNotice;

        public GroupHintViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            groupNotice = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    public interface OnItemActionListener {
        void onStringSelected(String value);
    }

    private void bindCardHolder(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage chatMessage) {
        try {
            SentGiftViewHolder giftHolder = (SentGiftViewHolder) holder;
            bindTimestamp(giftHolder.timeText, position);
            bindUserAvatar(giftHolder.avatarImage);
            updateSendIndicator(position, giftHolder.sendingProgress, giftHolder.statusImage);

            // Values read before a parse error are kept; the rest stay empty
            String iconUrl = "";
            String title = "";
            String desc = "";
            String rightText = "";
            String bottomText = "";
            String clickUrl = "";
            try {
                JSONObject cardObject;
                // Mode 1 reads the card from the EMMessage attribute; any other mode reads it from
                // the QfMessage extension, so chatMessage must not be null then.
                if (ChatModeConfig.mode == 1) {
                    cardObject = message.getJSONObjectAttribute("card");
                } else {
                    cardObject = chatMessage.getJsonObjectExt("card");
                }
                // Each key is optional; a missing key leaves its field empty instead of throwing,
                // so a partial card still renders.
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
                    // The type value is read but not kept, so it only matters when it is present
                    // and not an int, which throws JSONException and skips nothing already read.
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
            // An empty or missing bottom text hides both the text and its divider line together,
            // so the card has no dangling separator.
            if (!TextUtils.isEmpty(bottomText)) {
                giftHolder.sendMoreText.setVisibility(View.VISIBLE);
                giftHolder.detailLine.setVisibility(View.VISIBLE);
                giftHolder.sendMoreText.setText(bottomText);
            } else {
                giftHolder.sendMoreText.setVisibility(View.GONE);
                giftHolder.detailLine.setVisibility(View.GONE);
            }
            // The click handler needs an effectively final copy, because clickUrl is reassigned
            // inside the try block above.
            final String finalClickUrl = clickUrl;
            giftHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlOpener.openUrl(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), finalClickUrl, false);
                }
            });
            giftHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press opens the menu with a null second argument and mode 2 for
                    // this position; other holders may pass different values.
                    ChatActivityAdapter.showMessageMenu(ChatActivityAdapter.this, giftHolder.pictureLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindSayHiOtherHolder(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage chatMessage) {
        // The cast sits outside the try block, so a holder of the wrong type throws
        // ClassCastException to the caller instead of being logged.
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
            // Only HyphenateException is caught here; a null sayHiObject leaves every field as an
            // empty string.
            try {
                if (ChatModeConfig.mode == 1) {
                    sayHiObject = message.getJSONObjectAttribute("sayHi");
                } else {
                    sayHiObject = chatMessage.getJsonObjectExt("sayHi");
                }
            } catch (HyphenateException e) {
                // leaves the fields empty
            }
            if (sayHiObject != null) {
                // getString throws JSONException on a missing key, which the outer catch logs, so
                // the rest of the binding for this row is skipped.
                age = sayHiObject.getString("age");
                distance = sayHiObject.getString("distance");
                height = sayHiObject.getString("height");
                image = sayHiObject.getString("image");
                text = sayHiObject.getString("msg");
                // These null checks keep setText and TextUtils from ever seeing null, so a sayHi
                // object with explicit null values still binds.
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
            // The image is resolved even when empty; the transparent fallback drawable covers a
            // null or empty result.
            String imageUrl = UrlResolver.resolve(image);
            ImageLoader.INSTANCE.loadImage(sayHiHolder.receivedPicture, imageUrl,
                    ImageOptions.DEFAULTS.newBuilder()
                            .fallback(transparentDrawable)
                            .placeholder(R.mipmap.icon_pai_friend_failure)
                            .build());
            sayHiHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                        // The received side opens the conversation partner's page, while the self
                        // side opens the current user's page.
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
            // The row position is stored on the progress bar so later status updates can match the
            // bar to its message.
            sayHiHolder.progressBar.setTag(position);
            sayHiHolder.age.setText(age);
            sayHiHolder.distance.setText(distance);
            sayHiHolder.height.setText(height);
            sayHiHolder.content.setText(text);
            // The separator between height and distance is only shown when both values are
            // present; INVISIBLE keeps the layout width stable.
            if (TextUtils.isEmpty(height) || TextUtils.isEmpty(distance)) {
                sayHiHolder.line2.setVisibility(View.INVISIBLE);
            } else {
                sayHiHolder.line2.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSenderNameView(EMMessage message, TextView usernameView) {
        updateSenderName(message, null, usernameView);
    }

    private void bindSayHiSelfHolder(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage chatMessage) {
        // Same outer structure as the received variant, but for the current user's own greeting,
        // with send status and receipts added.
        final SayHiSelfHolder sayHiHolder = (SayHiSelfHolder) holder;
        try {
            bindTimestamp(sayHiHolder.timestamp, position);
            updateSendIndicator(position, sayHiHolder.progressBar, sayHiHolder.statusIcon);
            bindMessageText(sayHiHolder.ackText, sayHiHolder.deliveredText, message, chatMessage);
            String age = "";
            String distance = "";
            String height = "";
            String image = "";
            String text = "";
            JSONObject sayHiObject = null;
            try {
                if (ChatModeConfig.mode == 1) {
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
            // The string concatenation turns a null avatarUrl into the text "null" rather than
            // passing null to Uri.parse.
            UriBinder.instance.bind(sayHiHolder.avatar, Uri.parse("" + avatarUrl));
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
            // An age of "0岁" counts as no age, and hides both the age text and its divider.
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
     * In mode 1, the sender name shows for group or room chats and hides for one-to-one chats. In
     * other modes, chat type 1 hides it, and a null chatMessage leaves the view as it was.
     */
    private void updateSenderName(EMMessage message, QfMessage chatMessage, TextView usernameView) {
        if (ChatModeConfig.mode == 1) {
            if (message.getChatType() != EMMessage.ChatType.Chat) {
                usernameView.setVisibility(View.VISIBLE);
                // The default "" keeps the name empty when the message has no "from" attribute.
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

    private void bindTextHolder(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage chatMessage) {
        try {
            GroupHintViewHolder hintHolder = (GroupHintViewHolder) holder;
            bindTimestamp(hintHolder.timeText, position);
            String text;
            if (ChatModeConfig.mode == 1) {
                // In mode 1 the body must be an EMTextMessageBody; any other body type throws, and
                // the exception is logged, which leaves the notice text unchanged.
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

    private void updateReadStatus(@Nullable TextView receiptText, @Nullable TextView unsupportedText, EMMessage message) {
        // Receipts only apply when read-receipt mode is 1 and the chat is not a group chat;
        // otherwise both labels are hidden.
        if (AppConfigManager.getInstance().getReadAckFlag() == 1
                && (message.getChatType() != EMMessage.ChatType.GroupChat)) {
            // Exactly one of the two labels is visible for an eligible message: the receipt once
            // acked, the other until then. Either view may be null and is then skipped.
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
     * Only outgoing messages are touched; for received messages both views keep whatever state the
     * recycled holder had.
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
                    // The retry listener is attached only in the FAIL state. It keeps the message
                    // and position captured at bind time, so it goes stale if the list shifts
                    // before the tap.
                    statusIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatActivityAdapter.retryMessage(ChatActivityAdapter.this, message, position);
                        }
                    });
                    break;
                // Any status other than SUCCESS or FAIL counts as still in progress and shows the
                // spinner.
                default:
                    progressBar.setVisibility(View.VISIBLE);
                    statusIcon.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void openImagePreview(String imageUrl, QfMessage chatMessage) {
        if (ChatModeConfig.mode == 1) {
            // Mode 1 opens the preview only when the tapped URL is in the collected list, and
            // starts at that URL's index, e.g. the third of five URLs opens at index 2.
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
        // The first row always shows its date. Later rows show it only when the day changes from
        // the previous message, e.g. 23:59 then 00:01 shows a new date.
        if (position == 0) {
            timestampView.setText(DateFormats.format(new Date(messageTime)));
            timestampView.setVisibility(View.VISIBLE);
        } else {
            EMMessage previousMessage = getMessageAt(position - 1);
            // A null previous message counts as a day change, so the date is shown.
            if (previousMessage != null && TimeUtils.isSameDay(messageTime, previousMessage.getMsgTime())) {
                timestampView.setVisibility(View.GONE);
            } else {
                timestampView.setText(DateFormats.format(new Date(message.getMsgTime())));
                timestampView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void dispatchCallback(String action) {
        // With no listener registered, the action is dropped silently.
        if (callback != null) {
            callback.onStringSelected(action);
        }
    }
}
