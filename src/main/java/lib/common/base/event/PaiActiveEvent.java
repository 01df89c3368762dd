package lib.common.base.event;

/**
 * Posted when the follow state of a user shown in the 24-hour active list changed elsewhere:
 * targetId is the user, value the new state (1 followed, 0 not).
 */
public class PaiActiveEvent {
    /**
     * Passed in by the sender; the other fields are meant to be used only when it is true.
     */
    private final boolean changed;
    private final int targetId;
    private final int value;

    public PaiActiveEvent(boolean changed, int targetId, int value) {
        this.changed = changed;
        this.targetId = targetId;
        this.value = value;
    }

    public boolean isChanged() {
        return changed;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getValue() {
        return value;
    }
}
