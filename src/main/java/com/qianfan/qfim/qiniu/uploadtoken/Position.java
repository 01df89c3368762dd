package com.qianfan.qfim.qiniu.uploadtoken;

/**
 * Where a file that is uploaded will be used; the upload names it.
 */
public enum Position {
    /**
     * The only place there is, so every upload that names a place names this one.
     */
    FORUM
}
