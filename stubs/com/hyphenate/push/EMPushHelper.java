/*
 * Stand-in for Hyphenate IM's push helper (the Hyphenate SDK is not served by any registry): it
 * keeps the token that each push channel hands in, as the SDK would before sending it to the IM
 * server.
 */
package com.hyphenate.push;

import java.util.EnumMap;
import java.util.Map;

public class EMPushHelper {

    private static final EMPushHelper INSTANCE = new EMPushHelper();

    private final Map<EMPushType, String> tokens = new EnumMap<>(EMPushType.class);

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public void onReceiveToken(EMPushType type, String token) {
        tokens.put(type, token);
    }
}
