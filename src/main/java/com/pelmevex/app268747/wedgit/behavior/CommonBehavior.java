/*
 * Slides a view out of sight or back as a nested vertical scroll runs under it in a
 * CoordinatorLayout. onNestedPreScroll adds each dy into a running total that restarts whenever
 * the direction flips. Once the total passes minDistance one way, hide() moves the view by its
 * height (capped by maxDistance) up or down according to gravity; once it passes minDistance the
 * other way, show() moves it back to translation 0. from() hands out the behavior already set on a
 * view, or sets a new one, and the fluent setters configure it.
 */
package com.pelmevex.app268747.wedgit.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Moves a header (or footer) of a list out of sight while the list is scrolled on and back when
 * it is scrolled back: after minDistance (threshold) px the other way it slides out by its
 * height, towards the top (Gravity.TOP) or the bottom; show() brings it back. In a channel the
 * view stays where it is.
 */
public class CommonBehavior extends CoordinatorLayout.Behavior<View> {

    private View child;
    private boolean inChannel;
    private int minDistance = 0;
    private int maxDistance = 0;
    private int duration = 300;
    private int gravity = Gravity.TOP;
    private Interpolator interpolator;
    /**
     * Signed total of dy since the last direction change or show(): positive while scrolling on,
     * negative while scrolling back.
     */
    private int scrolled;
    /**
     * Guards against starting the same animation again on every scroll step past the threshold.
     */
    private boolean hidden;

    public CommonBehavior() {
    }

    public CommonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The behavior of view, set on it when its parent is a CoordinatorLayout.
     */
    public static CommonBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        CommonBehavior behavior = null;
        // Only CoordinatorLayout params can hold a behavior; an existing CommonBehavior is reused
        // so its settings and state survive.
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior<?> current = ((CoordinatorLayout.LayoutParams) params).getBehavior();
            if (current instanceof CommonBehavior) {
                behavior = (CommonBehavior) current;
            } else {
                behavior = new CommonBehavior();
                ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
            }
        }
        // For any other parent the returned behavior is attached to nothing, yet show and hide
        // still animate the view through child.
        if (behavior == null) {
            behavior = new CommonBehavior();
        }
        behavior.child = view;
        return behavior;
    }

    public CommonBehavior setInChannel(boolean inChannel) {
        this.inChannel = inChannel;
        return this;
    }

    public CommonBehavior setMinDistance(int minDistance) {
        this.minDistance = minDistance;
        return this;
    }

    /**
     * The farthest the view moves (0: its height).
     */
    public CommonBehavior setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
        return this;
    }

    public CommonBehavior setThreshold(int threshold) {
        return setMinDistance(threshold);
    }

    public CommonBehavior setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CommonBehavior setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CommonBehavior setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void show() {
        // Restarting the total means a whole threshold of forward scroll is needed before the view
        // hides again.
        scrolled = 0;
        if (child != null) {
            hidden = false;
            animateTo(0);
        }
    }

    public void hide() {
        if (child != null && !inChannel) {
            hidden = true;
            // Example: with a 120 px tall view, maxDistance 80 moves it 80 px; maxDistance 0 moves
            // it the full 120 px. Gravity.BOTTOM moves it down; any other gravity moves it up.
            int distance = maxDistance > 0 ? Math.min(maxDistance, child.getHeight()) : child.getHeight();
            animateTo(gravity == Gravity.BOTTOM ? distance : -distance);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        // The scrolled-beside view becomes the one animated, even if from() set another.
        this.child = child;
        // Only vertical scrolls are followed, and consumed is never touched, so the list still
        // receives every dy.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        // Example with minDistance 20: dy 15 then 15 gives 30 and hides the view. A dy of -10
        // first resets the total to 0, making it -10; a further -15 makes -25 and shows the view.
        if ((dy > 0 && scrolled < 0) || (dy < 0 && scrolled > 0)) {
            scrolled = 0;
        }
        scrolled += dy;
        if (scrolled > minDistance && !hidden) {
            hide();
        } else if (scrolled < -minDistance && hidden) {
            show();
        }
    }

    private void animateTo(float translationY) {
        // Cancelling first makes the new move start from wherever a running one has reached.
        child.animate().cancel();
        child.animate().translationY(translationY).setDuration(duration).setInterpolator(interpolator).start();
    }
}
