/*
 * Lists filter categories, each with its name and a nested four-column grid of options, and keeps
 * one option per category selected. The selection is stored on the SortData.DataEntity objects in
 * the caller's list, so it survives rebinding even though every bind builds a new
 * FilterSelectAdapter. Tapping an unselected option moves the selection to it and posts a
 * FilterSelectEvent on the application bus.
 */
package com.pelmevex.app268747.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.qianfanyun.base.entity.forum.SortData;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import lib.app.module.event.filter.FilterSelectEvent;

import java.util.List;

public class FilterContentAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SortData> sortList;

    public FilterContentAdapter(Context context, List<SortData> sortDataList) {
        this.context = context;
        this.sortList = sortDataList;
    }

    @Override
    public int getItemCount() {
        return sortList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only builds FilterViewHolder.
        final FilterViewHolder viewHolder = (FilterViewHolder) holder;
        final List<SortData.DataEntity> selectList = sortList.get(position).getSelect();

        SortData sortListSelf = sortList.get(position);
        int sortid = sortListSelf.getSortid();
        int kindid = sortListSelf.getKindid();
        boolean hasSelect = false;
        // Stamps each option with its category's sortid and kindid, so an event that carries only
        // the option still identifies its category. The same pass also checks whether any option
        // is already selected.
        for(int i=0;i<selectList.size();i++){
            SortData.DataEntity dataEntity = selectList.get(i);
            dataEntity.setSortid(sortid);
            dataEntity.setKindid(kindid);
            if(dataEntity.isSelect()){
                hasSelect = true;
            }
        }
        // When no option is selected, the first becomes the default; the select list must hold at
        // least one option or get(0) throws. Example: three unselected options leave option 0
        // selected.
        if(!hasSelect){
            selectList.get(0).setSelect(true);
        }

        final FilterSelectAdapter filterSelectAdapter = new FilterSelectAdapter(context, selectList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        viewHolder.recyclerView.setLayoutManager(gridLayoutManager);
        viewHolder.recyclerView.setAdapter(filterSelectAdapter);
        // With no item animator, the full refresh after a tap redraws without change animations.
        viewHolder.recyclerView.setItemAnimator(null);

        filterSelectAdapter.setOnItemClickListener(new FilterSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                TextView textView = (TextView) view;
                // One pass sets the tapped index pos and clears every other option. Example: with
                // options 0 to 2 and 0 selected, tapping 2 clears 0 and 1, selects 2 and posts one
                // event.
                for(int i=0;i<selectList.size();i++){
                    SortData.DataEntity dataEntity = selectList.get(i);
                    if(i == pos){
                        // Tapping the option that is already selected returns at once: no event is
                        // posted and the grid is not refreshed.
                        if(dataEntity.isSelect()){
                            return;
                        }else{
                            // The tapped view takes the skin's main color and the selected
                            // background directly, before the grid refresh.
                            textView.setTextColor(ConfigHelper.getColorMainInt(context));
                            textView.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
                            dataEntity.setSelect(true);

                            FilterSelectEvent eventBusSelectFilter = new FilterSelectEvent();
                            // The event carries the type "fliter_select" and the option entity,
                            // which holds the sortid and kindid set at bind time.
                            eventBusSelectFilter.setType("fliter_select");
                            eventBusSelectFilter.setData(dataEntity);
                            MyApplication.getBus().post(eventBusSelectFilter);
                        }
                    }else{
                        dataEntity.setSelect(false);
                    }
                }
                // Rebinds the nested grid so the options cleared in the loop show as unselected.
                filterSelectAdapter.notifyDataSetChanged();
            }
        });

        TextView tvClassifyName = viewHolder.titleView;
        tvClassifyName.setText(sortList.get(position).getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_content, parent, false);

        return new FilterViewHolder(view);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private RecyclerView recyclerView;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_classify_name);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_select);
        }
    }
}
