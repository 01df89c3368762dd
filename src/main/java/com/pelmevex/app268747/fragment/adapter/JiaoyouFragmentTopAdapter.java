/*
 * Builds the dating page's module adapters on top of the shared delegate adapter, adding an
 * announcement adapter for matching module entries. removeNoticeAdapter lets the caller take that
 * announcement back out.
 */
package com.pelmevex.app268747.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app268747.entity.home.DatingAnnouncementEntity;
import com.pelmevex.app268747.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import lib.common.util.prefs.PreferenceStore;

import java.util.List;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {

    public JiaoyouFragmentTopAdapter(Context activity, RecyclerView.RecycledViewPool viewPool,
                                     VirtualLayoutManager virtualLayoutManager) {
        super(activity, viewPool, virtualLayoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemData) {
        // The preference is read for every module entry and defaults to true when never stored, so
        // the notice appears until the key is set to false.
        if (PreferenceStore.getInstance().getBoolean("show_meet_notice", true)) {
            // 2108: dating announcement module
            if (itemData.getType() == 2108) {
                DatingAnnouncementEntity noticeEntity = getInfoFlowEntity(itemData.getData(), DatingAnnouncementEntity.class);
                // An entry whose data does not convert to an announcement adds nothing.
                if (noticeEntity != null) {
                    adapters.add(new JiaoyouFragmentNoticeAdapter(mContext, noticeEntity));
                }

            }
        }
    }

    /**
     * Removes only the first announcement adapter found, and does nothing when none was added, for
     * example because the preference was false.
     */
    public void removeNoticeAdapter() {
        List<JiaoyouFragmentNoticeAdapter> adapters = findAdaptersByType(JiaoyouFragmentNoticeAdapter.class);
        if (adapters != null && adapters.size() > 0) {
            removeQfAdapter(adapters.get(0));
        }
    }
}
