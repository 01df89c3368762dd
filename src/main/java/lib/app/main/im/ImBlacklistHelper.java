package lib.app.main.im;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Keeps the IM side of a blacklist change in step with the server's: the user's IM id goes on or
 * off the IM blacklist. A failure is thrown as a RuntimeException, for the caller to report.
 */
public class ImBlacklistHelper {

    public static void addToBlacklist(String imId) {
        try {
            // The checked HyphenateException is rethrown unchecked, so callers need no throws
            // clause and see it on the calling thread.
            EMClient.getInstance().contactManager().addUserToBlackList(imId, true);
        } catch (HyphenateException e) {
            throw new RuntimeException(e);
        }
    }

    public static void removeFromBlacklist(String imId) {
        // This fails the same way as adding: the cause stays inside the RuntimeException.
        try {
            EMClient.getInstance().contactManager().removeUserFromBlackList(imId);
        } catch (HyphenateException e) {
            throw new RuntimeException(e);
        }
    }
}
