/*
 * Drives the preview adapters directly on a bare activity, with no preview screen in between.
 * pager() makes a fresh ViewPager the content view each time, and tap() sends a down and an up and
 * then runs 400 ms of simulated time so the single-tap callback fires. Every adapter's listener
 * adds to the one taps list, so later assertions include earlier taps. The strip test measures and
 * lays out a horizontal RecyclerView by hand so each thumbnail has a view to inspect.
 */
package com.pelmevex.app268747.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.photo.adapter.PreviewPhotoAdapter;
import com.pelmevex.app268747.activity.photo.adapter.PreviewPhoto_RecyclerView_Adapter;
import com.pelmevex.app268747.activity.photo.adapter.SelectPhotoAdapter;
import com.pelmevex.app268747.entity.photo.SelectImageEntity;
import com.pelmevex.app268747.photoview.PhotoImageView.PhotoImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The preview pagers and the thumbnail strip, set up the way a preview screen sets them up.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewAdaptersTest {

    /**
     * One activity serves every view; each setContentView replaces the previous one.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> taps = new ArrayList<>();

    private static SelectImageEntity image(String path, boolean chosen) {
        SelectImageEntity entity = new SelectImageEntity();
        entity.setPath(path);
        entity.setChoose(chosen);
        return entity;
    }

    private ViewPager pager() {
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        return pager;
    }

    /** A finger down and up on the view, then the wait that tells a single tap from a double one. */
    private static void tap(View view) {
        // Both events share one down time; the up comes 50 ms later at the same point (5,5), so it
        // reads as a tap, not a drag.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // The single-tap callback is held back until the double-tap window passes, which the 400
        // ms of simulated time covers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The page that the pager shows now. */
    private static View shown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge sits at the pager's scroll offset; at
            // scroll 0 that is the first page.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void photoPagersShowEachPathAndReportTheTappedPage() {
        List<SelectImageEntity> images = new ArrayList<>();
        images.add(image("/sdcard/a.jpg", true));
        images.add(image("/sdcard/b.jpg", false));
        ViewPager pager = pager();
        PreviewPhotoAdapter adapter = new PreviewPhotoAdapter(activity, activity, images);
        adapter.setListener(taps::add);
        pager.setAdapter(adapter);
        // Item 1 is made current before the looper runs; the default offscreen limit of one keeps
        // page 0 beside it, giving two children.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getChildCount());
        tap(shown(pager));
        // The tapped page reports its position, 1.
        assertEquals(List.of(1), taps);
        // a removed picture leaves the pager at once
        images.remove(0);
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        // After notifyDataSetChanged and a looper run, only the one remaining picture has a page.
        assertEquals(1, pager.getChildCount());

        // SelectPhotoAdapter takes plain path strings rather than entities; the list is a mutable
        // copy.
        List<String> paths = new ArrayList<>(List.of("/sdcard/c.jpg", "/sdcard/d.jpg", "/sdcard/e.jpg"));
        ViewPager second = pager();
        SelectPhotoAdapter byPath = new SelectPhotoAdapter(activity, activity, paths);
        byPath.setListener(taps::add);
        second.setAdapter(byPath);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(second) instanceof PhotoImageView);
        tap(shown(second));
        // No current item was set on the second pager, so it shows item 0, and taps now holds 1
        // then 0.
        assertEquals(List.of(1, 0), taps);
    }

    @Test
    public void stripMarksTheSelectedThumbnailAndThePicturesNotChosen() {
        List<SelectImageEntity> images = new ArrayList<>();
        images.add(image("/sdcard/a.jpg", true));
        images.add(image("/sdcard/b.jpg", false));
        images.add(image("/sdcard/c.jpg", true));
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        PreviewPhoto_RecyclerView_Adapter adapter = new PreviewPhoto_RecyclerView_Adapter(activity, images);
        adapter.setListener(taps::add);
        strip.setAdapter(adapter);
        // Width match-parent and height wrap-content (-1 and -2).
        activity.setContentView(strip, new FrameLayout.LayoutParams(-1, -2));
        // Position 2 is selected after the adapter is set, so the border is expected on the third
        // cell only.
        adapter.setSelectedPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Laid out 1000 px wide so all three cells have views for findViewByPosition.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        strip.layout(0, 0, 1000, strip.getMeasuredHeight());

        for (int i = 0; i < 3; i++) {
            View cell = strip.getLayoutManager().findViewByPosition(i);
            // Border only on the selected cell; the overlay only on the cell whose picture is not
            // chosen, b.jpg at position 1.
            assertEquals("border of " + i, i == 2 ? View.VISIBLE : View.GONE, cell.findViewById(R.id.view_biankuang).getVisibility());
            assertEquals("overlay of " + i, i == 1 ? View.VISIBLE : View.GONE, cell.findViewById(R.id.view_top).getVisibility());
        }
        // Clicking the image inside cell 1 reports position 1 to the listener.
        strip.getLayoutManager().findViewByPosition(1).findViewById(R.id.simpleDraweeView).performClick();
        assertEquals(List.of(1), taps);
    }
}
