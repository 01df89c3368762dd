package lib.base.core.text;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.List;

/**
 * Titles of posts with their tags ("精华", "置顶"...) in front.
 */
public class TitleTextUtils {

    /**
     * The title with each tag in front of it, marked (white on the tag colour) when withTags.
     */
    public static CharSequence buildTitle(Context context, boolean withTags, TextView textView, String title, List<String> tags) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (withTags && tags != null) {
            for (String tag : tags) {
                // Empty tags are skipped so that no empty coloured box is drawn.
                if (tag == null || tag.isEmpty()) {
                    continue;
                }
                int start = text.length();
                // The spaces inside the span widen the box. "置顶" becomes a styled " 置顶 " of 4
                // chars, then one unstyled space before the next tag.
                text.append(' ').append(tag).append(' ');
                // EXCLUSIVE_EXCLUSIVE keeps both colours from spreading to text appended later.
                text.setSpan(new BackgroundColorSpan(Color.parseColor("#FF7E4A")), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(Color.WHITE), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.append(' ');
            }
        }
        if (title != null) {
            text.append(title);
        }
        return text;
    }
}
