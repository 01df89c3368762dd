package com.qianfanyun.base.entity.event.pai;

/**
 * Bus event: the "play videos automatically" setting changed to autoPlay.
 */
public class AutoPlayVideoEvent {

    /**
     * The new value of the setting. It is false until setAutoPlay is called.
     */
    private boolean autoPlay;

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
