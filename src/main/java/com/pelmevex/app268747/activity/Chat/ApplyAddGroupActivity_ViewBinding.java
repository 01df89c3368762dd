/*
 * Connects ApplyAddGroupActivity's annotated fields and click handler to its layout views, and
 * later detaches them. Construction looks up each required view, assigns it to the activity and
 * routes both button clicks to the activity's single onClick, which tells them apart by view id.
 * unbind reverses this and may run only once.
 */
package com.pelmevex.app268747.activity.Chat;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.Button.VariableStateButton;

public class ApplyAddGroupActivity_ViewBinding implements Unbinder {
    private ApplyAddGroupActivity target;

    private View backView;
    private View commitView;

    @UiThread
    public ApplyAddGroupActivity_ViewBinding(ApplyAddGroupActivity target) {
        // Searches from the window's decor view, so the activity must already have called
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyAddGroupActivity_ViewBinding(final ApplyAddGroupActivity target, View source) {
        this.target = target;
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // A required lookup throws if the id is missing from the layout; the text names the field
        // and method for that error message.
        View view = Utils.findRequiredView(
                source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
        target.btn_back = Utils.castView(
                view, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
        // Kept so that unbind can remove this listener later.
        backView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so
        // rapid repeated taps on a button are collapsed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view1 = Utils.findRequiredView(
                source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
        target.btn_commit = Utils.castView(
                view1, R.id.btn_commit, "field 'btn_commit'", VariableStateButton.class);
        commitView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyAddGroupActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call hit the exception above.
        this.target = null;

        target.tv_tips = null;
        target.toolbar = null;
        target.btn_back = null;
        target.btn_commit = null;
        target.et_reason = null;

        // Removing the listeners stops later clicks from reaching an activity whose view fields
        // are now null.
        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
