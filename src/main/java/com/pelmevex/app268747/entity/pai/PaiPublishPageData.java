package com.pelmevex.app268747.entity.pai;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A pai post to publish: its files.
 */
public class PaiPublishPageData {

    /**
     * Starts empty and is never replaced in this class.
     */
    public List<FileEntity> fileEntityList = new ArrayList<>();
}
