package com.pelmevex.app268747.activity.redpacket;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * The group that holds a red packet's body over its top area. With a story (mode 2) the body can
 * be moved: opened, it sits low and the story shows above it; closed, it moves up over the story
 * by 30% of the width (the story's top area is 75% of the width, a cover's 45%). A vertical drag
 * or open/close moves it, and the listener follows. Modes 0 (no story, no custom cover) and 1 (a
 * custom cover) keep the body fixed at the given offset.
 */
public class MoveGroupView extends RelativeLayout {

    private static final long DURATION = 250;

    private View moveView;
    private int mode;
    private int closedOffset;
    private boolean opened;
    private ViewStateListener viewStateListener;
    private ValueAnimator animator;
    private final int touchSlop;
    private float downY;
    private float downTranslation;
    private boolean dragging;

    public MoveGroupView(Context context) {
        this(context, null);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setupMoveView(View view, int mode, int offset) {
        this.moveView = view;
        this.mode = mode;
        if (mode == 2) {
            // Negative, so a closed body sits above its open place. For example, a width of 1080
            // px gives -324. Below 4 px of width this rounds to 0, and the body then never moves.
            closedOffset = -(int) (getResources().getDisplayMetrics().widthPixels * 0.3f);
            // With a story the body starts open, at its laid-out place.
            opened = true;
            view.setTranslationY(0);
        } else {
            opened = false;
            view.setTranslationY(offset);
        }
    }

    public void setViewStateListener(ViewStateListener listener) {
        this.viewStateListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        moveTo(true);
    }

    public void close() {
        moveTo(false);
    }

    private boolean movable() {
        // A non-zero closedOffset also keeps setTranslation from dividing by zero.
        return mode == 2 && moveView != null && closedOffset != 0;
    }

    private void moveTo(final boolean open) {
        if (!movable()) {
            return;
        }
        if (animator != null) {
            // Only the newest move may report its end. The dropped one sees its cancel and leaves
            // opened and the listener alone.
            animator.cancel();
        }
        if (viewStateListener != null) {
            viewStateListener.onStartMoving();
        }
        // Starts from where the body is now, so a move that is cut short goes on from the spot
        // where it stopped.
        animator = ValueAnimator.ofFloat(moveView.getTranslationY(), open ? 0 : closedOffset);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setTranslation((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // An animator that is cancelled still gets onAnimationEnd, so this flag tells the two
            // apart.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                opened = open;
                if (viewStateListener != null) {
                    if (open) {
                        viewStateListener.open();
                    } else {
                        viewStateListener.close();
                    }
                }
            }
        });
        animator.start();
    }

    /** Moves the body and tells the listener how far it is closed (0 open, 1 closed). */
    private void setTranslation(float translation) {
        // Clamps between closedOffset (negative) and 0. With closedOffset -324, -400 becomes -324
        // and reports 1.0, and -162 reports 0.5.
        float value = Math.max(closedOffset, Math.min(0, translation));
        moveView.setTranslationY(value);
        if (viewStateListener != null) {
            viewStateListener.onMoving(value / closedOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!movable()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downTranslation = moveView.getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Until the finger passes the touch slop, the children keep the gesture, so taps
                // on them still work.
                if (Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    if (viewStateListener != null) {
                        viewStateListener.onStartMoving();
                    }
                }
                break;
            default:
        }
        // Returning true takes the rest of the gesture from the children, and they get
        // ACTION_CANCEL.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!movable()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the down when no child took it, so the move events still come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Measured from the finger's down point and the translation at that moment, so the
                // body does not jump when the drag starts.
                setTranslation(downTranslation + ev.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With closedOffset -324 the split is -162. Anything above it, being less
                // negative, opens.
                dragging = false;
                // settles on the nearer end
                moveTo(moveView.getTranslationY() > closedOffset / 2f);
                return true;
            default:
                return true;
        }
    }

    /**
     * Told when the body has opened or closed, while it moves, and when it starts moving.
     */
    public interface ViewStateListener {
        void open();

        void close();

        /** @param percentage how far closed: 0 open, 1 closed */
        void onMoving(float percentage);

        void onStartMoving();
    }
}
