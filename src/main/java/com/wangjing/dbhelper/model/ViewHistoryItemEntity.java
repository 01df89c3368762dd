/*
 * Holds one history entry as a flat record: which post it was, a text snippet, the author name, a
 * time and the like and reply counts. Only id has a setter; every other value is set once through
 * the full constructor.
 */
package com.wangjing.dbhelper.model;

/**
 * One viewed post kept in the local history: type 0 a Pai post, 1 a forum post; side_id is the
 * post's id.
 */
public class ViewHistoryItemEntity {

    private Long id;
    /**
     * Read together with type, since side_id alone does not say which kind of post it names.
     */
    private int side_id;
    private int type;
    private String content;
    private String user_name;
    /**
     * Kept as text rather than a timestamp, so nothing here parses or orders entries by it.
     */
    private String time;
    private int num_like;
    private int num_replay;

    public ViewHistoryItemEntity() {
    }

    public ViewHistoryItemEntity(Long id, int side_id, int type, String content, String user_name, String time, int num_like, int num_replay) {
        this.id = id;
        this.side_id = side_id;
        this.type = type;
        this.content = content;
        this.user_name = user_name;
        this.time = time;
        this.num_like = num_like;
        this.num_replay = num_replay;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSide_id() {
        return side_id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTime() {
        return time;
    }

    public int getNum_like() {
        return num_like;
    }

    public int getNum_replay() {
        return num_replay;
    }
}
