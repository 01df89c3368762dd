package support.base.core.media.listener;

/**
 * Stand-in for the Qiniu streaming SDK's state listener: told each state code of the stream
 * (1: ready to stream).
 */
public interface StreamStateListener {

    void onStateChanged(int code);
}
