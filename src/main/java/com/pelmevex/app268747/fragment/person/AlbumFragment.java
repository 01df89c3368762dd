package com.pelmevex.app268747.fragment.person;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseScrollFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

import lib.app.main.scroll.helper.ScrollableContainer;

/**
 * A tab of a user's home page: the user's album; the viewer's view of it depends on the user's list privacy (who may see it, how far back) and the follow relation between them. Only the page itself is here (its list stays empty); the
 * home page scrolls its header against it.
 */
public class AlbumFragment extends BaseScrollFragment implements ScrollableContainer {

    public static AlbumFragment newInstance(int uid, int userListWho, int userListHowLong, int isFollow, int isBeFollowed) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("user_list_who", userListWho);
        args.putInt("user_list_how_long", userListHowLong);
        args.putInt("is_follow", isFollow);
        args.putInt("is_be_followed", isBeFollowed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_tab;
    }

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
        return getView() == null ? null : getView().findViewById(R.id.recyclerView);
    }

    @Override
    public boolean canScroll(int direction) {
        View view = getScrollableView();
        return view != null && view.canScrollVertically(direction);
    }
}
