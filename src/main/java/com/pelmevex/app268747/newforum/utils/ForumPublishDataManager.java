/*
 * Keeps the publish init config in one instance that is created on first use, so screens can share
 * it through getInstance; the field stays null until a caller assigns it.
 */
package com.pelmevex.app268747.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

public class ForumPublishDataManager {
    private static ForumPublishDataManager forumPublishDataManager;

    public PublishInitConfig publishInitConfig;

    private ForumPublishDataManager() {
    }


    public static ForumPublishDataManager getInstance() {
        if (forumPublishDataManager == null) {
            forumPublishDataManager = new ForumPublishDataManager();
        }
        return forumPublishDataManager;
    }

}
