package com.qianfanyun.base.entity.packet;

/**
 * A red packet being sent.
 */
public class SendPacketEntity {

    /**
     * Where a red packet goes: a chat with one user or a group.
     */
    public static class RedPacketTargetType {
        public static final int RED_PACKET_TARGET_TYPE_CHAT = 1;
        public static final int RED_PACKET_TARGET_TYPE_GROUP = 2;
    }
}
