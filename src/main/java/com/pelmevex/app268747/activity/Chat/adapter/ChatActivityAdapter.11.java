package com.pelmevex.app268747.activity.Chat.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app268747.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.BaseView;
import com.wangjing.dbhelper.model.im.QfMessage;
import lib.chat.app.helper.message.MessageDisplayHelper;
import lib.common.util.ToastUtil;
import lib.base.core.config.ImConfig;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private List<QfMessage> qfMessages = new ArrayList<>();

    private static final int ITEM_TYPE_RECEIVED_MESSAGE = 0;
    private static final int ITEM_TYPE_SENT_MESSAGE = 1;
    private static final int ITEM_TYPE_SENT_PICTURE = 2;
    private static final int ITEM_TYPE_1 = 1;
    private static final int ITEM_TYPE_2 = 2;
    private static final int ITEM_TYPE_3 = 3;
    private static final int ITEM_TYPE_4 = 4;
    private static final int ITEM_TYPE_5 = 5;
    private static final int ITEM_TYPE_6 = 6;
    private static final int ITEM_TYPE_7 = 7;
    private static final int ITEM_TYPE_8 = 8;
    private static final int ITEM_TYPE_9 = 9;
    private static final int ITEM_TYPE_13 = 13;
    private static final int ITEM_TYPE_14 = 14;
    private static final int ITEM_TYPE_15 = 15;
    private static final int ITEM_TYPE_17 = 17;
    private static final int ITEM_TYPE_20 = 20; //sayHi
    private static final int ITEM_TYPE_21 = 21;
    private static final int ITEM_TYPE_26 = 26;
    private static final int ITEM_TYPE_32 = 32;
    private static final int ITEM_TYPE_33 = 33;
    private static final int ITEM_TYPE_34 = 34; // 特殊的 分类信息
    private static final int ITEM_TYPE_16 = 16;
    private static final int ITEM_TYPE_18 = 18;
    private static final int ITEM_TYPE_22 = 22;
    private static final int ITEM_TYPE_27 = 27;
    private static final int ITEM_TYPE_28 = 28;
    private static final int ITEM_TYPE_29 = 29;
    private static final int ITEM_TYPE_31 = 31;
    private static final int ITEM_TYPE_35 = 35; // 新的服务推送通知
    private static final int ITEM_TYPE_36 = 36;
    private static final int ITEM_TYPE_37 = 37; // 新的服务推送通知 - 后台模板消息
    private MessageActionListener avatarLongClickListener;
    private String chatId2;

    public interface MessageActionListener {
        void onPairSelected(String value1, String value2);
    }

    public class RecallHolder extends BaseView {
        public TextView timeText;
        public TextView recallText;

        public RecallHolder(@NonNull View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            recallText = (TextView) view.findViewById(R.id.tv_recall);
        }
    }

    public static class ReceivedClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView classifyImage;
        public TextView content;
        public LinearLayout classifyLayout;

        public ReceivedClassifyViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            userHead = (ImageView) view.findViewById(R.id.iv_userhead);
            classifyImage = (ImageView) view.findViewById(R.id.sdv_classify);
            content = (TextView) view.findViewById(R.id.tv_content);
            classifyLayout = (LinearLayout) view.findViewById(R.id.row_recv_classify);
        }
    }

    public static class LocationReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;
        public TextView location;
        public RelativeLayout locationLayout;

        public LocationReceivedViewHolder(View view) {
            super(view);
            receiveName = (TextView) view.findViewById(R.id.tv_receive_name);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            userHead = (ImageView) view.findViewById(R.id.iv_userhead);
            location = (TextView) view.findViewById(R.id.tv_location);
            locationLayout = (RelativeLayout) view.findViewById(R.id.rel_location);
        }
    }

    public static class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;
        public ImageView picture;
        public ProgressBar progressBar;
        public TextView percentage;

        public ReceivedPictureViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            receiveName = (TextView) view.findViewById(R.id.tv_receive_name);
            userHead = (ImageView) view.findViewById(R.id.iv_userhead);
            picture = (ImageView) view.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            percentage = (TextView) view.findViewById(R.id.percentage);
        }
    }

    public static class SentTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView chatContent;
        public ImageView msgStatus;
        public TextView ack;

        public SentTextViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            userHead = (ImageView) view.findViewById(R.id.iv_userhead);
            chatContent = (TextView) view.findViewById(R.id.tv_chatcontent);
            msgStatus = (ImageView) view.findViewById(R.id.msg_status);
            ack = (TextView) view.findViewById(R.id.tv_ack);
        }
    }

    public static class ReceivedTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView chatContent;

        public ReceivedTextViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            userHead = (ImageView) view.findViewById(R.id.iv_userhead);
            chatContent = (TextView) view.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * View type is chosen from one of two message sources: EMMessage when ImConfig.imType is 1,
     * otherwise the QfMessage list. The numbers returned here must match the cases in
     * onCreateViewHolder, which returns null for any value it does not list, so -1 and any new
     * code need a matching case there.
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
            // Messages the helper wants shown as plain text skip all ext-based routing and take
            // the basic received (0) or sent (1) row.
            if (MessageDisplayHelper.displayAsText(message)) {
                return direct == EMMessage.Direct.RECEIVE ? 0 : 1;
            }
            switch (type) {
                case TXT:
                    // A failed ext read leaves pair or greet null, and the message then falls
                    // through to the later checks instead of aborting.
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
                    // Order matters: the group hint check runs before call, encounter and other
                    // ext checks, so a group message with no "fromid" is always a hint row
                    // whatever else it carries.
                    if (message.getChatType() == EMMessage.ChatType.GroupChat &&
                            TextUtils.isEmpty(message.getStringAttribute("fromid", ""))) {
                        return ITEM_TYPE_22;
                    } else if (message.getBooleanAttribute("is_voice_call", false)) {
                        // Several sent variants are bare literals (12, 19, 23, 24, 25, 30, 38, 39)
                        // with no constant; onCreateViewHolder still maps each of them.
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
                        // "classify_temp" is checked before "classify_info" and has one view type
                        // for both directions.
                        return ITEM_TYPE_34;
                    } else if (message.ext().containsKey("classify_info")) {
                        return direct == EMMessage.Direct.RECEIVE ? ITEM_TYPE_33 : ITEM_TYPE_32;
                    } else if (message.ext().containsKey("shareInfo")) {
                        // If the shareInfo object cannot be read or lacks shareType, is stays
                        // false and the message shows as an ordinary share (28/29), not the
                        // shareType 5 variant (30/31).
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
                        // A missing showType reads as -1 and lands in the default branch.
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
                            // Any showType outside 100, 101, 200, 201 and 300 reuses the picture
                            // row types, 3 for received and 2 for sent.
                            default:
                                // 其他 showType 按图片消息的类型返回
                                return direct == EMMessage.Direct.RECEIVE ? ChatActivityAdapter.ITEM_TYPE_3 : ChatActivityAdapter.ITEM_TYPE_2;
                        }
                    }
                    // A text message that matches no ext key is a plain text row.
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
                    // Types not listed in this switch fall through to -1, which has no holder in
                    // onCreateViewHolder.
                    return direct == EMMessage.Direct.RECEIVE ? 11 : 10;
            }
            return -1;
        } else {
            // On this path direct 0 means received; every other value is handled as sent.
            qfMessage = qfMessages.get(position);
            if (qfMessage == null) {
                return -1;
            }

            if (MessageDisplayHelper.displayQfAsText(qfMessage)) {
                return qfMessage.getDirect() == 0 ? 0 : 1;
            }

            // 判断消息类型
            switch (qfMessage.getType()) {
                // Type -1 is a recall, shown by RecallHolder through type 40 in either direction.
                case -1: //撤回消息
                    return 40;
                case 0:
                    if (qfMessage.containsKey("sys_msg")) { //红包领取消息
                        return ITEM_TYPE_27;
                    }
                    // Type 0 and type 1 both break out of the switch and go on to the ext-key
                    // checks below; unknown types return a plain text row at once.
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
            // The ext checks here run in a different order from the EMMessage path: red packet and
            // card come before sayHi and encounter, and the group hint check comes after sys_msg.
            // A message with several keys can therefore get a different row on the two paths.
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
                // This chain of calls assumes shareInfo parses to an object with an integer
                // shareType; a missing value would throw here instead of falling back as the
                // EMMessage path does.
                boolean is = qfMessage.getFastJsonObjectExt("shareInfo").getInteger("shareType").intValue() == 5;
                if (is) {
                    return qfMessage.getDirect() == 0 ? 30 : ITEM_TYPE_31;
                } else {
                    return qfMessage.getDirect() == 0 ? ITEM_TYPE_28 : ITEM_TYPE_29;
                }
            } else if (qfMessage.getChat_type() == 2 && qfMessage.getIntExt("group_notice") == 1) { // 群公告消息
                return ITEM_TYPE_22;
            }
            return qfMessage.getDirect() == 0 ? 0 : 1;
        }
    }

    /**
     * Clears any pending messages 0 and 1 before scheduling them again, so repeated calls end in
     * one delivery of each about 50 ms after the last call.
     */
    public void restartDelayedTasks() {
        // 移除现有待处理任务
        messageHandler.removeMessages(0);
        messageHandler.removeMessages(1);

        // 50毫秒后重新发送消息 0 和 1
        messageHandler.sendEmptyMessageDelayed(0, 50);
        messageHandler.sendEmptyMessageDelayed(1, 50);
    }

    private OnItemActionListener callback;

    public interface OnItemActionListener {
        void onStringSelected(String selectedValue);
    }

    public void setValueCallback(OnItemActionListener callback) {
        this.callback = callback;
    }

    /**
     * Holds the listener under the avatarLongClickListener field.
     */
    public void setPairCallback(MessageActionListener callback) {
        this.avatarLongClickListener = callback;
    }

    /**
     * Stored as chatId2.
     */
    public void setUserId(String userId) {
        this.chatId2 = userId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EMMessage message = null;
        QfMessage qfMessage = null;

        // Only one of message and qfMessage is set, matching ImConfig.imType. Binders get both and
        // must handle the one that is null.
        if (ImConfig.imType == 1) {
            message = getMessageAt(position);
        } else {
            qfMessage = qfMessages.get(position);
        }

        if (holder instanceof SendFailTextViewHolder) {
            bindSentText(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedTextPictureViewHolder) {
            // Received rows are marked read while they are being bound, so scrolling a message
            // into view marks it read. Both mark calls are made and get one null argument.
            bindReceivedText(holder, position, message, qfMessage);
            markEmMessageRead(message);
            markQfMessageRead(qfMessage);
        } else if (holder instanceof SentPictureViewHolder) {
            bindSentPicture(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedPictureViewHolder) {
            bindReceivedPicture(holder, position, message, qfMessage);
            markEmMessageRead(message);
            markQfMessageRead(qfMessage);
        } else if (holder instanceof SentVoiceHolder) {
            bindSentVoice(holder, position, message, qfMessage);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindReceivedVoice(holder, position, message, qfMessage);
            // Voice, video, file, call and alt-text receives mark only the EMMessage, so on the
            // QfMessage path they are not marked read here.
            markEmMessageRead(message);
        } else if (holder instanceof SentImageHolder) {
            bindSentImage(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedImageHolder) {
            bindReceivedImage(holder, position, message, qfMessage);
            markEmMessageRead(message);
        } else if (holder instanceof LocationSentViewHolder) {
            bindSentLocation(holder, position, message, qfMessage);
        } else if (holder instanceof LocationReceivedViewHolder) {
            bindReceivedLocation(holder, position, message, qfMessage);
            markEmMessageRead(message);
            markQfMessageRead(qfMessage);
        } else if (holder instanceof RecallHolder) {
            // Recall rows exist only on the QfMessage path and are bound with qfMessage alone.
            bindRecall(holder, position, qfMessage);
        } else if (holder instanceof ReceiveRedPacketViewHolder) {
            bindRedPacketViewHolder(holder, position, message, qfMessage);
            markEmMessageRead(message);
            markQfMessageRead(qfMessage);
        } else if (holder instanceof SentPacketViewHolder) {
            bindRedPacketSelfViewHolder(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedTextAltViewHolder) {
            bindReceivedTextAlt(holder, position, message);
            markEmMessageRead(message);
        } else if (holder instanceof SentTextWithStatusViewHolder) {
            bindSentTextWithStatus(holder, position, message);
        } else if (holder instanceof ReceivedTextViewHolder) {
            // ReceivedTextViewHolder and SentTextViewHolder come from the video call layouts (15
            // and 14), so they are bound as video call rows.
            bindReceivedVideoCall(holder, position, message);
            markEmMessageRead(message);
        } else if (holder instanceof SentTextViewHolder) {
            bindSentVideoCall(holder, position, message);
        } else if (holder instanceof ReceivedFileHolder) {
            bindReceivedFile(holder, position, message);
            markEmMessageRead(message);
        } else if (holder instanceof SentFileHolder) {
            bindFileMessageWithAvatar(holder, position, message);
        } else if (holder instanceof ReceivedCmdGreetViewHolder) {
            bindSayHiOtherHolder(holder, position, message, qfMessage);
            markEmMessageRead(message);
            markQfMessageRead(qfMessage);
        } else if (holder instanceof SayHiSelfHolder) {
            bindSayHiSelfHolder(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedCmdPairViewHolder) {
            bindEncounter(holder, position, message, qfMessage);
            markEmMessageRead(message);
            markQfMessageRead(qfMessage);
        } else if (holder instanceof SentCmdPairViewHolder) {
            bindUserCard(holder, position, message, qfMessage);
        } else if (holder instanceof GroupHintViewHolder) {
            bindTextHolder(holder, position, message, qfMessage);
        } else if (holder instanceof GroupNoticeViewHolder) {
            bindSystemMessage(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedGiftViewHolder) {
            bindCardMessage(holder, position, message, qfMessage);
            markEmMessageRead(message);
            markQfMessageRead(qfMessage);
        } else if (holder instanceof SentGiftViewHolder) {
            bindCardHolder(holder, position, message, qfMessage);
        } else if (holder instanceof ReceiveShareViewHolder) {
            bindShareViewHolder(holder, position, message, qfMessage);
            markEmMessageRead(message);
            markQfMessageRead(qfMessage);
        } else if (holder instanceof SentChatShareViewHolder) {
            bindShareHolder(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedCardViewHolder) {
            bindReceivedCardHolder(holder, position, message, qfMessage);
            markEmMessageRead(message);
            markQfMessageRead(qfMessage);
        } else if (holder instanceof SentCardViewHolder) {
            bindSentCardHolder(holder, position, message, qfMessage);
        } else if (holder instanceof LocalClassifyInfoViewHolder) {
            bindLocalClassifyInfo(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedClassifyViewHolder) {
            bindReceivedClassify(holder, position, message, qfMessage);
            markEmMessageRead(message);
            markQfMessageRead(qfMessage);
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
            // Any unmapped type, including -1, returns null here.
            default:
                return null;
        }
    }

}
