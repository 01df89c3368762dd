package com.qianfanyun.base.util;

/**
 * Whether face verification stops the user from posting in a scene (0 a forum post, 1 a
 * comment). The app's configuration carries no face-verification requirement, so no scene is
 * limited.
 */
public class FaceAuthLimitUtil {

    public static final FaceAuthLimitUtil INSTANCE = new FaceAuthLimitUtil();

    public boolean isLimited(int scene) {
        return false;
    }
}
