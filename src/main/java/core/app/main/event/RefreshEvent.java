package core.app.main.event;

/**
 * Bus event asking the screens that show the user's data to load it again, posted after a login.
 * It may name the row (of the saved-accounts list) that changed; without one the position is 0.
 */
public class RefreshEvent {

    private final int position;

    /**
     * 0 is also the first row's position, so a listener cannot tell "no row" from row 0.
     */
    public RefreshEvent() {
        this(0);
    }

    public RefreshEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
