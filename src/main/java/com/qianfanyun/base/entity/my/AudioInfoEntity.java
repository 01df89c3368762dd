package com.qianfanyun.base.entity.my;

/**
 * Voice introduction of a dating profile; attach_time is its length in seconds.
 */
public class AudioInfoEntity {

    private String url;
    /**
     * Length in seconds; for example, 75 means 1 min 15 s.
     */
    private int attach_time;

    public String getUrl() {
        return url;
    }

    public int getAttach_time() {
        return attach_time;
    }
}
