package com.qianfanyun.base.entity.my;

/**
 * User tag block.
 */
public class UserTagEntity {
}
