package core.base.common;

import android.content.res.Resources;

import java.io.File;

import h.k0.i.ContextProvider;

/**
 * App-wide values: the folder that saved pictures go to, and the screen width in pixels.
 */
public class AppConstants {

    public static final String IMAGE_PATH = ContextProvider.getContext().getExternalFilesDir(null)
            + File.separator + "images" + File.separator;

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
