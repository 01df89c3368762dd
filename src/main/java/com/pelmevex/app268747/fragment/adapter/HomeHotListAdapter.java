/*
 * Lists the body entries of one hot-topic group inside that group's row, each with a cover image
 * and a title. Tapping the row area routes by entry type: 1 opens a post by tid, 2 opens a Pai
 * detail by id and 3 opens the entry's URL through AgreementNavigator. Other types are ignored.
 * There is one view type, and the adapter has no methods that change its list.
 */
package com.pelmevex.app268747.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Forum.SystemPostActivity;
import com.pelmevex.app268747.activity.Pai.PaiDetailActivity;
import com.pelmevex.app268747.entity.home.HomeHotEntity;

import core.app.main.util.AgreementNavigator;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;

import java.util.List;

public class HomeHotListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and must not be null, because getItemCount reads its size.
     */
    private List<HomeHotEntity.ItemsEntity.BodyEntity> items;
    private Context context;

    public HomeHotListAdapter(Context context, List<HomeHotEntity.ItemsEntity.BodyEntity> items) {
        this.items=items;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static accessor the click listener uses to reach this adapter's context.
     */
    public static Context getContext(HomeHotListAdapter homeHotListAdapter) {
        return homeHotListAdapter.context;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        public TextView tvTitle;
        public ImageView ivImage;
        public ConstraintLayout layoutBody;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle=itemView.findViewById(R.id.tv_hotlist_title);
            ivImage=itemView.findViewById(R.id.img_hotlist);
            layoutBody=itemView.findViewById(R.id.rel_body);
        }
    }


    @NonNull
    @Override
    public HomeHotListAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        ItemViewHolder viewHolder=new HomeHotListAdapter.ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_homehot_list,parent,false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeHotListAdapter.ItemViewHolder viewHolder=(HomeHotListAdapter.ItemViewHolder) holder;
        // Final so that the click listener keeps the entry bound at this position.
        final  HomeHotEntity.ItemsEntity.BodyEntity entity=items.get(position);

        // Missing or failed covers show the default failure image, and loaded covers cross-fade
        // in.
        ImageLoader.INSTANCE.loadImage(viewHolder.ivImage,entity.getCover(), ImageOptions.builder().placeholder(R.drawable.default_failure_image).error(R.drawable.default_failure_image).crossFade(true).fadeDuration(500).build());
        viewHolder.tvTitle.setText(""+entity.getNew_title());
        viewHolder.layoutBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the group header, there is no tag type here. The data id is always sent
                // as a string.
                switch (entity.getType()){
                    case 1:
                        Intent it=new Intent(HomeHotListAdapter.getContext(HomeHotListAdapter.this), SystemPostActivity.class);
                        it.putExtra("tid",(""+entity.getDataid()));
                        HomeHotListAdapter.getContext(HomeHotListAdapter.this).startActivity(it);
                        break;
                    case 2:
                        Intent intent =new Intent(HomeHotListAdapter.getContext(HomeHotListAdapter.this), PaiDetailActivity.class);
                        intent.putExtra("id",(""+entity.getDataid()));
                        HomeHotListAdapter.getContext(HomeHotListAdapter.this).startActivity(intent);
                        break;
                    case 3:
                        AgreementNavigator.open(HomeHotListAdapter.getContext(HomeHotListAdapter.this),entity.getUrl(),null);
                        break;
                }
            }
        });
    }
}
