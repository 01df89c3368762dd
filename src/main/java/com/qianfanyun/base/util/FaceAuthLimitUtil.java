package com.qianfanyun.base.util;

import android.widget.Toast;

import com.wangjing.dbhelper.model.UserDataEntity;

import h.k0.c.j.UserManager;
import h.k0.i.ContextProvider;
import lib.base.core.util.config.AppConfigManager;

/**
 * The face-authentication gate: where the server asks for it (0 publishing a post, 1 replying),
 * a signed-in user who has not passed it is stopped and told so.
 */
public class FaceAuthLimitUtil {

    public static final FaceAuthLimitUtil INSTANCE = new FaceAuthLimitUtil();

    private FaceAuthLimitUtil() {
    }

    /**
     * True (and the user is told) when the action must wait for face authentication.
     */
    public boolean isLimited(int scene) {
        // The gate applies only where the server config requires it for this scene, and only to a
        // signed-in user. Everyone else passes.
        if (!AppConfigManager.getInstance().isFaceAuthRequired(scene) || !UserManager.getInstance().isLogin()) {
            return false;
        }
        UserDataEntity user = UserManager.getInstance().getUserData();
        // Missing user data counts as not authenticated. Only is_face_auth equal to 1 lets the
        // action go ahead.
        if (user != null && user.getIs_face_auth() == 1) {
            return false;
        }
        Toast.makeText(ContextProvider.getContext(), "请先完成人脸认证", Toast.LENGTH_SHORT).show();
        return true;
    }
}
