package com.pelmevex.app268747.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app268747.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * The 24-hour active list: one user row (Pai24hActiveAdapter) per module item.
 */
public class PaiActiveDeletgateAdapter extends BaseQfDelegateAdapter {

    public PaiActiveDeletgateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        // Each module item gets its own one-row adapter carrying the item's line setting.
        adapters.add(new Pai24hActiveAdapter(mContext, item).setLine(item.getLine()));
    }

    /**
     * Sets the follow state of user targetId in the rows that show them.
     */
    public void updateItem(int targetId, int value) {
        // Every row adapter is visited and each checks the id itself, so several rows showing the
        // same user all update.
        for (Pai24hActiveAdapter adapter : findAdaptersByType(Pai24hActiveAdapter.class)) {
            adapter.updateItem(targetId, value);
        }
    }
}
