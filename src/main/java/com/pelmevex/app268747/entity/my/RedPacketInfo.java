/*
 * Holds one red-packet drop record: a status, an opened flag, the packet id and the id of the
 * claimed envelope, a name, brand text and logo, a notice, a cover, a source path and a scheme.
 * Every getter and setter stores or returns its field unchanged. Defaults differ by field: isOpen
 * starts false, source and scheme start as "", and the other strings start null.
 */
package com.pelmevex.app268747.entity.my;

public class RedPacketInfo {
    /**
     * status is an int, and this class defines no set of allowed values; it reads 0 when unset.
     */
    private int status;
    /**
     * The accessor pair is isOpen() and setOpen(boolean), which bean-style naming reads as a
     * property called open, not isOpen.
     */
    private boolean isOpen = false;
    private int packetId; //掉落包ID
    private int user_envelope_id; //掉落领取红包的ID
    private String packetName; //掉落包名称
    private String brand_desc; //品牌描述
    private String notice; //掉落提示
    private String brand_logo; //品牌LOGO
    private String cover; //广告封面
    /**
     * source and scheme start as "", so their getters are non-null on a fresh object and callers
     * can test isEmpty() directly; passing null to the setter removes that guarantee.
     */
    private String source = ""; //播放路径
    private String scheme = ""; //跳转路径

    public String getBrand_desc() {
        return brand_desc;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getCover() {
        return cover;
    }

    public String getNotice() {
        return notice;
    }

    public int getPacketId() {
        return packetId;
    }

    public String getPacketName() {
        return packetName;
    }

    public String getScheme() {
        return scheme;
    }

    public String getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }
}
