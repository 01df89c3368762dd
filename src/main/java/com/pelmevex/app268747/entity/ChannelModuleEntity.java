package com.pelmevex.app268747.entity;

import com.pelmevex.app268747.fragment.channel.ChannelAuthEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.List;

/**
 * Channel page content returned by home/channel and home/tab-data: the channel's id and title,
 * its auth (tag, share, float entrance) and its columns, one page each.
 */
public class ChannelModuleEntity {

    /**
     * No initializers or setters here, so channel_id stays 0 and the other fields stay null until
     * filled from outside.
     */
    private int channel_id;
    private String title;
    private ChannelAuthEntity auth;
    private List<ColumnEditEntity> columns;

    public int getChannel_id() {
        return channel_id;
    }

    public String getTitle() {
        return title;
    }

    public ChannelAuthEntity getAuth() {
        return auth;
    }

    /**
     * One entry per column page. It may be null, so check before iterating.
     */
    public List<ColumnEditEntity> getColumns() {
        return columns;
    }
}
