package lib.app.main.event;

/**
 * Bus event: the logged-in user followed (state 1) or unfollowed (0) the user uid.
 */
public class FollowStateEvent {

    /**
     * The uid is text here, while UserFollowEvent carries it as an int.
     */
    private final String uid;
    private final int state;

    public FollowStateEvent(String uid, int state) {
        this.uid = uid;
        this.state = state;
    }

    public String getUid() {
        return uid;
    }

    public int getState() {
        return state;
    }
}
