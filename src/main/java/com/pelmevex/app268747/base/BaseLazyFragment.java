package com.pelmevex.app268747.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qianfanyun.base.wedgit.LoadingView;

/**
 * Base of the app's page fragments: inflates getLayoutId() (binding its views), lays the loading
 * view (uiStateHelper) over it, and loads its data the first time the page is shown to the user
 * (onLazyLoad): a page of a pager when it becomes the current one, any other page when it is
 * resumed; with lazy loading off, as soon as its view is made.
 */
public abstract class BaseLazyFragment extends Fragment {

    public Context mContext;
    public LoadingView uiStateHelper;
    private FrameLayout rootView;
    private Unbinder unbinder;
    private boolean lazyLoadEnabled = true;
    private boolean lazyLoaded;
    private boolean inHomeTab = true;

    public abstract int getLayoutId();

    /** Sets up the views, right after they are made. */
    public void initView() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    /** Loads the page's data: once, the first time the page is shown. */
    public void onLazyLoad() {
    }

    /** The page is shown to the user (again). */
    public void onUserVisible() {
    }

    /** The page is no longer shown to the user. */
    public void onUserInvisible() {
    }

    public void onResumeFragment() {
    }

    public void onPauseFragment() {
    }

    /** Loads the page again from its start. */
    public void onRefresh() {
    }

    /**
     * Read only in onViewCreated, so this has to be set before the view is made.
     */
    public void setLazyLoadEnabled(boolean lazyLoadEnabled) {
        this.lazyLoadEnabled = lazyLoadEnabled;
    }

    /**
     * Whether the page is a tab of the main screen (true) or the content of a screen of its own.
     */
    public void setInHomeTab(boolean inHomeTab) {
        this.inHomeTab = inHomeTab;
    }

    public boolean isInHomeTab() {
        return inHomeTab;
    }

    /** The page's root: its layout with the loading view over it. */
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against rootView but not attached, so it gets FrameLayout layout params. It is
        // added on the next line, before binding, so that the bound ids are found.
        rootView = new FrameLayout(inflater.getContext());
        View content = inflater.inflate(getLayoutId(), rootView, false);
        rootView.addView(content);
        unbinder = ButterKnife.bind(this, rootView);
        uiStateHelper = new LoadingView(inflater.getContext(), rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset with each view. Fields outlive the view, so a view made again (as after the back
        // stack) loads again.
        lazyLoaded = false;
        initView();
        initListeners();
        initData();
        // Loads at once, after initData. The first onResume then finds lazyLoaded set and skips
        // the load.
        if (!lazyLoadEnabled) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load runs before onUserVisible, so the page is already loading when it is told
        // it is shown.
        lazyLoad();
        onUserVisible();
        onResumeFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        onUserInvisible();
        onPauseFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the Unbinder keeps a second onDestroyView from unbinding again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void lazyLoad() {
        // The flag is set only when a view exists, so a call without one leaves the load for a
        // later call.
        if (!lazyLoaded && getView() != null) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }
}
