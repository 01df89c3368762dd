/*
 * Exercises the multi-picture editor, which takes its pictures, crop flag and result callback from
 * the shared EditPicSession singleton. Each test fills that session with freshly written 200 x 100
 * pictures, starts the screen the way a caller would through naveToActivity, and builds it from
 * the intent the caller recorded. Saving runs off the main thread, so results are awaited by
 * polling, and the results list gathers every list the session callback hands back.
 */
package com.pelmevex.app268747.activity.photo.editpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.photo.NewCropImageActivity;
import com.pelmevex.app268747.activity.photo.PhotoAndVideoPreviewActivityTest;
import com.pelmevex.app268747.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app268747.activity.photo.editpic.view.IMGView;
import com.pelmevex.app268747.activity.photo.refactor.NewEditPicListActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import core.base.common.AppConstants;
import lib.photo.editor.common.session.EditPicSession;

@RunWith(RobolectricTestRunner.class)
public class NewEditPicListActivityTest {

    /**
     * A plain activity, made anew for each test instance, acts as the caller whose recorded start
     * intent is replayed.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<List<FileEntity>> results = new ArrayList<>();

    private NewEditPicListActivity open(boolean crop, String... names) {
        EditPicSession session = EditPicSession.getInstance();
        // The selection is replaced with a new list so files from an earlier test in the same
        // process do not carry over.
        session.selectedFiles = new ArrayList<>();
        for (String name : names) {
            session.selectedFiles.add(PhotoAndVideoPreviewActivityTest.file(EditPicActivityTest.picture(name), 0));
        }
        session.cropEnabled = crop;
        session.resultCallback = results::add;
        NewEditPicListActivity.naveToActivity(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        NewEditPicListActivity activity = Robolectric.buildActivity(NewEditPicListActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Saving runs away from the main thread: runs the main looper until the condition holds. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about five seconds, idling the main looper
        // each round so results posted back from the saving thread get delivered; the final assert
        // fails with "timed out" if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static EditCollectView page(NewEditPicListActivity activity, int position) {
        // The pager holds one EditCollectView per selected picture, in selection order.
        return (EditCollectView) activity.adapter.pageViews.get(position);
    }

    @Test
    public void editsOnePictureOfTheListAndHandsBackTheEditedList() throws Exception {
        NewEditPicListActivity activity = open(false, "a.jpg", "b.jpg");
        String first = EditPicSession.getInstance().selectedFiles.get(0).getPath();
        String second = EditPicSession.getInstance().selectedFiles.get(1).getPath();
        EditCollectView page = page(activity, 0);

        // while a tool is on, swiping to the next picture is locked
        page.findViewById(R.id.tv_doodle).performClick();
        // Turning a tool on locks the pager; turning the same tool off unlocks it.
        assertFalse(activity.viewPager.isScrollable());
        EditPicActivityTest.stroke(page.findViewById(R.id.img_view));
        page.findViewById(R.id.tv_doodle).performClick();
        assertTrue(activity.viewPager.isScrollable());

        activity.commitButton.performClick();
        waitFor(() -> !results.isEmpty());
        List<FileEntity> result = results.get(0);
        // Only the edited first picture gets a new file path and the edited flag; the untouched
        // second keeps its original path and flag.
        assertTrue(result.get(0).isHasEdited());
        assertNotEquals(first, result.get(0).getPath());
        assertTrue(new File(result.get(0).getPath()).isFile());
        assertFalse(result.get(1).isHasEdited());
        assertEquals(second, result.get(1).getPath());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSinglePictureToCropGoesOnToTheCropScreenWhichHandsTheCroppedListBack() {
        NewEditPicListActivity activity = open(true, "a.jpg");
        String original = EditPicSession.getInstance().selectedFiles.get(0).getPath();
        activity.commitButton.performClick();
        // With crop on and a single picture, commit hands nothing back yet and starts the crop
        // screen instead.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCropImageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(results.isEmpty());

        NewCropImageActivity crop = Robolectric.buildActivity(NewCropImageActivity.class, next).setup().get();
        // The crop screen opens its picture view already in clip mode, so finishing there crops
        // without any tool click, and that finish hands back the list and closes both screens.
        assertEquals(IMGMode.CLIP, ((IMGView) crop.findViewById(R.id.img_view)).getMode());
        crop.findViewById(R.id.tv_last_finish).performClick();
        FileEntity cropped = results.get(0).get(0);
        assertTrue(cropped.isHasEdited());
        assertNotEquals(original, cropped.getPath());
        assertTrue(new File(cropped.getPath()).isFile());
        assertTrue(crop.isFinishing() && activity.isFinishing());
    }

    @Test
    public void aPictureThatCannotBeSavedIsReportedAndTheListIsNotHandedBack() throws Exception {
        NewEditPicListActivity activity = open(false, "a.jpg");
        // the pictures' folder cannot be made: a file stands in its place
        File folder = new File(AppConstants.IMAGE_PATH);
        File[] old = folder.listFiles();
        // Only direct entries are removed before the folder itself, because File.delete removes a
        // folder only when it is empty.
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        folder.delete();
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());

        EditCollectView page = page(activity, 0);
        page.findViewById(R.id.tv_mask).performClick();
        EditPicActivityTest.stroke(page.findViewById(R.id.img_view));
        activity.commitButton.performClick();
        // The failure shows as a toast with this text; the list is not handed back and the screen
        // stays open.
        waitFor(() -> "保存编辑图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(results.isEmpty());
        assertFalse(activity.isFinishing());
        // The blocking file is removed so later tests can create the folder again.
        folder.delete();
    }
}
