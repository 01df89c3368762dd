package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Forum shown at the top of a forum column; show_entrance 1 shows that header.
 */
public class HomeColumnForumExt implements Serializable {

    /**
     * Forum id; fname, descrip and logo are that forum's name, description and logo.
     */
    private int fid;
    private String fname;
    private String descrip;
    private String logo;
    /**
     * Only 1 shows the header.
     */
    private int show_entrance;

    public int getFid() {
        return fid;
    }

    public String getFname() {
        return fname;
    }

    public String getDescrip() {
        return descrip;
    }

    public String getLogo() {
        return logo;
    }

    public int getShow_entrance() {
        return show_entrance;
    }
}
