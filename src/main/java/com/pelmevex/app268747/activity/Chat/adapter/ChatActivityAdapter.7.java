package com.pelmevex.app268747.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Chat.ChatActivity;
import com.pelmevex.app268747.activity.My.PersonHomeActivity;
import com.pelmevex.app268747.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app268747.util.SmileUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;

import lib.app.main.util.DateFormatUtil;
import com.pelmevex.app268747.util.JumpUtils;
import lib.common.chat.sender.ImMessageSender;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import lib.base.core.config.ImConfig;
import lib.base.core.util.SpanLinkUtils;
import lib.base.core.util.config.AppConfigManager;
import h.k0.c.j.UserManager;
import common.util.DensityUtil;
import lib.kit.util.time.TimeUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final ClipboardManager clipboardManager;
	private final ImMessageSender.SendCallback menuCallback;
	private Custom2btnDialog confirmDialog;

	private final Context context;
	/**
	 * Timers are kept per key in a Hashtable, so access to the map is synchronized.
	 */
	private final Map<String, Timer> timers = new Hashtable<>();
    private final String chatUserId;
	private EMMessage[] messages = null;
	
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> downloadedIds = new ArrayList<>();
    
    private boolean isLoading = false;
    private String currentUserId;
    private ProgressDialog progressDialog;
    private final String chatId;
    private final String avatarUrl;
    private static final int ITEM_TYPE_0 = 0;
    private static final int ITEM_TYPE_20 = 20;

    private static final int ITEM_TYPE_21 = 21;
    private static final int ITEM_TYPE_22 = 22;
    private static final int ITEM_TYPE_23 = 23;
    private static final int ITEM_TYPE_24 = 24;
    private static final int ITEM_TYPE_25 = 25;
    private static final int ITEM_TYPE_26 = 26;
    private static final int ITEM_TYPE_27 = 27;
    private static final int ITEM_TYPE_38 = 38;


    private final String chatTitle;
    private List<QfMessage> qfMessages = new ArrayList<>();



    private static final int ITEM_TYPE_3 = 3;

    private static final int AVATAR_SIZE_DP = 16;


    private final QfConversation qfConversation;
    private final Handler handler;
    private final float bubbleMaxWidth;
    private final float bubbleMinWidth;
    private final EMConversation conversation;

    public class RecallHolder extends BaseView {
		public TextView tv_time;
		public TextView tv_recall;
		public RecallHolder(@NonNull View itemView) {
			super(itemView);
			tv_time= itemView.findViewById(R.id.tv_time);
			tv_recall = itemView.findViewById(R.id.tv_recall);

		}

	}


    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView groupNoticeView;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);


            groupNoticeView = itemView.findViewById(R.id.tv_group_notice);
        }
    }



    private void bindServicePush(RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        MixedItemHolder mixedItemHolder = (MixedItemHolder) holder;

        String showData = null;
        // Each message exists in one of two IM backends. When ImConfig.imType is 1 the data comes
        // from the EMMessage ext map. Otherwise it comes from the QfMessage ext, so the unused one
        // of the two arguments may be irrelevant here.
        if(ImConfig.imType == 1){
            showData = (String) emMessage.ext().get("showData");
        }else {
            showData = qfMessage.getStringExt("showData");
        }

        // The showData JSON is parsed as an array. The first entry is the header card with the top
        // image and title, and any further entries fill the nested list below it.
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

            // A single entry shows its title outside the image and hides the nested list. Two or
            // more entries put the title on the image and hand entries 1..n-1 to the nested
            // adapter.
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
                // subList is a view over mixedEntityList, not a copy. For three parsed entries the
                // nested adapter receives entries 1 and 2.
                mixedItemHolder.getMixedItemAdapter().setData(mixedEntityList.subList(1, mixedEntityList.size()));
            }

        }


    }



    private void resendMessage(EMMessage emMessage, int position) {
        // The status goes back to CREATE before sendMessage so the SDK treats the message as a new
        // send and the row shows its sending state again.
        emMessage.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
        scrollToPosition2(position);

    }

    /**
     * This returns the live imageUrls list rather than a copy, so changes made by callers show up
     * in the adapter.
     */
    public static List getPendingIds(ChatActivityAdapter adapter) {
        return adapter.imageUrls;
    }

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
                // The encounter object supplies age, distance and height as text. Null values
                // become empty strings so the TextViews never receive null.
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
            imageUtils.loadImage(viewHolder.myHeader, Uri.parse("" + chatId));
            imageUtils.loadImage(viewHolder.heHeader, Uri.parse("" + headerImage));


            imageUtils.loadImage(viewHolder.avatar, Uri.parse("" + chatId));

            viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    // The profile opened from the avatar is the chat partner's, taken from
                    // chatUserId.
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

            // An age of "0岁" hides both the age label and the divider next to it. Any other value,
            // including an empty one, keeps them visible.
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



    private void sendByType(QfMessage qfMessage,int position){
        // send_status 1 is set before dispatch. updateSendIndicator shows the spinner for any
        // status other than 2 (sent) or 3 (failed), so the row shows as sending at once.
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
                ImMessageSender.INSTANCE.sendHtmlMessage(qfConversation.getType(), qfMessage, menuCallback);
                break;
            case 5:
                ImMessageSender.INSTANCE.sendVideoMessage(qfConversation.getType(), qfMessage, menuCallback);
                break;
        }
        scrollToPosition2(position);
    }

    /**
     * This returns the live downloadedIds list, not a copy.
     */
    public static List getSentIds(ChatActivityAdapter adapter) {
        return adapter.downloadedIds;
    }

    private void bindUserCard(RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {


        try {
            SentCmdPairViewHolder viewHolder = (SentCmdPairViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindMessageText(viewHolder.ackText, viewHolder.deliveredText, emMessage, qfMessage);
            bindSendIndicator(position, viewHolder.progress, viewHolder.statusIcon);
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

            // On this card myHeader uses avatarUrl, while the received card uses chatId for
            // myHeader.
            imageUtils.loadImage(viewHolder.myHeader, Uri.parse("" + avatarUrl));
            imageUtils.loadImage(viewHolder.heHeader, Uri.parse("" + headerImage));


            viewHolder.avatar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    // Unlike the received card, this avatar opens the current user's own profile.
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

    private void setSendCallback(final EMMessage message) {
		message.setMessageStatusCallback(new EMCallBack() {
			@Override
			public void onError(int code, String error) {
				requestRefresh();
				// For a failed voice message the local file path is logged along with the error
				// code and text.
				if (message.getType() == EMMessage.Type.VOICE) {
					EMFileMessageBody body = (EMVoiceMessageBody) message.getBody();
					ChatActivity.saveLog(message.getType(), body.getLocalUrl(), code,
							error);
				}
			}

			@Override
			public void onProgress(int progress, String status) {
				// onProgress sets the playing flag, and onSuccess syncs the message only if that
				// flag was set. The flag is cleared after every success, so each sync needs a
				// fresh progress callback.
				setPlayingFlag(ChatActivityAdapter.this, true);
				requestRefresh();
			}

			@Override
			public void onSuccess() {
				requestRefresh();
				if (isPlaying(ChatActivityAdapter.this)) {
					ChatActivity.synMsg(message, ChatActivity.toUserUid, 0, null);
				}
				setPlayingFlag(ChatActivityAdapter.this, false);
			}

		});
    }

	/**
	 * This static bridge lets outside code update a row's status text through bindMessageText.
	 */
	public static void updateStatusViews(ChatActivityAdapter adapter, TextView firstView, TextView secondView, EMMessage emMessage, QfMessage qfMessage) {
		adapter.bindMessageText(firstView, secondView, emMessage, qfMessage);
	}

    private void updateSendStatus(TextView status, TextView statusLoading, QfMessage msg) {

        // The read receipt is shown only when the read-status switch is 1, chat_type is 1 and the
        // message has been sent (send_status 2). In every other case both labels stay invisible.
        if (AppConfigManager.getInstance().getReadAckFlag() == 1 && msg.getChat_type() == 1
                && msg.getSend_status() == 2) {

            // Status 2 shows the first label and hides the second. Any other status shows the
            // second label instead.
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
     * Bubble width grows with msgCount. Counts up to 2 get the 60dp base, and counts 3 to 60 add
     * 2dp each, so 10 gives 60+20 = 80dp. Counts above 60 are fixed at 180dp, which matches
     * 60+60*2 = 180dp, so the width never jumps.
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
     * This opens the resend confirmation for the message at the given position.
     */
    public static void retryMessage(ChatActivityAdapter adapter, EMMessage message, int position) {
        adapter.showResendDialog(message,position);
    }

    /**
     * Only outgoing messages (direct 1) change the indicator. Incoming rows leave the spinner and
     * the failure icon as they were.
     */
    private void updateSendIndicator(final int position, ProgressBar sending, ImageView statusFailed) {
        final QfMessage qfMessage = qfMessages.get(position);
        if (1 == qfMessage.getDirect()) {

            switch (qfMessage.getSend_status()) {
                case 2:
                    sending.setVisibility(View.GONE);
                    statusFailed.setVisibility(View.GONE);

                    break;

                // A failed message shows the failure icon. Tapping the icon passes the message and
                // its position on so it can be retried.
                case 3:
                    sending.setVisibility(View.GONE);
                    statusFailed.setVisibility(View.VISIBLE);

                    statusFailed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dispatchMessageAction(ChatActivityAdapter.this, qfMessage,position);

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
        adapter.handleQfMessage(msg);
    }

    /**
     * The first row always shows its time. A later row hides the time when its send_time is within
     * TimeUtils' interval of the previous row's, so rows close together share one label.
     */
    private void bindTimeLabel(TextView timestamp, int position) {
        long timestampTime = 0;
        timestampTime = qfMessages.get(position).getSend_time();
        if (position == 0) {
            timestamp.setText(DateFormatUtil.formatChatTime(new Date(timestampTime)));
            timestamp.setVisibility(View.VISIBLE);
        } else {
            QfMessage preQfMessage = qfMessages.get(position - 1);
            // A null previous message counts as outside the interval, so the time is shown.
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

    private void bindRecall(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
    	RecallHolder recallHolder = (RecallHolder) holder;
        bindTimestamp(recallHolder.tv_time, position);

    	// A recall the user made (direct 1) shows a fixed string. A recall by someone else shows
    	// the message content as the text.
    	if (qfMessage.getDirect() == 1) {
            recallHolder.tv_recall.setText(context.getString(R.string.send_recall));
        } else {
            String userName = qfMessage.getContent();
            recallHolder.tv_recall.setText(userName);
        }
    }

    public static String getUid(ChatActivityAdapter adapter) {
        return adapter.chatUserId;
    }

    private void bindSystemMessage(RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        try {
            GroupNoticeViewHolder viewHolder = (GroupNoticeViewHolder) holder;

            bindTimestamp(viewHolder.timestamp, position);
            // With imType 1 the body is cast to EMTextMessageBody. Its text is replaced by
            // sys_msg.text when a sys_msg object is present.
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


            // Type 0 clears the compound drawables and type 1 sets the red packet icon. Any other
            // type leaves whatever drawables the recycled view already had.
            if (typeInt == 0) {
                viewHolder.groupNoticeView.setCompoundDrawables(null, null, null, null);
            } else if (typeInt == 1) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables draws nothing without bounds, so the drawable's minimum
                // size is set first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.groupNoticeView.setCompoundDrawables(drawable, null, null, null);
                viewHolder.groupNoticeView.setCompoundDrawablePadding(14);
            }


            // Smileys are expanded before links are added, so the link spans apply to the already
            // expanded text.
            final SpannableStringBuilder stringBuilder = SmileUtils.getSmiledText(context, text, viewHolder.groupNoticeView, R.color.color_15bfff);

            JSONArray jsonArray = null;
            if(ImConfig.imType == 1){
                // The key is spelled "redirct" in both backends. Reading it under any other
                // spelling finds nothing and adds no links.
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
                // Each redirect entry adds a link on its redirect_name text pointing to its
                // redirct_url. No links are added when the array is absent.
                final List<ChatAdminDirectEntity> chatAdminDirectEntityList = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity chatAdminDirectEntity : chatAdminDirectEntityList) {
                    SpanLinkUtils.addLink(context,viewHolder.groupNoticeView, stringBuilder, chatAdminDirectEntity.getRedirect_name(),  chatAdminDirectEntity.getRedirct_url(), R.color.color_15bfff);
                }
            }

            // The text is set only after every span is in place. If any step throws, the outer
            // catch leaves the previous text.
            viewHolder.groupNoticeView.setText(stringBuilder);
        } catch (Exception e) {
        }
    }

    public static void refreshMessages(ChatActivityAdapter adapter) {
        adapter.sendRefreshMessage();
    }

}
