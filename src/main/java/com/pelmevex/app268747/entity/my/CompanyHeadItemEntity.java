/*
 * Holds the fields of the sample above: a position AddressEntity, a UserTagEntity of tags, the
 * user id and name, desc with desc_limit, show_title with title, phone, an untyped items list and
 * an ArrayList of CommonAttachEntity attaches, plus max_num. The accessors store and return
 * references as given, with no checks. The nested TagsBean and GroupsBean follow the tags shape in
 * the sample, a list of text and bgcolor groups plus an is_join_meet flag, while the tags field
 * itself is typed UserTagEntity.
 */
package com.pelmevex.app268747.entity.my;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.my.AddressEntity;
import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.ArrayList;
import java.util.List;

public class CompanyHeadItemEntity {


    /**
     * position : {"lon":"","lat":"","name":""}
     * tags : {"groups":[{"text":"VIP拍卖会","bgcolor":"#555555"},{"text":"","bgcolor":""},{"text":"","bgcolor":""},{"text":"","bgcolor":""}],"is_join_meet":false}
     * user_id : 48
     * username : 昵称
     * desc_limit : 0
     * desc :
     * show_title : 1
     * title : vvvv
     * phone :
     * items : []
     * attaches : []
     */

    private AddressEntity position;
    private UserTagEntity tags;
    private int user_id;
    private String username;
    private int desc_limit;
    private String desc;
    private int show_title;
    private String title;
    private String phone;
    /**
     * Typed List<?>, so its elements can only be read as Object, and nothing but null can be added
     * through this reference.
     */
    private List<?> items;
    /**
     * Declared as ArrayList, not List, so the setter accepts only an ArrayList and the getter
     * exposes ArrayList methods directly.
     */
    private ArrayList<CommonAttachEntity> attaches;
    /**
     * Has no key in the sample; it is an int and reads 0 until setMax_num is called.
     */
    private int max_num;

    public ArrayList<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public String getDesc() {
        return desc;
    }

    public int getDesc_limit() {
        return desc_limit;
    }

    public List<?> getItems() {
        return items;
    }

    public int getMax_num() {
        return max_num;
    }

    public String getPhone() {
        return phone;
    }

    public AddressEntity getPosition() {
        return position;
    }

    public int getShow_title() {
        return show_title;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setAttaches(ArrayList<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDesc_limit(int desc_limit) {
        this.desc_limit = desc_limit;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosition(AddressEntity position) {
        this.position = position;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Static nested, so it needs no outer instance; its groups list and is_join_meet int are
     * stored as given.
     */
    public static class TagsBean {
        private int is_join_meet;
        private List<GroupsBean> groups;

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        /**
         * Static, so it needs no TagsBean instance; it holds one group's text and bgcolor strings.
         */
        public static class GroupsBean {
            private String text;
            private String bgcolor;

            /**
             * Private, so only code inside CompanyHeadItemEntity can call new GroupsBean(); other
             * classes cannot construct it directly.
             */
            private GroupsBean() {}

            public String getBgcolor() {
                return bgcolor;
            }

            public String getText() {
                return text;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }

            public void setText(String text) {
                this.text = text;

            }
        }
    }
}
