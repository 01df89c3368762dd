package shared.base.core.holder.photo;

import lib.data.api.event.callback.DataCallback;

/**
 * Holds, while the picture editor is open, where the path of the saved picture goes: the screen
 * that opens the editor sets it, the editor clears it when it closes.
 */
public class EditPicCallbackHolder {

    /**
     * One slot for the whole app: opening the editor from a second screen replaces the first
     * screen's callback.
     */
    private static DataCallback<String> callback;

    public static DataCallback<String> getCallback() {
        return callback;
    }

    public static void setCallback(DataCallback<String> callback) {
        EditPicCallbackHolder.callback = callback;
    }
}
