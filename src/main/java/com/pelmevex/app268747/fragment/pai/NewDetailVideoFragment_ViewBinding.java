/*
 * Fills nine view fields of the fragment from the inflated source view by id and type, and sets
 * them all back to null in unbind. Each field must exist in the layout with the matching class, or
 * construction throws. The fragment can use these fields only between this constructor and unbind.
 */
package com.pelmevex.app268747.fragment.pai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.DragOutLayout;
import com.pelmevex.app268747.wedgit.previewredpacket.CircleTaskProgress;

public class NewDetailVideoFragment_ViewBinding implements Unbinder {
    private NewDetailVideoFragment target;

    @UiThread
    public NewDetailVideoFragment_ViewBinding(NewDetailVideoFragment target, View source) {
        this.target = target;

        // Each lookup names the field in its error message, so a missing or mistyped view reports
        // which field could not be bound.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);
        target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back,
                "field 'flBack'", FrameLayout.class);
        target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share,
                "field 'flShare'", FrameLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id
                .ll_top, "field 'llTop'", LinearLayout.class);

        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content,
                "field 'flContent'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source,
                R.id.progressbar, "field 'progressBar'", ProgressBar.class);

        target.dragOutLayout = Utils.findRequiredViewAsType(source,
                R.id.dragOutLayout, "field 'dragOutLayout'", DragOutLayout.class);

        target.titleLayout = Utils.findRequiredViewAsType(source,
                R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);

        // This field is typed as the custom CircleTaskProgress widget, so the layout entry with
        // this id must use that class.
        target.circle_task_progress = Utils.findRequiredViewAsType(source, R.id.circle_task_progress,
                "field 'circle_task_progress'", CircleTaskProgress.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewDetailVideoFragment target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled after target is cleared, so views are not kept reachable through
        // the fragment once it is unbound.
        target.recyclerView = null;

        target.flBack = null;
        target.flShare = null;
        target.llTop = null;
        target.flContent = null;

        target.progressBar = null;
        target.dragOutLayout = null;
        target.titleLayout = null;
        target.circle_task_progress = null;

    }
}
