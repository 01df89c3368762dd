package com.pelmevex.app268747.fragment.person;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseScrollFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

import lib.app.main.scroll.helper.ScrollableContainer;

/**
 * A tab of a user's home page: the user's posts (type 1), votes (4) or videos (5). Only the page itself is here (its list stays empty); the
 * home page scrolls its header against it.
 */
public class BlendFragment extends BaseScrollFragment implements ScrollableContainer {

    /**
     * The type is 1 for posts, 4 for votes and 5 for videos; it is stored under "type" and the
     * user under "uid".
     */
    public static BlendFragment newInstance(int uid, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_tab;
    }

    /**
     * This and the hooks below are empty, so the list is never filled and a retry, refresh or
     * empty-view tap does nothing.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void onSkinChanged(Module module) {
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onRefreshData() {
    }

    @Override
    public void onEmptyClick() {
    }

    @Override
    public View getScrollableView() {
        // Null before the view is created and after it is destroyed, so callers must check it.
        return getView() == null ? null : getView().findViewById(R.id.recyclerView);
    }

    @Override
    public boolean canScroll(int direction) {
        // Negative directions ask about moving up toward the list's start. With no view it reports
        // false, as though the page were at its end both ways.
        View view = getScrollableView();
        return view != null && view.canScrollVertically(direction);
    }
}
