package com.pelmevex.app268747.base;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.wedgit.LoadingView;

import java.util.ArrayList;
import java.util.List;

import modules.debug.tools.DebugFunction;

/**
 * Base of the app's screens: sets the theme, makes the loading view, then hands on to init.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context mContext;
    public LoadingView mLoadingView;
    private GestureDetector slideBackDetector;
    private final List<DebugFunction> debugFunctions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setAppTheme();
        super.onCreate(savedInstanceState);
        mContext = this;
        initExtraViews();
        init(savedInstanceState);
    }

    public abstract void init(Bundle savedInstanceState);

    /**
     * Makes the views that every screen has besides its layout (the loading view). Screens that
     * set their layout themselves may call it first; it makes them once.
     */
    public void initExtraViews() {
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(this);
        }
    }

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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (slideBackDetector != null && slideBackDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Dark status bar icons (for a light page) or light ones.
     */
    public void setStatusBarIconDark(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Offers an action of this screen to the debug tools.
     */
    public void addDebugFunction(DebugFunction function) {
        debugFunctions.add(function);
    }

    /** The actions this screen offers to the debug tools. */
    public List<DebugFunction> getDebugFunctions() {
        return debugFunctions;
    }
}
