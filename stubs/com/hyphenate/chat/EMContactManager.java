/*
 * Stand-in for Hyphenate IM's contact manager (the Hyphenate SDK is not served by any registry):
 * the IM blacklist, kept in memory. A blacklisted user's messages are not delivered to this user.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMContactManager {

    private final Set<String> blacklist = new LinkedHashSet<>();

    /**
     * @param both whether the user is also kept from receiving this user's messages (the stand-in
     *             keeps one list either way)
     */
    public synchronized void addUserToBlackList(String username, boolean both) throws HyphenateException {
        if (username == null || username.isEmpty()) {
            throw new HyphenateException("no IM user to blacklist");
        }
        blacklist.add(username);
    }

    public synchronized void removeUserFromBlackList(String username) throws HyphenateException {
        if (username == null || username.isEmpty()) {
            throw new HyphenateException("no IM user to take off the blacklist");
        }
        blacklist.remove(username);
    }

    public synchronized List<String> getBlackListUsernames() {
        return new ArrayList<>(blacklist);
    }
}
