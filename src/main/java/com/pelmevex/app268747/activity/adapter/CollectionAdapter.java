/*
 * Shows a list of CollectionEntity.DataEntity rows followed by one extra footer row, and lets
 * callers change that list in place with matching RecyclerView notifications. The constructor
 * keeps the caller's list object itself, so the caller and this adapter edit the same list. The
 * footer is always the last position.
 */
package com.pelmevex.app268747.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.entity.collection.CollectionEntity;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CollectionEntity.DataEntity> dataList;
    private LayoutInflater inflater;

    private Handler handler;

    private final static int ITEM_TYPE_FOOTER = 1;
    private final static int ITEM_TYPE_ITEM = 0;
    private int footerState = 1;

    public CollectionAdapter(Context mContext, List<CollectionEntity.DataEntity> data, Handler handler) {
        context = mContext;
        dataList = data;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends after the last data row, ahead of the footer, and redraws every row because no index
     * range is reported.
     */
    public void addData(List<CollectionEntity.DataEntity> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list; afterwards getItemCount returns 1, the footer alone.
     */
    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One more than the data size for the footer: 3 items give a count of 4.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // True only for the last position; with 3 items, position 3 is the footer and 0 to 2 are
        // items.
        if (position + 1 == getItemCount()) {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * position must lie in 0..size, else List.add throws; notifyItemInserted shifts the later
     * rows, footer included, down by one.
     */
    public void insertData(CollectionEntity.DataEntity data, int position) {
        dataList.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Inserts the whole list at position and reports a range as long as the added list; position
     * must lie in 0..size.
     */
    public void insertDataList(List<CollectionEntity.DataEntity> dataList, int position) {
        this.dataList.addAll(position, dataList);
        notifyItemRangeInserted(position, dataList.size());
    }

    /**
     * position must be below the data size; the footer's position is past the end of dataList and
     * throws.
     */
    public void removeData(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Every view type gets the footer layout and a FooterViewHolder, so i does not change what
        // is built.
        View view = inflater.inflate(R.layout.item_footer, parent, false);
        return new FooterViewHolder(view);
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar proFooter;
        public TextView tvFooterNomore, tvFooterAgain;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFooterNomore = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = (TextView) itemView.findViewById(R.id.tv_footer_again);
            proFooter = (ProgressBar) itemView.findViewById(R.id.pro_footer);
        }
    }

    /**
     * Redraws the footer, which sits at index getItemCount() - 1.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

}
