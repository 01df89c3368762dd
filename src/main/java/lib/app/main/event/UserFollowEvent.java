package lib.app.main.event;

/**
 * Bus event: the result of a follow (state 1) or unfollow (0) of the user uid that succeeded.
 */
public class UserFollowEvent {

    /**
     * The uid is an int here, while FollowStateEvent carries it as text.
     */
    private final int uid;
    private final int state;

    public UserFollowEvent(int uid, int state) {
        this.uid = uid;
        this.state = state;
    }

    public int getUid() {
        return uid;
    }

    public int getState() {
        return state;
    }
}
