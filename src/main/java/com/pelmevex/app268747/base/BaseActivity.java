package com.pelmevex.app268747.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.Toast;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.pelmevex.app268747.MainTabActivity;
import com.pelmevex.app268747.R;

import com.pelmevex.app268747.wedgit.slideback.SwipePanel;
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
        // The theme must be set before super.onCreate, so the window and its views are made with
        // it.
        setAppTheme();
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before init, so init can use mLoadingView. Calling it twice makes no second view.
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
        // 40 dp, for example 120 px at density 3. A fling must start left of this edge and travel
        // right by more than three edges (360 px), more sideways than up or down.
        final float edge = 40 * getResources().getDisplayMetrics().density;
        slideBackDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                // GestureDetector may hand a null down event.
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
     * Hides the soft keyboard of the view that has the focus, if any.
     */
    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Shows the text in a short toast.
     */
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Like setSlideBack; the swipe goes through onBackPressed, which decides between the main
     * screen (goToMain) and the screen before.
     */
    public void setSlidrCanBackIsGoMain(boolean goToMain, int rootLayoutId) {
        setSlideBack();
    }

    /**
     * The app's one style of screen title.
     */
    public void setUniversalTitle(TextView titleView) {
        if (titleView != null) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public void setBaseBackToolbar(Toolbar toolbar, String title) {
        setBaseBackToolbar(toolbar, title, false);
    }

    /**
     * Shows title on the toolbar (in its tv_toolbar_title when it has one) and makes its back
     * button close the screen, going to the main screen when goToMain.
     */
    public void setBaseBackToolbar(Toolbar toolbar, String title, final boolean goToMain) {
        if (toolbar == null) {
            return;
        }
        TextView titleView = toolbar.findViewById(R.id.tv_toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        } else {
            toolbar.setTitle(title);
        }
        toolbar.setNavigationIcon(R.drawable.base_back);
        toolbar.setNavigationContentDescription(R.string.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goToMain) {
                    finishAndGoToMain();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Closes this screen and brings the main screen to the front.
     */
    public void finishAndGoToMain() {
        Intent intent = new Intent(this, MainTabActivity.class);
        // If the main screen is already in the stack, the screens above it are finished and it
        // gets the intent through onNewIntent instead of being made again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Puts fragment into the container as the screen's content; nothing without a fragment.
     */
    public void loadRootFragment(int containerId, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // Does not throw once the state is saved, but then the replace can be lost when the screen
        // is restored.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * A query value of the link the screen was opened with, or null.
     */
    public String getValueFromScheme(String key) {
        Uri data = getIntent() == null ? null : getIntent().getData();
        // getQueryParameter throws on an opaque URI such as mailto:, so those give null.
        if (data == null || data.isOpaque()) {
            return null;
        }
        return data.getQueryParameter(key);
    }

    /**
     * Dark status-bar icons (for a light bar) or light ones.
     */
    public void setStatusBarIconDark(boolean dark) {
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(dark);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before the views do. It returns true only on the up that
        // ends a matching fling, and only that event stops here.
        if (slideBackDetector != null && slideBackDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Offers an action of this screen to the debug tools.
     */
    public void addDebugFunction(DebugFunction function) {
        debugFunctions.add(function);
    }

    /** The actions this screen offers to the debug tools. */
    public List<DebugFunction> getDebugFunctions() {
        // Returns the list itself, so later additions show through.
        return debugFunctions;
    }
}
