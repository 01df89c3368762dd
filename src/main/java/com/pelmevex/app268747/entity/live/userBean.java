package com.pelmevex.app268747.entity.live;

/**
 * A user shown in a leaderboard row (live room or rewards): ids and avatar, with the profile
 * texts a live room shows. A user with no id and no avatar stands for the "more" cell.
 */
public class userBean {

    /**
     * Boxed Integers. A null id and uid together with no avatar mark the "more" cell.
     */
    private final Integer id;
    private final Integer uid;
    private final String avatar;
    private final String username;
    private final String gender;
    private final String age;
    private final String level;
    private final String sign;
    private final String contribution;
    private final String rank;
    private final String direct;

    /**
     * All fields are final and set once here.
     */
    public userBean(Integer id, Integer uid, String avatar, String username, String gender, String age,
                    String level, String sign, String contribution, String rank, String direct) {
        this.id = id;
        this.uid = uid;
        this.avatar = avatar;
        this.username = username;
        this.gender = gender;
        this.age = age;
        this.level = level;
        this.sign = sign;
        this.contribution = contribution;
        this.rank = rank;
        this.direct = direct;
    }

    /**
     * Null for the "more" cell, so check it before unboxing.
     */
    public Integer getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }
}
