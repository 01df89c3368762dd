/*
 * Opens user 9's home page on its data tab and checks what the tab shows and where photo taps and
 * buttons lead. The mock server is routed so that the home call names a data tab and the profile
 * call returns fixed data plus state flags chosen by each test. open logs in the viewer, sets the
 * routes, builds the activity and waits until the gender text is drawn; closeScreen tears the
 * activity down after each test. Viewer 9 sees their own profile, viewer 5 sees someone else's,
 * and 0 stays logged out.
 */
package com.pelmevex.app268747.activity.My;

import static com.pelmevex.app268747.activity.My.PersonHomeActivityTest.findText;
import static com.pelmevex.app268747.activity.My.PersonHomeActivityTest.home;
import static com.pelmevex.app268747.activity.My.PersonHomeActivityTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app268747.fragment.RoutedServerTest;
import com.pelmevex.app268747.fragment.person.DataListFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DataListFragmentTest extends RoutedServerTest {

    /**
     * open sets this field. It is still null if a test fails before the activity is built, which
     * is why closeScreen checks it.
     */
    private ActivityController<PersonHomeActivity> controller;

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The profile data of user 9: two photos (four in all), a voice intro, a tag and the details. */
    private static String profile(String states) {
        // states is spliced in as raw JSON members, so it must be comma-separated key/value pairs
        // without braces. photos lists two urls while photos_num is 4: the tests expect four photo
        // cells, but only two urls handed to the viewer.
        return "{\"ret\":0,\"data\":{\"review_status_me\":1," + states + ",\"photos\":[{\"url\":\"https://example.invalid/1.jpg\"},"
                + "{\"url\":\"https://example.invalid/2.jpg\",\"big_url\":\"https://example.invalid/2b.jpg\"}],\"photos_num\":4,"
                + "\"declaration\":\"找个跑友\",\"audio\":{\"url\":\"https://example.invalid/v.mp3\",\"attach_time\":10},"
                + "\"tags\":[{\"name\":\"跑步\"}],\"list\":{\"gender\":\"女\",\"age\":\"26岁\",\"constellation\":\"天秤座\",\"height\":\"165cm\"},"
                + "\"list_visible\":{\"constellation\":1}}}";
    }

    /** User 9's home page with the data tab, opened by viewer (0: logged out). */
    private DataListFragment open(int viewer, String states) throws Exception {
        if (viewer > 0) {
            login(viewer);
        }
        // Routes are set before the activity is built, because building it sends the home request.
        route("/meet/user-home", home("{\"type\":3,\"text\":\"资料\"}", "", ""));
        route("/meet/make-friends-info", profile(states));
        controller = Robolectric.buildActivity(PersonHomeActivity.class, new Intent().putExtra("uid", "9")).setup();
        PersonHomeActivity activity = controller.get();
        // The wait ends only once the fragment exists, its views are bound and the profile's
        // gender has been drawn.
        waitFor(() -> dataTab(activity) != null && dataTab(activity).tv_gender != null
                && "女".contentEquals(dataTab(activity).tv_gender.getText()));
        return dataTab(activity);
    }

    private static DataListFragment dataTab(PersonHomeActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof DataListFragment) {
                return (DataListFragment) fragment;
            }
        }
        return null;
    }

    private static void tapPhoto(DataListFragment page, int position) {
        RecyclerView photos = page.rv_jiaoyou_photo;
        // measure(0, 0) leaves both sizes unspecified, and the 2000 by 200 layout then gives
        // holders to the positions the tests tap, up to 2.
        photos.measure(0, 0);
        photos.layout(0, 0, 2000, 200);
        photos.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Dialog confirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's texts double as the failure message, so a mismatch shows what the dialog
        // actually said.
        assertTrue(texts(dialog.getWindow().getDecorView()), texts(dialog.getWindow().getDecorView()).contains(text));
        return dialog;
    }

    @Test
    public void ownProfileShowsEverythingAndOpensThePhotos() throws Exception {
        DataListFragment page = open(9, "\"join_status\":1,\"join_status_me\":1,\"admin_need_vip\":0");
        // The first request is the home page call, and the second is the profile for uid 9.
        takeRequest();
        assertEquals("/meet/make-friends-info?uid=9", takeRequest().getPath());
        String shown = texts(page.getView());
        assertTrue(shown, shown.contains("26岁") && shown.contains("天秤座") && shown.contains("共4张")
                && shown.contains("找个跑友") && shown.contains("10''") && shown.contains("跑步") && shown.contains("165cm"));
        assertEquals(4, page.rv_jiaoyou_photo.getAdapter().getItemCount());

        tapPhoto(page, 1);
        Intent viewer = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, ((List<?>) viewer.getSerializableExtra("photo_list")).size());
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    @Test
    public void whenVipIsRequiredOthersSeeOnlyPhotosAndAreSentToBuyIt() throws Exception {
        // With admin_need_vip 1 and is_meet_vip 0, the photo count shows but the declaration and
        // details do not. tv_more leads to the buy prompt.
        DataListFragment page = open(5, "\"join_status\":1,\"join_status_me\":1,\"admin_need_vip\":1,\"is_meet_vip\":0");
        String shown = texts(page.getView());
        assertTrue(shown, shown.contains("共4张") && !shown.contains("找个跑友") && !shown.contains("165cm"));
        assertEquals(View.VISIBLE, page.tv_more.getVisibility());
        page.tv_more.performClick();
        Dialog dialog = confirm("需要开通特权会员服务");
        findText((ViewGroup) dialog.getWindow().getDecorView(), "去开通").performClick();
        assertEquals(PayForMakeFriendsActivity.class.getName(),
                shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPrivateProfileRefusesTheHiddenPhotos() throws Exception {
        // privacy_status 2 hides the details and makes a photo tap show a dialog instead of
        // starting the viewer.
        DataListFragment page = open(5, "\"join_status\":1,\"join_status_me\":1,\"admin_need_vip\":0,\"privacy_status\":2");
        assertTrue(!texts(page.getView()).contains("165cm"));
        tapPhoto(page, 1);
        confirm("该用户设置了隐私");
        assertEquals(null, shadowOf(page.getActivity()).getNextStartedActivity());
    }

    @Test
    public void aLoggedOutViewerIsAskedToLogIn() throws Exception {
        DataListFragment page = open(0, "\"join_status\":1,\"join_status_me\":1,\"admin_need_vip\":0");
        // Cell 2 lies past the two listed urls but within the four cells. Tapping it logged out
        // shows the login prompt, whose button starts LoginActivity.
        tapPhoto(page, 2);
        Dialog dialog = confirm("先登录");
        findText((ViewGroup) dialog.getWindow().getDecorView(), "立即登录").performClick();
        Intent login = shadowOf(page.getActivity()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals("com.pelmevex.app268747.activity.LoginActivity", login.getComponent().getClassName());
    }
}
