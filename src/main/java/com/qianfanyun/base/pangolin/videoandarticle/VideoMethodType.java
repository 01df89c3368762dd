package com.qianfanyun.base.pangolin.videoandarticle;

/**
 * What VideoManager.callMethod does to the feed kept under a tag.
 */
public enum VideoMethodType {
    /** Tears the feed down and forgets it. */
    MethodType_Destroy
}
