package com.pelmevex.app268747.base.retrofit;

/**
 * The host that full request addresses are built on. The server's address is a setting that the
 * app's ApiClient reads, so HOST is empty: an address built on it is relative and stands under
 * the ApiClient's base URL.
 */
public class HostManager {

    /**
     * A compile-time constant, inlined into every class that reads it.
     */
    public static final String HOST = "";
}
