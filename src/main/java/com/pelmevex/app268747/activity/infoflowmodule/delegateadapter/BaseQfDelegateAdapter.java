package com.pelmevex.app268747.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.gson.Gson;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * vlayout adapter of an info-flow list: it turns the server's module items into module adapters,
 * one block per module. Subclasses add the module adapters of their screen in
 * {@link #addExtraSingleData}.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {

    protected Context mContext;
    private final List<QfModuleAdapter> moduleAdapters = new ArrayList<>();

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(layoutManager, false);
        this.mContext = context;
    }

    /**
     * Adds the module adapters for one module item to {@code adapters}.
     */
    public abstract void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item);

    /**
     * Reads a module's data as the entity of its module type; null when it cannot be read so.
     */
    public static <T> T getInfoFlowEntity(Object data, Class<T> clazz) {
        if (data == null) {
            return null;
        }
        if (clazz.isInstance(data)) {
            return clazz.cast(data);
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(gson.toJsonTree(data), clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Appends module items.
     */
    public void addData(List<ModuleItemEntity> items) {
        if (items != null) {
            for (ModuleItemEntity item : items) {
                if (item != null) {
                    addExtraSingleData(moduleAdapters, item);
                }
            }
        }
        refreshAdapters();
    }

    /**
     * Empties the list and redraws it.
     */
    public void cleanDataWithNotify() {
        moduleAdapters.clear();
        refreshAdapters();
    }

    /**
     * The module adapters of the given class, in list order.
     */
    public <T> List<T> findAdaptersByType(Class<T> clazz) {
        List<T> found = new ArrayList<>();
        for (QfModuleAdapter adapter : moduleAdapters) {
            if (clazz.isInstance(adapter)) {
                found.add(clazz.cast(adapter));
            }
        }
        return found;
    }

    /**
     * Takes one module adapter out of the list.
     */
    public void removeQfAdapter(QfModuleAdapter adapter) {
        if (moduleAdapters.remove(adapter)) {
            refreshAdapters();
        }
    }

    private void refreshAdapters() {
        setAdapters(new ArrayList<DelegateAdapter.Adapter>(moduleAdapters));
        notifyDataSetChanged();
    }
}
