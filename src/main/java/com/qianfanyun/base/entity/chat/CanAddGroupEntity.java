package com.qianfanyun.base.entity.chat;

/**
 * Reply of chatgroup/can-add.
 */
public class CanAddGroupEntity {

    /**
     * Has no fields, so parsing a reply into it keeps none of the data.
     */
    public static class DataEntity {
    }
}
