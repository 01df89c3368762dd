package lib.common.app.util.live;

import java.util.Collection;

/** Which gifts a live room has shown already. */
public class GiftRecordHelper {

    /**
     * A null collection means nothing shown yet, so the answer is false.
     */
    public static boolean containsGift(int id, Collection<Integer> shownIds) {
        return shownIds != null && shownIds.contains(id);
    }
}
