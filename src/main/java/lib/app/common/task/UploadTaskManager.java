package lib.app.common.task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The upload tasks of this run (publishing posts with their files), in the order they were
 * handed in.
 */
public class UploadTaskManager {

    private static final UploadTaskManager INSTANCE = new UploadTaskManager();

    /**
     * The list is copy-on-write, so readers iterate a snapshot. It is kept in memory only and
     * never saved.
     */
    public final List<UploadTask> taskList = new CopyOnWriteArrayList<>();

    public static UploadTaskManager getInstance() {
        return INSTANCE;
    }
}
