package lib.app.main.event;

/**
 * Bus event: the home page headers on screen redraw from the data they hold.
 */
public class HeaderRefreshEvent {
}
