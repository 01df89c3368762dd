package h.app.core.event;

/**
 * A red packet was sent and paid, on the event bus: the kind of chat
 * (SendPacketEntity.RedPacketTargetType) and the chat's id.
 */
public class SendRedPacketSuccessEvent {

    /**
     * A listener compares both fields with its own chat to know whether the packet belongs to it.
     */
    private final int targetType;
    private final String targetId;

    public SendRedPacketSuccessEvent(int targetType, String targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }
}
