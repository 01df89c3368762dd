package com.qianfanyun.base.entity.pai;

/**
 * A topic as topic lists show it and a post can carry it (#name#).
 */
public class InfoFlowTopicEntity {

    /**
     * id stays 0 unless the reply sets it.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
