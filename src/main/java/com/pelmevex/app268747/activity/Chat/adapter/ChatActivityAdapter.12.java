package com.pelmevex.app268747.activity.Chat.adapter;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.FullyLinearLayoutManager;
import com.pelmevex.app268747.wedgit.MaxWidthRecyclerView;
import com.qianfanyun.base.BaseView;
import com.wangjing.dbhelper.model.im.QfMessage;
import common.app.main.chat.adapter.listener.ChatAdapterListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int SPAN_COUNT = 3;
    /**
     * Hashtable is synchronized but rejects null keys and null values, so every key and Timer put
     * here must be non-null.
     */
    private final Map<String, Timer> timers = new Hashtable<String, Timer>();
    private String currentUserId;
    /**
     * -1 means no position is selected. Any other value is taken as an adapter position as given.
     */
    private int selectedPosition = -1;
    /**
     * Stays null until setListener is called, so any use of it has to allow for null.
     */
    private ChatAdapterListener listener = null;

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    public void setListener(ChatAdapterListener listener){
        this.listener = listener;
    }

    /**
     * Gives a selection as a type string plus a user id. Nothing in this adapter calls it.
     */
    public interface MessageActionListener {
        void onPairSelected(String type, String userId);
    }

    /**
     * Holder for a sent file row. It also holds a GIF container and image, so the same layout can
     * show an animated image in place of the file box.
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

        /**
         * Looks up each view once, when the holder is created, so binding never calls findViewById
         * again. An id missing from the inflated layout leaves that field null.
         */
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
     * Holder for a received file row. Unlike the sent row it has a sender name and no delivery
     * status views.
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
     * Holder for a sent voice message: the play icon, the length label and the status and ack
     * views.
     */
    public static class SentVoiceHolder extends RecyclerView.ViewHolder {

        public TextView time;

        public ImageView head;

        public RelativeLayout voiceLayout;

        public ImageView voiceIcon;

        public TextView length;

        public ImageView statusIcon;

        public TextView ackText;

        public TextView deliveredText;

        public ProgressBar progress;

        public SentVoiceHolder(View itemView) {
            super(itemView);

            time = itemView.findViewById(R.id.tv_time);
            head = itemView.findViewById(R.id.sdv_head);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceIcon = itemView.findViewById(R.id.iv_voice);
            length = itemView.findViewById(R.id.tv_length);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Holder for a sent image or video row. It has both a size label and a length label, plus a
     * cover image and an upload percentage.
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
     * Holder for a received image row. It has the sender name but no send-progress or
     * delivery-status views.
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
     * Inner (non-static) holders keep a reference to the outer adapter. Construct them only
     * through an adapter instance.
     */
    public class ReceivedCmdGreetViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, age, height, distance, content;
        public ImageView avatar, receivedPicture, cover;

        public ProgressBar progressBar;
        public TextView percentage;
        public View line2;

        /**
         * Views are looked up through itemView, which is the same object as v once super(v) has
         * run.
         */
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
     * Holder for a greeting sent by the current user. Along with the profile fields it has the
     * status, ack and delivered views that the received greeting lacks.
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
     * Holder for a received pair card, showing both users' headers. The divider is the line1 view.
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
     * Sent version of the pair card. It adds the status, ack, delivered and progress views.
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
     * Holder for a push template card whose item list is shown by an inner RecyclerView.
     */
    public class PushTemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;

        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;
        /**
         * Final and built once per holder, so a recycled holder reuses the same inner adapter.
         * Binding code must replace its data rather than add to it.
         */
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
            // The nested list gets its own layout manager and has nested scrolling turned off, so
            // scroll gestures go to the outer chat list rather than the inner one.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(ChatActivityAdapter.getContext(ChatActivityAdapter.this)));
            recyclerView.setNestedScrollingEnabled(false);
            // Built from the outer adapter's context, which needs ChatActivityAdapter.this. That
            // is why this holder is an inner class, not a static one.
            templateAdapter = new TemplateItemAdapter(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            recyclerView.setAdapter(templateAdapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }
    }

    /**
     * Holder for a mixed message: a top image and titles above a nested list of items.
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
            // The layout manager, decoration and adapter are all set before setAdapter, so the
            // first layout already uses them.
            recyclerView.setLayoutManager(new LinearLayoutManager(ChatActivityAdapter.getContext(ChatActivityAdapter.this)));
            mixedItemAdapter = new MixedItemAdapter(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            // The divider is added only once, here. Adding it during binding would stack one more
            // decoration on every rebind.
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(ChatActivityAdapter.getContext(ChatActivityAdapter.this)));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedItemAdapter);
        }

        public MixedItemAdapter getMixedItemAdapter() {
            return mixedItemAdapter;
        }
    }

    /**
     * Built on BaseView rather than RecyclerView.ViewHolder, so it only fits where a BaseView
     * holder is accepted.
     */
    public class RecallHolder extends BaseView {

        public TextView timeText;

        public TextView recallText;

        /**
         * Holds the recall time text and the recall notice text.
         */
        public RecallHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            recallText = itemView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * Views come from BaseView.getView in field initializers, so every id used here must exist in
     * the layout given to the constructor.
     */
    public class KeywordReplyHolder extends BaseView {

        /**
         * Field initializers run right after super(itemView) returns and before the rest of the
         * constructor body. That is why keywordList is already found when setLayoutManager is
         * called below.
         */
        public TextView timestamp = (TextView) getView(R.id.timestamp);

        public ImageView avatar = (ImageView) getView(R.id.iv_userhead);

        public TextView receiveName = (TextView) getView(R.id.tv_receive_name);

        public RelativeLayout receiveLayout = (RelativeLayout) getView(R.id.row_recv_pic);

        public LinearLayout messageLayout = (LinearLayout) getView(R.id.ll_received_message);

        public MaxWidthRecyclerView keywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);

        public LinearLayoutManager layoutManager;

        public KeyWordReplyAdapter keywordAdapter;

        /**
         * The layout manager and adapter are made once per holder. Binding should only feed data
         * to keywordAdapter, not build a new one.
         */
        public KeywordReplyHolder(@NonNull View itemView) {
            super(itemView);
            layoutManager = new LinearLayoutManager(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            keywordList.setLayoutManager(layoutManager);
            keywordAdapter = new KeyWordReplyAdapter(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            keywordList.setAdapter(keywordAdapter);
        }
    }

    /**
     * Holder for a locally built classify-info row that has a send button. It holds no avatar
     * view.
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
     * Holds a measured height and width as floats, so scaling them does not round early.
     */
    public class ImageSize {
        public float height;
        public float width;
    }

    /**
     * Holder for a received classify card. Its root is row_recv_classify.
     */
    public static class ReceivedClassifyViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public ImageView classifyImage;
        public TextView content;
        public LinearLayout classifyLayout;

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
     * Holder for a sent classify card. Its root is row_sent_classify, with the status views a sent
     * row needs.
     */
    public static class SentClassifyHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public ImageView statusIcon;

        public TextView ackText;

        public TextView deliveredText;

        public ProgressBar progress;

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
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Used for styling only. The empty onClick means a tap on a span of this type does nothing.
     */
    public class NoUnderlineSpan extends ClickableSpan {

        @Override
        public void onClick(View view) {

        }

        /**
         * This runs every time the span's text is drawn. It changes only the color and the
         * underline and leaves the rest of the paint as it is.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Keep the link color but drop the underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    // Sorts messages by send time, oldest first.
    public void sortByTime(List<QfMessage> list) {
        // Ties return 0, and Collections.sort is stable, so messages with the same send time keep
        // their incoming order. Comparing with < and > instead of subtracting avoids the overflow
        // a difference of two large times could cause. The list is sorted in place.
        Collections.sort(list, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage o1, QfMessage o2) {
                // A larger send time sorts later, so the oldest message ends up at index 0.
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
}
