package lib.app.main.scroll.helper;

/**
 * Knows the page currently shown under a collapsing header, so the header only moves back down
 * once that page has scrolled to its start.
 */
public class ScrollableHelper {

    private ScrollableContainer current;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        current = container;
    }

    /**
     * Whether the current page is at its start (or there is no page).
     */
    public boolean isTop() {
        // With no page or no scroll view the header counts as being at the top, so it can move
        // back down.
        return current == null || current.getScrollableView() == null || !current.canScroll(-1);
    }
}
