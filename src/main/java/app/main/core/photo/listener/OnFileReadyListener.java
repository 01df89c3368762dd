package app.main.core.photo.listener;

import java.io.File;

/**
 * Told when the picture a photo view shows has loaded: its file on this device (null when it
 * came from the web) and its address.
 */
public interface OnFileReadyListener {
    /**
     * Called with file null for web pictures; path is given in both cases.
     */
    void onFileReady(File file, String path);
}
