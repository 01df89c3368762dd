package support.base.core.media.listener;

/**
 * Stand-in for the Qiniu streaming SDK's handler of restart requests and microphone failures.
 */
public interface StreamingHandler {

    void onRestartStreamingHandled(int code);

    void onRecordAudioFailedHandled(int code);
}
