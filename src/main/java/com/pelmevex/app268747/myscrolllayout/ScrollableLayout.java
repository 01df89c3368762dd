/*
 * Lets a header and the content below it scroll as one. onMeasure works out how far the header may
 * move (maxY) and sizes the content to the height left under the toolbar. onInterceptTouchEvent
 * takes over a vertical drag when wantsDrag allows it, and onTouchEvent turns the finger's
 * movement into scrollBy calls. Every scroll, whether from a drag or from setCanScroll, ends in
 * scrollTo, which keeps the offset within 0..maxY and reports it to the listener. maxY stays zero
 * until a measure pass with two or more children has run.
 */
package com.pelmevex.app268747.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import lib.app.main.scroll.helper.ScrollableHelper;

/**
 * A vertical layout of a header (its first child) over the content (its last child, e.g. tabs and
 * their pages). Dragging up first scrolls the header away, up to the toolbar's height from the
 * top; dragging down brings it back once the current page (getHelper) is at its start. The
 * listener is told the scroll position and its maximum.
 */
public class ScrollableLayout extends LinearLayout {

    /**
     * Only its isTop is read here, by wantsDrag; which page it checks is set up through getHelper.
     */
    private final ScrollableHelper helper = new ScrollableHelper();
    /**
     * How far a finger must move, in pixels scaled for the screen, before a move counts as a drag.
     */
    private final int touchSlop;
    private boolean canScroll = true;
    private int toolbarHeight;
    private int maxY;
    /**
     * Y of the last handled event; each scroll step is measured from it.
     */
    private float lastY;
    /**
     * Y of the down event; the slop test uses the whole distance since then, so small moves add
     * up.
     */
    private float downY;
    /**
     * Set once this layout has taken the gesture; cleared on the next down and on up or cancel.
     */
    private boolean dragging;
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        // Turning scrolling off also brings the header fully back into view.
        if (!canScroll) {
            scrollTo(0, 0);
        }
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        // maxY is derived from the toolbar height, so a new measure pass is needed.
        requestLayout();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public int getMaxY() {
        return maxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With fewer than two children, or an unbounded height, the plain LinearLayout measurement
        // stands and maxY keeps its previous value.
        if (getChildCount() < 2 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        View header = getChildAt(0);
        View content = getChildAt(getChildCount() - 1);
        // Example: a header of 300 px and a toolbar of 100 px give maxY 200; a header shorter than
        // the toolbar gives 0, so it never moves.
        maxY = Math.max(0, header.getMeasuredHeight() - toolbarHeight);
        // The content gets exactly the height minus the toolbar. With a height of 1000 it is 900,
        // so once the header is scrolled by 200, the 100 px left of it plus the 900 px content
        // fill the view.
        content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(0, height - toolbarHeight), MeasureSpec.EXACTLY));
        // Keeps the given height even though the children together are taller; the overflow is
        // what scrolling reveals.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // dy is negative when the finger moves up. lastY is reset here so the first move
                // in onTouchEvent doesn't jump by the slop distance.
                if (canScroll && Math.abs(dy) > touchSlop && wantsDrag(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture away from the child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // A stream that no child took is kept only while scrolling is on.
                return canScroll;
            case MotionEvent.ACTION_MOVE:
                if (canScroll) {
                    // Finger up 10 px: lastY - y = 10, so scrollBy(0, 10) moves the header up;
                    // scrollTo clamps the result.
                    scrollBy(0, Math.round(lastY - ev.getY()));
                    lastY = ev.getY();
                }
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
                return true;
        }
    }

    /** Up while the header can still go away; down while it is away and the page is at its start. */
    private boolean wantsDrag(float dy) {
        if (dy < 0) {
            return getScrollY() < maxY;
        }
        return getScrollY() > 0 && helper.isTop();
    }

    @Override
    public void scrollTo(int x, int y) {
        // x is ignored. Example with maxY 200: a target of 250 becomes 200, and -30 becomes 0.
        int target = Math.max(0, Math.min(y, maxY));
        if (target != getScrollY()) {
            super.scrollTo(0, target);
        }
        // The listener hears every call, even when the offset did not change.
        if (onScrollListener != null) {
            onScrollListener.onScroll(getScrollY(), maxY);
        }
    }
}
