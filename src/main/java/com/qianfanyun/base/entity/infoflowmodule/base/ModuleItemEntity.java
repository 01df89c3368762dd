package com.qianfanyun.base.entity.infoflowmodule.base;

import java.io.Serializable;

/**
 * One info-flow module: its type decides how data is read (callers convert data to the entity of
 * that type). line is the module's divider setting.
 */
public class ModuleItemEntity implements Serializable {

    private int type;
    private int line;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
