package com.qianfan.qfim.entity;

/**
 * One private media file of the app's own IM whose download token is asked for: its key in the
 * cloud storage.
 */
public class QiNiuMediaInfoEntity {

    private String key;

    /**
     * An object made with this constructor keeps a null key, as there is no setter.
     */
    public QiNiuMediaInfoEntity() {
    }

    public QiNiuMediaInfoEntity(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
