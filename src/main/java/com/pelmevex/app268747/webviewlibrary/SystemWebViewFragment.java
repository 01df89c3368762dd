/*
 * newInstance stores url, title, showTitle and inTab in the arguments bundle. onCreateView builds
 * a WebView in code, turns on JavaScript, loads the url when it is non-empty and returns the
 * WebView as the whole view. The same WebView is handed to ScrollableContainer callers, so a
 * parent can ask whether it can still scroll. onDestroyView destroys it and clears the field.
 */
package com.pelmevex.app268747.webviewlibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import lib.app.main.scroll.helper.ScrollableContainer;

/**
 * A web page (url) in the system WebView, as a screen's content or as a tab under a collapsing
 * header.
 */
public class SystemWebViewFragment extends Fragment implements ScrollableContainer {

    /**
     * Keys of the arguments bundle written by newInstance.
     */
    private static final String URL = "url";
    private static final String TITLE = "title";
    private static final String SHOW_TITLE = "show_title";
    private static final String IN_TAB = "in_tab";

    /**
     * Null before onCreateView and after onDestroyView; canScroll checks for that, while
     * getScrollableView returns the field as it is.
     */
    private WebView webView;

    /**
     * @param showTitle whether the page's own title is shown
     */
    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle) {
        // Calls the four-argument form with inTab false.
        return newInstance(url, title, showTitle, false);
    }

    /**
     * @param inTab the page is a tab of a screen
     */
    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle, boolean inTab) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(TITLE, title);
        args.putBoolean(SHOW_TITLE, showTitle);
        args.putBoolean(IN_TAB, inTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getArguments() == null ? null : getArguments().getString(URL);
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
        return webView;
    }

    /**
     * Reads the url from the arguments, so it answers even before the view exists.
     */
    public String getUrl() {
        return getArguments() == null ? null : getArguments().getString(URL);
    }

    @Override
    public View getScrollableView() {
        return webView;
    }

    @Override
    public boolean canScroll(int direction) {
        // As in View.canScrollVertically, a negative direction means upward and a positive one
        // downward; the answer is false while no view exists.
        return webView != null && webView.canScrollVertically(direction);
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The field is cleared after destroy so that canScroll and getScrollableView stop
            // using the destroyed view.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
