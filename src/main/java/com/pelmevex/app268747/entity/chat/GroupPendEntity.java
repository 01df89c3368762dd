/*
 * Declares no fields, only an empty nested GroupPendData type.
 */
package com.pelmevex.app268747.entity.chat;

/**
 * Reply of chatgroup/create-info.
 */
public class GroupPendEntity {

    public static class GroupPendData {
    }
}
