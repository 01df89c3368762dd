package com.qianfanyun.base.entity.forum.newforum;

/**
 * One reading range a forum offers for a post: its type ("0" everyone, ...; "3" paid), name and,
 * for a paid range, the price.
 */
public class ShowRangeBean {
    public String type;
    public String name;
    /**
     * Price of a paid range, kept as text; it applies only to type "3".
     */
    public String need_cash;
}
