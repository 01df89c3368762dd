package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

import java.util.List;

/**
 * What a forum allows for a new post: its name, its theme types, the reading ranges, and the
 * publishing fee notice.
 */
public class PublishInitConfig {
    public String forum_name;
    public ThemeTypeEntity forum_type;
    public List<ShowRangeBean> show_range;
    /**
     * Starts non-null, so the fee name can be read without a null check unless the reply sets this
     * to null.
     */
    public PublishPay publish_pay = new PublishPay();

    /**
     * The fee for publishing in the forum, as its notice reads; empty when publishing is free.
     */
    public static class PublishPay {
        /**
         * Empty, not null, when the reply omits it. Empty means publishing is free.
         */
        private String forum_pay_name = "";

        public String getForumPayName() {
            return forum_pay_name;
        }
    }
}
