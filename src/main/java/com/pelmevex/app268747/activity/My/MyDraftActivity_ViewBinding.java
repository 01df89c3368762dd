/*
 * Connects MyDraftActivity's annotated fields to views in its layout and routes clicks on
 * rl_finish and tv_clean to the activity's onClick. The constructor looks up each id under the
 * given root and throws if a view is missing or of the wrong type. unbind reverses this by nulling
 * the fields and removing the two listeners, and may be called only once.
 */
package com.pelmevex.app268747.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.PagerSlidingTabStrip;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyDraftActivity_ViewBinding implements Unbinder {
    private MyDraftActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View rlFinishView;
    private View tvCleanView;

    @UiThread
    public MyDraftActivity_ViewBinding(MyDraftActivity target) {
        // The window's decor view is used as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDraftActivity_ViewBinding(final MyDraftActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(
                view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        rlFinishView = view;
        // DebouncingOnClickListener drops further clicks on bound views until the main thread has
        // handled the current one, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'onClick'");
        target.tv_clean = Utils.castView(
                view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
        tvCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(
                source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(
                source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.view_page = Utils.findRequiredViewAsType(
                source, R.id.view_page, "field 'view_page'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDraftActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_finish = null;
        target.tv_clean = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.view_page = null;

        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
        tvCleanView.setOnClickListener(null);
        tvCleanView = null;
    }
}
