/*
 * A one-row module adapter that shows a single comment entity. The row has its text, then one grey
 * line per nested reply in getItems, then a reply-count label. CommentHolder builds the row's
 * views in code, and each bind rebuilds the reply lines from nothing.
 */
package com.pelmevex.app268747.wedgit.video;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import common.util.DensityUtil;

/**
 * One comment of a video: its text, up to its first replies and how many replies it has.
 */
public class VideoCommentAdapter extends QfModuleAdapter<VideoCommentAdapter.CommentHolder> {

    private final Context context;
    private final PaiReplyEntity replyEntity;

    public VideoCommentAdapter(Context context, PaiReplyEntity replyEntity) {
        this.context = context;
        this.replyEntity = replyEntity;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        holder.content.setText(replyEntity.getContent());
        // Cleared first because a recycled holder still carries the lines of its last bind;
        // without this, replies would pile up.
        holder.replies.removeAllViews();
        // A null reply list shows no lines, the same as an empty one.
        if (replyEntity.getItems() != null) {
            for (PaiReplyEntity reply : replyEntity.getItems()) {
                TextView line = new TextView(context);
                line.setTextColor(Color.parseColor("#666666"));
                line.setText(reply.getContent());
                holder.replies.addView(line);
            }
        }
        // The count is a string from the entity, not the size of getItems, so it can differ from
        // the number of lines shown.
        String count = replyEntity.getReply_num();
        // Null or "0" shows nothing; "5" shows "5" followed by the fixed suffix. Any other string
        // is shown as it is.
        holder.count.setText(count == null || "0".equals(count) ? "" : count + "条回复");
    }

    @Override
    public int getItemCount() {
        // Always one row, because the adapter stands for exactly one comment.
        return 1;
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final TextView content;
        final LinearLayout replies;
        final TextView count;

        CommentHolder(Context context) {
            // The item view is a vertical LinearLayout made here, with the children added in
            // order: text, replies, count.
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setOrientation(LinearLayout.VERTICAL);
            // RecyclerView layout params make the row fill the list's width and wrap its height.
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtil.dp2px(context, 12);
            layout.setPadding(padding, padding, padding, padding);
            content = new TextView(context);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            content.setTextColor(Color.parseColor("#222222"));
            layout.addView(content);
            replies = new LinearLayout(context);
            replies.setOrientation(LinearLayout.VERTICAL);
            layout.addView(replies);
            count = new TextView(context);
            count.setTextColor(Color.parseColor("#999999"));
            layout.addView(count);
        }
    }
}
