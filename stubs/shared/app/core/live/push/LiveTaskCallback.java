package shared.app.core.live.push;

/**
 * Stand-in for the live push SDK's task callback: told once a push task (starting the stream) is
 * done.
 */
public interface LiveTaskCallback {

    void onComplete();
}
