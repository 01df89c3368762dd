package shared.app.core.feature.photo.edit.view.listener;

/**
 * Told when undo of the doodle or the mosaic strokes becomes possible (a stroke is there) or not.
 */
public interface DoodleMaskListener {
    /**
     * True while at least one mosaic stroke is there to undo.
     */
    void onMosaicUndoChanged(boolean enabled);

    /**
     * The same for doodle strokes.
     */
    void onDoodleUndoChanged(boolean enabled);
}
