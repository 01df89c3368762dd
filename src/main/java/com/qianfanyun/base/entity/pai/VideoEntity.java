package com.qianfanyun.base.entity.pai;

/**
 * Video of a Pai item.
 */
public class VideoEntity {
}
