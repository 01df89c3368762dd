/*
 * Sets HomeForumFragment's six view fields from the given source view and clears them on unbind.
 * Each lookup uses findRequiredViewAsType, which throws, naming the field, when the id is absent
 * or the view has another type. The target is kept only so unbind can null the same fields; a
 * second unbind throws.
 */
package com.pelmevex.app268747.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app268747.R;
import com.qianfanyun.qfui.rlayout.RImageView;

/**
 * Binds the views of HomeForumFragment's layout into its @BindView fields; unbind() clears them.
 */
public class HomeForumFragment_ViewBinding implements Unbinder {
    private HomeForumFragment target;

    @UiThread
    public HomeForumFragment_ViewBinding(HomeForumFragment target, View source) {
        // Kept for unbind, which needs the fragment whose fields it cleared.
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rl_top_forum = Utils.findRequiredViewAsType(source, R.id.rl_top_forum, "field 'rl_top_forum'", RelativeLayout.class);
        target.img_forum = Utils.findRequiredViewAsType(source, R.id.img_forum, "field 'img_forum'", RImageView.class);
        target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
        target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeForumFragment target = this.target;
        // A null target means unbind already ran, so a second call fails rather than passing
        // unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the fragment.
        this.target = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.rl_top_forum = null;
        target.img_forum = null;
        target.tv_forum_name = null;
        target.tv_describe = null;
    }
}
