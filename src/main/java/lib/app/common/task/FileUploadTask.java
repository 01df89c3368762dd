package lib.app.common.task;

import com.qianfanyun.base.entity.photo.FileEntity;

/**
 * The upload of one file of a task: how far it got (0 to 1), and whether it was cancelled.
 */
public class FileUploadTask {

    private final FileEntity file;
    private double progress;
    private boolean cancelled;

    public FileUploadTask(FileEntity file) {
        this.file = file;
    }

    public FileEntity getFile() {
        return file;
    }

    public double getProgress() {
        return progress;
    }

    /**
     * The value is not clamped; keeping it between 0 and 1 is up to the caller.
     */
    public void setProgress(double progress) {
        this.progress = progress;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Cancelling is one-way, because nothing clears the flag.
     */
    public void cancel() {
        cancelled = true;
    }
}
