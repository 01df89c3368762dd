/*
 * Pairs the reply type with a nested type for its payload.
 */
package com.qianfanyun.base.entity.chat.service;

/**
 * Reply of user/service-account-info.
 */
public class ServiceDetailEntity {

    public static class DataEntity {
    }
}
