/*
 * Lists group chats that can be linked, each row with a button showing its link state. The adapter
 * owns its list, which starts empty. refreshGroups either appends a page (isLoadMore) or replaces
 * the contents, and clear empties it; each of these redraws the whole list. A row's button reads
 * getRelate(): 1 shows the linked label in grey, and any other value shows the link label in blue.
 * Tapping the button passes the row's position and gid to the registered listener, but only when
 * relate is 0 and ClickUtil does not report a fast click.
 */
package com.pelmevex.app268747.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.entity.chat.ChatGroupConnectedHomePageEntity;

import com.wangjing.utilslibrary.ClickUtil;
import lib.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupConnectedHomePageAdapter extends RecyclerView.Adapter<ChatGroupConnectedHomePageAdapter.GroupViewHolder> {

    private Context context;
    private List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> groups;
    private OnRelateClickListener listener;

    public ChatGroupConnectedHomePageAdapter(Context context) {
        this.context = context;
        // The field has no initializer, so it is always null here. Creating the list now lets
        // every other method use groups without a null check.
        if(groups == null){
            groups = new ArrayList<>();
        }
    }

    public void clear() {
        groups.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * A null list is ignored when appending, but it still clears the contents when isLoadMore is
     * false. For example, refreshGroups(null, false) leaves the adapter empty.
     */
    public void refreshGroups(List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> groups, boolean isLoadMore) {
        if(isLoadMore){
            if (groups != null) this.groups.addAll(groups);
            notifyDataSetChanged();
        }else {
            this.groups.clear();
            if (groups != null) this.groups.addAll(groups);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it show up only after a
     * notify call.
     */
    public List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> getGroups() {
        return groups;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, final int position) {

        final ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList group = groups.get(position);
        if (group == null) return;

        ImageLoader.INSTANCE.loadImage(holder.avatar, group.getCover());
        holder.groupName.setText(group.getName());
        holder.descText.setText(group.getDesc());

        // relate and gid are copied into finals so that the click listener acts on the values from
        // bind time.
        final int relate = group.getRelate();
        // A relate value other than 0 or 1, for example 2, shows the blue link label, yet a tap on
        // it does nothing, because the click handler acts only on 0.
        if (relate == 1) {
            holder.relateButton.setText("已关联");
            holder.relateButton.setTextColor(context.getResources().getColor(R.color.color_cccccc));
            holder.relateButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.corner_cccccc_hollow));
        } else {
            holder.relateButton.setText("关联");
            holder.relateButton.setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
            holder.relateButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.corner_4c9ee8_hollow));
        }

        final int gid = group.getGid();
        holder.relateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that ClickUtil reports as too fast are dropped, so a quick double tap
                // cannot request the same link twice.
                if(ClickUtil.isFastClick()){
                    return;
                }

                if(relate == 0) {
                    if (listener != null) {
                        // The position is the one captured at bind time, not re-read when the
                        // button is tapped.
                        listener.onRelateClick(position, gid);
                    }
                }
            }
        });

    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_relate_chat, parent, false);
        return new GroupViewHolder(view);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView groupName;
        public TextView descText;
        public TextView relateButton;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            groupName = itemView.findViewById(R.id.tv_group_name);
            descText = itemView.findViewById(R.id.tv_desc);
            relateButton = itemView.findViewById(R.id.btn_add_group);
        }
    }

    public void setOnRelateClickListener(OnRelateClickListener listener){
        this.listener = listener;
    }

    public interface OnRelateClickListener{
        void onRelateClick(int position, int gid);
    }

}
