/*
 * Delegate adapter for a vlayout-managed list that hands its context, shared view pool and layout
 * manager to the base class and adds no extra adapters of its own for any module item.
 */
package com.pelmevex.app268747.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app268747.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

//最新活动的adapter
public class HomeActivityAdapterNew extends BaseQfDelegateAdapter {
    public HomeActivityAdapterNew(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context,pool,layoutManager);
    }

    /**
     * Empty on purpose: no module item adds an extra adapter through this hook.
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> datas, ModuleItemEntity item) {

    }


}
