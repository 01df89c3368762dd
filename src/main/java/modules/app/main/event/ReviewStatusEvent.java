package modules.app.main.event;

/**
 * Bus event: the review state of the viewer's own dating profile (0 not reviewed yet, 1 passed, 2
 * refused, -1 no review needed).
 */
public class ReviewStatusEvent {

    /**
     * One of 0, 1, 2 or -1 as listed above; nothing here checks it.
     */
    private final int reviewStatus;

    public ReviewStatusEvent(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }
}
