package com.qianfanyun.qfui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter of one row layout: each row is inflated from layoutResId and filled by convert
 * with its item.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseView> extends RecyclerView.Adapter<BaseView> {

    protected Context mContext;
    private final int layoutResId;
    private List<T> data;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Fills the row of item. */
    public abstract void convert(@NonNull VH helper, T item);

    public List<T> getData() {
        return data;
    }

    /** Shows these items instead. */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return new BaseView(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        convert((VH) holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
