package com.qianfanyun.base.entity.webview;

/**
 * What a share sends out: the shared thing's id, title, link, text and picture, where the share
 * comes from (2 a profile page, 5 a special topic, 8 a paid video), and for a profile whose it is.
 * The three flags after the source are kept as the callers give them (0, 0, 1 everywhere); their
 * meaning is not visible in this program.
 */
public class ShareEntity {

    private final String id;
    private final String title;
    private final String url;
    private final String content;
    private final String image;
    private final int from;
    private final int flag1;
    private final int flag2;
    private final int flag3;
    private final String direct;
    /**
     * The constructor does not set these; a profile share sets them afterwards, and otherwise they
     * stay null and 0.
     */
    private String userName;
    private String userAvatar;
    private int isUser;

    /**
     * Three ints follow from and are stored unchanged, so swapping them or from would still
     * compile. Keep the order when calling.
     */
    public ShareEntity(String id, String title, String url, String content, String image, int from,
                       int flag1, int flag2, int flag3, String direct) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.content = content;
        this.image = image;
        this.from = from;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.direct = direct;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    /** 1 for a person's page, 2 for a company's. */
    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }
}
