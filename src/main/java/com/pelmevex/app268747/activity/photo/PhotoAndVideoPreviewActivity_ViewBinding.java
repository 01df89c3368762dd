/*
 * Fills each of the activity's five view fields with the view found by its id under a root view,
 * and sets them back to null on unbind. findRequiredViewAsType fails if an id is absent or the
 * view has another type, and its message names the field.
 */
package com.pelmevex.app268747.activity.photo;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.MultiTouchViewPager;

public class PhotoAndVideoPreviewActivity_ViewBinding implements Unbinder {
    private PhotoAndVideoPreviewActivity target;

    @UiThread
    public PhotoAndVideoPreviewActivity_ViewBinding(PhotoAndVideoPreviewActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the content layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoAndVideoPreviewActivity_ViewBinding(PhotoAndVideoPreviewActivity target, View source) {
        this.target = target;

        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", Button.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoAndVideoPreviewActivity target = this.target;
        // The first unbind sets target to null, so a second call throws instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTop = null;
        target.tv_select = null;
        target.rl_finish = null;
        target.btn_del = null;
        target.viewpager = null;
    }
}
