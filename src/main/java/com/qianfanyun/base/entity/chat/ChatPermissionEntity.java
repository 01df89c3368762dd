package com.qianfanyun.base.entity.chat;

/**
 * Reply of chatgroup/is-forbid.
 */
public class ChatPermissionEntity {
}
