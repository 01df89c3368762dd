package support.app.main.util.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import support.base.core.media.listener.StreamStateListener;
import support.base.core.media.listener.StreamingHandler;

/**
 * Stand-in for the Qiniu Pili streaming SDK as the app drives it: a camera preview and a stream to
 * an RTMP address. There is no camera or network stream on the JVM; it keeps the stream's state
 * and tells the state listener the codes a stream reports, on the main thread: READY (1) once a
 * stream or preview is set up, STREAMING (2) once it streams, then PAUSED, STOPPED, RELEASED.
 * {@link #reportState(int)} hands any other code on, as the SDK does for errors.
 */
public class LiveStreamHelper {

    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_STREAMING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_RELEASED = 5;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static StreamStateListener listener;
    private static StreamingHandler handler;
    private static String url;
    private static View preview;
    private static int state = STATE_IDLE;

    public static void setupStream(Context context, String pushUrl, int width, int height,
                                   StreamStateListener stateListener, StreamingHandler streamingHandler,
                                   boolean landscapeOff) {
        setup(pushUrl, null, stateListener, streamingHandler);
    }

    public static void setupPreview(Context context, View previewView, String pushUrl,
                                    StreamStateListener stateListener, StreamingHandler streamingHandler,
                                    String tag) {
        setup(pushUrl, previewView, stateListener, streamingHandler);
    }

    private static void setup(String pushUrl, View previewView, StreamStateListener stateListener,
                              StreamingHandler streamingHandler) {
        url = pushUrl;
        if (previewView != null) {
            preview = previewView;
        }
        listener = stateListener;
        handler = streamingHandler;
        setState(STATE_READY);
    }

    public static void startStream() {
        if (state == STATE_READY || state == STATE_PAUSED) {
            setState(STATE_STREAMING);
        }
    }

    public static void startPreviewStream() {
        startStream();
    }

    public static void pause() {
        if (state == STATE_STREAMING) {
            setState(STATE_PAUSED);
        }
    }

    public static void resume() {
        if (state == STATE_PAUSED) {
            setState(STATE_STREAMING);
        }
    }

    public static void stopStream() {
        if (state != STATE_IDLE && state != STATE_RELEASED) {
            setState(STATE_STOPPED);
        }
    }

    public static void finishStream() {
        stopStream();
    }

    public static void release() {
        setState(STATE_RELEASED);
        listener = null;
        handler = null;
        preview = null;
    }

    /** Hands a state code to the listener, as the SDK does. */
    public static void reportState(final int code) {
        final StreamStateListener current = listener;
        if (current != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    current.onStateChanged(code);
                }
            });
        }
    }

    public static int getState() {
        return state;
    }

    public static String getUrl() {
        return url;
    }

    public static View getPreview() {
        return preview;
    }

    private static void setState(int code) {
        state = code;
        reportState(code);
    }
}
