package common.app.core.event;

/**
 * Bus event: the saved account of user uid was deleted (from the login screen's account list), so
 * the screens that list saved accounts drop it.
 */
public class AccountRemoveEvent {

    /**
     * 0 until setUid is called, so set it before posting.
     */
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
