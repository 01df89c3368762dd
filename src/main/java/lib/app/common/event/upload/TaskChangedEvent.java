package lib.app.common.event.upload;

/**
 * Bus event: an upload task changed (e.g. it was cancelled).
 */
public class TaskChangedEvent {
}
