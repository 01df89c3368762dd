package core.app.main.event;

/**
 * Bus event telling the phone-number screens to start over with a fresh picture code: the login
 * flow posts it when a sent code has expired, and the screens that asked for the code listen.
 */
public class CountryChangedEvent {
}
