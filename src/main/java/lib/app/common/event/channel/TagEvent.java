package lib.app.common.event.channel;

/**
 * A tag of a channel was chosen: the columns of the channel with that tag load again.
 */
public class TagEvent {

    private final String tag;

    /**
     * The tag is stored as given, null included.
     */
    public TagEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
