package lib.app.main.event;

/**
 * Bus event: the home pages on screen load their data again.
 */
public class PersonHomeRefreshEvent {
}
