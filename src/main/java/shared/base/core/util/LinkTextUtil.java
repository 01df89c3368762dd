/*
 * The builder's plain text is searched for every non-overlapping appearance of name, and each one
 * gets a ClickableSpan. The TextView then gets a link movement method so taps reach the spans.
 */
package shared.base.core.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app268747.util.JumpUtils;

/**
 * Links inside chat texts: each appearance of a name in the text opens its "direct" link when
 * tapped, drawn in the given colour without underline.
 */
public class LinkTextUtil {

    public static void addRedirectLink(final Context context, TextView textView, SpannableStringBuilder text,
                                       String name, final String url, int colorRes) {
        if (name == null || name.isEmpty() || text == null) {
            return;
        }
        // The colour is worked out once, outside the loop, and captured by every span.
        final int color = ContextCompat.getColor(context, colorRes);
        // The search runs on a String copy; the spans do not change the characters, so the
        // positions stay valid.
        String plain = text.toString();
        int start = plain.indexOf(name);
        while (start >= 0) {
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    JumpUtils.jump(context, url, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search picks up after the end of the match, so matches never overlap: with name
            // "#a#", the text "#a##a#" is linked at 0–3 and 3–6.
            start = plain.indexOf(name, start + name.length());
        }
        // Without this movement method, the ClickableSpans would not get taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
