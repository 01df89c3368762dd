package shared.core.app.event;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * A special topic's page came in: its info (name) and share data, for the screen around it.
 */
public class SpecialTopicEvent {

    /**
     * Passed on as received; this event neither checks it nor copies it.
     */
    private final ModuleDataEntity.DataEntity.ExtEntity data;

    public SpecialTopicEvent(ModuleDataEntity.DataEntity.ExtEntity data) {
        this.data = data;
    }

    public ModuleDataEntity.DataEntity.ExtEntity getData() {
        return data;
    }
}
