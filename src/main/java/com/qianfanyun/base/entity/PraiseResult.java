package com.qianfanyun.base.entity;

/**
 * The answer to a like: the new number of likes.
 */
public class PraiseResult {
    /**
     * Kept as text, so show it as it comes rather than parse it.
     */
    private String like_num;

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }
}
