package module.app.core.event.pay;

/**
 * Bus event: money moved (a withdrawal, a charge, a purchase), so the wallet shows its amounts
 * again.
 */
public class PayRefreshEvent {
}
