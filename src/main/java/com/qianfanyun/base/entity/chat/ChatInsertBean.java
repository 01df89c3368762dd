package com.qianfanyun.base.entity.chat;

/**
 * One entry of message/service-recommend.
 */
public class ChatInsertBean {
}
