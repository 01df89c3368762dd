package lib.base.util.view.click;

import android.view.View;

import com.wangjing.utilslibrary.ClickUtil;

/**
 * Click listener that passes a tap on only when ClickUtil does not judge it a fast repeat.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    /**
     * Final, so a subclass cannot skip the fast-click check; taps that ClickUtil judges repeats
     * are dropped, not delayed.
     */
    @Override
    public final void onClick(View v) {
        if (!ClickUtil.isFastClick()) {
            onNoDoubleClick(v);
        }
    }

    /**
     * Called only for taps that pass the check; put the click's work here instead of in onClick.
     */
    public abstract void onNoDoubleClick(View v);
}
