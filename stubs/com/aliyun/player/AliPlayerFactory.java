/*
 * Hands out a player that only tracks a state number and tells its listener of each change;
 * start() moves on only from prepared or paused.
 */
package com.aliyun.player;

import android.content.Context;
import android.view.Surface;

import com.aliyun.player.source.UrlSource;

/**
 * Stand-in for the Aliyun player SDK's factory. The player it makes has no decoder on this
 * machine: it decodes and shows nothing, and only moves through the states that the calls ask
 * for (data source set, prepared, started, paused, stopped), telling its listener each change.
 */
public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new StateOnlyPlayer();
    }

    private static class StateOnlyPlayer implements AliPlayer {
        private OnStateChangedListener listener;
        private int state = idle;
        private long position;
        private boolean mute;
        private UrlSource source;

        private void moveTo(int newState) {
            if (state != newState) {
                state = newState;
                if (listener != null) {
                    listener.onStateChanged(newState);
                }
            }
        }

        @Override
        public void setDataSource(UrlSource source) {
            this.source = source;
            moveTo(initalized);
        }

        /**
         * The surface is ignored, unlike the SDK player, which renders video onto it.
         */
        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void setScaleMode(ScaleMode mode) {
        }

        @Override
        public void setLoop(boolean loop) {
        }

        @Override
        public void setMute(boolean mute) {
            this.mute = mute;
        }

        @Override
        public boolean isMute() {
            return mute;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            this.listener = listener;
        }

        @Override
        public void seekTo(long position) {
            this.position = position;
        }

        @Override
        public void prepare() {
            if (source != null) {
                moveTo(prepared);
            }
        }

        @Override
        public void start() {
            if (state == prepared || state == paused) {
                moveTo(started);
            }
        }

        @Override
        public void pause() {
            if (state == started) {
                moveTo(paused);
            }
        }

        @Override
        public void stop() {
            if (state != idle) {
                moveTo(stopped);
            }
        }

        @Override
        public void release() {
            source = null;
            listener = null;
            state = idle;
        }
    }
}
