package lib.common.app.util.live;

/** Told every second while the TickTimer runs. */
public interface TickListener {

    /**
     * Called on the main thread.
     */
    void onTick();
}
