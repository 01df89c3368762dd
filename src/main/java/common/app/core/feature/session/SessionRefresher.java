package common.app.core.feature.session;

import lib.base.core.util.config.AppConfigManager;

/**
 * After the signed-in user changed: loads the server's base settings again, since they may differ
 * per user.
 */
public class SessionRefresher {

    private static final SessionRefresher INSTANCE = new SessionRefresher();

    /**
     * Private: there is one shared instance, reached through getInstance.
     */
    private SessionRefresher() {
    }

    public static SessionRefresher getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        // Does nothing itself but ask AppConfigManager to reload.
        AppConfigManager.getInstance().reload();
    }
}
