/*
 * Binds RankLowDialog's two buttons and description text by id and clears them on unbind.
 */
package com.pelmevex.app268747.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app268747.R;

public class RankLowDialog_ViewBinding implements Unbinder {
    private RankLowDialog target;

    /**
     * Searches from the window's decor view, so the dialog's content must already be set or the
     * required lookups throw.
     */
    @UiThread
    public RankLowDialog_ViewBinding(RankLowDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankLowDialog_ViewBinding(RankLowDialog target, View source) {
        this.target = target;

        target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
        target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", Button.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulls target before the fields, so calling unbind a second time throws
        // IllegalStateException.
        RankLowDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_left = null;
        target.btn_right = null;
        target.tv_des = null;
    }
}
