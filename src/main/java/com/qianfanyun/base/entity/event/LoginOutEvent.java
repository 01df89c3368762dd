package com.qianfanyun.base.entity.event;

/**
 * Bus event: the signed-in user logged out (from the account management screen).
 */
public class LoginOutEvent {
}
