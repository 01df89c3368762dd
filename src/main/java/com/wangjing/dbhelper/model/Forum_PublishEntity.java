package com.wangjing.dbhelper.model;

/**
 * Database model of a queued forum post.
 */
public class Forum_PublishEntity {
}
