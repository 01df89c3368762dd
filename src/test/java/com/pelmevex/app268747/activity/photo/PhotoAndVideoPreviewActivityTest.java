/*
 * Tests the picked-file preview screen. open() calls navToActivity from a plain caller activity
 * with the files, a start position and a delete callback that records indexes, then builds the
 * recorded intent into the preview. Pages are read from the pager adapter's views list at the
 * current item, and playback from the ShadowVideoView inside a VideoPlayView page. The tests check
 * the counter label, the top bar toggling on tap, and that delete reports the index, moves on to
 * the next file and closes the screen when none remain.
 */
package com.pelmevex.app268747.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;


import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.video.VideoPlayView;
import com.pelmevex.app268747.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PhotoAndVideoPreviewActivityTest {

    // the screen that picked the files
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Indexes passed to the delete callback, in call order.
     */
    private final List<Integer> deleted = new ArrayList<>();

    /**
     * Builds a file entry; these tests use type 0 for pictures and 1 for videos.
     */
    public static FileEntity file(String path, int type) {
        FileEntity file = new FileEntity();
        file.setPath(path);
        file.setType(type);
        return file;
    }

    /**
     * navToActivity only starts an intent on the caller, so the test checks its component, builds
     * the preview from it, and idles the looper so work posted during creation has run.
     */
    private PhotoAndVideoPreviewActivity open(List<FileEntity> files, int position) {
        PhotoAndVideoPreviewActivity.navToActivity(caller, files, position, deleted::add);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(PhotoAndVideoPreviewActivity.class.getName(), started.getComponent().getClassName());
        PhotoAndVideoPreviewActivity activity = Robolectric.buildActivity(PhotoAndVideoPreviewActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Expects a VideoPlayView whose first child is the VideoView.
     */
    private static int videoState(View page) {
        VideoView video = (VideoView) ((VideoPlayView) page).getChildAt(0);
        return ((ShadowVideoView) shadowOf(video)).getCurrentVideoState();
    }

    @Test
    public void pagesThroughPickedFilesPlaysTheVideoShownAndDeletesOne() {
        List<FileEntity> files = new ArrayList<>();
        files.add(file("/sdcard/a.jpg", 0));
        files.add(file("/sdcard/b.mp4", 1));
        files.add(file("/sdcard/c.mp4", 1));
        PhotoAndVideoPreviewActivity activity = open(files, 1);
        TextView count = activity.findViewById(R.id.tv_select);
        // Position 1 of three files shows as 2/3, and the pager holds all three pages.
        assertEquals("2/3", count.getText().toString());
        assertEquals(3, activity.viewpager.getChildCount());

        View shown = currentPage(activity);
        // The page shown at start is the first video and is already playing.
        assertEquals(ShadowVideoView.START, videoState(shown));

        // a tap on the page hides the top bar, a second tap shows it again
        shown.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // 400 ms of simulated time lets the bar move; it ends above its place (negative
        // translation) and is back at 0 after the second tap.
        assertTrue(activity.rlTop.getTranslationY() < 0);
        shown.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0f, activity.rlTop.getTranslationY(), 0.01f);

        // deleting the shown video tells the caller its index; the next video takes its place and plays
        activity.btn_del.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The callback gets index 1; with one file gone the counter reads 2/2, and the page now
        // shown is the former third file, a video that plays.
        assertEquals(List.of(1), deleted);
        assertEquals("2/2", count.getText().toString());
        View next = currentPage(activity);
        assertTrue(next instanceof VideoPlayView);
        assertEquals(ShadowVideoView.START, videoState(next));
    }

    @Test
    public void deletingTheLastFileClosesTheScreen() {
        // With a single picture, delete reports index 0 and finishes the screen instead of leaving
        // an empty pager.
        List<FileEntity> files = new ArrayList<>();
        files.add(file("/sdcard/a.jpg", 0));
        PhotoAndVideoPreviewActivity activity = open(files, 0);
        assertTrue(currentPage(activity) instanceof PhotoImageView);
        activity.btn_del.performClick();
        assertEquals(List.of(0), deleted);
        assertTrue(activity.isFinishing());
    }

    private static View currentPage(PhotoAndVideoPreviewActivity activity) {
        return ((com.pelmevex.app268747.activity.photo.adapter.NewSelectPhotoAdapter) activity.viewpager.getAdapter())
                .views.get(activity.viewpager.getCurrentItem());
    }
}
