package lib.base.core.util;

import android.content.Context;
import android.widget.Toast;

/**
 * The tip shown after the user followed someone.
 */
public class FollowTipHelper {

    public static final FollowTipHelper INSTANCE = new FollowTipHelper();

    private FollowTipHelper() {
    }

    /**
     * @param source where the follow happened (2: a user's home page)
     */
    public void showTip(Context context, int source) {
        // The same text shows for every source. Toast.makeText needs a thread with a Looper.
        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
    }
}
