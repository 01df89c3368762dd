package com.pelmevex.app268747.entity;

import java.util.List;

/**
 * A dating ranking (charm or popularity, of a week or of all time): the ranked users in order,
 * and the viewer's own place (popularity only).
 */
public class DatingRankEntity {

    /**
     * Kept in rank order, so the index gives the place: index 0 is first.
     */
    private List<RankUser> list;
    /**
     * Expect null for charm rankings, which do not give the viewer's own place.
     */
    private UserSend user_send;

    public List<RankUser> getList() {
        return list;
    }

    public UserSend getUser_send() {
        return user_send;
    }

    public static class RankUser {

        private int user_id;
        private String username;
        private String avatar;
        /** the user's score as shown, e.g. "1280" */
        private String num;

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNum() {
            return num;
        }
    }
}
