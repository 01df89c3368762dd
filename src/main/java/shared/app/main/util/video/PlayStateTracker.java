package shared.app.main.util.video;

/**
 * Whether the user paused the video feed: the play icon is shown over a video they stopped with a
 * tap, hidden again when they tap to go on. The screen that plays the videos listens and pauses or
 * resumes its player.
 */
public class PlayStateTracker {

    /**
     * One tracker for the whole app, so every screen reads the same state.
     */
    public static final PlayStateTracker instance = new PlayStateTracker();

    /**
     * Told when the user pauses (play icon shown) or resumes (hidden).
     */
    public interface Listener {
        void onPlayIconChanged(boolean shown);
    }

    private boolean shown;
    /**
     * Only one listener: setting another replaces the first, and null stops the calls.
     */
    private Listener listener;

    private PlayStateTracker() {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isShown() {
        return shown;
    }

    public void markShown() {
        // The state changes before the listener hears, so isShown already answers true inside the
        // callback.
        shown = true;
        if (listener != null) {
            // Called on every mark, even when the icon was already shown.
            listener.onPlayIconChanged(true);
        }
    }

    public void markHidden() {
        shown = false;
        if (listener != null) {
            listener.onPlayIconChanged(false);
        }
    }
}
