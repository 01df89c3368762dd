package lib.client.app.feature.network.loader;

import fairy.easy.httpmodel.resource.HttpConfig;

/**
 * The app's settings for a network diagnosis (NetworkActivity): each check may take up to ten
 * seconds.
 */
public class NetworkConfig implements HttpConfig {

    /**
     * 10000 ms is the ten seconds per check.
     */
    static final int TIMEOUT_MILLIS = 10000;

    @Override
    public int getTimeoutMillis() {
        return TIMEOUT_MILLIS;
    }
}
