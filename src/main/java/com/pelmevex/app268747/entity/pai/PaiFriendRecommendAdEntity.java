package com.pelmevex.app268747.entity.pai;

/**
 * Ads returned by meet/recommend-ad.
 */
public class PaiFriendRecommendAdEntity {

    /**
     * One ad of the meet/recommend-ad reply.
     */
    public static class DataBean {
    }
}
