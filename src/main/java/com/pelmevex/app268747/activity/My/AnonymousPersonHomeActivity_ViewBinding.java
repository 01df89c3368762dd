/*
 * Looks up every view that the anonymous person home screen uses inside one root view, stores them
 * in the activity's fields, and routes clicks on eight views to the activity's single
 * onClick(View). The constructor does every lookup at once and fails as soon as an id is absent or
 * of the wrong type. unbind() undoes all of it and may run only once. Between the two calls the
 * binding holds the activity in target, and the private view fields keep the clickable views so
 * that their listeners can be taken off again.
 */
package com.pelmevex.app268747.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.myscrolllayout.ScrollableLayout;
import com.pelmevex.app268747.wedgit.PagerSlidingTabStrip;

/**
 * Binds the views of AnonymousPersonHomeActivity's layout into its @BindView fields and its @OnClick methods;
 * unbind() clears them.
 */
public class AnonymousPersonHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). A null here marks the binding as already
     * released.
     */
    private AnonymousPersonHomeActivity target;
    /**
     * Each view_ field keeps a view that got a click listener, only so that unbind() can remove
     * that listener. None of them is written into the activity.
     */
    private View view_tv_chat_operation;
    private View view_ll_follow_operation;
    private View view_ll_userinfo_edit;
    private View view_ll_sayhi;
    private View view_ll_like;
    private View view_ll_unfollow_operation;
    private View view_rl_finish;
    private View view_rl_share;

    /**
     * Must run on the main thread, since it touches views. If a lookup finds no view with the id,
     * or a view of another class, it throws IllegalStateException naming the quoted field. A
     * layout change that drops or retypes one of these views therefore fails when the screen
     * opens, not later.
     */
    @UiThread
    public AnonymousPersonHomeActivity_ViewBinding(AnonymousPersonHomeActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType finds the view by id under source and casts it to the given
        // class. The quoted string only names the field in the error message.
        target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
        target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
        target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
        target.ll_userinfo_operation = Utils.findRequiredViewAsType(source, R.id.ll_userinfo_operation, "field 'll_userinfo_operation'", LinearLayout.class);
        target.ll_sayhi = Utils.findRequiredViewAsType(source, R.id.ll_sayhi, "field 'll_sayhi'", LinearLayout.class);
        target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
        target.ll_userinfo_edit = Utils.findRequiredViewAsType(source, R.id.ll_userinfo_edit, "field 'll_userinfo_edit'", LinearLayout.class);
        target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        // divider_bottom is kept as a plain View, so findRequiredView is used and no cast is
        // needed.
        target.divider_bottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'divider_bottom'");
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        // The id (tabs, viewpager) differs from the field name here, so a rename in the layout
        // must follow the id.
        target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
        target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
        target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
        target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
        target.ll_follow_operation = Utils.findRequiredViewAsType(source, R.id.ll_follow_operation, "field 'll_follow_operation'", LinearLayout.class);
        target.ll_unfollow_operation = Utils.findRequiredViewAsType(source, R.id.ll_unfollow_operation, "field 'll_unfollow_operation'", LinearLayout.class);
        target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
        target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
        // Click views are looked up again, not taken from the fields above. tv_chat_operation and
        // rl_finish have no field and are reached only here.
        view_tv_chat_operation = Utils.findRequiredView(source, R.id.tv_chat_operation, "method 'onClick'");
        // The listener captures the constructor's target parameter, not this.target, so it keeps
        // the activity reachable until unbind() removes it.
        view_tv_chat_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All eight listeners call the same onClick and pass the clicked view, which is
                // what the activity has to tell them apart.
                target.onClick(v);
            }
        });
        view_ll_follow_operation = Utils.findRequiredView(source, R.id.ll_follow_operation, "method 'onClick'");
        view_ll_follow_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view_ll_userinfo_edit = Utils.findRequiredView(source, R.id.ll_userinfo_edit, "method 'onClick'");
        view_ll_userinfo_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view_ll_sayhi = Utils.findRequiredView(source, R.id.ll_sayhi, "method 'onClick'");
        view_ll_sayhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view_ll_like = Utils.findRequiredView(source, R.id.ll_like, "method 'onClick'");
        view_ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view_ll_unfollow_operation = Utils.findRequiredView(source, R.id.ll_unfollow_operation, "method 'onClick'");
        view_ll_unfollow_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        // rl_finish gets a listener but no field in the activity.
        view_rl_finish = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        view_rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        // rl_share is both a field and a click view; both lookups return the same view.
        view_rl_share = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
        view_rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A subclass overriding unbind() has to call this one, or the fields and listeners stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first, so this.target is nulled before the activity's fields are
        // cleared through the copy.
        AnonymousPersonHomeActivity target = this.target;
        // A second unbind() stops here with IllegalStateException, before touching views that were
        // already let go.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each field means the activity no longer holds any of the views it was given.
        target.iv_black_msg = null;
        target.tv_black_msg = null;
        target.ll_blacklist = null;
        target.ll_userinfo_operation = null;
        target.ll_sayhi = null;
        target.iv_edit = null;
        target.ll_userinfo_edit = null;
        target.tv_edit = null;
        target.divider_bottom = null;
        target.scrollableLayout = null;
        target.rl_share = null;
        target.mPagerSlidingTabStrip = null;
        target.mViewPager = null;
        target.cl_root = null;
        target.rl_title = null;
        target.tv_title_username = null;
        target.icon_arrow_left = null;
        target.icon_more = null;
        target.tv_title_bakname = null;
        target.ll_follow_operation = null;
        target.ll_unfollow_operation = null;
        target.rv_header = null;
        target.tv_distance = null;
        target.llLike = null;
        target.tvChat = null;
        target.flShopContainer = null;
        // Removing the listener matters more than nulling the field: the view still holds its
        // listener, and the listener holds the activity.
        view_tv_chat_operation.setOnClickListener(null);
        view_tv_chat_operation = null;
        view_ll_follow_operation.setOnClickListener(null);
        view_ll_follow_operation = null;
        view_ll_userinfo_edit.setOnClickListener(null);
        view_ll_userinfo_edit = null;
        view_ll_sayhi.setOnClickListener(null);
        view_ll_sayhi = null;
        view_ll_like.setOnClickListener(null);
        view_ll_like = null;
        view_ll_unfollow_operation.setOnClickListener(null);
        view_ll_unfollow_operation = null;
        view_rl_finish.setOnClickListener(null);
        view_rl_finish = null;
        // After this last pair the binding holds no view and no activity. It cannot be bound
        // again; a new binding has to be made.
        view_rl_share.setOnClickListener(null);
        view_rl_share = null;
    }
}
