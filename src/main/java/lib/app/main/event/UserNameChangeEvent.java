package lib.app.main.event;

/**
 * Bus event: the user's name changed.
 */
public class UserNameChangeEvent {

    /**
     * Only the new name travels. The event carries no user id.
     */
    private final String userName;

    public UserNameChangeEvent(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
