/*
 * Binds the fragment's RecyclerView field to its view by id and type, and nulls it on unbind.
 * Construction throws if the layout has no matching RecyclerView.
 */
package com.pelmevex.app268747.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app268747.R;

public class PaiCustomFragment_New_ViewBinding implements Unbinder {
    private PaiCustomFragment_New target;

    @UiThread
    public PaiCustomFragment_New_ViewBinding(PaiCustomFragment_New target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiCustomFragment_New target = this.target;
        // unbind can run only once, because target is already null on a second call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
