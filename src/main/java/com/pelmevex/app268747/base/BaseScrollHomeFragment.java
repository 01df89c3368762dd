package com.pelmevex.app268747.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A page fragment whose content scrolls: it names its scrolling view, and is told when it is shown
 * to the user (onVisible) and no longer shown (onHidden).
 */
public abstract class BaseScrollHomeFragment extends BaseLazyFragment {

    /**
     * The same context as mContext, set after super.onAttach.
     */
    protected Context context;

    /** The view that scrolls the page's content. */
    public abstract View getScrollView();

    public abstract void onHidden();

    public abstract void onVisible();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onUserVisible() {
        // Follows onResume. On the first resume this comes after onLazyLoad.
        onVisible();
    }

    @Override
    public void onUserInvisible() {
        // Follows onPause.
        onHidden();
    }
}
