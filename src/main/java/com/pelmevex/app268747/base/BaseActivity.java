package com.pelmevex.app268747.base;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.wedgit.LoadingView;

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
     * Shows the text in a short toast.
     */
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (slideBackDetector != null && slideBackDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
