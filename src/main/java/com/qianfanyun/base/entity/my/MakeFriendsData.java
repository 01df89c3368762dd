/*
 * Read-only model of a user's dating profile as the reply delivers it. It holds status ints that
 * gate what the viewer sees, the photo list with its total, voice and tags, a basic-info object
 * paired with per-field visibility flags, and distance. The outer fields have getters only. Liker,
 * ListOptionsEntity and OptionsEntity are not held by any field of the outer class, and
 * OptionsEntity alone has setters.
 */
package com.qianfanyun.base.entity.my;

import java.util.List;

/**
 * Dating ("交友") profile of a user: photos, voice, declaration, tags, basic info and the flags
 * that decide what the viewer may see.
 */
public class MakeFriendsData {

    /**
     * Profile library join type: 0 refused, 1 accepted, 2 must apply.
     */
    private int join_status;
    /**
     * Kept apart from join_status; nothing here derives one from the other.
     */
    private int join_status_me;
    /**
     * 2 when both users follow each other.
     */
    private int is_friend;
    private int privacy_status;
    /**
     * Review state of the viewer's own details: 0 not reviewed, 1 passed, 2 refused, -1 no review
     * needed.
     */
    private int review_status_me;
    private int admin_need_vip;
    private int is_meet_vip;
    /**
     * Can hold fewer entries than photos_num. With 3 entries and photos_num 9, the list holds what
     * can be drawn and photos_num holds the total.
     */
    private List<PhotoInfoEntity> photos;
    /**
     * May be larger than the number of photos sent.
     */
    private int photos_num;
    private String declaration;
    private AudioInfoEntity audio;
    private List<TagsData> tags;
    /**
     * Despite its name this is a single UserInfo object, not a collection. Its fields are already
     * display strings.
     */
    private UserInfo list;
    /**
     * Pairs with list field by field, but for only eight of the eleven UserInfo fields.
     */
    private UserInfoStatus list_visible;
    /**
     * Display text as the server formats it; nothing converts units here.
     */
    private String distance;

    public int getJoin_status() {
        return join_status;
    }

    public int getJoin_status_me() {
        return join_status_me;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public int getReview_status_me() {
        return review_status_me;
    }

    public int getAdmin_need_vip() {
        return admin_need_vip;
    }

    public int getIs_meet_vip() {
        return is_meet_vip;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public int getPhotos_num() {
        return photos_num;
    }

    public String getDeclaration() {
        return declaration;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public UserInfo getList() {
        return list;
    }

    public UserInfoStatus getList_visible() {
        return list_visible;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Basic info, as display text.
     */
    public static class UserInfo {

        private String gender;
        private String age;
        private String constellation;
        private String height;
        private String weight;
        private String education;
        private String job;
        private String income;
        private String house;
        private String car;
        private String marital_status;

        public String getGender() {
            return gender;
        }

        public String getAge() {
            return age;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getEducation() {
            return education;
        }

        public String getJob() {
            return job;
        }

        public String getIncome() {
            return income;
        }

        public String getHouse() {
            return house;
        }

        public String getCar() {
            return car;
        }

        public String getMarital_status() {
            return marital_status;
        }
    }

    /**
     * Visibility flag per basic-info field: 0 hides the field.
     */
    public static class UserInfoStatus {

        /**
         * gender, age and height have no flag, so this type can hide only the other eight fields.
         * Because an int defaults to 0, a flag missing from the reply hides its field.
         */
        private int constellation;
        private int weight;
        private int education;
        private int job;
        private int income;
        private int house;
        private int car;
        private int marital_status;

        public int getConstellation() {
            return constellation;
        }

        public int getWeight() {
            return weight;
        }

        public int getEducation() {
            return education;
        }

        public int getJob() {
            return job;
        }

        public int getIncome() {
            return income;
        }

        public int getHouse() {
            return house;
        }

        public int getCar() {
            return car;
        }

        public int getMarital_status() {
            return marital_status;
        }
    }

    /**
     * One user who liked this profile.
     */
    public static class Liker {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * One group of filter options; name "habitation" is the location row.
     */
    public static class ListOptionsEntity {

        private String name;
        private String desc;
        private List<OptionsEntity> options;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public List<OptionsEntity> getOptions() {
            return options;
        }
    }

    /**
     * One filter option; enable 1 marks it as chosen. name and desc are those of its group.
     */
    public static class OptionsEntity {

        /**
         * Setters exist for name, desc and enable but not for text. The group's name and desc can
         * be copied onto each option and enable flipped, while the label stays as read.
         */
        private String name;
        private String desc;
        private String text;
        private int enable;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getText() {
            return text;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }
    }
}
