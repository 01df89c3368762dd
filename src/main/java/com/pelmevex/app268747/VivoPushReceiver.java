/*
 * Forwards each push registration id to EMPushHelper as a VIVOPUSH token and also stores it in
 * MyApplication.vivoToken.
 */
package com.pelmevex.app268747;

import android.content.Context;

import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;

import org.android.agoo.vivo.PushMessageReceiverImpl;

public class VivoPushReceiver extends PushMessageReceiverImpl {

  @Override
  public void onReceiveRegId(Context context, String s) {
    super.onReceiveRegId(context, s);
    EMPushHelper.getInstance().onReceiveToken(EMPushType.VIVOPUSH, s);
    MyApplication.vivoToken = s;
  }
}
