package modules.app.main.event.nearby;

/**
 * Bus event: the distance to a user, as a page learnt it (type 3: from the user's dating
 * profile).
 */
public class NearbyEvent {

    /**
     * Which page reported the distance; 3 means the user's dating profile.
     */
    private int type;
    /**
     * Kept as the text the page received; not parsed here.
     */
    private String distance;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
