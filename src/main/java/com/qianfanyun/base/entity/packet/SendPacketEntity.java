package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

/**
 * A red packet being sent: where it goes (targetType) and the id of that chat or group.
 */
public class SendPacketEntity implements Serializable {

    /**
     * targetType holds one of the RedPacketTargetType values. Both fields are final, so the target
     * cannot change once the packet is built.
     */
    private final int targetType;
    private final String targetId;

    public SendPacketEntity(int targetType, String targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Where a red packet goes: a chat with one user or a group.
     */
    public static class RedPacketTargetType {
        /**
         * Keep these numbers stable: a serialized packet stores the number, not the constant's
         * name.
         */
        public static final int RED_PACKET_TARGET_TYPE_CHAT = 1;
        public static final int RED_PACKET_TARGET_TYPE_GROUP = 2;
    }
}
