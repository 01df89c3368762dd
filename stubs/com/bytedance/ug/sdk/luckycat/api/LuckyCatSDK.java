package com.bytedance.ug.sdk.luckycat.api;

/** Stand-in for the LuckyCat SDK's version constants. */
public class LuckyCatSDK {
    public static final int VERSION_CODE = 0;
    public static final String VERSION_NAME = "stand-in";
}
