package com.qianfanyun.base.entity.my;

/**
 * A post whose publishing failed on the server: its title, content, why it failed and when.
 */
public class PublishFailDraftEntity {

    public int id;
    public String title;
    public String content;
    /**
     * Why publishing failed on the server.
     */
    public String reason;
    /**
     * Failure time as text; nothing here parses it.
     */
    public String created_at;
}
