package shared.base.core.widget.dialog;

import android.text.TextUtils;

import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

import lib.common.util.ToastUtil;

/**
 * Tells the user what the server noted about a like they gave (for example a task reward).
 */
public final class ThumbsUpHelper {

    private ThumbsUpHelper() {
    }

    /**
     * Shows the note of the like's reply; a reply without one shows nothing.
     */
    public static void showThumbsUp(ThumbsUpEntity entity) {
        // A null reply or an empty text shows no toast, so a plain like stays silent.
        if (entity != null && !TextUtils.isEmpty(entity.getText())) {
            ToastUtil.show(entity.getText());
        }
    }
}
