package com.pelmevex.app268747.activity.Chat.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app268747.util.SmileUtils;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.PathUtil;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfTextMessageContent;

import com.pelmevex.app268747.util.JumpUtils;
import common.app.main.chat.adapter.listener.ChatAdapterListener;
import lib.base.core.config.ImConfig;
import shared.base.core.util.ImageSaveUtil;
import shared.base.core.util.LinkTextUtil;
import common.util.DensityUtil;
import com.wangjing.utilslibrary.ResourceUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;

/**
 * Chat list adapter that reads from one of two message sources: the EMMessage array when
 * ImConfig.imType is 1, and the qfMessages list otherwise. Every bind path branches on the same
 * flag, so the two sources must be kept in step with that mode.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final int ITEM_TYPE_0 = 0;//接受到的文本消息
	private static final int ITEM_TYPE_3 = 3;
	private static final int ITEM_TYPE_35 = 35;
	private static final int ITEM_TYPE_36 = 36;
	private static final int ITEM_TYPE_37 = 37;
	private static final int ITEM_TYPE_38 = 38;

	private static final int ITEM_TYPE_40 = 40;

	private static final int CLASSIFY_WIDTH_DP = 30;

	private final Context context;
	private final String chatId;
	private final String chatTitle;
	private final String avatarUrl;
	private final EMConversation conversation;

	private final Map<String, Timer> timers = new Hashtable<>();
	private final ClipboardManager clipboardManager;

	private EMMessage[] messages = null;

	private final List<String> imageUrls = new ArrayList<>();
	private final List<String> downloadedIds = new ArrayList<>();

	private boolean isLoading = false;
	private ChatAdapterListener voicePlayer = null;
	private final float avatarSize;
	private final float imageWidthPx;
	private final float imageHeightPx;
	private final float bubbleMinWidth;
	private final float bubbleMaxWidth;

	private String currentUserId;
	private String chatId2;

	private Custom2btnDialog confirmDialog;

	private List<QfMessage> qfMessages = new ArrayList<>();
	private final QfConversation qfConversation;

	public QfConversation getQfConversation() {
		return qfConversation;
	}


	private void bindServicePushTemplate(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
		PushTemplateViewHolder serPushTemplateViewHolder = (PushTemplateViewHolder) holder;
		bindTimestamp(serPushTemplateViewHolder.timestamp, position);

		final ServicePushTemplateEntity template;
		// The showData ext holds a JSON object parsed as ServicePushTemplateEntity. When it is
		// missing or unparsable, the template can be null and the calls below will throw, because
		// this method has no catch block.
		if (ImConfig.imType == 1) {
			String showDataStr = (String) message.ext().get("showData");
			template = JSON.parseObject(showDataStr, ServicePushTemplateEntity.class);
		} else {
			String showDataStr = qfMessage.getStringExt("showData");
			template = JSON.parseObject(showDataStr, ServicePushTemplateEntity.class);
		}
		serPushTemplateViewHolder.title.setText(template.getTitle());
		serPushTemplateViewHolder.date.setText(template.getDate());

		// The settings list is shown only when it is non-empty. Its visibility then decides the
		// top margin used for the content below, so this step must stay before that one.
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
			// The params object is changed in place without calling setLayoutParams, so the new
			// margin only takes effect on the next layout pass.
			if (serPushTemplateViewHolder.recyclerView.getVisibility() == View.GONE) {
				params.topMargin = 0;
			} else {
				params.topMargin = DensityUtil.dp2px(context, ResourceUtils.getDimen(R.dimen.template_content_margin_top));
			}
		} else {
			serPushTemplateViewHolder.content.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(template.getUrl())) {
			serPushTemplateViewHolder.detailLayout.setVisibility(View.VISIBLE);
			serPushTemplateViewHolder.divider.setVisibility(View.VISIBLE);
			// The whole row becomes clickable only when a url is present. The listener is not
			// cleared in the else branch, so a recycled row keeps its earlier click target.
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

	public static void showResendDialog(ChatActivityAdapter adapter, QfMessage message, int position) {
		adapter.showQfResendDialog(message, position);
	}

	private void bindReceivedText(final RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage qfMessage) {
		try {

			final ReceivedTextPictureViewHolder viewHolder = (ReceivedTextPictureViewHolder) holder;

			bindTimestamp(viewHolder.timeText, position);
			bindAvatar(message, qfMessage, viewHolder.avatarImage);
			updateSenderName(message, qfMessage, viewHolder.receiveNameText);
			SpannableStringBuilder spannable = new SpannableStringBuilder();


			String content = "";
			if (ImConfig.imType == 1) {     //环信
				// Plain received text comes from the message body. Every other view type routed
				// here is a service push whose text sits in the showData JSON.
				if (getItemViewType(position) == ITEM_TYPE_0) {
					content = ((EMTextMessageBody) message.getBody()).getMessage();
				} else {
					String showDataStr = (String) message.ext().get("showData");
					ServicePushTextEntity entity = JSON.parseObject(showDataStr, ServicePushTextEntity.class);
					content = entity.getContent();
				}
			} else {                //自建即时通讯IM
				if (getItemViewType(position) == ITEM_TYPE_0) {
					// When the content object is not a text content, content stays "", so the
					// bubble shows empty text instead of throwing.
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

				// String.matches needs the whole content to match the resource string taken as a
				// regex. A text that only contains the placeholder is not rewritten.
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
					String limitedStr = message.getStringAttribute("limitedStr", "暂不支持此类型消息");
					spannable = SmileUtils.getSmiledText(context, limitedStr);
				} else {
					spannable = SmileUtils.getSmiledText(context, content, viewHolder.contentText, R.color.color_15bfff);
				}
			} else {
				if (shared.client.app.message.filter.MessageFilter.isUnsupportedQfMessage(qfMessage)) {    //其他无法识别消息
					String limitedStr = qfMessage.getStringExt("limitedStr");
					// An empty or missing limitedStr falls back to the fixed text, the same result
					// imMode 1 gets from the default argument of getStringAttribute.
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
					array = message.getJSONArrayAttribute("redirct");
				} else {
					// A bad "redirct" ext leaves the array null, so no links are added rather than
					// the bind being aborted.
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
						// The redirect links are added to the spannable before it is set on the
						// view, so this step must come before setText.
						LinkTextUtil.addRedirectLink(context, viewHolder.contentText, spannable, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			viewHolder.contentText.setText(spannable, TextView.BufferType.SPANNABLE);
			// 设置点击事件
			viewHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
			// 消息体长按事件
			viewHolder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Returning true consumes the long press, so no click fires after the menu
					// opens.
					showMessageMenu(ChatActivityAdapter.this, viewHolder.contentText, null, 1, position);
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

	private void bindSentText(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage qfMessage) {
		try {
			final SendFailTextViewHolder viewHolder = (SendFailTextViewHolder) holder;
			bindTimestamp(viewHolder.timeText, position);
			bindUserAvatar(viewHolder.avatarImage);
			bindMessageText(viewHolder.ackText, viewHolder.deliveredText, message, qfMessage); //已收，未读小点

			bindSendingProgress(position, viewHolder.sendingProgress, viewHolder.sendFailIcon);

			String content = "";
			if (ImConfig.imType == 1) {     //环信
				content = ((EMTextMessageBody) message.getBody()).getMessage();
			} else {                //自建即时通讯IM
				// An unchecked cast, unlike the received path. Any non-text content throws, and
				// the outer catch leaves the row partly bound.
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
				// This check runs only after none of the placeholder strings matched. The imMode
				// guard picks which message object is examined.
				if (ImConfig.imType == 1 && shared.client.app.message.filter.MessageFilter.isUnsupportedMessage(message)) {    //其他无法识别消息
					String limitedStr = message.getStringAttribute("limitedStr", "暂不支持此类型消息");
					spannable = SmileUtils.getSmiledText(context, limitedStr);
				} else if (ImConfig.imType != 1 && shared.client.app.message.filter.MessageFilter.isUnsupportedQfMessage(qfMessage)) {    //其他无法识别消息
					String limitedStr = qfMessage.getStringExt("limitedStr");
					limitedStr = !TextUtils.isEmpty(limitedStr) ? limitedStr : "暂不支持此类型消息";
					spannable = SmileUtils.getSmiledText(context, limitedStr);
				} else {
					// The sent bubble uses color_b0edff for links, while received text uses
					// color_15bfff.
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
					ChatActivityAdapter.showMessageMenu(ChatActivityAdapter.this, viewHolder.contentText, null, 1, position);
					return true;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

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

	public QfMessage getFirstMessage() {
		// Throws when qfMessages is empty, so callers must make sure the list has at least one
		// message first.
		return qfMessages.get(0);
	}

	public EMMessage getMessageAt(int index) {
		// Returns null when no EMMessage array is set or the index is past its end. A negative
		// index is not checked.
		return (messages != null && index < messages.length) ? messages[index] : null;
	}
	//保存地址格式处理
	public String getVideoPath2(String str) {
		// Only the part after the last '/' becomes the file name. Either way ".mp4" is appended,
		// so "a/b" and "b" map to the same file.
		if (str.contains("/")) {
			String name = str.substring(str.lastIndexOf("/") + 1);
			return PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/" + name  + ".mp4";
		} else {
			return PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/" + str  + ".mp4";
		}
	}

	public int getMessageCount() {
		// Counts the messages in the EMConversation rather than the adapter's own list, so it can
		// differ from getItemCount.
		return conversation != null ? conversation.getAllMessages().size() : 0;
	}

	public String getUsername() {
		return this.chatId2;
	}

	public class ImageSize {
		public float width;
		public float height;

		public ImageSize() {

		}
	}

	// 按宽高比把图片尺寸缩放到显示范围内
	public ImageSize fitImageSize(ImageSize imageSize) {
		// A zero width or height is replaced by avatarSize before the ratio is taken, so neither
		// division below can divide by zero.
		float imageWidth = imageSize.width;
		float imageHeight = imageSize.height;
		imageWidth = imageWidth == 0 ? avatarSize : imageWidth;
		imageHeight = imageHeight == 0 ? avatarSize : imageHeight;

		// Landscape images with a ratio up to 2 get width avatarSize; wider ones get width
		// imageWidthPx. For example, a 400x100 image has scale 4, so its height becomes
		// imageWidthPx/4, raised to bubbleMinWidth if that is smaller.
		if (imageWidth > imageHeight) {
			float scale = imageWidth / imageHeight;
			// The landscape branch uses <= 2 while the portrait branch uses < 2, so an image whose
			// long side is exactly twice the other is handled differently in each orientation.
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
			// Square images fall into this branch with scale 1, which makes both sides avatarSize.
			float scale = imageHeight / imageWidth;
			if (scale < 2) {
				imageHeight = avatarSize;
				imageWidth = imageHeight / scale;
			} else {
				imageHeight = imageHeightPx;
				imageWidth = imageHeight / scale;
				// The width is only ever raised here, so a tall image never ends up narrower than
				// bubbleMaxWidth.
				if (imageWidth < bubbleMaxWidth) {
					imageWidth = bubbleMaxWidth;
				}
			}

		}
		// Writes the result into the same object that was passed in and returns it, so the
		// caller's ImageSize is changed in place.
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


	public void scrollToMessageId(String msgId) {
		// Walks the EMMessage array only, so this lookup applies to imMode 1. The first matching
		// id wins, and when no id matches nothing is posted.
		for (int i = 0; i < messages.length; i++) {
			if (messages[i].getMsgId().equals(msgId)) {
				scrollToPosition2(i);
				return;
			}
		}
	}

	public void requestRefresh() {
		// Skips posting when a what=0 message is still queued, so a burst of refresh requests
		// collapses into a single pending refresh.
		if (messageHandler.hasMessages(0)) return;
		Message m = messageHandler.obtainMessage(0);
		messageHandler.sendMessage(m);
	}


	public void scrollToPosition2(int num) {
		// Posts a what=0 refresh before the what=2 scroll, so the Handler's FIFO order lets the
		// list update before it scrolls to arg1. Unlike requestRefresh, this post does not check
		// for a pending refresh, so a duplicate can be queued.
		Handler handler = messageHandler;
		handler.sendMessage(handler.obtainMessage(0));

		Message m = messageHandler.obtainMessage(2);
		m.arg1 = num;
		messageHandler.sendMessage(m);
	}

	@Override
	public int getItemCount() {
		// The item count follows the same mode switch as binding, so the source used here must
		// match the source used by each bind method.
		if (ImConfig.imType == 1) {
			return messages != null ? messages.length : 0;
		} else {
			return qfMessages != null ? qfMessages.size() : 0;
		}
	}


}
