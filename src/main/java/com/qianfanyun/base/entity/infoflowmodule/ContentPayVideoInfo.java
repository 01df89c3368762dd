package com.qianfanyun.base.entity.infoflowmodule;

/**
 * A paid-content video: what it shows, its counts, whether it must be bought (need_pay 1) and
 * whether the user has (is_paid 1), its price, and where it plays (url: a web player page;
 * video_url: the native player).
 */
public class ContentPayVideoInfo {
    private String title;
    private String url;
    private String video_url;
    private String cover;
    /**
     * Counts start at "0", so a count absent from the data reads as zero rather than null.
     */
    private String view_num = "0";
    private String description;
    private String reply_num = "0";
    private boolean is_like;
    private String like_num = "0";
    /**
     * Only the value 1 marks the video as one that must be bought; canWatch checks nothing else.
     */
    private int need_pay;
    /**
     * 1 when bought; canWatch looks at it only when need_pay is 1.
     */
    private int is_paid;
    private String price;
    private long currentProgress;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getVideo_url() { return video_url; }
    public void setVideo_url(String video_url) { this.video_url = video_url; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getView_num() { return view_num; }
    public void setView_num(String view_num) { this.view_num = view_num; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getReply_num() { return reply_num; }
    public void setReply_num(String reply_num) { this.reply_num = reply_num; }
    public boolean getIs_like() { return is_like; }
    public void setIs_like(boolean is_like) { this.is_like = is_like; }
    public String getLike_num() { return like_num; }
    public void setLike_num(String like_num) { this.like_num = like_num; }
    public int getNeed_pay() { return need_pay; }
    public void setNeed_pay(int need_pay) { this.need_pay = need_pay; }
    public int getIs_paid() { return is_paid; }
    public void setIs_paid(int is_paid) { this.is_paid = is_paid; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public long getCurrentProgress() { return currentProgress; }
    public void setCurrentProgress(long currentProgress) { this.currentProgress = currentProgress; }

    /** Whether the user may watch: a free video, or one bought. */
    public boolean canWatch() {
        // Any need_pay other than 1 counts as free. For example, need_pay 0 gives true, need_pay 1
        // with is_paid 1 gives true, and need_pay 1 with is_paid 0 gives false.
        return need_pay != 1 || is_paid == 1;
    }
}
