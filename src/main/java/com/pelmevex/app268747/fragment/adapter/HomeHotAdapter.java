/*
 * Shows a paged list of hot-topic groups. Each row has a push time, a header title, a cover image
 * and a nested list of body entries, and one footer row at the end shows the load-more state. The
 * row count is the entry count plus one, and the last index is always the footer. Tapping a header
 * cover opens a post, a Pai detail, a URL or a Pai tag, depending on the header type. Tapping the
 * footer's retry text sends message 1 to the handler given by the owner. The owner changes the
 * data through addData, clear, the insert and remove methods, and setFooterState.
 */
package com.pelmevex.app268747.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Chat.adapter.MixedItemAdapter;
import com.pelmevex.app268747.activity.Forum.SystemPostActivity;
import com.pelmevex.app268747.activity.Pai.PaiDetailActivity;
import com.pelmevex.app268747.activity.Pai.PaiTagActivity;
import com.pelmevex.app268747.entity.home.HomeHotEntity;
import com.pelmevex.app268747.wedgit.FullyLinearLayoutManager;
import com.qianfanyun.qfui.rlayout.RImageView;

import core.app.main.util.AgreementNavigator;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import common.util.DensityUtil;

import java.util.List;

public class HomeHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every entry row is TYPE_ITEM, and only the last row is TYPE_FOOTER.
     */
    private static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    /**
     * 默认加载更多footer的状态值
     */
    private static final int DEFAULT_FOOTER_STATE = 1;

    /**
     * 1 means loading, 2 means no more and 3 means tap to retry. Any other value leaves the footer
     * views as they were.
     */
    private int footerState = DEFAULT_FOOTER_STATE;
    private LayoutInflater inflater;
    private Context context;
    private Handler handler;
    /**
     * Held by reference, so addData, clear and the insert and remove methods also change the
     * caller's list.
     */
    private List<HomeHotEntity> entities;

    public HomeHotAdapter(Context context,List<HomeHotEntity> entities,Handler handler) {
        this.context=context;
        this.entities=entities;
        this.handler=handler;
        inflater=LayoutInflater.from(context);
    }

    public void addData(List<HomeHotEntity> entities){
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    public void clear(){
        entities.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, so an empty list still shows a single footer row.
        return entities.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 entries the count is 4, so position 3 is the footer and positions 0 to 2
        // are entry rows.
        if (position+1==getItemCount())
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }


    /**
     * The position indexes entities directly. The footer stays after the last entry, so it needs
     * no separate update.
     */
    public void insertItem(HomeHotEntity entity,int position){
        entities.add(position,entity);
        notifyItemInserted(position);
    }

    /**
     * position is one past the list index. For example, position 3 puts the first new entry at
     * index 2, and the range notification also starts at 2.
     */
    public void insertItems(List<HomeHotEntity> entities,int position){
        // Adds the new entries at position - 1 and tells the view all of them start there.
        this.entities.addAll(position-1,entities);
        notifyItemRangeInserted(position-1,entities.size());
    }

    public void removeItem(int position){
        entities.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * Holder for an entry row: the time, title, cover and nested body list.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder{
        public TextView tvTime,tvTitle;
        public RImageView ivCover;
        public RecyclerView rvBody;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvTime=itemView.findViewById(R.id.tv_hot_time);
            tvTitle=itemView.findViewById(R.id.tv_hot_title);
            ivCover=itemView.findViewById(R.id.hot_simpleDraweeView);
            rvBody=itemView.findViewById(R.id.hot_recyclerview);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Entry rows use HeaderViewHolder, and any other holder is treated as the footer.
        if (holder instanceof HomeHotAdapter.HeaderViewHolder){
            // Any exception while binding, such as from a missing header or body, is printed, and
            // the row stays partly bound.
            try {
                HeaderViewHolder viewHolder=(HeaderViewHolder)holder;
                final HomeHotEntity entity=entities.get(position);
                viewHolder.tvTime.setText(""+entity.getPushtime());
                viewHolder.tvTitle.setText(""+entity.getItems().getHeader().getNew_title());
                RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) viewHolder.ivCover.getLayoutParams();
                // The cover height is the screen width minus 28dp, divided by 2.34. If 28dp
                // converts to 84px, a 1080px-wide screen gives (1080 − 84) / 2.34 ≈ 425px.
                int width=(int)((DensityUtil.getScreenWidth((Activity)context)- DensityUtil.dp2px(context,28))/2.34f);
                // Only the height is set; the width comes from the layout.
                layoutParams.height=width;
                ImageLoader.INSTANCE.loadImage(viewHolder.ivCover,entity.getItems().getHeader().getCover(), ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).fadeDuration(500).build());

                // A recycled holder keeps the divider it got on its first bind.
                if (viewHolder.rvBody.getItemDecorationCount() == 0) viewHolder.rvBody.addItemDecoration(new MixedItemAdapter.ItemDivider(context));
                // Each bind creates a new nested adapter over this entry's body list.
                viewHolder.rvBody.setAdapter(new HomeHotListAdapter(context,entity.getItems().getBody()));
                viewHolder.ivCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 sends the data id as tid to the post screen, 2 sends it as id to
                        // the Pai detail, 3 opens the header URL and 4 sends it as tag_id to the
                        // tag screen. Any other type does nothing.
                        switch (entity.getItems().getHeader().getType()){
                            case 1:
                                Intent it=new Intent(getContext(HomeHotAdapter.this), SystemPostActivity.class);
                                it.putExtra("tid",(""+entity.getItems().getHeader().getDataid()));
                                getContext(HomeHotAdapter.this).startActivity(it);
                                break;
                            case 2:
                                Intent intent =new Intent(getContext(HomeHotAdapter.this), PaiDetailActivity.class);
                                intent.putExtra("id",(""+entity.getItems().getHeader().getDataid()));
                                getContext(HomeHotAdapter.this).startActivity(intent);
                                break;
                            case 3:
                                AgreementNavigator.open(getContext(HomeHotAdapter.this),entity.getItems().getHeader().getUrl(),null);
                                break;
                            case 4:
                                Intent itnit=new Intent(getContext(HomeHotAdapter.this), PaiTagActivity.class);
                                itnit.putExtra("tag_id",(""+entity.getItems().getHeader().getDataid()));
                                getContext(HomeHotAdapter.this).startActivity(itnit);
                                break;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // The footer state decides which one of the progress bar, the retry text and the
            // no-more text is visible.
            switch (footerState){
                case 1://加载中
                    ((FooterViewHolder)holder).progressBar.setVisibility(View.VISIBLE);
                    ((FooterViewHolder)holder).tvAgain.setVisibility(View.GONE);
                    ((FooterViewHolder)holder).tvNoMore.setVisibility(View.GONE);
                    break;
                case 2://没有更多
                    ((FooterViewHolder)holder).progressBar.setVisibility(View.GONE);
                    ((FooterViewHolder)holder).tvAgain.setVisibility(View.GONE);
                    ((FooterViewHolder)holder).tvNoMore.setVisibility(View.VISIBLE);
                    break;
                case 3://点击重试
                    ((FooterViewHolder)holder).progressBar.setVisibility(View.GONE);
                    ((FooterViewHolder)holder).tvAgain.setVisibility(View.VISIBLE);
                    ((FooterViewHolder)holder).tvNoMore.setVisibility(View.GONE);
                    break;
            }

            ((FooterViewHolder)holder).tvAgain.setOnClickListener(new View.OnClickListener() {
                // Retry only sends message 1 on the owner's handler. footerState is not changed
                // here, so the owner must call setFooterState.
                @Override
                public void onClick(View v) {
                    getHandler(HomeHotAdapter.this).sendEmptyMessage(1);

                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The nested list gets its layout manager and animator once, at creation. The holder
        // returned is built again over the same item view, so its rvBody is the one already set
        // up.
        if (viewType==TYPE_ITEM){
            View itemView=inflater.inflate(R.layout.item_homehot_adapter,parent,false);
            HeaderViewHolder viewHolder=new HeaderViewHolder(itemView);
            FullyLinearLayoutManager linearLayoutManager=new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
            viewHolder.rvBody.setLayoutManager(linearLayoutManager);
            viewHolder.rvBody.setItemAnimator(new DefaultItemAnimator());
            return new HeaderViewHolder(itemView);
        }else {
            View itemView=inflater.inflate(R.layout.item_footer,parent,false);
            return new FooterViewHolder(itemView);
        }
    }

    /**
     * Rebinds only the footer row. For example, with 5 entries it rebinds position 5.
     */
    public void setFooterState(int footerState){
        this.footerState=footerState;
        // The footer is the last row, at getItemCount() - 1.
        notifyItemChanged(getItemCount()-1);
    }

    /**
     * Static accessors let the anonymous click listeners reach this adapter's handler and context.
     */
    public static Handler getHandler(HomeHotAdapter homeHotAdapter) {
        return homeHotAdapter.handler;
    }


    public static Context getContext(HomeHotAdapter homeHotAdapter){
        return homeHotAdapter.context;
    }

    /**
     * Holder for the load-more footer and its three views, of which one is shown at a time.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder{
        public TextView tvNoMore,tvAgain;
        public ProgressBar progressBar;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNoMore=itemView.findViewById(R.id.tv_footer_nomore);
            tvAgain=itemView.findViewById(R.id.tv_footer_again);
            progressBar=itemView.findViewById(R.id.pro_footer);
        }
    }

}
