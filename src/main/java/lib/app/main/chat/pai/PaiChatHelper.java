package lib.app.main.chat.pai;

import android.text.TextUtils;

import org.json.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import h.k0.c.j.UserManager;

/**
 * Sends the greeting of a say-hi reply over Hyphenate IM: a text message to the greeted user,
 * with the greeting card (sayHi) and the sender in its attributes. A reply without text sends
 * nothing.
 */
public class PaiChatHelper {

    public static void handleGreetResult(PaiChatEntity.PaiChatData data) {
        // A null reply or a reply without text sends nothing.
        if (data == null || TextUtils.isEmpty(data.getMessage())) {
            return;
        }
        UserManager user = UserManager.getInstance();
        // The IM recipient id is the greeted user's uid as text.
        EMMessage message = EMMessage.createTxtSendMessage(data.getMessage(), String.valueOf(data.getUid()));
        message.setChatType(EMMessage.ChatType.Chat);
        // The sender is the current uid, and the attributes carry its name and avatar for the
        // receiver to show.
        message.setFrom(String.valueOf(user.getUid()));
        message.setAttribute("fromid", String.valueOf(user.getUid()));
        message.setAttribute("from", user.getUserName());
        message.setAttribute("fheadimg", user.getAvatar());
        // The card is attached only when the reply has one. Otherwise only the text is sent.
        if (data.getSayHi() != null) {
            message.setAttribute("sayHi", new JSONObject(data.getSayHi()));
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
