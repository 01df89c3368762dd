/*
 * Binds each TypesBean to a TextView tag whose selected state follows the bean's select flag.
 * Tapping a tag clears the flag on every bean in the shared list, sets it on the tapped bean,
 * rebinds all rows and passes the bean's type id to the callback.
 */
package com.pelmevex.app268747.newforum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import lib.data.api.event.callback.DataCallback;

/**
 * The theme types of the forum as a row of tags; one is chosen at a time, and the callback gets
 * the chosen type's id.
 */
public class TypesBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept as passed in, so the select flags written here are visible to whoever owns
     * it.
     */
    private final List<TypesBean> types;
    private final DataCallback<Integer> callback;

    public TypesBeanAdapter(List<TypesBean> types, DataCallback<Integer> callback) {
        this.types = types;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The anonymous ViewHolder keeps only itemView, and onBindViewHolder casts that to
        // TextView, so the root of item_types_bean must be a TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_types_bean, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TypesBean type = types.get(position);
        TextView tag = (TextView) holder.itemView;
        tag.setText(type.getTypename());
        tag.setSelected(type.isSelect());
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TypesBean other : types) {
                    other.setSelect(false);
                }
                type.setSelect(true);
                // A full refresh is needed so the previously selected tag also rebinds and drops
                // its selected look, not only the tapped one.
                notifyDataSetChanged();
                callback.getData(type.getTypeid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}
