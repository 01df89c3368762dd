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
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * Base of the pages under a home page's collapsing header: inflates getLayoutId() (binding its
 * views), lays the loading view (loadingView) over it and loads the page's data (loadData) once,
 * from initData; onLazyLoad runs the first time the page is resumed.
 */
public abstract class BaseScrollFragment extends Fragment {

    public Context context;
    public LoadingView loadingView;
    private Unbinder unbinder;
    private boolean dataLoaded;
    private boolean lazyLoaded;

    public abstract int getLayoutId();

    /** Loads the page's data. */
    public abstract void loadData();

    /** The app's look changed. */
    public abstract void onSkinChanged(Module module);

    /** The page is shown for the first time. */
    public abstract void onLazyLoad();

    /** The user asked to try a failed load again. */
    public abstract void onRetry();

    /** The page should load its data again. */
    public abstract void onRefreshData();

    /** The empty view was tapped. */
    public abstract void onEmptyClick();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(inflater.inflate(getLayoutId(), root, false));
        unbinder = ButterKnife.bind(this, root);
        loadingView = new LoadingView(inflater.getContext(), root);
        // Reset for each view, so a view made again loads its data again through initData.
        dataLoaded = false;
        return root;
    }

    /**
     * Loads the page's data, once per view.
     */
    public void initData() {
        // Without a view the flag stays clear, and a later call loads.
        if (!dataLoaded && getView() != null) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view exists by now, so the first call here loads the data.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike dataLoaded, this flag is never reset. onLazyLoad runs once per fragment instance,
        // not once per view.
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so that a second onDestroyView does not unbind again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
