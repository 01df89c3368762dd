package lib.app.main.event;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

/**
 * Bus event: a new header module item (its data changed elsewhere, e.g. after editing the
 * profile) for the home page headers on screen.
 */
public class HeaderItemEvent {

    /**
     * The sender's object is held, not a copy, so a change to it shows on both sides.
     */
    private final ModuleItemEntity data;

    public HeaderItemEvent(ModuleItemEntity data) {
        this.data = data;
    }

    public ModuleItemEntity getData() {
        return data;
    }
}
