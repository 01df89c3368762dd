package com.pelmevex.app268747.entity;

import com.qianfanyun.skinlibrary.bean.config.Entrance;

/**
 * A row of the publish sheet: the configured entrance, and whether the row is the sheet's cancel
 * cell rather than an entrance.
 */
public class EntranceEntity {

    /**
     * Defaults to false, so a row counts as an entrance until setCancel(true) is called.
     */
    private boolean cancel;
    /**
     * Null until setEntrance is called.
     */
    private Entrance entrance;

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public Entrance getEntrance() {
        return entrance;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }
}
