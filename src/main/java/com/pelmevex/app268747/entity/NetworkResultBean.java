/*
 * Pairs a title string with a result object of any type, so one holder carries a labelled request
 * result; both fields can be replaced after construction.
 */
package com.pelmevex.app268747.entity;

import java.io.Serializable;

/**
 * 带标题的请求结果
 */
public class NetworkResultBean implements Serializable {
    private String title;
    /**
     * Typed as Object, so readers must cast; serializing this bean succeeds only if the stored
     * value is serializable or null.
     */
    private Object param;

    public NetworkResultBean(String title, Object param) {
        this.title = title;
        this.param = param;
    }

    public Object getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }


    public void setParam(Object param) {
        this.param = param;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
