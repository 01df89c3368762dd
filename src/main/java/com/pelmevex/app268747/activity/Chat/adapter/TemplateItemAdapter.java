/*
 * Shows each setting of a template push as a row of two text views, its name and its value,
 * inflated from item_push_template. setData copies the given entries into the adapter's own list
 * and redraws the whole list; rows have no click handling.
 */
package com.pelmevex.app268747.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines (name and value) of a template service push in the chat.
 */
public class TemplateItemAdapter extends RecyclerView.Adapter<TemplateItemAdapter.ItemHolder> {

    private final Context context;
    private final List<ServicePushTemplateEntity.SettingEntity> items = new ArrayList<>();

    public TemplateItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list clears the adapter, leaving zero rows.
     */
    public void setData(List<ServicePushTemplateEntity.SettingEntity> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_push_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // Rows are bound by position from the same list that getItemCount measures.
        ServicePushTemplateEntity.SettingEntity item = items.get(position);
        holder.name.setText(item.getName());
        holder.value.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        /**
         * Both views are looked up once per holder, not on each bind.
         */
        ItemHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            value = itemView.findViewById(R.id.tv_value);
        }
    }
}
