package com.pelmevex.app268747.entity.pai;

/**
 * Recommended users returned by meet/list.
 */
public class PaiFriendRecommendEntity {

    /**
     * The data of a meet/list reply.
     */
    public static class PaiFriendRecommendData {
    }
}
