/*
 * Drives the single-picture editor under Robolectric. Each test writes a 200 x 100 bitmap to the
 * cache folder, opens the editor on it through the "path" extra, then clicks tool buttons and
 * feeds touch strokes to the picture view. The saved list is the callback put into
 * EditPicCallbackHolder before the screen opens, so it gathers each path the editor hands back.
 * The picture and stroke helpers are static and package-visible because the list-editor test
 * reuses them.
 */
package com.pelmevex.app268747.activity.photo.editpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.photo.editpic.view.IMGView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.base.core.holder.photo.EditPicCallbackHolder;
import shared.kit.util.image.BitmapUtils;

@RunWith(RobolectricTestRunner.class)
public class EditPicActivityTest {

    private final List<String> saved = new ArrayList<>();

    /** A 200 x 100 picture file, as the photo picker hands it on. */
    static String picture(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        return BitmapUtils.saveBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), file, 90, true);
    }

    /** A finger stroke across the middle of the view. */
    static void stroke(View view) {
        long now = SystemClock.uptimeMillis();
        // All three events share one y at half the view height, so the stroke is horizontal: down
        // 10 px from the left edge, a move to the middle 20 ms later, and up 10 px from the right
        // edge at 40 ms, which makes one complete gesture.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, view.getWidth() - 10f, y, 0));
    }

    private EditPicActivity open() {
        // The callback is set before the activity is built so that whatever the editor hands back
        // lands in this test's own list.
        EditPicCallbackHolder.setCallback(saved::add);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPicActivity.class).putExtra("path", picture("photo.jpg"));
        EditPicActivity activity = Robolectric.buildActivity(EditPicActivity.class, intent).setup().get();
        // Idling the main looper runs the work the screen posted during setup before any click.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int undoIcon(EditPicActivity activity, int id) {
        // The drawable's shadow reports which resource the icon was made from, which is how the
        // tests tell an enabled undo icon from a dimmed one.
        return shadowOf(((android.widget.ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void doodleOnThePictureAndSaveItToAFile() {
        EditPicActivity activity = open();
        IMGView picture = activity.findViewById(R.id.img_view);
        activity.findViewById(R.id.tv_doodle).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.doodle_layout).getVisibility());
        assertTrue(activity.findViewById(R.id.tv_doodle).isSelected());
        activity.findViewById(R.id.photo_pen_red).performClick();

        stroke(picture);
        // One stroke lights the undo icon; undoing the only stroke dims it again, and the second
        // stroke then stays on the picture.
        assertEquals(R.mipmap.edip_pic_cancel_enable, undoIcon(activity, R.id.btn_undo));
        activity.findViewById(R.id.btn_undo).performClick();
        assertEquals(R.mipmap.edip_pic_cancel, undoIcon(activity, R.id.btn_undo));
        stroke(picture);

        // mosaic: its own tool bar, two styles and its own undo
        activity.findViewById(R.id.tv_mask).performClick();
        // Switching to mosaic hides the doodle bar, so only one tool bar shows at a time.
        assertEquals(View.GONE, activity.findViewById(R.id.doodle_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mosaic_layout).getVisibility());
        activity.findViewById(R.id.tv_msk_style_two).performClick();
        assertTrue(activity.findViewById(R.id.tv_msk_style_two).isSelected());
        assertFalse(activity.findViewById(R.id.tv_msk_style_one).isSelected());
        stroke(picture);
        // The mosaic undo icon tracks only mosaic strokes: it lights after one and dims once it is
        // undone, yet the picture still counts as edited because the second doodle stroke remains.
        assertEquals(R.mipmap.msk_back_enable, undoIcon(activity, R.id.iv_msk_back));
        activity.findViewById(R.id.iv_msk_back).performClick();
        assertEquals(R.mipmap.msk_back, undoIcon(activity, R.id.iv_msk_back));
        assertTrue(picture.isEdited());

        activity.findViewById(R.id.tv_last_finish).performClick();
        // Finishing hands back exactly one path, to a real file that is not the origin path.
        assertEquals(1, saved.size());
        assertTrue(new File(saved.get(0)).isFile());
        assertNotEquals(activity.getOriginPath(), saved.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clipTurnsAndCropsOnlyWhenDoneAndCancelLeavesThePicture() {
        EditPicActivity activity = open();
        IMGView picture = activity.findViewById(R.id.img_view);
        activity.findViewById(R.id.tv_clip).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clip_layout).getVisibility());
        // Clip mode swaps the bottom bar for its own bar.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_layout).getVisibility());

        // a turn, then cancel: the picture is as it was
        activity.findViewById(R.id.iv_rotate).performClick();
        activity.findViewById(R.id.iv_club_cancel).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_layout).getVisibility());
        // Cancel drops the pending turn: the saved bitmap keeps its width of 200 and nothing
        // counts as edited.
        assertEquals(200, picture.saveBitmap().getWidth());
        assertFalse(picture.isEdited());

        // a turn that is reset, then a turn that is done: the picture stands upright
        activity.findViewById(R.id.tv_clip).performClick();
        activity.findViewById(R.id.iv_rotate).performClick();
        // tv_original undoes the first turn, so only one turn applies on done; that quarter turn
        // swaps 200 x 100 into 100 x 200.
        activity.findViewById(R.id.tv_original).performClick();
        activity.findViewById(R.id.iv_rotate).performClick();
        activity.findViewById(R.id.iv_club_finish).performClick();
        Bitmap result = picture.saveBitmap();
        assertEquals(100, result.getWidth());
        assertEquals(200, result.getHeight());

        // leaving without saving hands nothing back
        activity.findViewById(R.id.iv_finish_activty).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(saved.isEmpty());
    }
}
