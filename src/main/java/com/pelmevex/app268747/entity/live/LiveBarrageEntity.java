/*
 * Immutable value for one chat line of a live room: the constructor sets all nine fields once and
 * only getters follow. The type field is expected to hold TYPE_LIVE, TYPE_REPLAY or TYPE_GIFT,
 * though nothing here checks it.
 */
package com.pelmevex.app268747.entity.live;

/**
 * A line in a live room's chat: a bullet of a live (TYPE_LIVE) or replay (TYPE_REPLAY), or a gift
 * (TYPE_GIFT: the hint, the number and the gift's picture).
 */
public class LiveBarrageEntity {

    public static final int TYPE_LIVE = 1;
    public static final int TYPE_REPLAY = 2;
    public static final int TYPE_GIFT = 3;

    private final int id;
    private final int type;
    private final int room_id;
    private final String tag;
    private final String username;
    private final String content;
    private final String num;
    private final String cover;
    /**
     * A long, unlike the int id and room_id; this class sets no unit for it.
     */
    private final long time;

    /**
     * Argument order matters: tag, username, content, num and cover are all Strings, so swapping
     * two of them still compiles.
     */
    public LiveBarrageEntity(int id, int type, int room_id, String tag, String username, String content,
                             String num, String cover, long time) {
        this.id = id;
        this.type = type;
        this.room_id = room_id;
        this.tag = tag;
        this.username = username;
        this.content = content;
        this.num = num;
        this.cover = cover;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getRoom_id() {
        return room_id;
    }

    public String getTag() {
        return tag;
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public String getNum() {
        return num;
    }

    public String getCover() {
        return cover;
    }

    public long getTime() {
        return time;
    }
}
