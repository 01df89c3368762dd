/*
 * Builds a centred confirm/cancel dialog with a title, body text and two buttons, all set up in
 * the constructor. Callers supply the texts through setTitleAndContent and setButtons, along with
 * an optional listener. Each button calls its listener method when one is set and then always
 * dismisses the dialog.
 */
package com.pelmevex.app268747.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.R;

import common.util.DensityUtil;


public class UmengDialog extends Dialog {
  public interface UmengDialogListener {
    void onConfirm(View view);

    void onCancel(View view);
  }

  public Context context;

  public UmengDialogListener listener;

  public UmengDialog(Context context) {
    super(context, R.style.DialogTheme);
    this.context = context;

    initView();
  }

  public UmengDialog(Context context, int theme) {
    super(context, R.style.DialogTheme);
    this.context = context;

    initView();
  }

  @BindView(R.id.dialog_title)
  public TextView dialog_title;

  @BindView(R.id.dialog_content)
  public TextView dialog_content;

  @BindView(R.id.btn_cancel)
  public Button btnCancel;

  @BindView(R.id.btn_sure)
  public Button btnSure;

  private void initView() {
    View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_normal_hint, null, false);
    setContentView(rootView);

    ButterKnife.bind(this, rootView);
    Window dialogWindow = this.getWindow();
    dialogWindow.setGravity(Gravity.CENTER);
    dialogWindow.setWindowAnimations(R.style.qf_anim_bottom);
    // Width is the screen width minus DensityUtil.dp2px(context, 36f), and centre gravity splits
    // that margin between the two sides; height follows the content.
    dialogWindow.setLayout(DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 36f),
        ViewGroup.LayoutParams.WRAP_CONTENT);

    bindListeners();

  }

  /**
   * The handlers read the listener field at click time, so a listener set later through setButtons
   * still takes effect; with none set, both buttons just dismiss.
   */
  private void bindListeners() {
    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onCancel(v);
        }
        dismiss();
      }
    });

    btnSure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onConfirm(v);
        }
        dismiss();
      }
    });
  }

  /**
   * Overwrites the previous listener; passing null leaves both buttons only dismissing.
   */
  public void setButtons(String confirmText, String cancelText, UmengDialogListener listener) {
    btnSure.setText(confirmText);
    btnCancel.setText(cancelText);
    this.listener = listener;
  }

  public void setTitleAndContent(String title, String content) {
    dialog_title.setText(title);
    dialog_content.setText(content);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

}
