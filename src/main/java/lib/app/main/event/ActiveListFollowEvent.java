package lib.app.main.event;

/**
 * Bus event: the follow state changed on a home page opened from the 24-hour or the total active list; position is the row of that list, so it can
 * update it (follow state, whether the user follows back, and the user's list privacy).
 */
public class ActiveListFollowEvent {

    /**
     * This is the row of the list named by the set flag. Without a set flag it points into no
     * list.
     */
    private int position;
    private int followState;
    /**
     * These values are passed through as received. The event gives them no meaning or range of its
     * own.
     */
    private int beFollowed;
    private int listHowLong;
    private int listWho;
    /**
     * When from24Active is set the position is a row of the 24-hour list, and when fromTotalActive
     * is set a row of the total list. Both start false.
     */
    private boolean from24Active;
    private boolean fromTotalActive;

    public boolean isFrom24Active() {
        return from24Active;
    }

    public void setFrom24Active(boolean from24Active) {
        this.from24Active = from24Active;
    }

    public boolean isFromTotalActive() {
        return fromTotalActive;
    }

    public void setFromTotalActive(boolean fromTotalActive) {
        this.fromTotalActive = fromTotalActive;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public int getBeFollowed() {
        return beFollowed;
    }

    public void setBeFollowed(int beFollowed) {
        this.beFollowed = beFollowed;
    }

    public int getListHowLong() {
        return listHowLong;
    }

    public void setListHowLong(int listHowLong) {
        this.listHowLong = listHowLong;
    }

    public int getListWho() {
        return listWho;
    }

    public void setListWho(int listWho) {
        this.listWho = listWho;
    }
}
