/*
 * Builds item adapters for the nearby-people chat page. needCommonAdapter returns false.
 * addExtraSingleData adds a nearby-people adapter only for a module item of type 141 whose data
 * converts to InfoFlowNearByPeople; any other item adds nothing.
 */
package com.pelmevex.app268747.activity.Chat.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app268747.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.qianfan.module.adapter.nearby.InfoFlowNearByPeopleAdapter;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

public class ChatNearByDelegateAdapter extends BaseQfDelegateAdapter {

    public ChatNearByDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, viewPool, virtualLayoutManager);
    }

    @Override
    public boolean needCommonAdapter() {
        return false;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {

        if (moduleItemEntity.getType() == 141) {
            InfoFlowNearByPeople infoFlowEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowNearByPeople.class);
            // A null result from the conversion means the data did not produce an entity, so no
            // adapter is added for this item.
            if (infoFlowEntity != null) {
                InfoFlowNearByPeopleAdapter infoFlowNearByPeopleAdapter = new InfoFlowNearByPeopleAdapter(mContext, infoFlowEntity);
                // The value passed to setLine comes from the module item, and whatever setLine
                // returns is what gets added to the list.
                adapters.add(infoFlowNearByPeopleAdapter.setLine(moduleItemEntity.getLine()));
            }
        }
    }
}
