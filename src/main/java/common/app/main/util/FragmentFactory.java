package common.app.main.util;

import com.pelmevex.app268747.base.BaseColumnFragment;
import com.pelmevex.app268747.fragment.DefaultFragment;
import com.pelmevex.app268747.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app268747.fragment.home.HomeForumFragment;
import com.pelmevex.app268747.fragment.home.HomeSpecialTopicFragment;
import com.pelmevex.app268747.fragment.home.HomeTopicFragment;

/**
 * Makes the page of a column from its type: a forum feed, a topic grid, a special topic (its sid
 * in the column's extra) or, for any other type, the placeholder page.
 */
public class FragmentFactory {

    public static final int COLUMN_FORUM = 1;
    public static final int COLUMN_TOPIC = 2;
    public static final int COLUMN_SPECIAL_TOPIC = 3;

    /**
     * @param colId       the column's id: the tab id of its requests
     * @param channelId   the channel the column belongs to (0: none)
     * @param inChannel   shown as a tab of a channel
     * @param channelAuth the channel's auth, share and float entrance (null outside a channel)
     */
    public static BaseColumnFragment createColumnFragment(int colType, int colId, String colName, String colExtra,
                                                          int channelId, boolean inChannel, ChannelAuthEntity channelAuth) {
        // Each known type passes on the column id, channel and auth; any other type gets the
        // placeholder page, which sees only the name and extra.
        switch (colType) {
            case COLUMN_FORUM:
                return HomeForumFragment.newInstance(colId, channelId, inChannel, channelAuth);
            case COLUMN_TOPIC:
                return HomeTopicFragment.newInstance(colId, channelId, inChannel, channelAuth);
            case COLUMN_SPECIAL_TOPIC:
                // The sid of a special topic is read from colExtra; an extra that is null or not a
                // number gives sid 0.
                return HomeSpecialTopicFragment.newInstance(colId, channelId, parseInt(colExtra), inChannel, channelAuth);
            default:
                // A null name or extra becomes "", so the placeholder page always gets text.
                return DefaultFragment.newInstance(colName == null ? "" : colName, colExtra == null ? "" : colExtra);
        }
    }

    /**
     * Returns 0 for null or text that is not an int, e.g. "12" gives 12 and "abc" gives 0.
     */
    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
