package com.qianfanyun.base.entity.infoflowmodule;

import java.util.List;

/**
 * The video module of a paid-content video page: the video (first item).
 */
public class InfoFlowVideoEntity {
    /**
     * The video is the first item; the list is null until set, so check it before taking item 0.
     */
    private List<ContentPayVideoInfo> items;

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }

    public void setItems(List<ContentPayVideoInfo> items) {
        this.items = items;
    }
}
