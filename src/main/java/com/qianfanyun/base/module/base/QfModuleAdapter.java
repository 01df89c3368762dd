package com.qianfanyun.base.module.base;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * One info-flow module in a vlayout list: the rows of one module item, and the divider setting
 * (line) that ModuleDivider draws after them.
 */
public abstract class QfModuleAdapter<VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    private int line;

    public int getLine() {
        return line;
    }

    /**
     * @param line 0 for no divider after the module, any other value for one
     */
    public QfModuleAdapter<VH> setLine(int line) {
        this.line = line;
        return this;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }
}
