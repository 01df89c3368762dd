package com.qianfanyun.base.entity.cmd;

/**
 * Bus event: the signed-in user's data changed, so the screens that list the saved accounts read
 * them again.
 */
public class UpdateUserInfoEvent {
}
