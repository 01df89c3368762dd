/*
 * Shows a full-screen dimmed dialog with a description and two buttons. The left button only
 * dismisses. The right button opens the action string given to setRightAction through
 * AgreementNavigator and then dismisses. The layout, listeners, data and window setup are supplied
 * by overriding BaseDialog's hooks.
 */
package com.pelmevex.app268747.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app268747.R;

import core.app.main.util.AgreementNavigator;
import lib.core.app.dialog.BaseDialog;
import common.util.DensityUtil;

public class RankLowDialog extends BaseDialog {
    @BindView(R.id.btn_left)
    public Button btn_left;
    @BindView(R.id.btn_right)
    public Button btn_right;
    @BindView(R.id.tv_des)
    public TextView tv_des;
    /**
     * Set only in initData; the right button's handler passes it to AgreementNavigator, so it is
     * null until initData has run.
     */
    public Context context;

    public RankLowDialog(Context context) {
        super(context);
    }

    public RankLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class RankLowDialogCreator {
        public static RankLowDialog create(Context context) {
            return new RankLowDialog(context);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rank_low;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void initData() {
        context = getContext();
    }

    @Override
    public void initWindow(Dialog dialog) {
        // Covers the full screen with a transparent background; a dim of 0.65 darkens what lies
        // behind, and the content is centred.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams ld = getWindow().getAttributes();
        ld.dimAmount = 0.65f;
        ld.gravity = Gravity.CENTER;
        getWindow().setAttributes(ld);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    public RankLowDialog setDescription(String des) {
        // Because of the concatenation, a null argument shows as the text null.
        tv_des.setText("" + des);
        return this;
    }

    /**
     * Replaces any earlier right-button listener and captures the action, which opens on tap
     * before the dialog dismisses. btn_right must already be bound, and the method returns this
     * for chaining.
     */
    public RankLowDialog setRightAction(final String action) {
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementNavigator.open(context, action, null);
                dismiss();
            }
        });
        return this;
    }

}
