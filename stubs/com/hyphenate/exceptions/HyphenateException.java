/*
 * Stand-in for Hyphenate IM's checked exception (the Hyphenate SDK is not served by any
 * registry): thrown when a message has no attribute of the asked name or kind.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(String message) {
        this(-1, message);
    }

    public HyphenateException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
