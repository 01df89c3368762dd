package com.pelmevex.app268747.entity.chat;

/**
 * Customer-service accounts returned by user/service-account-list.
 */
public class EnterServiceListEntity {

    /**
     * Declares no fields, so no account data is held by it.
     */
    public static class DataEntity {
    }
}
