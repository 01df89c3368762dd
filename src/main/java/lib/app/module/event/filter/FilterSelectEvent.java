package lib.app.module.event.filter;

import com.qianfanyun.base.entity.forum.SortData;

/**
 * An option of the classify filter was chosen (type "fliter_select"; data: the option, with its
 * category's sortid and kindid).
 */
public class FilterSelectEvent {

    private String type;
    /**
     * Null until setData is called; setData and getData pass the same object through, unchanged.
     */
    private SortData.DataEntity data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SortData.DataEntity getData() {
        return data;
    }

    public void setData(SortData.DataEntity data) {
        this.data = data;
    }
}
