/*
 * Wraps a list of ChatRecentlyEntity items in a Serializable holder.
 */
package com.pelmevex.app268747.entity.my;

import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;

import java.io.Serializable;
import java.util.List;

public class ChatRecentlysEntity implements Serializable {
    private static final long serialVersionUID = -1503426831158989260L;
    /**
     * The only constructor, so every instance needs a list up front; it keeps the caller's list
     * itself, not a copy.
     */
    public ChatRecentlysEntity(List<ChatRecentlyEntity> list){
        this.list = list;
    }

    private List<ChatRecentlyEntity> list;

    public List<ChatRecentlyEntity> getList() {
        return list;
    }

    public void setList(List<ChatRecentlyEntity> list) {
        this.list = list;
    }
}
