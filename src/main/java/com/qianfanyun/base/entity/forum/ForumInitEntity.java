package com.qianfanyun.base.entity.forum;

/**
 * Forum publish init data.
 */
public class ForumInitEntity {

    public static class DataEntity {
    }
}
