package lib.common.util;

/**
 * Reports a state the code does not expect (for example an unknown row type) to the error log.
 */
public class DebugUtils {

    public static void report(String message) {
        // Only logs under the tag "DebugUtils"; no toast is shown.
        ToastUtil.e("DebugUtils", message);
    }
}
