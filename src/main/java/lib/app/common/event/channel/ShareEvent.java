/*
 * Carries, on the bus, one column page's float entrance, share link, title, share model and
 * channel auth together. Every value is set once in the constructor and only read through getters.
 * Nothing is checked, so each field is null or zero just as the poster passed it.
 */
package lib.app.common.event.channel;

import com.pelmevex.app268747.fragment.channel.ChannelAuthEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

/**
 * Posted by a column inside a channel: the float entrance and share data of its page, for the
 * channel to show.
 */
public class ShareEvent {

    /**
     * The fields are final, so no subscriber can change the event that other subscribers also
     * receive.
     */
    private final FloatEntrance floatEntrance;
    private final String shareUrl;
    private final String shareTitle;
    private final int shareModel;
    private final ChannelAuthEntity channelAuth;

    public ShareEvent(FloatEntrance floatEntrance, String shareUrl, String shareTitle, int shareModel, ChannelAuthEntity channelAuth) {
        this.floatEntrance = floatEntrance;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareModel = shareModel;
        this.channelAuth = channelAuth;
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getShareModel() {
        return shareModel;
    }

    public ChannelAuthEntity getChannelAuth() {
        return channelAuth;
    }
}
