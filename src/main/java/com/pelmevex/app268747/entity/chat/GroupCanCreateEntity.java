/*
 * Declares no fields, only an empty nested GroupCanCreateData type.
 */
package com.pelmevex.app268747.entity.chat;

/**
 * Reply of chatgroup/can-create.
 */
public class GroupCanCreateEntity {

    public static class GroupCanCreateData {
    }
}
