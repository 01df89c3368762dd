/*
 * Shows one name label per column and reports a tap on a label to a single listener as that row's
 * position. addItem appends one column and notifies only the new last row. The column list is the
 * caller's own list, held by reference.
 */
package com.pelmevex.app268747.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.AutoResizeTextView;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.List;

public class HomePWMoreAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ColumnEditEntity> columns;
    /**
     * Must be set before any label is tapped, because the click handler calls it without a null
     * check.
     */
    private OnItemClickListener listener;

    public HomePWMoreAdapter(Context context, List<ColumnEditEntity> columns) {
        this.context=context;
        this.columns=columns;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return columns.size();
    }

    public void addItem(ColumnEditEntity entity){
        columns.add(entity);
        // Example: appending to 4 columns makes 5 and notifies index 4.
        notifyItemInserted(columns.size() - 1);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ColumnViewHolder extends RecyclerView.ViewHolder{
        private AutoResizeTextView nameView;

        public ColumnViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView=itemView.findViewById(R.id.tv_name);
        }

        /**
         * Static accessor for the private name view.
         */
        public static AutoResizeTextView getNameView(ColumnViewHolder columnViewHolder) {
            return columnViewHolder.nameView;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ColumnViewHolder viewHolder= (ColumnViewHolder) holder;
        ColumnEditEntity entity=columns.get(position);
        ColumnViewHolder.getNameView(viewHolder).setText(entity.getCol_name());
        ColumnViewHolder.getNameView(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                getListener(HomePWMoreAdapter.this).onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColumnViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_pw,parent,false));
    }

    public static OnItemClickListener getListener(HomePWMoreAdapter homePWMoreAdapter) {
        return homePWMoreAdapter.listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
