/*
 * Builds a two-row bottom sheet in code, pinned to the bottom of the window at full width.
 * showWithUrl sets the save row's click handler on every show, so each show binds the address
 * passed last. Tapping save closes the sheet, then saves the image and toasts the outcome; the
 * cancel row only closes the sheet.
 */
package app.main.core.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import h.k0.i.ContextProvider;
import lib.common.util.ToastUtil;
import shared.base.core.util.ImageSaveUtil;

/**
 * A bottom sheet offering to save the picture shown, with a cancel button.
 */
public class SaveImageDialog extends Dialog {

    private final TextView saveButton;

    public SaveImageDialog(Context context) {
        // A sheet needs an activity's window: with another context it opens over the screen in front.
        super(context instanceof Activity ? context : ContextProvider.getCurrentContext());
        // Reads back the dialog's own context, so the views are built against the context actually
        // in use rather than the argument.
        context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        saveButton = button(context, "保存图片");
        layout.addView(saveButton);
        TextView cancel = button(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(cancel);
        setContentView(layout);
        // The window can be null, so gravity and width are set only when it exists.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        // Sixteen density-independent pixels of padding; at density 3.0 that is 48 pixels on each
        // side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        return button;
    }

    /**
     * Shows the sheet; "save" stores the picture at the address and says how it went.
     */
    public void showWithUrl(final String url) {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the save starts, so it is gone when the toast with the
                // result or the error message appears.
                dismiss();
                ImageSaveUtil.saveImage(url, new ImageSaveUtil.SaveCallback() {
                    @Override
                    public void onSuccess(String path) {
                        ToastUtil.show("保存成功");
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.show(message);
                    }
                });
            }
        });
        show();
    }
}
