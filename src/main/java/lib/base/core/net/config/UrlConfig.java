package lib.base.core.net.config;

import lib.common.net.ApiClient;

/**
 * Addresses of the app's server.
 */
public class UrlConfig {

    /** The server's base URL (ending in "/"), under which its web pages also stand. */
    public static String getBaseUrl() {
        // Nothing is cached here; each call asks ApiClient.
        return ApiClient.getInstance().getBaseUrl();
    }
}
