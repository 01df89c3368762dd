package lib.photo.editor.common.session;

import com.pelmevex.app268747.activity.photo.NewCropImageActivity;
import com.pelmevex.app268747.activity.photo.refactor.NewEditPicListActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import h.k0.i.ContextProvider;
import lib.data.api.event.callback.DataCallback;

/**
 * One run of the picture editor: the pictures picked for it, whether a single picture is cropped
 * afterwards, and where the edited list goes when editing ends.
 */
public class EditPicSession {

    private static final EditPicSession INSTANCE = new EditPicSession();

    /**
     * These fields are set by whoever opens the editor. finishEdit empties all three.
     */
    public List<FileEntity> selectedFiles = new ArrayList<>();
    public boolean cropEnabled;
    public DataCallback<List<FileEntity>> resultCallback;

    public static EditPicSession getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the edited list to the result callback, closes the editor's screens and empties the
     * session.
     */
    public void finishEdit() {
        // The list is copied before the session is cleared, so the callback still gets the edited
        // pictures.
        List<FileEntity> result = new ArrayList<>(selectedFiles);
        DataCallback<List<FileEntity>> callback = resultCallback;
        // Reset comes before the callback. A callback that starts a new editing run then finds a
        // fresh session that this call will not wipe.
        selectedFiles = new ArrayList<>();
        cropEnabled = false;
        resultCallback = null;
        // Both editor screens are closed before the result is handed back.
        ContextProvider.finishActivity(NewCropImageActivity.class);
        ContextProvider.finishActivity(NewEditPicListActivity.class);
        if (callback != null) {
            callback.getData(result);
        }
    }
}
