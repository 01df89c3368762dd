package common.app.core.event;

/**
 * Bus event: the saved account of user uid changed (or was added), so the screens that list saved
 * accounts show it anew.
 */
public class AccountUpdateEvent {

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
