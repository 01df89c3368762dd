package app.main.core.photo.listener;

/**
 * Told of a tap on a photo.
 */
public interface OnTapListener {
    /**
     * Carries no argument, so the listener must know its photo.
     */
    void onTap();
}
