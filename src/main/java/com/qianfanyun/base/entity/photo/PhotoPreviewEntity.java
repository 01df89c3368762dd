package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * One picture of a preview: its shown address (src) and the address of its original (big_src,
 * empty when there is none), and how far the original's download has come (state 0 not started,
 * 1 downloading with progress as "n%", 2 done).
 */
public class PhotoPreviewEntity implements Serializable {

    public String src;
    public String big_src;
    public int state;
    /**
     * Text such as 50%; only meaningful while state is 1.
     */
    public String progress;

    /**
     * The address to save: the original when there is one, else the shown picture.
     */
    public String getDownLoadPic() {
        // A null or an empty big_src both fall back to src, which may itself be null.
        return big_src == null || big_src.isEmpty() ? src : big_src;
    }
}
