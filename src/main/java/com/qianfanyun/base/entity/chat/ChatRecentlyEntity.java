package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * One recent chat of ChatRecentlysEntity.
 */
public class ChatRecentlyEntity implements Serializable {
}
