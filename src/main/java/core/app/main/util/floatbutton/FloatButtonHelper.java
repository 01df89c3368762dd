package core.app.main.util.floatbutton;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.util.JumpUtils;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

import common.util.DensityUtil;
import lib.common.util.StringUtils;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;

/**
 * The floating button of a page: made from the float_btn of a page's ext and shown in the page's
 * container, where a tap shares the page (type share) or opens the button's link.
 */
public class FloatButtonHelper {

    /**
     * The float entrance that float_btn describes, or null when it has neither an icon nor
     * something to do.
     */
    public static FloatEntrance createFloatEntrance(FloatEntrance floatBtn, Context context) {
        if (floatBtn == null) {
            return null;
        }
        // An entrance with no icon is still kept when it shares or has a link; the default
        // drawable then stands in for the icon.
        if (StringUtils.isEmpty(floatBtn.getIcon()) && floatBtn.getType() != FloatEntrance.TYPE_SHARE
                && StringUtils.isEmpty(floatBtn.getDirect())) {
            return null;
        }
        return floatBtn;
    }

    /**
     * Shows the button at the bottom right of container, replacing one shown before; a null
     * entrance takes the button away.
     *
     * @param share run on a tap when the entrance shares the page
     */
    public static void showFloatButton(final FloatEntrance floatEntrance, final Runnable share, ViewGroup container) {
        if (container == null) {
            return;
        }
        // The button is found by its fixed id, so a second call replaces it instead of stacking a
        // second one.
        View old = container.findViewById(R.id.float_entrance_button);
        if (old != null) {
            container.removeView(old);
        }
        if (floatEntrance == null) {
            return;
        }
        final Context context = container.getContext();
        ImageView button = new ImageView(context);
        // This is the id that the lookup above relies on.
        button.setId(R.id.float_entrance_button);
        button.setContentDescription(floatEntrance.getTitle());
        // The placeholder and the error image are both the default drawable, so a missing or
        // failing icon still shows a button.
        ImageLoader.INSTANCE.loadImage(button, floatEntrance.getIcon(),
                ImageOptions.builder().placeholder(R.drawable.home_float_button).error(R.drawable.home_float_button).build());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatEntrance.getType() == FloatEntrance.TYPE_SHARE) {
                    // A share entrance with no share action does nothing on a tap.
                    if (share != null) {
                        share.run();
                    }
                } else {
                    JumpUtils.jump(context, floatEntrance.getDirect(), false);
                }
            }
        });
        // A 50dp square, 16dp from the edges; at density 3 that is 150px with 48px margins.
        int size = DensityUtil.dp2px(context, 50);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        int margin = DensityUtil.dp2px(context, 16);
        params.setMargins(margin, margin, margin, margin);
        container.addView(button, params);
    }
}
