package shared.base.core.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app268747.util.JumpUtils;
import com.qianfanyun.base.entity.pai.TopicEntity;

import java.util.List;

/**
 * The text of a post as shown in a list: each of its topics written "#name#" in the text becomes
 * a link, in the given colour, that opens the topic.
 */
public final class ContentSpanUtil {

    private ContentSpanUtil() {
    }

    /**
     * @param withTopics whether the topics are made links
     * @param from       where the post was published (not used for the links)
     * @param style      list style (not used for the links)
     * @param authorId   the post's author (not used for the links)
     * @param clickable  whether the links open their topics
     * @param colorRes   colour resource of the links
     * @param bold       not used for the links
     */
    public static CharSequence getContentSpan(final Context context, TextView textView, String content, boolean withTopics,
                                              List<TopicEntity.DataEntity> tags, int from, int style, int authorId,
                                              final boolean clickable, int colorRes, boolean bold) {
        SpannableString span = new SpannableString(content);
        if (!withTopics || tags == null || tags.isEmpty()) {
            return span;
        }
        final int color = ContextCompat.getColor(context, colorRes);
        boolean linked = false;
        for (final TopicEntity.DataEntity tag : tags) {
            if (tag == null || tag.getName() == null) {
                continue;
            }
            String word = "#" + tag.getName() + "#";
            int start = content.indexOf(word);
            while (start >= 0) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickable) {
                            JumpUtils.jump(context, tag.getDirect(), false);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                linked = true;
                start = content.indexOf(word, start + word.length());
            }
        }
        if (linked && clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return span;
    }
}
