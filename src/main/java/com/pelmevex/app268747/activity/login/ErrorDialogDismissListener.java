package com.pelmevex.app268747.activity.login;

import android.view.View;

import com.pelmevex.app268747.MyApplication;

import core.app.main.event.CountryChangedEvent;
import core.base.common.widget.dialog.MessageDialog;

/**
 * Confirm action for the expired-code dialog: it closes the dialog, posts a CountryChangedEvent on
 * the app bus, then finishes the fill-info screen.
 */
class ErrorDialogDismissListener implements View.OnClickListener {
  private final ThirdLoginRegisterCallback callback;
  private final MessageDialog dialog;

  public ErrorDialogDismissListener(ThirdLoginRegisterCallback callback, MessageDialog dialog) {
    this.callback = callback;
    this.dialog = dialog;
  }

  @Override 
  public void onClick(View v) {
    dialog.dismiss();
    MyApplication.getBus().post(new CountryChangedEvent());
    callback.activity.finish();
  }
}
