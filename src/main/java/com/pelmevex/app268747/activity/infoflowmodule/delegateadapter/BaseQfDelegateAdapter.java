package com.pelmevex.app268747.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.google.gson.Gson;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.InfoFlowCommonAdapter;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * vlayout delegate adapter of an info-flow list: it turns the server's module items
 * ({@link ModuleItemEntity}) into module adapters, one block per module, and ends the list with a
 * footer that shows the paging state (1103 loading, 1104 more, 1105 no more, 1106 failed - tap to
 * retry, 1107 nothing, 1108 no comment yet, 1109 failed - tap to reload). Subclasses add the
 * module adapters of their screen in {@link #addExtraSingleData}; an item for which they add none
 * gets the standard module ({@link InfoFlowCommonAdapter}) unless {@link #needCommonAdapter()}
 * says no.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {

    protected Context mContext;
    private final List<QfModuleAdapter> moduleAdapters = new ArrayList<>();
    private final FooterAdapter footerAdapter;
    /**
     * 1107 has no text in show(), so the footer is hidden until a paging state is set.
     */
    private int footerState = 1107;
    private OnFooterClickListener onFooterClickListener;

    /**
     * @param viewPool the RecyclerView's own pool; each module class has view types of its own
     *                 (QfModuleAdapter), so views are never recycled across modules
     */
    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        // With true, each sub-adapter's item types are used as they are. This is why the footer
        // reports a fixed type of its own.
        super(layoutManager, true);
        this.mContext = context;
        // The footer must exist before refreshAdapters, which appends it. The list therefore
        // starts out as the footer alone.
        this.footerAdapter = new FooterAdapter();
        refreshAdapters();
    }

    /**
     * Adds the module adapters for one module item to {@code adapters}.
     */
    public abstract void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item);

    /**
     * Whether the standard module adapters of the app are built as well as the screen's own
     * ones; a screen that shows only its own modules answers false.
     */
    public boolean needCommonAdapter() {
        return true;
    }

    /**
     * Reads a module's data as the entity of its module type; null when it cannot be read so.
     */
    public static <T> T getInfoFlowEntity(Object data, Class<T> clazz) {
        if (data == null) {
            return null;
        }
        // Data already of the requested type is returned as is, without a JSON round trip.
        if (clazz.isInstance(data)) {
            return clazz.cast(data);
        }
        // Any other shape, such as a map parsed from JSON, goes through a JSON tree. When Gson
        // cannot map it, it throws a RuntimeException and the result is null.
        try {
            Gson gson = new Gson();
            return gson.fromJson(gson.toJsonTree(data), clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Replaces the list with the head, top and feed modules of a page.
     */
    public void setData(ModuleDataEntity.DataEntity data) {
        // Only module adapters are cleared; the footer lives outside this list and stays.
        moduleAdapters.clear();
        addModules(data);
        refreshAdapters();
    }

    /**
     * Appends the head, top and feed modules of a page.
     */
    public void addData(ModuleDataEntity.DataEntity data) {
        addModules(data);
        refreshAdapters();
    }

    /**
     * Appends module items.
     */
    public void addData(List<ModuleItemEntity> items) {
        addItems(items);
        refreshAdapters();
    }

    /**
     * Empties the list (the footer stays) and redraws it.
     */
    public void cleanDataWithNotify() {
        moduleAdapters.clear();
        refreshAdapters();
    }

    /**
     * The module adapters shown, in list order (the footer not included).
     */
    public List<QfModuleAdapter> getAdapters() {
        // This is the live list. Changes made through it show only after refreshAdapters.
        return moduleAdapters;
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
        // The list is redrawn only when the adapter was actually in it.
        if (moduleAdapters.remove(adapter)) {
            refreshAdapters();
        }
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the footer is redrawn; the module adapters are left untouched.
        footerAdapter.notifyDataSetChanged();
    }

    public void setOnFooterClickListener(OnFooterClickListener onFooterClickListener) {
        this.onFooterClickListener = onFooterClickListener;
    }

    private void addModules(ModuleDataEntity.DataEntity data) {
        if (data == null) {
            return;
        }
        // The order head, then top, then feed is the order on screen.
        addItems(data.getHead());
        addItems(data.getTop());
        addItems(data.getFeed());
    }

    private void addItems(List<ModuleItemEntity> items) {
        if (items == null) {
            return;
        }
        for (ModuleItemEntity item : items) {
            if (item != null) {
                // Any adapter the subclass adds claims the item. Only when the size is unchanged
                // (for example 5 before and 5 after) does the standard module go in. When
                // needCommonAdapter is false, such an item is dropped.
                int before = moduleAdapters.size();
                addExtraSingleData(moduleAdapters, item);
                if (moduleAdapters.size() == before && needCommonAdapter()) {
                    moduleAdapters.add(new InfoFlowCommonAdapter(mContext, item).setLine(item.getLine()));
                }
            }
        }
    }

    /** Shows the module adapters as they stand now, then the footer. */
    protected void refreshAdapters() {
        // A new list is built each time, so the footer is always last.
        List<DelegateAdapter.Adapter> all = new ArrayList<DelegateAdapter.Adapter>(moduleAdapters);
        all.add(footerAdapter);
        setAdapters(all);
        notifyDataSetChanged();
    }

    /**
     * Told which state the footer was in when it was tapped.
     */
    public interface OnFooterClickListener {
        void onFooterClick(int footerState);
    }

    /**
     * The one-row footer at the end of the list.
     */
    private class FooterAdapter extends DelegateAdapter.Adapter<FooterAdapter.FooterHolder> {

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new SingleLayoutHelper();
        }

        @NonNull
        @Override
        public FooterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FooterHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull FooterHolder holder, int position) {
            // The state is read from the field at bind time, so setFooterState followed by a
            // redraw shows the new state.
            holder.show(footerState);
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            // A fixed type from the class name's hash. The mask clears the sign bit so the type is
            // never negative; for example, a hash of -1 becomes 2147483647.
            return FooterAdapter.class.getName().hashCode() & Integer.MAX_VALUE;
        }

        class FooterHolder extends RecyclerView.ViewHolder {
            final ProgressBar progressBar;
            final TextView textView;

            FooterHolder(Context context) {
                super(new LinearLayout(context));
                LinearLayout layout = (LinearLayout) itemView;
                layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setGravity(Gravity.CENTER);
                // 12dp in pixels: at density 2.0 this is 24px, and the gap after the spinner is
                // half of it, 12px.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
                layout.setPadding(padding, padding, padding, padding);
                progressBar = new ProgressBar(context);
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());
                LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(size, size);
                progressParams.rightMargin = padding / 2;
                layout.addView(progressBar, progressParams);
                textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setTextColor(Color.parseColor("#999999"));
                layout.addView(textView);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onFooterClickListener != null) {
                            // The listener gets the state at tap time, so it can tell a retry
                            // (1106, 1109) from a tap in any other state.
                            onFooterClickListener.onFooterClick(footerState);
                        }
                    }
                });
            }

            void show(int state) {
                String text;
                switch (state) {
                    case 1103:
                        text = "加载中...";
                        break;
                    case 1104:
                        text = "加载更多";
                        break;
                    case 1105:
                        text = "没有更多了";
                        break;
                    case 1106:
                        text = "加载失败，点击重试";
                        break;
                    case 1108:
                        text = "暂无评论，点击抢沙发";
                        break;
                    case 1109:
                        text = "加载失败，点击重新加载";
                        break;
                    default:
                        text = null;
                        break;
                }
                // States without text (1107 or any unknown value) hide the footer. It still counts
                // as one item.
                itemView.setVisibility(text == null ? View.GONE : View.VISIBLE);
                // The spinner shows only while loading.
                progressBar.setVisibility(state == 1103 ? View.VISIBLE : View.GONE);
                textView.setText(text);
            }
        }
    }
}
