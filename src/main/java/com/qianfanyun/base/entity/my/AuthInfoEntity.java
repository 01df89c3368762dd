package com.qianfanyun.base.entity.my;

/**
 * Identity authentication data carried by AuthEntity.
 */
public class AuthInfoEntity {
}
