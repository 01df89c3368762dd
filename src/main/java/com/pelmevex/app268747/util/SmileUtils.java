package com.pelmevex.app268747.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;

/**
 * Chat texts made ready for a TextView. The app ships no smiley pictures, so smiley codes stay
 * as they are written; web addresses in the text become links drawn in the given colour that
 * open the address when tapped.
 */
public class SmileUtils {

    /**
     * Null text gives an empty builder. A new builder is made on every call.
     */
    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }

    public static SpannableStringBuilder getSmiledText(final Context context, CharSequence text, TextView textView, int linkColorRes) {
        SpannableStringBuilder builder = getSmiledText(context, text);
        // The colour is resolved once, outside the loop. A linkColorRes that is not a colour
        // resource throws Resources.NotFoundException.
        final int color = ContextCompat.getColor(context, linkColorRes);
        // The matcher runs on a plain copy of the text. Its offsets match the builder's because
        // the copy has the same length.
        Matcher matcher = Patterns.WEB_URL.matcher(builder.toString());
        boolean linked = false;
        while (matcher.find()) {
            // an address without a scheme (www.…) opens as a web page
            final String url = matcher.group().contains("://") ? matcher.group() : "http://" + matcher.group();
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either end of an address out of its link.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    JumpUtils.jump(context, url, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            linked = true;
        }
        // Taps reach a ClickableSpan only with LinkMovementMethod set. With a null textView, the
        // caller has to set it.
        if (linked && textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return builder;
    }
}
