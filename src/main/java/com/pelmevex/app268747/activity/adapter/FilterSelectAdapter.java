/*
 * Binds a shared list of filter options to cells whose root view is a TextView. The selected
 * option gets the skin's main colour and the selected drawable; the others get grey text and the
 * normal drawable. Taps go to a listener that can be set at any time. The adapter never changes
 * the selection itself.
 */
package com.pelmevex.app268747.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.qianfanyun.base.entity.forum.SortData;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.List;

/**
 * The options of one filter category, as cells: the chosen one in the main colour; a tap is told
 * to the listener with the cell and its position.
 */
public class FilterSelectAdapter extends RecyclerView.Adapter<FilterSelectAdapter.OptionHolder> {

    private final Context context;
    /**
     * Held by reference. The caller changes isSelect and then notifies the adapter, or the colours
     * stay as they were.
     */
    private final List<SortData.DataEntity> options;
    private OnItemClickListener onItemClickListener;

    public FilterSelectAdapter(Context context, List<SortData.DataEntity> options) {
        this.context = context;
        this.options = options;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final OptionHolder holder, int position) {
        SortData.DataEntity option = options.get(position);
        // The item layout's root must be a TextView, or this cast throws ClassCastException.
        TextView textView = (TextView) holder.itemView;
        textView.setText(option.getName());
        // Colour and background are set in both branches, so a recycled cell never keeps the
        // previous option's look.
        if (option.isSelect()) {
            textView.setTextColor(ConfigHelper.getColorMainInt(context));
            textView.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_normal));
        }
        // The listener field is checked at tap time rather than at bind time, so a listener set
        // after binding still gets taps.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, which stays right after rows move; it is
                    // RecyclerView.NO_POSITION (-1) if the row was removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Holds no views of its own; binding works on itemView directly.
     */
    static class OptionHolder extends RecyclerView.ViewHolder {
        OptionHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
