package com.qianfanyun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates the layout that getLayoutId names, binds its views
 * (ButterKnife), then hands on to initView and initData. uiStateHelper is the loading and failed
 * view laid over the hosting screen.
 */
public abstract class BaseFragment extends Fragment {

    public Context context;
    public Context mContext;
    public View rootView;
    public LoadingView uiStateHelper;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    /** Sets the views up; runs before initData. */
    public void initView() {
    }

    /** Fills the views; runs once the views are set up. */
    public void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Both fields hold the same attached context.
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Views are bound right after inflating and unbound in onDestroyView, so fields do not
        // keep views of a destroyed layout.
        unbinder = ButterKnife.bind(this, rootView);
        // onCreateView runs only while the fragment is attached, so requireActivity has an
        // activity to return here.
        uiStateHelper = new LoadingView(requireActivity());
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, and both run after the layout is inflated and bound.
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (uiStateHelper != null) {
            // Closes the loading view so it does not stay over the screen after this fragment's
            // views are gone.
            uiStateHelper.dismissLoadingView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a later onDestroyView does not unbind a second time.
            unbinder = null;
        }
    }

    /**
     * Shows the fragment in this one's place, in the same container of the hosting screen.
     */
    public void replaceFragment(Fragment fragment) {
        // This needs the fragment's view and a parent with an id, so call it only between
        // onCreateView and onDestroyView. commitAllowingStateLoss runs even after state is saved,
        // and such a change can be lost on restore.
        View container = (View) getView().getParent();
        getParentFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
    }
}
