/*
 * Checks that the about screen asks /init/about, shows the reply's bottom_text, takes its loading
 * view out of the hierarchy and closes from its back view.
 */
package com.pelmevex.app268747.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.ServerTestBase;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest extends ServerTestBase {

    @Test
    public void showsTheAboutTextThatTheServerReturns() throws Exception {
        reply("{\"ret\":0,\"text\":\"\",\"data\":{\"bottom_text\":\"Copyright 2026 Pelmevex\"}}");
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // takeRequest keeps the main looper running while it waits, so the request goes out even
        // if it is posted from setup's callbacks.
        RecordedRequest request = takeRequest();
        assertEquals("/init/about", request.getPath());

        TextView bottom = activity.findViewById(R.id.tv_bottom_text);
        // The text is set only once the reply is handled on the main looper, so it is polled with
        // waitFor instead of read at once.
        waitFor(() -> "Copyright 2026 Pelmevex".contentEquals(bottom.getText()));
        // the loading view is gone once the reply is in
        assertEquals(null, activity.mLoadingView.getParent());

        // The back view finishes the screen directly on click, with no reply or looper run needed.
        activity.findViewById(R.id.backView).performClick();
        assertTrue(activity.isFinishing());
    }
}
