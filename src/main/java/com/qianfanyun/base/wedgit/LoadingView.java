package com.qianfanyun.base.wedgit;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmevex.app268747.R;

/**
 * The loading and failed states laid over a screen's content.
 */
public class LoadingView extends FrameLayout {

    /**
     * This is a Context, but show() casts it to Activity whenever no host was given.
     */
    private final Context activity;
    private final ViewGroup host;
    private final ProgressBar progressBar;
    private final TextView failedText;
    private View.OnClickListener onFailedClickListener;
    private TextView backBar;

    public LoadingView(Activity activity) {
        this(activity, null);
    }

    /**
     * A loading view laid over host (a fragment's own content) instead of the whole screen.
     */
    public LoadingView(Context activity, ViewGroup host) {
        super(activity);
        this.activity = activity;
        this.host = host;
        // Being clickable makes the overlay take taps itself, so they never reach the content
        // under it.
        setClickable(true);
        progressBar = new ProgressBar(activity);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        failedText = new TextView(activity);
        failedText.setGravity(Gravity.CENTER);
        failedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set, replaced or cleared after
                // construction.
                if (onFailedClickListener != null) {
                    onFailedClickListener.onClick(v);
                }
            }
        });
        addView(failedText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * @param full cover the content with the page background too
     */
    public void showLoading(boolean full) {
        show(full);
        progressBar.setVisibility(VISIBLE);
        failedText.setVisibility(GONE);
    }

    public void showLoading() {
        showLoading(false);
    }

    /**
     * @param code the HTTP or server code that the failed text shows
     */
    public void showFailed(boolean full, int code) {
        show(full);
        progressBar.setVisibility(GONE);
        failedText.setVisibility(VISIBLE);
        failedText.setText(activity.getString(R.string.loading_failed, code));
    }

    public void showFailed(int code) {
        showFailed(false, code);
    }

    /**
     * The empty state: the default text.
     */
    public void showEmpty(boolean full) {
        showEmpty(activity.getString(R.string.loading_empty), full);
    }

    /**
     * The empty state with the given text (a tap on it does nothing).
     */
    public void showEmpty(String text, boolean full) {
        show(full);
        progressBar.setVisibility(GONE);
        failedText.setVisibility(VISIBLE);
        failedText.setText(text);
        // The empty state shares the failed text view. Clearing the listener here is what keeps
        // isFailed false for it.
        onFailedClickListener = null;
    }

    /**
     * @param message the text that the failed view shows
     */
    public void showFailed(boolean full, String message) {
        show(full);
        progressBar.setVisibility(GONE);
        failedText.setVisibility(VISIBLE);
        failedText.setText(message);
    }

    /**
     * Puts a back bar ("返回", in the given colour) on top of the loading view, so the user can
     * leave the screen while it waits; the listener does the leaving.
     */
    public void setBackBar(View.OnClickListener listener, int color) {
        // The bar is created once and reused. Later calls only change its text, colour and
        // listener.
        if (backBar == null) {
            backBar = new TextView(activity);
            // 12dp in pixels, for example 36px at density 3.
            int padding = Math.round(12 * getResources().getDisplayMetrics().density);
            backBar.setPadding(padding, padding, padding, padding);
            addView(backBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        backBar.setText(R.string.back);
        backBar.setTextColor(color);
        backBar.setOnClickListener(listener);
        backBar.setVisibility(VISIBLE);
    }

    public void removeBackBar() {
        if (backBar != null) {
            removeView(backBar);
            backBar = null;
        }
    }

    public void setOnFailedClickListener(View.OnClickListener listener) {
        onFailedClickListener = listener;
    }

    /** Whether the view is laid over the content showing that it loads. */
    public boolean isShowLoading() {
        return getParent() != null && progressBar.getVisibility() == VISIBLE;
    }

    /** Whether the view is laid over the content now. */
    public boolean isShowing() {
        // Showing means having a parent: dismissLoadingView removes the view rather than hiding
        // it.
        return getParent() != null;
    }

    public void dismissLoadingView() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Whether the failed state is shown.
     */
    public boolean isFailed() {
        // Failed and empty look the same on screen. Only a set failed-click listener tells failed
        // apart from empty.
        return getParent() != null && failedText.getVisibility() == VISIBLE && progressBar.getVisibility() == GONE
                && onFailedClickListener != null;
    }

    /**
     * A tap on the failed view runs listener; actionText (e.g. "返回") is shown under the failed
     * text to say what the tap does.
     */
    public void setOnFailedClickListener(View.OnClickListener listener, String actionText) {
        onFailedClickListener = listener;
        // This appends to the text already shown, so call it after showFailed. Each call adds
        // another line.
        failedText.append("\n" + actionText);
    }

    /**
     * Forgets what the failed view's tap did before, ahead of a new load.
     */
    public void reset() {
        onFailedClickListener = null;
    }

    private void show(boolean full) {
        // The background is set on every call, so one overlay can switch between covering the
        // content and showing it through.
        setBackgroundResource(full ? R.color.page_background : android.R.color.transparent);
        // The view is added only once. Repeated show calls only change what it displays.
        if (getParent() == null) {
            // Without a host the context must be an Activity. The overlay then covers its whole
            // android.R.id.content.
            ViewGroup content = host != null ? host : ((Activity) activity).findViewById(android.R.id.content);
            content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
