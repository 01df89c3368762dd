/*
 * Stand-in for Hyphenate IM's text helper (the Hyphenate SDK is not served by any registry):
 * a byte count as a short size text.
 */
package com.hyphenate.util;

import java.text.DecimalFormat;

public class TextFormater {

    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    /**
     * 512 gives "512B", 2048 "2.00KB", 3 * 1024 * 1024 "3.00MB".
     */
    public static String getDataSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 0) {
            size = 0;
        }
        if (size < KB) {
            return size + "B";
        } else if (size < MB) {
            return format.format(size / (double) KB) + "KB";
        } else if (size < GB) {
            return format.format(size / (double) MB) + "MB";
        }
        return format.format(size / (double) GB) + "GB";
    }
}
