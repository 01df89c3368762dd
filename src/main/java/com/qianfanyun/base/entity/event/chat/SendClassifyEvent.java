package com.qianfanyun.base.entity.event.chat;

/**
 * Asks the chat screen to send the classify card it shows as a message.
 */
public class SendClassifyEvent {
}
