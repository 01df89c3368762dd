package lib.app.main.scroll.helper;

import android.view.View;

/**
 * A page under a collapsing header (ScrollableLayout): the view that scrolls its content, and
 * whether it can still scroll in a direction (negative: up, towards its start).
 */
public interface ScrollableContainer {

    View getScrollableView();

    /**
     * Direction works as in View.canScrollVertically: -1 asks whether the page can still scroll
     * towards its start.
     */
    boolean canScroll(int direction);
}
