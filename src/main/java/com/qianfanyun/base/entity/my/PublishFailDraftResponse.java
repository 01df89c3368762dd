package com.qianfanyun.base.entity.my;

import java.util.List;

/**
 * A page of the posts whose publishing failed.
 */
public class PublishFailDraftResponse {

    /**
     * Null until set; check it before reading the page.
     */
    public List<PublishFailDraftEntity> list;
}
