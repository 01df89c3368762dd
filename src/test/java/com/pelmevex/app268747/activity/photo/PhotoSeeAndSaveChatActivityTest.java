/*
 * Checks the chat picture viewer: a ServiceDetailActivity host opens it with two pictures at index
 * 1, and the test builds the recorded intent into the viewer. The dispatcher answers only the
 * second picture's original, giving a size for its imageInfo query and 4096 bytes for the plain
 * path; anything else gets 404. The test waits for the size label, clicks the original button on
 * the page that shows it, and waits for the picture entity's state to reach 2 and the image cache
 * directory to exist.
 */
package com.pelmevex.app268747.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.ServerTestBase;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import common.base.core.AppPaths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoSeeAndSaveChatActivityTest extends ServerTestBase {

    @Test
    public void pagesTheChatPicturesAndDownloadsAnOriginal() throws Exception {
        PhotoPreviewEntity first = new PhotoPreviewEntity();
        // Only the second picture has a big_src, so only its page can offer the original.
        first.src = server.url("/thumb/a.jpg").toString();
        PhotoPreviewEntity second = new PhotoPreviewEntity();
        second.src = server.url("/thumb/b.jpg").toString();
        second.big_src = server.url("/big/b.jpg").toString();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The imageInfo reply gives 2048 bytes, shown as 2.0K in the label waited for
                // below.
                if ("/big/b.jpg?imageInfo".equals(request.getPath())) {
                    return new MockResponse().setBody("{\"size\":2048}");
                } else if ("/big/b.jpg".equals(request.getPath())) {
                    return new MockResponse().setBody(new Buffer().write(new byte[4096]));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        android.app.Activity host = Robolectric.buildActivity(com.pelmevex.app268747.activity.Chat.ServiceDetailActivity.class).setup().get();
        PhotoSeeAndSaveChatActivity.navToActivity(host, Arrays.asList(first, second), 1, true);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        PhotoSeeAndSaveChatActivity activity = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, started).setup().get();
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_index)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Index 1 of two shows as 2/2 and is the pager's current item.
        assertEquals(1, pager.getCurrentItem());

        // The label appears only once the imageInfo reply has been handled, so the test waits on
        // it before looking for the button.
        waitFor(() -> texts(pager).contains("查看原图(2.0K)"));
        View page = null;
        // Keeps the last page whose original button is visible; if none were found, page stays
        // null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.rl_orignal).getVisibility() == View.VISIBLE) {
                page = pager.getChildAt(i);
            }
        }

        page.findViewById(R.id.rl_orignal).performClick();
        // Waits for the entity's state field to reach 2 after the click starts the download of the
        // 4096-byte body.
        waitFor(() -> second.state == 2);
        assertTrue(new File(AppPaths.IMAGE_CACHE_DIR).isDirectory());
    }
}
