/*
 * Shows a list of keywords, one text row each, and passes the text of a tapped keyword to a
 * ChatActivityAdapter.OnItemActionListener through onStringSelected. The owner fills the list with
 * setData and sets the listener; rows are inflated from item_keyword_reply and bound from the
 * adapter's own list.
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
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The keywords of a service's keyword-reply message; a tapped keyword's text goes to the listener.
 */
public class KeyWordReplyAdapter extends RecyclerView.Adapter<KeyWordReplyAdapter.ItemHolder> {

    private final Context context;
    /**
     * The adapter's own list; setData replaces its contents, so later adds or removes on the
     * caller's list do not reach it.
     */
    private final List<KeyWordReplyEntity> items = new ArrayList<>();
    private ChatActivityAdapter.OnItemActionListener listener;

    public KeyWordReplyAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list empties the adapter, and the whole list is redrawn on each call.
     */
    public void setData(List<KeyWordReplyEntity> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnKeywordClickListener(ChatActivityAdapter.OnItemActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_keyword_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final KeyWordReplyEntity item = items.get(position);
        holder.keyword.setText(item.getKeyword());
        // A new click listener is set on each bind, so a recycled row sends the keyword of the
        // entry it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after rows are bound; with
                // none set, a tap does nothing.
                if (listener != null) {
                    listener.onStringSelected(item.getKeyword());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView keyword;

        ItemHolder(View itemView) {
            super(itemView);
            keyword = itemView.findViewById(R.id.tv_keyword);
        }
    }
}
