/*
 * Plays a video from a URL in a TextureView that fills this view, with an AliPlayer drawing into
 * that texture's surface. Only getPlayer creates the player, the first time a setter or play needs
 * it. release drops it, and the next call makes a new one. The texture surface and the player can
 * appear in either order, and whichever comes second attaches the surface. pause and start do
 * nothing while no player exists.
 */
package com.pelmevex.app268747.wedgit.playvideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;

/**
 * A view that plays a video with the Aliyun player: the player draws into the view's texture.
 */
public class AliyunRenderView extends FrameLayout {

    /**
     * Null until first needed, and again after release.
     */
    private AliPlayer player;
    /**
     * Kept in a field so that a player made after release gets the same listener.
     */
    private IPlayer.OnStateChangedListener stateListener;
    /**
     * Holds a surface only between the texture becoming available and its being destroyed; null at
     * other times.
     */
    private Surface renderSurface;

    public AliyunRenderView(@NonNull Context context) {
        this(context, null);
    }

    public AliyunRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                renderSurface = new Surface(surface);
                // Goes through getPlayer, so a surface that arrives first creates the player here.
                getPlayer().setSurface(renderSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Reads the field rather than calling getPlayer, so tearing down the texture never
                // creates a player.
                renderSurface = null;
                if (player != null) {
                    player.setSurface(null);
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private AliPlayer getPlayer() {
        if (player == null) {
            player = AliPlayerFactory.createAliPlayer(getContext());
            player.setOnStateChangedListener(stateListener);
            // Covers a texture that came up before this player existed, for example after release.
            if (renderSurface != null) {
                player.setSurface(renderSurface);
            }
        }
        return player;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        this.stateListener = listener;
        getPlayer().setOnStateChangedListener(listener);
    }

    public void setScaleMode(IPlayer.ScaleMode mode) {
        getPlayer().setScaleMode(mode);
    }

    public void setLoop(boolean loop) {
        getPlayer().setLoop(loop);
    }

    public void setMute(boolean mute) {
        getPlayer().setMute(mute);
    }

    public boolean isMute() {
        return getPlayer().isMute();
    }

    /**
     * Plays the video at the source's address from the start.
     */
    public void play(UrlSource source) {
        AliPlayer p = getPlayer();
        p.setDataSource(source);
        // Uses the current player and creates it if needed, so scale mode, loop and mute set since
        // the last release apply to this playback.
        p.prepare();
        p.start();
    }

    /**
     * Plays the video at the address from the start.
     */
    public void setDataSource(String url) {
        UrlSource source = new UrlSource();
        // Wraps the string in a UrlSource and starts playing at once, so this is more than a
        // setter.
        source.setUri(url);
        play(source);
    }

    /**
     * Goes on from position (ms) of the video.
     */
    public void seekTo(long position) {
        getPlayer().seekTo(position);
    }

    public void pause() {
        // Guarded instead of calling getPlayer, so pausing never creates a player.
        if (player != null) {
            player.pause();
        }
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    /**
     * Stops and lets go of the player; the next play makes a new one.
     */
    public void release() {
        if (player != null) {
            player.stop();
            player.release();
            // After this, the scale mode, loop and mute set earlier are gone; only the state
            // listener and the surface are applied to the next player.
            player = null;
        }
    }
}
