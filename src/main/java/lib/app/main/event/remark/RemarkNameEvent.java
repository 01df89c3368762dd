package lib.app.main.event.remark;

/**
 * Bus event: the remark name given to a user changed (empty when it was cleared).
 */
public class RemarkNameEvent {

    /**
     * An empty name means the remark was cleared. The event does not say which user it belongs to.
     */
    private final String remarkName;

    public RemarkNameEvent(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemarkName() {
        return remarkName;
    }
}
