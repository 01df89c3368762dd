package com.pelmevex.app268747.activity.Chat.adapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Chat.BaiduMapActivity;
import com.pelmevex.app268747.entity.MapAddressResultData;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.util.LatLng;
import com.wangjing.utilslibrary.ClickUtil;
import lib.data.api.event.callback.DataCallback;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int IMAGE_SIZE_DP = 18;
    private static final int TYPE_VOICE = 22;
    
    /**
     * Set once at construction; the adapter stays bound to this one conversation object for its
     * lifetime.
     */
    private final EMConversation conversation;
    /**
     * Hashtable synchronizes each single call, but compound check-then-put sequences are not
     * atomic. It also throws NullPointerException for a null key or value, so every id stored must
     * be non-null.
     */
    private final Map<String, Timer> timers = new Hashtable<>();
    private final String avatarUrl;
    /**
     * Not final, unlike the fields above, so it can change after construction.
     */
    private String currentUserId;

    /**
     * Looks up tv_time and sdv_head, while most received and sent holders below use timestamp and
     * iv_userhead. findViewById returns null for an id absent from the inflated layout, so each
     * holder must be built only from the layout whose ids it names.
     */
    public static class LocationSentViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        /**
         * Both fields are declared together; each is looked up separately in the constructor.
         */
        public TextView ackText, deliveredText;
        public TextView locationText;
        public ImageView statusImage;
        public ProgressBar sendingProgress;
        public RelativeLayout locationLayout;

        public LocationSentViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            avatarImage = itemView.findViewById(R.id.sdv_head);
            locationText = itemView.findViewById(R.id.tv_location);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }

    public static class LocationReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveNameText;
        public TextView timeText;
        public ImageView avatarImage;
        public TextView locationText;
        public RelativeLayout locationLayout;
        public LocationReceivedViewHolder(View itemView) {
            super(itemView);
            receiveNameText = itemView.findViewById(R.id.tv_receive_name);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            locationText = itemView.findViewById(R.id.tv_location);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * Shares the tv_time / sdv_head id pair with LocationSentViewHolder and
     * SentFailTextViewHolder, so its layout must define those ids, not timestamp / iv_userhead.
     */
    public static class SentPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public LinearLayout contentLayout;
        public ImageView avatarImage;
        public ImageView statusImage;
        public LinearLayout pictureLayout;
        public ImageView pictureImage;
        public ProgressBar progressBar;
        public TextView percentageText;
        public TextView ackText, deliveredText;
        public SentPictureViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_sent_message);
            timeText = itemView.findViewById(R.id.tv_time);
            avatarImage = itemView.findViewById(R.id.sdv_head);
            pictureLayout = itemView.findViewById(R.id.rl_picture);
            pictureImage = itemView.findViewById(R.id.iv_sendPicture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageText = itemView.findViewById(R.id.percentage);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
        }
    }

    public static class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView receiveNameText;
        public ImageView avatarImage;
        public ImageView pictureImage;
        public ProgressBar progressBar;
        public TextView percentageText;
        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            receiveNameText = itemView.findViewById(R.id.tv_receive_name);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            pictureImage = itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageText = itemView.findViewById(R.id.percentage);
        }
    }

    public static class ReceivedTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public TextView contentText;
        public ReceivedTextViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    public static class SentTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public TextView contentText;
        public ImageView statusImage;
        public TextView ackText;

        public SentTextViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
        }
    }

    /**
     * Performs exactly the same lookups as SentTextViewHolder. Only the distinct class type tells
     * the two apart, for example through an instanceof check, so merging them would remove that
     * distinction.
     */
    public static class SentTextWithStatusViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public TextView contentText;
        public ImageView statusImage;
        public TextView ackText;

        public SentTextWithStatusViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
        }
    }

    /**
     * Identical lookups to ReceivedTextViewHolder; it is kept as its own type for the same reason
     * as the sent pair above.
     */
    public static class ReceivedTextAltViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public TextView contentText;
        public ReceivedTextAltViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Its row container comes from row_sent_pic, the same id used by the share, packet and gift
     * sent holders. Each of those layouts must therefore define it.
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
     * Uses row_recv_pic, while the share and red packet received holders use row_rec_pic. The two
     * ids are different, and a layout defining only one of them leaves the other field null.
     */
    public static class ReceivedCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public TextView timeText;
        public LinearLayout picRow;
        public ImageView smallAvatar;
        public TextView userNameText;
        public TextView receiveNameText;
        public TextView messageText;
        public ReceivedCardViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            timeText = itemView.findViewById(R.id.timestamp);
            smallAvatar = itemView.findViewById(R.id.smv_avatar);
            receiveNameText = itemView.findViewById(R.id.tv_receive_name);
            userNameText = itemView.findViewById(R.id.tv_user_name);
            picRow = itemView.findViewById(R.id.row_recv_pic);
            messageText = itemView.findViewById(R.id.tv_msg);
        }
    }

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

    public static class ReceiveShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public TextView nameView;
        public TextView contentView;
        public TextView shareTitleText;
        public LinearLayout picLayout;
        public ImageView imageView;
        public ReceiveShareViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            picLayout = itemView.findViewById(R.id.row_rec_pic);
            shareTitleText = itemView.findViewById(R.id.tv_share_title);
            contentView = itemView.findViewById(R.id.tv_share_content);
            imageView = itemView.findViewById(R.id.smv_image);
        }
    }

    public static class SentPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public ImageView statusImage;
        public TextView ackText, deliveredText;
        public TextView msgText;
        public TextView statusText;
        public LinearLayout pictureLayout;
        public ProgressBar sendingProgress;
        /**
         * Typed as ConstraintLayout, so the view under cl_bg_packet must be a ConstraintLayout or
         * a subclass. Otherwise the assignment fails with a ClassCastException when the holder is
         * created.
         */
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

    public static class ReceiveRedPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public TextView nameView;
        public TextView msgText;
        public TextView statusText;
        public LinearLayout picLayout;
        /**
         * Same id and type requirement as packetLayout in the sent packet holder.
         */
        public ConstraintLayout bgLayout;
        public ReceiveRedPacketViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            msgText = itemView.findViewById(R.id.tv_msg);
            picLayout = itemView.findViewById(R.id.row_rec_pic);
            statusText = itemView.findViewById(R.id.tv_status);
            bgLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }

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
        /**
         * Typed only as View, so any widget kind may sit under detail_line.
         */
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
        /**
         * The view under fl_buy_gift must be a FrameLayout or a subclass, or construction fails
         * with a ClassCastException.
         */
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
     * Uses tv_time / sdv_head like the other sent holders that carry a progress bar. imv_send_fail
     * is the only lookup here not shared with other holders.
     */
    public static class SentFailTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public TextView contentText;
        public ImageView sendFailIcon;
        public TextView ackText, deliveredText;
        public ProgressBar sendingProgress;
        public SentFailTextViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            avatarImage = itemView.findViewById(R.id.sdv_head);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            sendFailIcon = itemView.findViewById(R.id.imv_send_fail);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Same two lookups as GroupHintViewHolder. The two types differ only by class, so either may
     * be inflated from a layout holding timestamp and tv_group_notice.
     */
    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView groupNoticeView;
        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            groupNoticeView = itemView.findViewById(R.id.tv_group_notice);
        }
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

    public static class ReceivedTextPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public TextView receiveNameText;
        public TextView contentText;
        /**
         * picRow is a RelativeLayout here, whereas ReceivedCardViewHolder types the same
         * row_recv_pic id as LinearLayout. The layout each holder is inflated from must match its
         * own declared type.
         */
        public RelativeLayout picRow;
        public LinearLayout messageLayout;

        public ReceivedTextPictureViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            receiveNameText = itemView.findViewById(R.id.tv_receive_name);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            picRow = itemView.findViewById(R.id.row_recv_pic);
            messageLayout = itemView.findViewById(R.id.ll_received_message);
        }
    }

    /**
     * Also looks up pb_sending, so its layout must define that id even though the row shows a
     * received message.
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public TextView receiveNameText;
        public TextView lengthText;
        public RelativeLayout voiceLayout;
        public ImageView voiceImage;
        public ImageView unreadVoiceImage;
        public ProgressBar sendingProgress;

        public ItemVoice_ReceivedViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            receiveNameText = itemView.findViewById(R.id.tv_receive_name);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceImage = itemView.findViewById(R.id.iv_voice);
            lengthText = itemView.findViewById(R.id.tv_length);
            unreadVoiceImage = itemView.findViewById(R.id.iv_unread_voice);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Inner (non-static) class so onClick can reach the enclosing adapter through
     * ChatActivityAdapter.this. Each instance therefore keeps its adapter alive as long as the
     * view holding it as click listener.
     */
    public class LocationClickListener implements View.OnClickListener {
        /**
         * Read only when the view is tapped, so reassigning these public fields retargets an
         * already-attached listener. A null latLng is not checked and fails with a
         * NullPointerException at click time, not at construction.
         */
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
                // A tap rejected here is dropped outright, with no deferred retry.
                return;
            }
            // Coordinates are turned into strings with plain concatenation, which uses
            // Double.toString. For example 39.9 becomes "39.9", but a magnitude below 0.001 such
            // as 0.0001 becomes "1.0E-4". The receiving screen gets that text as is.
            BaiduMapActivity.startWithCallBack(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), "" + latLng.latitude,
                    "" + latLng.longitude, address, true,
                    new DataCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {
                        }
                    });
        }
    }

    /**
     * Single-method interface, so it can be supplied as a lambda. It receives the chosen text as a
     * String.
     */
    public interface OnItemActionListener {
        void onStringSelected(String text);
    }
}
