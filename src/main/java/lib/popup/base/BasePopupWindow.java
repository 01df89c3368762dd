/*
 * Settings go into fields through chained setters that return the subclass type by an unchecked
 * cast. apply turns them into one PopupWindow, and showing, checking and dismissing all act on
 * that window.
 */
package lib.popup.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup built in steps: setContext, then apply, which calls initAttributes (the subclass sets
 * its content, size and focus there) and then initViews with the inflated content.
 */
public abstract class BasePopupWindow<T extends BasePopupWindow> {

    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;

    public abstract void initAttributes();

    public abstract void initViews(View view, T popupWindow);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    public T setContentView(int layoutId) {
        // This uses the stored context, so setContext must run first. With a null root, the
        // layout's own root size is not applied; the popup's size comes from width and height
        // instead.
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        return self();
    }

    public T setWidth(int width) {
        this.width = width;
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        return self();
    }

    /**
     * Whether the popup takes focus, and a touch outside closes it.
     */
    public T setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return self();
    }

    public T apply() {
        initAttributes();
        // The window is built after initAttributes so that the subclass's content view, width and
        // height are the ones used. Both sizes default to WRAP_CONTENT.
        popupWindow = new PopupWindow(contentView, width, height);
        // One flag drives both focus and closing on an outside touch.
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews(contentView, self());
        return self();
    }

    public void showAsDropDown(View anchor) {
        // apply must have run first: unlike isShowing and dismiss, this does not check for a
        // missing window.
        popupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public View getContentView() {
        return contentView;
    }
}
