package com.pelmevex.app268747.fragment.person;

import android.os.Bundle;

/**
 * A tab of a user's home page: the user's album; the viewer's view of it depends on the user's list privacy (who may see it, how far back) and the follow relation between them. Only the page itself is here (its list stays empty, as in BlendFragment); the
 * home page scrolls its header against it.
 */
public class AlbumFragment extends BlendFragment {

    /**
     * The five values go into the arguments under these keys. Unlike BlendFragment.newInstance, no
     * "type" is set, so reading it gives the Bundle default of 0.
     */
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
}
