package lib.base.core.util;

import android.content.Context;
import androidx.core.text.HtmlCompat;
import android.widget.TextView;

/**
 * Post text as a list row shows it: the server's markup (line breaks, bold...) read as HTML, on
 * one flowing line.
 */
public class ContentFormatter {

    public static CharSequence format(Context context, TextView textView, String content) {
        if (content == null) {
            return "";
        }
        // LEGACY mode separates block elements such as <p> with blank lines.
        return HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
