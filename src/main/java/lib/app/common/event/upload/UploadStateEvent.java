package lib.app.common.event.upload;

/**
 * Bus event: a file of an upload task moved on (its upload state or progress).
 */
public class UploadStateEvent {
}
