package lib.base.module.helper;

import com.pelmevex.app268747.MyApplication;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;

/**
 * Opens the red packets of chat messages: the packet (who sent it, to whom, its id, status and
 * words) goes on the app's event bus to the red packet screens.
 */
public class RedPacketHelper {

    public static void openRedPacket(ChatRedPacketEntity redPacket) {
        // The packet object itself is posted as the event, with nothing wrapped around it.
        MyApplication.getBus().post(redPacket);
    }
}
