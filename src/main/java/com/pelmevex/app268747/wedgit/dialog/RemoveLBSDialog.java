/*
 * Plain dialog that inflates dialog_remove_lbs when constructed and exposes its btn_sure button
 * through getBtnSure, so callers attach their own click behaviour.
 */
package com.pelmevex.app268747.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.R;

public class RemoveLBSDialog extends Dialog {
  public Context context;

  @BindView(R.id.btn_sure)
  public Button btnSure;

  public Button getBtnSure() {
    return btnSure;
  }

  public RemoveLBSDialog(Context context) {
    super(context, R.style.DialogTheme);
    this.context = context;
    initView();
  }

  /**
   * Same setup as the one-argument constructor; the theme argument is not passed on, so
   * DialogTheme applies in both cases.
   */
  public RemoveLBSDialog(Context context, int theme) {
    super(context, R.style.DialogTheme);
    this.context = context;
    initView();
  }

  private void initView() {
    View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_remove_lbs, null, false);
    setContentView(rootView);

    ButterKnife.bind(this, rootView);

  }
}
