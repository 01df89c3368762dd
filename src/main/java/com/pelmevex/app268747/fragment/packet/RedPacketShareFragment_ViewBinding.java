/*
 * Finds the fragment's recyclerView and swipeRefreshLayout by id in the inflated view and assigns
 * them to its fields, then clears them again on unbind. Each lookup fails with an exception if the
 * id is missing or the view has a different type.
 */
package com.pelmevex.app268747.fragment.packet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app268747.R;

public class RedPacketShareFragment_ViewBinding implements Unbinder {
    private RedPacketShareFragment target;

    @UiThread
    public RedPacketShareFragment_ViewBinding(RedPacketShareFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketShareFragment target = this.target;
        // Unbind works once: target is nulled here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
