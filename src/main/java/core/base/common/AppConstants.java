package core.base.common;

import common.base.core.AppPaths;
import common.util.DensityUtil;
import h.k0.i.ContextProvider;

/**
 * App-wide values: the folder that saved pictures go to (AppPaths.SAVE_IMAGE_DIR), and the screen
 * width in pixels.
 */
public class AppConstants {

    public static final String IMAGE_PATH = AppPaths.SAVE_IMAGE_DIR;

    /**
     * Read once, when the class loads, so it keeps the width of the orientation the screen had
     * then.
     */
    public static int screenWidth = DensityUtil.getScreenWidth(ContextProvider.getContext());
}
