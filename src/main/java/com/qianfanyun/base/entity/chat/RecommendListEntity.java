package com.qianfanyun.base.entity.chat;

/**
 * Keywords returned by service/recommend-list.
 */
public class RecommendListEntity {

    public static class KeyWordEntity {
    }
}
