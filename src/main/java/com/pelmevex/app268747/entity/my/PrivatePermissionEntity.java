package com.pelmevex.app268747.entity.my;

/**
 * A system permission in the privacy settings' list: what it is called, what it is for, and the
 * permission itself (android.permission.*).
 */
public class PrivatePermissionEntity {

    /**
     * name and des are the texts shown in the list.
     */
    private final String name;
    private final String des;
    /**
     * The full android.permission.* name, e.g. android.permission.CAMERA.
     */
    private final String permission;

    public PrivatePermissionEntity(String name, String des, String permission) {
        this.name = name;
        this.des = des;
        this.permission = permission;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getPermission() {
        return permission;
    }
}
