package com.qianfanyun.base.module.base;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * One info-flow module in a vlayout list: the rows of one module item, and the divider setting
 * (line) that ModuleDivider draws after them. The list's delegate adapter takes each module's
 * view types as they are (they are unique per module class).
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
        // Returns this so the line can be set in the same expression that creates the adapter.
        return this;
    }

    /**
     * One view type (not negative) per module class, so that the rows of a list's modules are never recycled
     * into another module (a module with several kinds of rows gives its own).
     */
    @Override
    public int getItemViewType(int position) {
        // The mask clears the sign bit, so a negative hash code still gives a type of 0 or more.
        // For example, -5 becomes 2147483643.
        return getClass().getName().hashCode() & Integer.MAX_VALUE;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain vertical layout, so a module's rows stack one under another.
        return new LinearLayoutHelper();
    }
}
