package shared.base.core.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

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
     * @param clickable  whether the links open their topics (if not, the text stays plain)
     * @param colorRes   colour resource of the links
     * @param bold       not used for the links
     */
    public static CharSequence getContentSpan(Context context, TextView textView, String content, boolean withTopics,
                                              List<TopicEntity.DataEntity> tags, int from, int style, int authorId,
                                              boolean clickable, int colorRes, boolean bold) {
        // The returned text is this builder, with links added only when all three checks below
        // pass.
        SpannableStringBuilder span = new SpannableStringBuilder(content);
        // Without topics, clickable links or a tag list, the text comes back with no spans.
        if (!withTopics || !clickable || tags == null) {
            return span;
        }
        for (TopicEntity.DataEntity tag : tags) {
            // Tags with no name are skipped; a name that is not in the text adds no link.
            if (tag != null && tag.getName() != null) {
                // Every place "#name#" appears gets a link, and the text view is set to pass taps
                // to them.
                LinkTextUtil.addRedirectLink(context, textView, span, "#" + tag.getName() + "#", tag.getDirect(), colorRes);
            }
        }
        return span;
    }
}
