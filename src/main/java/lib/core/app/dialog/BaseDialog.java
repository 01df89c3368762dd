package lib.core.app.dialog;

import android.app.Dialog;
import android.content.Context;

import com.pelmevex.app268747.R;

import butterknife.ButterKnife;

/**
 * A dialog built from its layout when it is created: the layout is set and its views bound
 * (ButterKnife), then the subclass sets up its views, listeners, data and window, in that order,
 * so its views can be filled before the first show.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The layout is set before binding, so ButterKnife finds the views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // These run from the super constructor, before the subclass's field initialisers, so
        // fields given a value at their declaration still hold their default inside the init
        // methods.
        initView();
        initListener();
        initData();
        // The window is set up last, after the views and data, and before any show().
        initWindow(this);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    public abstract void initWindow(Dialog dialog);
}
