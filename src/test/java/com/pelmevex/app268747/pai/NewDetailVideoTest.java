/*
 * Runs NewDetailVideoFragment in a bare FragmentActivity under Robolectric and checks its video
 * feed against the server that ServerTestBase provides. Each test queues a JSON answer with reply
 * before the step that sends the request. It then reads that request with takeRequest and checks
 * the rows, toasts, dialogs and started activities that follow. open fills the controller and list
 * fields, and the first and likes helpers read row 0 of that list. close runs after every test to
 * reset the staged ad and the logged-in user and to destroy the activity.
 */
package com.pelmevex.app268747.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.ServerTestBase;
import com.pelmevex.app268747.activity.My.PersonHomeActivityTest;
import com.pelmevex.app268747.activity.Pai.RewardActivity;
import com.pelmevex.app268747.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app268747.fragment.pai.adapter.NewDetailVideoAdapter;
import com.qianfanyun.base.entity.reward.RewardDataEntity;

import java.time.Duration;

import h.k0.c.j.UserManager;
import okhttp3.mockwebserver.RecordedRequest;
import shared.base.core.ad.GdtAdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NewDetailVideoTest extends ServerTestBase {

    /**
     * Set by open and destroyed by close. It stays null when a test fails before open sets it up,
     * which is why close checks it.
     */
    private ActivityController<FragmentActivity> controller;
    /**
     * RecyclerView of the fragment that open attached last. first, likes and the scrolling tests
     * all read it, so open must run before them.
     */
    private RecyclerView list;

    @After
    public void close() {
        // Clears any ad view a test staged, so the next test starts with no ad to load.
        GdtAdManager.getInstance().setNextAd(null);
        UserManager.getInstance().clear();
        if (controller != null) {
            controller.destroy();
        }
    }

    /** A video post by user 5 ("Ann"); extra is more JSON fields. */
    private static String video(int id, int targetType, String extra) {
        return "{\"type\":127,\"target_id\":" + id + ",\"target_type\":" + targetType + ",\"content\":\"Clip " + id + "\","
                + "\"author\":{\"user_id\":5,\"username\":\"Ann\",\"is_followed\":0},\"like_num\":3,\"reply_num\":0,"
                + "\"attaches\":[{\"width\":720,\"height\":1280,\"play_url\":\"http://localhost/" + id + ".mp4\"}]" + extra + "}";
    }

    /** The feed in a plain activity, fed with the rows of page 1 (and an empty page 2 when it is asked for). */
    private NewDetailVideoFragment open(String... rows) throws Exception {
        // Queued before the fragment is attached, because attaching it sends the page 1 request.
        reply("{\"ret\":0,\"data\":[" + String.join(",", rows) + "]}");
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        // commitNow attaches the fragment at once, so getView below already has its layout.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The first request must be page 1 of the list; later answers in a test assume this one
        // was used up here.
        assertEquals("/pai/video-list?page=1", takeRequest().getPath());
        list = fragment.getView().findViewById(R.id.recyclerView);
        // Rows bind after the answer arrives, and until then getChildAt(0) in first would return
        // null.
        waitFor(() -> list.getChildCount() > 0);
        return fragment;
    }

    private View first(int id) {
        // Index 0 is the first laid-out child, not adapter position 0. Tests that scroll therefore
        // look rows up with findViewHolderForAdapterPosition instead.
        return list.getChildAt(0).findViewById(id);
    }

    private static void tap(View view) throws Exception {
        PersonHomeActivityTest.forgetLastTap();
        view.performClick();
        // The like's click animation runs before its request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private String likes() {
        return ((TextView) first(R.id.tv_like_num)).getText().toString();
    }

    @Test
    public void theFeedShowsAndPlaysTheFirstVideoAndLikesAndFollowsItsAuthor() throws Exception {
        // User 9 differs from author 5, so the like and the follow are not on the user's own post.
        PersonHomeActivityTest.login(9);
        open(video(11, 1, ""), video(12, 1, ""), video(13, 1, ""));
        assertTrue(texts(list.getChildAt(0)).contains("@Ann\nClip 11\n"));
        // The fragment's static playState is read straight after the first rows show.
        assertEquals(3, NewDetailVideoFragment.playState);
        assertEquals("3", likes());

        reply("{\"ret\":0,\"data\":{\"text\":\"+1\"}}");
        tap(first(R.id.imv_like));
        RecordedRequest like = takeRequest();
        assertEquals("/forum/thumbs-up", like.getPath());
        // to_uid is the author, content "Clip 11" is URL-encoded as Clip%2011, and type=3 goes
        // with this target_type 1 row.
        assertEquals("is_like=1&to_uid=5&target_id=11&content=Clip%2011&type=3", like.getBody().readUtf8());
        // The count goes from 3 to 4 on the shown row.
        assertEquals("4", likes());
        waitFor(() -> "+1".equals(ShadowToast.getTextOfLatestToast()));

        reply("{\"ret\":0,\"data\":\"\"}");
        tap(first(R.id.btn_follow));
        RecordedRequest follow = takeRequest();
        assertEquals("/meet/follow-user", follow.getPath());
        // The follow request carries only the author's uid 5 and type=1.
        assertEquals("uid=5&type=1", follow.getBody().readUtf8());
        waitFor(() -> "已关注".contentEquals(((TextView) first(R.id.btn_follow)).getText()));
    }

    @Test
    public void aLikeTurnsBackOnASecondTapAndRollsBackWhenTheServerRefuses() throws Exception {
        PersonHomeActivityTest.login(9);
        // Row 0 starts liked, so the first tap must send an unlike.
        NewDetailVideoFragment fragment = open(video(11, 1, ",\"is_liked\":1"), video(12, 1, ""), video(13, 1, ""));
        NewDetailVideoAdapter adapter = (NewDetailVideoAdapter) list.getAdapter();

        reply("{\"ret\":0,\"data\":{}}");
        tap(first(R.id.imv_like));
        assertTrue(takeRequest().getBody().readUtf8().startsWith("is_like=0&"));
        // Waiting for the button to be enabled again ensures the request has finished before the
        // count is read; the count then drops from 3 to 2.
        waitFor(() -> first(R.id.imv_like).isEnabled());
        assertEquals("2", likes());
        assertEquals(0, adapter.getItem(0).getIs_liked());

        // A ret of 1 is a refusal. The next tap sends is_like=1, yet the count stays 2 and
        // is_liked stays 0.
        reply("{\"ret\":1,\"text\":\"busy\"}");
        tap(first(R.id.imv_like));
        assertTrue(takeRequest().getBody().readUtf8().startsWith("is_like=1&"));
        waitFor(() -> first(R.id.imv_like).isEnabled());
        assertEquals("2", likes());
        assertEquals(0, adapter.getItem(0).getIs_liked());
    }

    @Test
    public void aPaiItemIsLikedThroughTheCommentLikeAndALoggedOutTapAsksForLogin() throws Exception {
        // No user is logged in yet, and every row has target_type 2.
        open(video(21, 2, ""), video(22, 2, ""), video(23, 2, ""));
        // A plain click with no queued answer, because a logged-out tap should open LoginActivity
        // and send no request.
        first(R.id.imv_like).performClick();
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.pelmevex.app268747.activity.LoginActivity", login.getComponent().getClassName());

        PersonHomeActivityTest.login(9);
        reply("{\"ret\":0}");
        tap(first(R.id.imv_like));
        RecordedRequest like = takeRequest();
        assertEquals("/pai/like", like.getPath());
        // For target_type 2 the like goes to /pai/like with the row id, is_reply=0 and type=1, and
        // the count rises from 3 to 4.
        assertEquals("id=21&is_reply=0&type=1", like.getBody().readUtf8());
        assertEquals("4", likes());
    }

    @Test
    public void rewardModeOneOpensTheRewardScreenModeTwoTheGiftSheetAndOwnPostsAreRefused() throws Exception {
        PersonHomeActivityTest.login(9);
        // Row 0 uses reward mode 1 with target_type 1; row 1 uses mode 2 with target_type 2.
        NewDetailVideoFragment fragment = open(video(31, 1, ",\"reward_mode\":1"), video(32, 2, ",\"reward_mode\":2"), video(33, 1, ""), video(34, 1, ""));
        first(R.id.imv_gift).performClick();
        Intent reward = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), reward.getComponent().getClassName());
        // The reward screen receives the author as receiver (5), the row's target_type (1) and its
        // id (31).
        RewardDataEntity data = (RewardDataEntity) reward.getSerializableExtra("data");
        assertEquals(5, data.getToUid());
        assertEquals(1, data.getTargetType());
        assertEquals(31, data.getTargetTid());

        // Row 1 may not be child 0 after scrolling, so its holder is found by adapter position.
        list.scrollToPosition(1);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Answer for the gift list the sheet loads when it opens.
        reply("{\"ret\":0,\"data\":[]}");
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imv_gift).performClick();
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("GiftDialog") != null);
        assertEquals("/gift/list", takeRequest().getPath());

        // Logged in as author 5, a tap on the same row gives a toast and no request, so no answer
        // is queued.
        PersonHomeActivityTest.login(5);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imv_gift).performClick();
        assertEquals("不能给自己送礼哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAdRowStaysOnlyWhenTheAdLoads() throws Exception {
        // A type 501 row that names an ad slot.
        String ad = "{\"type\":501,\"gdt_ad_entity\":{\"android_ad_id\":\"slot\"}}";
        open(ad, video(41, 1, ""), video(42, 1, ""), video(43, 1, ""));
        // With no ad staged, the ad row is dropped: 4 rows become 3 and row 0 is a video of type
        // 127.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(127, list.getAdapter().getItemViewType(0));
        // Called by hand so the second open starts with a fresh activity, cleared user and no
        // staged ad; open then replaces controller and list.
        close();

        TextView adView = new TextView(RuntimeEnvironment.getApplication());
        adView.setText("Ad here");
        // With this view staged, the ad loads, so the 501 row stays and all 4 rows remain.
        GdtAdManager.getInstance().setNextAd(adView);
        open(ad, video(41, 1, ""), video(42, 1, ""), video(43, 1, ""));
        assertEquals(501, list.getAdapter().getItemViewType(0));
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(0)).contains("Ad here"));
    }

    @Test
    public void theNextPageIsAskedForNearTheEnd() throws Exception {
        open(video(51, 1, ""), video(52, 1, ""), video(53, 1, ""));
        // Page 2 holds one more row, making 4 in all once it is added.
        reply("{\"ret\":0,\"data\":[" + video(54, 1, "") + "]}");
        list.scrollToPosition(1);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Scrolling past position 1 of 3 rows brings the end near enough to ask for page 2.
        list.scrollBy(0, 10);
        assertEquals("/pai/video-list?page=2", takeRequest().getPath());
        waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    /**
     * Waits for the dialog with the tag, collects its texts, then dismisses it and waits until it
     * is gone. That last wait keeps a later call with the same tag from finding the old dialog.
     */
    private String dialogTexts(NewDetailVideoFragment fragment, String tag) throws Exception {
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag(tag) != null);
        androidx.fragment.app.DialogFragment box = (androidx.fragment.app.DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag);
        String shown = texts(box.getDialog().getWindow().getDecorView());
        box.dismiss();
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag(tag) == null);
        return shown;
    }

    @Test
    public void aCommentGoesToTheVideoReplyBoxOrTheThreadReplyBoxTitledWithEachPostsAuthor() throws Exception {
        PersonHomeActivityTest.login(9);
        String web = ",\"reply_url\":\"http://localhost/r\"";
        // Row 61 has target_type 2 and no reply_url, while rows 62 and 63 have target_type 1 and a
        // reply_url. replace changes only the username in row 63, since "Ann" appears nowhere else
        // in it.
        NewDetailVideoFragment fragment = open(video(61, 2, ""), video(62, 1, web), video(63, 1, web).replace("Ann", "Bob"), video(64, 1, ""));
        first(R.id.ll_say_something).performClick();
        // A target_type 2 row opens the "video_comment" box, which shows the post's content.
        assertTrue(dialogTexts(fragment, "video_comment").contains("Clip 61"));

        list.scrollToPosition(1);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_say_something).performClick();
        // A row with a reply_url opens the "js_reply" box, titled with that row's author.
        assertTrue(dialogTexts(fragment, "js_reply").contains("回复 Ann(楼主)"));
        list.scrollToPosition(2);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_say_something).performClick();
        assertTrue(dialogTexts(fragment, "js_reply").contains("回复 Bob(楼主)"));
    }

    @Test
    public void aCommentSheetAndAThreadReplyBoxRebuiltAfterARotationStayWithTheirPosts() throws Exception {
        PersonHomeActivityTest.login(9);
        open(video(61, 2, ""), video(62, 1, ",\"reply_url\":\"http://localhost/r\""), video(63, 2, ""), video(64, 2, ""));
        reply("{\"ret\":0,\"data\":[]}");
        // Opening the comment sheet on row 61 asks for its replies by side_id.
        first(R.id.imv_reply).performClick();
        String sheet = takeRequest().getPath();
        assertTrue(sheet, sheet.startsWith("/pai/reply-list?side_id=61&"));
        list.scrollToPosition(1);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_say_something).performClick();
        // Lets the reply box open before the rotation, so it is rebuilt along with the sheet.
        shadowOf(Looper.getMainLooper()).idle();

        reply("{\"ret\":0,\"data\":[]}");
        // Two answers are queued because the rebuild sends two requests. The check below accepts
        // the sheet's path in either of them.
        reply("{\"ret\":0,\"data\":[]}");
        controller.recreate();
        String paths = takeRequest().getPath() + " " + takeRequest().getPath();
        assertTrue(paths, paths.contains("/pai/reply-list?side_id=61&"));
        // recreate builds a new fragment instance, so it is looked up again by its container id.
        NewDetailVideoFragment fragment = (NewDetailVideoFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The rebuilt reply box still carries row 62's author in its title.
        assertTrue(dialogTexts(fragment, "js_reply").contains("回复 Ann(楼主)"));
    }
}
