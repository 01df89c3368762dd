package lib.app.common.event.upload;

/**
 * Bus event: an upload task was handed in.
 */
public class TaskSubmitEvent {
}
