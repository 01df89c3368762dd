package com.pelmevex.app268747.entity;

import com.pelmevex.app268747.entity.home.DatingHomeHeaderEntity;

/**
 * One visit in the dating visitors list: who came, how often ("来访3次") and when last
 * ("2小时前").
 */
public class MeetRecordListEntity {

    private UserEntity user;
    private String times_desc;
    private String last_access_desc;

    public UserEntity getUser() {
        return user;
    }

    public String getTimes_desc() {
        return times_desc;
    }

    public String getLast_access_desc() {
        return last_access_desc;
    }

    /**
     * Wraps the header entity one level deeper, so reading a visitor takes getUser().getData().
     * Either step may return null.
     */
    public static class UserEntity {

        private DatingHomeHeaderEntity data;

        public DatingHomeHeaderEntity getData() {
            return data;
        }
    }
}
