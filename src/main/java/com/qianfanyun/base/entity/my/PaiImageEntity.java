package com.qianfanyun.base.entity.my;

/**
 * One image of a Pai item.
 */
public class PaiImageEntity {
}
