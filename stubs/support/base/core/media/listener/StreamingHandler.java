package support.base.core.media.listener;

import shared.base.core.media.push.PushStateCallback;

/**
 * Stand-in for the Qiniu streaming SDK's handler of restart requests and microphone failures: the
 * same callback as the live push's PushStateCallback, under the name the test screen imports.
 */
public interface StreamingHandler extends PushStateCallback {
}
