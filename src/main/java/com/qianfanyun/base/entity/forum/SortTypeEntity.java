package com.qianfanyun.base.entity.forum;

/**
 * Classify (sort) type of a forum publish page.
 */
public class SortTypeEntity {
}
