package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.source.UrlSource;

/**
 * Stand-in for the Aliyun player SDK's player interface (not served by any registry): the calls
 * the app makes on a player, its scale modes and its state listener. States as the SDK numbers
 * them: 0 idle, 1 initialized, 2 prepared, 3 started, 4 paused, 5 stopped.
 */
public interface IPlayer {

    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;

    enum ScaleMode {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_TO_FILL
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    void setDataSource(UrlSource source);

    void setSurface(Surface surface);

    void setScaleMode(ScaleMode mode);

    void setLoop(boolean loop);

    void setMute(boolean mute);

    boolean isMute();

    void setOnStateChangedListener(OnStateChangedListener listener);

    void seekTo(long position);

    void prepare();

    void start();

    void pause();

    void stop();

    void release();
}
