/*
 * Lists entries of a mixed push, each row a title and a picture loaded through ImageLoader, and
 * opens an entry's link through JumpUtils when its row is tapped. setData fills the adapter's own
 * list and redraws it. The nested ItemDivider is a separate decoration, added to the RecyclerView
 * by its owner, that paints a line under every visible row but the last.
 */
package com.pelmevex.app268747.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.util.JumpUtils;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;

import java.util.ArrayList;
import java.util.List;

import lib.image.loader.ImageLoader;

/**
 * The entries after the first of a mixed service push: title and picture, opening the entry's
 * link when tapped.
 */
public class MixedItemAdapter extends RecyclerView.Adapter<MixedItemAdapter.ItemHolder> {

    private final Context context;
    private final List<ServicePushMixedEntity> items = new ArrayList<>();

    public MixedItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the contents with data; a null list leaves the adapter empty.
     */
    public void setData(List<ServicePushMixedEntity> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_mixed_push, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final ServicePushMixedEntity item = items.get(position);
        holder.title.setText(item.getTitle());
        ImageLoader.INSTANCE.loadImage(holder.icon, item.getIcon());
        // Set again on each bind, capturing the final item, so a recycled row opens the link of
        // the entry it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jump(context, item.getDirect(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView icon;

        ItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            icon = itemView.findViewById(R.id.sdv_icon);
        }
    }

    /**
     * A thin grey line between two entries.
     */
    public static class ItemDivider extends RecyclerView.ItemDecoration {

        private final Paint paint = new Paint();
        private final int height;

        public ItemDivider(Context context) {
            paint.setColor(Color.parseColor("#eeeeee"));
            // Line thickness in pixels is half a density-independent pixel, truncated, and never
            // below 1. For example, density 3 gives (int) 1.5 = 1, density 4 gives 2, and density
            // 1 gives (int) 0.5 = 0, which is raised to 1.
            height = Math.max(1, (int) (0.5f * context.getResources().getDisplayMetrics().density));
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Stops one short of the child count, so no line is drawn under the last visible row;
            // 4 children get 3 lines.
            for (int i = 0; i < parent.getChildCount() - 1; i++) {
                View child = parent.getChildAt(i);
                // The rectangle spans the child's width and runs from its bottom edge down by
                // height pixels. No space is reserved for it through getItemOffsets, so it is
                // painted into whatever lies just below the row.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }
}
