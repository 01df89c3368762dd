package app.base.util.format;

import java.util.Locale;

/**
 * Numbers as short texts.
 */
public class FormatUtils {

    /**
     * A size in bytes as "512B", "12.3K" or "1.5M".
     */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            // Locale.US keeps "." as the decimal mark; e.g. 12600 bytes gives "12.3K".
            return String.format(Locale.US, "%.1fK", bytes / 1024.0);
        }
        // There is no larger unit: 3 GB shows as "3072.0M".
        return String.format(Locale.US, "%.1fM", bytes / (1024.0 * 1024.0));
    }
}
