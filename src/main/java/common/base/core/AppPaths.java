package common.base.core;

import android.content.Context;

import java.io.File;

import h.k0.i.ContextProvider;

/**
 * The folders where the app keeps files, under its own storage: saved pictures and videos,
 * pictures made for sharing, cached originals of chat pictures and the files of chat messages.
 * Each path ends with a slash.
 */
public final class AppPaths {

    /**
     * These are worked out once, when the class is first loaded, so ContextProvider must already
     * hold a context; the folders themselves are not created here.
     */
    public static final String SAVE_IMAGE_DIR = folder("image");
    public static final String VIDEO_SAVE_DIR = folder("video");
    public static final String SHARE_TEMP_DIR = folder("share_temp");
    public static final String IMAGE_CACHE_DIR = folder("cache/image");
    public static final String CHAT_FILE_DIR = folder("chat");

    private AppPaths() {
    }

    private static String folder(String name) {
        Context context = ContextProvider.getContext();
        File root = context.getExternalFilesDir(null);
        // With no external storage, getExternalFilesDir returns null and the internal files folder
        // is used instead.
        if (root == null) {
            root = context.getFilesDir();
        }
        // The trailing separator lets callers append a file name, e.g. folder("image") gives
        // ".../image/".
        return new File(root, name).getAbsolutePath() + File.separator;
    }
}
