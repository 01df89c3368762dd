/*
 * Stand-in for Hyphenate IM's message body (the Hyphenate SDK is not served by any registry).
 */
package com.hyphenate.chat;

import java.io.Serializable;

public abstract class EMMessageBody implements Serializable {
}
