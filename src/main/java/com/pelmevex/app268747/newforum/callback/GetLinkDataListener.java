/*
 * A callback with one method, getLink, which takes no arguments and returns nothing.
 */
package com.pelmevex.app268747.newforum.callback;

public interface GetLinkDataListener {
    void getLink();
}
