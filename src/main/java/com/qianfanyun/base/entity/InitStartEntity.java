package com.qianfanyun.base.entity;

/**
 * Start-up data carried by StartMultiEntity.
 */
public class InitStartEntity {
}
