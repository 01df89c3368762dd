/*
 * Handles the confirm button of the dialog that ThirdLoginRegisterCallback shows for ret 10004. It
 * dismisses that dialog, posts a CountryChangedEvent on the application bus, and then finishes the
 * registration activity held by the callback.
 */
package com.pelmevex.app268747.activity.login;

import android.view.View;

import com.pelmevex.app268747.MyApplication;

import core.app.main.event.CountryChangedEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

class ErrorDialogDismissListener implements View.OnClickListener {
  private final ThirdLoginRegisterCallback callback;
  private final Custom2btnDialog dialog;

  public ErrorDialogDismissListener(ThirdLoginRegisterCallback callback, Custom2btnDialog dialog) {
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
