/*
 * Flattens each page of module data into one list of items, head then top then feed modules, shown
 * as cards with a footer always at position items.size(). setData clears and refills with a full
 * notify, while addData appends and notifies only the inserted range so cards already shown keep
 * their place. The owner sets the footer state around its requests and can read it back through
 * getFooterState. Each card reads its title, cover and link from the item's data with
 * InfoFlowCommonAdapter.readString.
 */
package com.pelmevex.app268747.fragment.adapter.column;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.util.JumpUtils;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.InfoFlowCommonAdapter;

import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of a topic column, two to a row, and a footer across the grid that shows the paging
 * state (1103 loading, 1104 more to come, 1105 no more). A card shows the item's cover and title
 * and opens its direct link.
 */
public class ColumnTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final List<ModuleItemEntity> items = new ArrayList<>();
    /**
     * Starts at 1104, where the footer shows neither the spinner nor the no-more text.
     */
    private int footerState = 1104;

    public ColumnTopicAdapter(Context context) {
        this.context = context;
    }

    /** The first page: replaces the cards. */
    public void setData(ModuleDataEntity.DataEntity data) {
        items.clear();
        // The count from add is not needed here; the full notify covers the whole list.
        add(data);
        notifyDataSetChanged();
    }

    /** A later page: adds its cards. */
    public void addData(ModuleDataEntity.DataEntity data) {
        int start = items.size();
        int added = add(data);
        // Example: with 10 cards and a page adding 6, positions 10 to 15 are inserted and the
        // footer moves from 10 to 16; a page that adds nothing gives a range of zero.
        notifyItemRangeInserted(start, added);
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is always the last position.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * Returns how many items this call appended, for the range notify; null data or null parts add
     * nothing.
     */
    private int add(ModuleDataEntity.DataEntity data) {
        int before = items.size();
        if (data != null) {
            if (data.getHead() != null) {
                items.addAll(data.getHead());
            }
            if (data.getTop() != null) {
                items.addAll(data.getTop());
            }
            if (data.getFeed() != null) {
                items.addAll(data.getFeed());
            }
        }
        return items.size() - before;
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits right after the last card, the same position as getItemCount() - 1.
        return position == items.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            View footer = inflater.inflate(R.layout.item_footer, parent, false);
            // StaggeredGridLayoutManager params with full span make the footer cross every column
            // when the list uses a staggered grid.
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            footer.setLayoutParams(params);
            return new FooterHolder(footer);
        }
        return new TopicHolder(inflater.inflate(R.layout.item_column_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopicHolder) {
            // Only card positions reach this branch, so position indexes items directly.
            final ModuleItemEntity item = items.get(position);
            TopicHolder topicHolder = (TopicHolder) holder;
            topicHolder.title.setText(InfoFlowCommonAdapter.readString(item.getData(), InfoFlowCommonAdapter.TITLE_KEYS));
            // The cover is read with the keys cover and image; a grey colour shows while loading
            // and a lighter grey on error.
            ImageLoader.INSTANCE.loadImage(topicHolder.cover, InfoFlowCommonAdapter.readString(item.getData(), "cover", "image"),
                    ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_f2f2f2).build());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is read at tap time from the item captured at bind.
                    JumpUtils.jump(context, InfoFlowCommonAdapter.readString(item.getData(), "direct"), false);
                }
            });
        } else {
            FooterHolder footer = (FooterHolder) holder;
            // Only 1103 and 1105 show anything; 1104 leaves the footer blank.
            footer.progressBar.setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
            footer.noMore.setVisibility(footerState == 1105 ? View.VISIBLE : View.GONE);
        }
    }

    static class TopicHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;

        TopicHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView noMore;

        FooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMore = itemView.findViewById(R.id.tv_footer_nomore);
        }
    }
}
