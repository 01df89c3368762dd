/*
 * Stand-in for Hyphenate IM's push types (the Hyphenate SDK is not served by any registry).
 */
package com.hyphenate.push;

public enum EMPushType {
    VIVOPUSH
}
