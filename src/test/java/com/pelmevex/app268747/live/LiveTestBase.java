package com.pelmevex.app268747.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.pelmevex.app268747.dating.DatingTestBase;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

/**
 * The live screens' tests: the dating tests' server, taps and sign-in, and the main looper's
 * clock run forward for the count down and the live's duration.
 */
public abstract class LiveTestBase extends DatingTestBase {

    protected static final String OPENED = "{\"ret\":0,\"data\":{\"id\":9,\"push_stream\":\"rtmp://push.example/room9\","
            + "\"user\":{\"uid\":5,\"username\":\"Ann\",\"avatar\":\"\"},\"hot\":\"12\",\"look_num\":\"30\"}}";

    protected static void runFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The confirm dialog on show, its message and its confirm button. */
    protected static Custom2btnDialog shownConfirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof Custom2btnDialog && dialog.isShowing() ? (Custom2btnDialog) dialog : null;
    }
}
