package shared.client.app.message.filter;

import com.hyphenate.chat.EMMessage;
import com.wangjing.dbhelper.model.im.QfMessage;

/**
 * Messages this version of the app cannot show as what they are: a kind it does not know, or
 * one the server marked with a "limitedStr" text (shown instead, in a plain text row).
 */
public class MessageFilter {

    public static boolean isUnsupportedMessage(EMMessage message) {
        if (message == null) {
            // A missing message does not count as unsupported.
            return false;
        }
        // Command messages count whatever they hold; any message with limitedStr counts whatever
        // its type.
        return message.getType() == EMMessage.Type.CMD || message.ext().containsKey("limitedStr");
    }

    public static boolean isUnsupportedQfMessage(QfMessage message) {
        if (message == null) {
            return false;
        }
        // Types from -1 to 5 are shown as they are; anything outside that range counts as
        // unsupported.
        return message.getType() < -1 || message.getType() > 5 || message.containsKey("limitedStr");
    }
}
