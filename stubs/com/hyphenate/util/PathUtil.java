/*
 * Stand-in for Hyphenate IM's storage paths (the Hyphenate SDK is not served by any registry):
 * the folder where chat videos are kept, under the system's temporary folder.
 */
package com.hyphenate.util;

import java.io.File;

public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    private final File root = new File(System.getProperty("java.io.tmpdir"), "hyphenate");

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public File getVideoPath() {
        File folder = new File(root, "video");
        folder.mkdirs();
        return folder;
    }
}
