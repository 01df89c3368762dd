package com.qianfanyun.base.entity;

import java.util.List;

/**
 * A page of the user's coupons: the coupons (list), the groups they fall in (a type, its name and
 * how many coupons it holds) and confirm_status (1: the user may redeem other users' coupons, as
 * a merchant).
 */
public class CouponEntity {

    /**
     * One entry per coupon type, with that type's name and how many coupons of it there are.
     */
    private List<Group> group;
    /**
     * Left null when the reply carries no list.
     */
    private List<CouponBean> list;
    private int confirm_status;

    public List<Group> getGroup() {
        return group;
    }

    public List<CouponBean> getList() {
        return list;
    }

    public int getConfirm_status() {
        return confirm_status;
    }

    /** One group of coupons. */
    public static class Group {
        private int type;
        private String type_name;
        private int num;

        public int getType() {
            return type;
        }

        public String getType_name() {
            return type_name;
        }

        public int getNum() {
            return num;
        }
    }
}
