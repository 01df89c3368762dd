package com.pelmevex.app268747.base;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app268747.wedgit.slideback.SwipePanel;
import com.qianfanyun.base.wedgit.LoadingView;

import lib.common.util.ToastUtil;
import lib.statusbar.util.StatusBarUtil;

/**
 * Base of the app's screens: sets the theme, makes the loading view, then hands on to init.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context mContext;
    public LoadingView mLoadingView;
    private GestureDetector slideBackDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setAppTheme();
        super.onCreate(savedInstanceState);
        mContext = this;
        mLoadingView = new LoadingView(this);
        init(savedInstanceState);
    }

    public abstract void init(Bundle savedInstanceState);

    public abstract void setAppTheme();

    /**
     * The screen can be closed with a swipe from its left edge.
     */
    public void setSlideBack() {
        final float edge = 40 * getResources().getDisplayMetrics().density;
        slideBackDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down != null && down.getX() < edge && up.getX() - down.getX() > 3 * edge
                        && Math.abs(velocityX) > Math.abs(velocityY)) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * A swipe from the left edge goes to the listener (which decides whether to close the screen)
     * instead of closing the screen at once.
     */
    public void setSlideBack(final SwipePanel.SwipeListener listener) {
        final SwipePanel panel = new SwipePanel(this);
        panel.setSwipeListener(listener);
        final float edge = 40 * getResources().getDisplayMetrics().density;
        slideBackDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down != null && down.getX() < edge && up.getX() - down.getX() > 3 * edge
                        && Math.abs(velocityX) > Math.abs(velocityY)) {
                    panel.swiped(SwipePanel.LEFT);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Dark status bar icons (for a light screen) or light ones (for a dark screen).
     */
    public void setStatusBarIconDark(boolean dark) {
        if (dark) {
            StatusBarUtil.setLightMode(this);
        } else {
            StatusBarUtil.setDarkMode(this);
        }
    }

    /**
     * Makes the views laid over the content (the loading view) for screens that set their content
     * view themselves from a binding.
     */
    public void initExtraViews() {
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(this);
        }
    }

    public void showToast(String text) {
        ToastUtil.show(text);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (slideBackDetector != null && slideBackDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
