package lib.app.common.task;

import com.pelmevex.app268747.MyApplication;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import lib.app.common.event.upload.TaskChangedEvent;

/**
 * A post being published with its files: its state (0 waiting, 1 uploading, 2 done, 3 failed, 4
 * cancelled) and the uploads of its files, whose progress adds up to the task's (one unit a
 * file).
 */
public abstract class UploadTask {

    public static final int STATE_WAITING = 0;
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_CANCELLED = 4;

    private int taskState = STATE_WAITING;
    private final List<FileUploadTask> fileUploadTasks = new ArrayList<>();

    protected UploadTask(List<FileEntity> files) {
        if (files != null) {
            for (FileEntity file : files) {
                fileUploadTasks.add(new FileUploadTask(file));
            }
        }
    }

    public int getTaskState() {
        return taskState;
    }

    /**
     * Any value is accepted, and no order of states is enforced.
     */
    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public List<FileUploadTask> getFileUploadTasks() {
        return fileUploadTasks;
    }

    public double getTotalProgress() {
        // This is one unit per file: three files give 3, and no files give 0.
        return fileUploadTasks.size();
    }

    public double getCurrentProgress() {
        double progress = 0;
        for (FileUploadTask task : fileUploadTasks) {
            // A file with upload state 2 counts as a whole unit whatever its progress. For
            // example, one file at state 2 and two others at 0.5 and 0 give 1.5 of 3.
            progress += task.getFile().getUploadState() == 2 ? 1 : task.getProgress();
        }
        return progress;
    }

    /**
     * Stops the task: it is cancelled, no longer listed, and the lists showing tasks are told.
     */
    public void cancel() {
        taskState = STATE_CANCELLED;
        // The list is copy-on-write, so removing here while another thread iterates it does not
        // throw.
        UploadTaskManager.getInstance().taskList.remove(this);
        MyApplication.getBus().post(new TaskChangedEvent());
    }
}
