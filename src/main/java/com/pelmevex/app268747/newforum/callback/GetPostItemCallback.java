/*
 * Declares an empty interface that has no methods to implement.
 */
package com.pelmevex.app268747.newforum.callback;

public interface GetPostItemCallback {
}
