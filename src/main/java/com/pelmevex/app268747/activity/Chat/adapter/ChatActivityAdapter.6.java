package com.pelmevex.app268747.activity.Chat.adapter;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Chat.BaiduMapActivity;
import com.pelmevex.app268747.activity.Chat.ChatActivity;
import com.pelmevex.app268747.entity.MapAddressResultData;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.LatLng;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfImageMessageContent;
import com.wangjing.dbhelper.model.im.content.QfLocationMessageContent;

import com.bumptech.glide.request.target.Target;
import lib.data.api.event.callback.DataCallback;
import lib.base.core.config.ImConfig;
import lib.base.core.util.config.AppConfigManager;
import libs.sdk.chat.manager.ChatMessageManager;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import com.wangjing.utilslibrary.ClickUtil;
import lib.common.util.StringUtils;
import lib.common.util.ToastUtil;
import libs.utils.common.file.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final int ITEM_TYPE_0 = 0;
    private static final int ITEM_TYPE_1 = 1;
    private static final int ITEM_TYPE_3 = 3;
    private static final int ITEM_TYPE_11 = 11;
    private static final int ITEM_TYPE_13 = 13;
    private static final int ITEM_TYPE_14 = 14;
    private static final int ITEM_TYPE_15 = 15;
    private static final int ITEM_TYPE_16 = 16;
    private static final int ITEM_TYPE_17 = 17;
    private static final int ITEM_TYPE_18 = 18;
    private static final int ITEM_TYPE_22 = 22;

    private static final int ITEM_TYPE_24 = 24;
    private static final int ITEM_TYPE_30 = 30;
    private static final int ITEM_TYPE_38 = 38;
    private static final int ITEM_TYPE_40 = 40;

    private final Context context;
    private final EMConversation conversation;
    private final float image_height;
    private final Map<String, Timer> timers = new Hashtable<>();
    private EMMessage[] messages = null;
    private final String userAvatar;
    private final String userNick;
    private final String toChatUsername;
    private final List<String> imgIdList = new ArrayList<>();
    private final List<String> isdownloadlist = new ArrayList<>();
    private int selectedPosition = -1;
    private final ColorDrawable errorColor = new ColorDrawable(Color.parseColor("#c3c3c3"));
    private final ColorDrawable transparentColor = new ColorDrawable(Color.parseColor("#00000000"));
    private MessageActionListener messageActionListener;
    private Custom2btnDialog confirmDialog;

    public class ImageSize {
        public float width;
        public float height;
    }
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
            // The progress bar is tagged with its adapter position, so code that checks the tag
            // can tell whether a recycled holder still shows this row.
            holder.progressBar.setTag(position);
            // 接收方向的消息
            if (getItemViewType(position) == ITEM_TYPE_3) {
                // imType 1 reads from the Hyphenate EMMessage; any other value reads from the
                // QfMessage. Every bind method below makes the same split.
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
                    // The Qf channel may send no cover; the full URL then serves as the thumbnail.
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
                // Push images keep their size and URL in the "showData" JSON extra, not in an
                // image body. The icon serves as both thumbnail and full image.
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
            ImageSize temp = fitImageSize(img_size);
            // Size the view before loading, so the bubble keeps its fitted size while the image is
            // still in flight.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams((int) temp.width, (int) temp.height);
            holder.iv.setLayoutParams(param);
            // The "" prefix turns a null thumbnail into the string "null" so Uri.parse never gets
            // null; the loader then shows the error color.
            Uri uri = Uri.parse("" + thumb_img);
            ImageLoader.INSTANCE.loadImage(holder.iv,uri, ImageOptions.builder().placeholder(ImConfig.imType == 1 ? transparentColor : errorColor).error(R.color.color_c3c3c3).build());

            final String finalImgUrl = imgUrl;
            holder.iv.setOnClickListener(v -> {
                downloadFileMessage(ChatActivityAdapter.this, finalImgUrl, qfMessage);
            });
            holder.iv.setOnLongClickListener(v -> {
                ToastUtil.e("setOnLongClickListener", "iv_receive_Picture");
                // The long-press menu gets the full-size URL, not the thumbnail, with menu type 3;
                // sent pictures and locations pass null and type 2.
                showMessageMenu(ChatActivityAdapter.this, holder.iv, Uri.parse(finalImgUrl), 3, position);
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
                // inJustDecodeBounds reads only the width and height, with no pixel memory.
                // decodeFile returns null here; the result is in option.outWidth and outHeight.
                option.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file_path, option);
                ImageSize img_size = new ImageSize();
                img_size.width = (float)option.outWidth;
                img_size.height = (float)option.outHeight;

                ToastUtil.e("bitmap","bitmapWidth==>"+img_size.width);
                ToastUtil.e("bitmap","bitmapHeight==>"+img_size.height);
                // The decoder reports -1 or 0 for a file it cannot read. Scaling a zero size would
                // give an empty view, so a fixed 200x200 box is used instead.
                if(option.outWidth>0 && option.outHeight >0){
                    // The fitted copy is assigned back here. Elsewhere the return value of
                    // fitImageSize is dropped, so those sizes are only right if it changes its
                    // argument in place.
                    img_size = fitImageSize(img_size);
                }else{
                    img_size.width = 200;
                    img_size.height=200;
                }

                holder.rl_picture.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int) img_size.width, (int) img_size.height);
                holder.iv.setLayoutParams(param);

                Uri uri = UriUtils.fromFile(context,file_path);
                ImageLoader.INSTANCE.loadImage(holder.iv,uri, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(ImConfig.imType == 1 ? transparentColor : errorColor).build());
                final String fileImagePath = file_path;
                holder.iv.setOnClickListener(v -> {
                    // The click opens the local path rather than a remote URL, because the file is
                    // already on disk.
                    downloadFileMessage(ChatActivityAdapter.this, fileImagePath, qfMessage);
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

                if (ImConfig.imType == 1) {
                    // Hyphenate bodies with no local file get a 200x200 placeholder box. The real
                    // size is set in the load callback once the drawable arrives.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(200, 200);
                    holder.iv.setLayoutParams(param);
                } else {
                    ImageSize img_size = new ImageSize();
                    img_size.width = qfImageMessageContent.getWidth();
                    img_size.height = qfImageMessageContent.getHeight();
                    // Without a local file, the Qf channel sizes the view from the width and
                    // height in the message content.
                    fitImageSize(img_size);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int) img_size.width, (int) img_size.height);
                    holder.iv.setLayoutParams(param);
                }

                final Drawable bitmapDrawable = ImConfig.imType == 1 ? transparentColor : errorColor;
                com.bumptech.glide.Glide.with(holder.iv)
                        .load(Uri.parse(cover_url))
                        .placeholder(bitmapDrawable)
                        .h()
                        .error(R.color.color_c3c3c3)
                .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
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
                        // Delivery and read marks are refreshed only after the image is ready, so
                        // they sit beside a bubble of its final size.
                        updateStatusViews(ChatActivityAdapter.this,holder.tv_ack, holder.tv_delivered, msg, qfMessage);
                        // Returning false lets the library still put the resource into the target
                        // view.
                        return false;
                    }
                })
                .into(holder.iv);

                final String finalImgUrl1 = imageUrl;
                holder.iv.setOnClickListener(v -> {
                    downloadFileMessage(ChatActivityAdapter.this, finalImgUrl1, qfMessage);
                });
            }

            holder.iv.setOnLongClickListener(v -> {
                showMessageMenu(ChatActivityAdapter.this, holder.iv, null, 2, position);
                return true;
            });
            // This runs for both branches above, so the spinner and failure icon always match the
            // current message after a rebind.
            updateSendProgress(position, holder.progressBar, holder.statusImage);
            if (ImConfig.imType == 1) {
                // A status callback is attached only while the message is in progress. Sent or
                // failed messages just hide the percentage.
                if (msg.status() == EMMessage.Status.INPROGRESS) {
                    holder.percentageTextView.setVisibility(View.VISIBLE);
                    holder.percentageTextView.setText("0%");
                    final String data = file_path;
                    // The callback holds on to this holder. If the row is recycled before sending
                    // ends, progress may be drawn on a view that now shows another message.
                    msg.setMessageStatusCallback(new EMCallBack() {

                        @Override
                        public void onSuccess() {
                            //发送成功回调
                            ChatActivity.synMsg(msg, ChatActivity.toUserUid, 0, null);
                            // The send callbacks may run off the main thread, so every view change
                            // is posted to the UI thread.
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
                            // A failed send is logged with the local file path and the error code
                            // and text.
                            ChatActivity.saveLog(msg.getType(), data, i, s);
                        }
                    });


                } else {
                    holder.percentageTextView.setVisibility(View.GONE);
                }
            }else{
                // For the Qf channel, send_status 1 is handled like Hyphenate's in-progress state.
                // Only then is the live listener attached.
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
        // LatLng takes latitude first, while both sources are read longitude first; keep this
        // order when editing.
        LatLng loc = new LatLng(latitude, longitude);
        holder.loc_rl.setOnClickListener(new LocationClickListener(loc, address));
        holder.loc_rl.setOnLongClickListener(v  -> {
            // The menu anchors on the address text, not on the whole location block.
            showMessageMenu(ChatActivityAdapter.this, holder.tv, null, 2, position);
            return true;
        });
    }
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
            showMessageMenu(ChatActivityAdapter.this, holder.tv, null, 2, position);
            return true;
        });

        updateSendProgress(position, holder.progressBar, holder.statusImage);
    }

    private void sendReadAck(EMMessage messages) {
        // A read receipt is sent only on the Hyphenate channel, only once per message, and only in
        // one-to-one chats. Voice-call messages never get one.
        if (AppConfigManager.getInstance().getImType()==1 && messages != null && !messages.isAcked() && (messages.getChatType() != EMMessage.ChatType.GroupChat) && (messages.getChatType() != EMMessage.ChatType.ChatRoom) && !(messages.getBooleanAttribute("is_voice_call", false))) {
            try {
                // The message id is joined with "" so a null id becomes the string "null" instead
                // of failing.
                EMClient.getInstance().chatManager().ackMessageRead(messages.getFrom(), messages.getMsgId()+"");
                ToastUtil.e("标记已读内容"+messages.getBody().toString() + "msgId--->"+messages.getMsgId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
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
        // showData holds a JSON array of replies. Bad or missing JSON leaves the list empty and
        // keeps the old adapter data.
        keywordReplyEntityList = JSON.parseArray(content, KeyWordReplyEntity.class);

        bindTimestamp(keywordReplyHolder.timestamp, position);
        bindAvatar(msg, qfMessage, keywordReplyHolder.avatar);
        updateSenderName(msg, qfMessage, keywordReplyHolder.receiveName);

        if (keywordReplyEntityList != null && keywordReplyEntityList.size() > 0) {
            keywordReplyHolder.keywordAdapter.setData(keywordReplyEntityList);
            // The click listener is set only when there are replies. An empty list leaves the old
            // listener and data in place.
            keywordReplyHolder.keywordAdapter.setOnKeywordClickListener(callback-> {
                dispatchCallback(callback);
            });
        }
    }

    private void sendLocalReadAck(QfMessage qfMessage) {
        // Only one-to-one chats (chat_type 1) not yet in status 2 are marked read. This stops
        // repeated marking on every rebind.
        if (qfMessage != null && qfMessage.getStatus() != 2 && qfMessage.getChat_type() == 1) {
            ChatMessageManager.INSTANCE.markAsRead(qfMessage);
        }
    }

    private void bindLocalClassifyInfo(RecyclerView.ViewHolder holder, int position, EMMessage msg, QfMessage qfMessage) {
        LocalClassifyInfoViewHolder localClassifyInfoViewHolder = (LocalClassifyInfoViewHolder) holder;
        bindTimestamp(localClassifyInfoViewHolder.timestamp, position);
        JSONObject classifyTemp = null;
        try {
            if (ImConfig.imType == 1) {
                // Each key is checked before it is read, so a message without classify data keeps
                // the view untouched and throws nothing.
                if (msg.ext().containsKey("classify_temp")) {
                    classifyTemp = msg.getJSONObjectAttribute("classify_temp");
                }
            } else {
                if (qfMessage.containsKey("classify_temp")) {
                    classifyTemp = qfMessage.getJsonObjectExt("classify_temp");
                }
            }


            if (classifyTemp != null) {
                // Fields missing from the JSON show as empty strings instead of throwing. The
                // direct field is read but never used below.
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
                    // Fast repeated taps are dropped, so one click posts only one send event.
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

    /**
     * 定位展示点击事件
     */
    public class LocationClickListener implements View.OnClickListener {
        public LatLng location;
        public String address;

        public LocationClickListener(LatLng loc, String address) {
            location = loc;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // Fast repeated taps are dropped, so the map page opens only once.
            if(ClickUtil.isFastClick()){
                return;
            }
            // The coordinates go to the map page as strings. Its result callback does nothing, so
            // the page is opened only to view the place.
            BaiduMapActivity.startWithCallBack(getAdapterContext(ChatActivityAdapter.this),""+location.latitude,""+location.longitude,address,true,new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {
                }
            });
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
}
