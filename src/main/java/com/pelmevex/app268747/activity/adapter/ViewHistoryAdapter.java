/*
 * Lists viewing-history entries and keeps the history store in step when entries are removed.
 * addData swaps in a new list and redraws. removeItem and clearData update the store through
 * DbManager and also change the in-memory list. onBindViewHolder fills one row and sends a tap to
 * a detail screen chosen by the entry's type. items starts as an empty ArrayList, so the count is
 * 0 before any data arrives.
 */
package com.pelmevex.app268747.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Forum.SystemPostActivity;
import com.pelmevex.app268747.activity.Pai.PaiDetailActivity;
import com.greendao.ViewHistoryItemEntityDao;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import lib.base.core.util.ContentFormatter;
import lib.common.db.DbManager;

import java.util.ArrayList;
import java.util.List;

public class ViewHistoryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * addData replaces this reference with the caller's list, so the list passed in must support
     * clear and remove, which clearData and removeItem call on it.
     */
    public List<ViewHistoryItemEntity> items = new ArrayList<>();

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.user_name)
        public TextView userName;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.num_like)
        public TextView numLike;
        @BindView(R.id.num_comment)
        public TextView numComment;
        @BindView(R.id.container)
        public LinearLayout container;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list rather than appending to it, then redraws every row.
     */
    public void addData(List<ViewHistoryItemEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clearData() {
        items.clear();
        // Empties the list, asks DbManager to clear the view history, and then redraws all rows.
        DbManager.getInstance().clearViewHistory();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // The delete reads the entry at position, so it has to run before items.remove. It matches
        // on Side_id, so every stored row with that side id is deleted, while only this one list
        // entry is removed.
        DbManager.getInstance().getViewHistoryQuery().where(ViewHistoryItemEntityDao.Properties.Side_id.eq(items.get(position).getSide_id())).buildDelete().executeDeleteWithoutDetachingEntities();
        items.remove(position);
        // Only the removed row is announced, so the rows below shift up instead of the whole list
        // being rebuilt.
        this.notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The entry is captured as final, so a tap acts on the entry bound here even if positions
        // change later.
        final ViewHistoryItemEntity item = items.get(position);
        itemViewHolder.content.setText(ContentFormatter.format(context, itemViewHolder.content, item.getContent()));
        itemViewHolder.numComment.setText("" + item.getNum_replay());

        // A like count of -1 means there is no count to show. Visibility is set on both branches
        // because recycled holders carry the previous state.
        if (item.getNum_like() != -1) {
            itemViewHolder.numLike.setVisibility(View.VISIBLE);
            itemViewHolder.numLike.setText("" + item.getNum_like());
        } else {
            itemViewHolder.numLike.setVisibility(View.GONE);
        }
        itemViewHolder.time.setText(item.getTime());
        itemViewHolder.userName.setText(item.getUser_name());

        itemViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 opens PaiDetailActivity with an "id" extra, and type 1 opens
                // SystemPostActivity with a "tid" extra. Side id 7 is sent as "7". Any other type
                // ignores the tap.
                switch (item.getType()) {
                    case 0: {
                        Intent intent = new Intent(context, PaiDetailActivity.class);
                        intent.putExtra("id", "" + item.getSide_id());
                        context.startActivity(intent);
                        break;
                    }
                    case 1: {
                        Intent intent = new Intent(context, SystemPostActivity.class);
                        intent.putExtra("tid", "" + item.getSide_id());
                        context.startActivity(intent);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_history, parent, false);
        return new ItemViewHolder(view);
    }
}
