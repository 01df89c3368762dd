package lib.kit.util;

import com.wangjing.utilslibrary.ResourceUtils;

/**
 * Switches that the app is built with, each a string resource reading "true" or "false" (for
 * example has_qq: QQ login is offered).
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isEnabled(int flagRes) {
        // The value is trimmed so stray whitespace still reads. Anything other than "true" in any
        // letter case reads as false.
        return Boolean.parseBoolean(ResourceUtils.getString(flagRes).trim());
    }
}
