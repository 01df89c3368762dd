package shared.base.core.media.push;

/**
 * Stand-in for the live push SDK's (Qiniu Pili) push-state callback: the stream asks for a restart,
 * or the microphone could not record.
 */
public interface PushStateCallback {

    void onRestartStreamingHandled(int code);

    void onRecordAudioFailedHandled(int code);
}
