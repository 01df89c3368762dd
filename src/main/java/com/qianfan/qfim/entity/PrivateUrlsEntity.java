package com.qianfan.qfim.entity;

/**
 * Reply of tool/download-token.
 */
public class PrivateUrlsEntity {
}
