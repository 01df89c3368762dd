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

    /**
     * A live with id 9, opened by user 5 (Ann), with a push address to stream to.
     */
    protected static final String OPENED = "{\"ret\":0,\"data\":{\"id\":9,\"push_stream\":\"rtmp://push.example/room9\","
            + "\"user\":{\"uid\":5,\"username\":\"Ann\",\"avatar\":\"\"},\"hot\":\"12\",\"look_num\":\"30\"}}";

    /**
     * A tap as a person makes it; ButterKnife's guard against double taps is let go first (its
     * re-enabling is posted to the looper of an earlier test's run).
     */
    protected static void tap(android.view.View view) throws Exception {
        // enabled is a static field of DebouncingOnClickListener, so it is set with a null
        // receiver.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        DatingTestBase.tap(view);
    }

    protected static void runFor(long seconds) {
        // Moves the main looper's clock forward and runs whatever becomes due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The confirm dialog on show, its message and its confirm button. */
    protected static Custom2btnDialog shownConfirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // null when the latest dialog is not a Custom2btnDialog or is no longer showing.
        return dialog instanceof Custom2btnDialog && dialog.isShowing() ? (Custom2btnDialog) dialog : null;
    }
}
