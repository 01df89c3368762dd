package lib.app.common.event.upload;

/**
 * Bus event: an upload task failed.
 */
public class TaskFailedEvent {
}
