package shared.app.core.live.push;

import android.os.Handler;
import android.os.Looper;

import shared.base.core.media.push.PushStateCallback;

/**
 * Stand-in for the live push manager of the Qiniu Pili streaming SDK. There is no camera or network
 * stream on the JVM: it keeps the state the app asks for (the push address, pushing or not, camera,
 * flash, mute, beauty, mirror, the pushed music and its volumes) and calls back on the main thread
 * as a stream would: a started push completes its task callback; restart() hands a restart
 * request with its code to the state callback, as the SDK does when the stream drops.
 */
public class LivePushManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static PushStateCallback stateCallback;
    private static String pushUrl;
    private static boolean pushing;
    private static int restartCount;
    private static boolean frontCamera = true;
    private static boolean flashOn;
    private static boolean muted;
    private static boolean beautyOn;
    private static boolean mirrorOn;
    private static String musicPath;
    private static float musicVolume = 0f;
    private static float voiceVolume = 0.5f;

    public static void init(PushStateCallback callback) {
        stateCallback = callback;
        pushUrl = null;
        pushing = false;
        restartCount = 0;
        frontCamera = true;
        flashOn = false;
        muted = false;
        beautyOn = false;
        mirrorOn = false;
        musicPath = null;
    }

    /** Starts pushing to the address; the callback is told once the stream is up. */
    public static void startPush(String url, final LiveTaskCallback callback) {
        pushUrl = url;
        pushing = url != null && url.length() > 0;
        if (pushing && callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete();
                }
            });
        }
    }

    public static void restartPush() {
        if (pushUrl != null) {
            pushing = true;
            restartCount++;
        }
    }

    public static void stopPush() {
        pushing = false;
    }

    /** What the stream does when it drops: asks the state callback to restart with the code. */
    public static void requestRestart(int code) {
        pushing = false;
        if (stateCallback != null) {
            stateCallback.onRestartStreamingHandled(code);
        }
    }

    public static boolean isPushing() {
        return pushing;
    }

    public static String getPushUrl() {
        return pushUrl;
    }

    public static int getRestartCount() {
        return restartCount;
    }

    public static void switchCamera() {
        frontCamera = !frontCamera;
    }

    public static boolean isFrontCamera() {
        return frontCamera;
    }

    public static void setFlash(boolean on) {
        flashOn = on;
    }

    public static boolean isFlashOn() {
        return flashOn;
    }

    public static void setMute(boolean mute) {
        muted = mute;
    }

    public static boolean isMuted() {
        return muted;
    }

    public static void setBeauty(boolean on) {
        beautyOn = on;
    }

    public static boolean isBeautyOn() {
        return beautyOn;
    }

    public static void setMirror(boolean on) {
        mirrorOn = on;
    }

    public static boolean isMirrorOn() {
        return mirrorOn;
    }

    /** Mixes the music file into the stream; false when there is no file. */
    public static boolean playMusic(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        musicPath = path;
        return true;
    }

    /** Takes the music out of the stream; false when none was mixed in. */
    public static boolean closeMusic() {
        if (musicPath == null) {
            return false;
        }
        musicPath = null;
        return true;
    }

    public static String getMusicPath() {
        return musicPath;
    }

    public static void setMusicVolume(float volume) {
        musicVolume = volume;
    }

    public static float getMusicVolume() {
        return musicVolume;
    }

    public static void setVoiceVolume(float volume) {
        voiceVolume = volume;
    }

    public static float getVoiceVolume() {
        return voiceVolume;
    }
}
