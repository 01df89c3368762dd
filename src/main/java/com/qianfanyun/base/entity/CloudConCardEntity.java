package com.qianfanyun.base.entity;

/**
 * Reply of search/cloud-content.
 */
public class CloudConCardEntity {
}
