/*
 * Stand-in for the vivo push channel of the Umeng/agoo push SDK (not served by any registry):
 * the broadcast receiver that hands the registration id of this device to the app.
 */
package org.android.agoo.vivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushMessageReceiverImpl extends BroadcastReceiver {

    /** The broadcast that the push service sends with a new registration id. */
    public static final String ACTION_RECEIVE = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_REG_ID = "reg_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra(EXTRA_REG_ID);
        if (ACTION_RECEIVE.equals(intent.getAction()) && regId != null) {
            onReceiveRegId(context, regId);
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
