/*
 * Robolectric tests of the draft screen and its three tabs. Tab 0 lists local drafts, tab 1 lists
 * posts still uploading, and tab 2 lists the server's failed posts together with local drafts of
 * type 3. Each test queues canned JSON per server path, logs in user 5 and opens the screen at a
 * tab through the "tabIndex" extra. It then lays the list out by hand so row holders exist, taps a
 * row's button and checks the recorded requests, the started screens and the draft database. After
 * each test, closeScreen destroys the screen and empties the shared upload task list.
 */
package com.pelmevex.app268747.activity.My;

import static com.pelmevex.app268747.activity.My.PersonHomeActivityTest.findText;
import static com.pelmevex.app268747.activity.My.PersonHomeActivityTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Forum.ForumPlateActivity;
import com.pelmevex.app268747.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app268747.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app268747.activity.My.wallet.PayActivity;
import com.pelmevex.app268747.fragment.RoutedServerTest;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import h.g0.a.h.DraftManager;
import lib.app.common.task.ForumUploadTask;
import lib.app.common.task.UploadTask;
import lib.app.common.task.UploadTaskManager;
import lib.common.db.DbManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyDraftActivityTest extends RoutedServerTest {

    /**
     * Set by open() or by the logged-out test; it stays null when a test fails before opening
     * anything, which is why closeScreen checks it.
     */
    private ActivityController<MyDraftActivity> controller;

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // taskList belongs to a singleton that outlives each test, so a task added by the
        // uploading test would otherwise still be listed in the tests that run after it.
        UploadTaskManager.getInstance().taskList.clear();
    }

    private MyDraftActivity open(int tab) {
        // Logs in as uid 5, the same "5" that saveDraft stores with each draft.
        login(5);
        // setup() runs create, start and resume, so the tab fragments exist by the time this
        // returns.
        controller = Robolectric.buildActivity(MyDraftActivity.class, new Intent().putExtra("tabIndex", tab)).setup();
        return controller.get();
    }

    /**
     * activity.fragments is indexed by tab position; the cast throws at once if the tab holds
     * another fragment type, so a wrong index fails early.
     */
    private static <T extends Fragment> T tab(MyDraftActivity activity, int index, Class<T> type) {
        return type.cast(activity.fragments.get(index));
    }

    /**
     * type picks the tab a draft shows on: 3 joins the failed tab (first test) and 2 shows on tab
     * 0 (second test). The title goes into both the title column and the page JSON, and the JSON
     * is what a later publish sends. The returned id is used to check for deletion.
     */
    private static long saveDraft(int type, String title) {
        return DraftManager.insertDraft(-1L, 0, "5", title, "", 0, "12", "跑步", 0, "",
                "{\"target_fid\":12,\"forum_name\":\"跑步\",\"title\":\"" + title + "\"}", type);
    }

    /**
     * Measuring at an exact 1080x1920 and laying out makes the RecyclerView bind its visible rows;
     * without this, findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aFailedDraftIsPublishedAgainAndLeavesTheList() throws Exception {
        long draftId = saveDraft(3, "周末约跑");
        // One failure from the server plus the local type-3 draft saved above makes two rows: 1 +
        // 1 = 2, the count awaited below.
        route("/forum/publish-fail-list", "{\"ret\":0,\"data\":{\"list\":[{\"id\":1,\"title\":\"西湖夜跑\",\"reason\":\"含有敏感词\"}]}}");
        route("/forum/publish", "{\"ret\":0,\"data\":{\"id\":88,\"order_id\":0}}");
        MyDraftActivity activity = open(2);
        assertTrue(texts(activity.tabLayout).contains("发送失败"));
        PublishFailDraftFragment failed = tab(activity, 2, PublishFailDraftFragment.class);
        // The list is filled only after the fetch answers, so the test polls until both rows are
        // present.
        waitFor(() -> failed.draftList.size() == 2);
        RecyclerView list = laidOut(failed.pullRecyclerView.getRecycleView());
        String shown = texts(list);
        assertTrue(shown, shown.contains("西湖夜跑") && shown.contains("含有敏感词") && shown.contains("周末约跑"));

        // Row 0 holds the server's failure and row 1 the local draft, as the publish body checked
        // below shows.
        findText((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView, "发布").performClick();
        // Requests are taken in the order they were sent, so the list fetch made on opening has to
        // be taken before the publish request.
        assertTrue(takeRequest().getPath().startsWith("/forum/publish-fail-list"));
        okhttp3.mockwebserver.RecordedRequest publish = takeRequest();
        assertEquals("/forum/publish", publish.getPath());
        assertTrue(publish.getBody().readUtf8().contains("\"title\":\"周末约跑\""));
        // After publishing, the forum screen opens for fid "12", the target_fid stored in the
        // draft's JSON.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent plate = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), plate.getComponent().getClassName());
        assertEquals("12", plate.getStringExtra("fid"));
        assertNull("the published draft is deleted", DbManager.getInstance().getNewDraftDao().load(draftId));
    }

    @Test
    public void aPaidPostGoesThroughPaymentFirst() throws Exception {
        long draftId = saveDraft(2, "付费帖");
        route("/forum/publish-fail-list", "{\"ret\":0,\"data\":{\"list\":[]}}");
        // A non-zero order_id (5) in the publish answer sends the user to payment before the post
        // counts as published.
        route("/forum/publish", "{\"ret\":0,\"data\":{\"id\":88,\"order_id\":5}}");
        MyDraftActivity activity = open(0);
        // Tab 0's fragment is not cast to a class; its list is found through the fragment's view
        // by id.
        PullRefreshRecycleView waiting = activity.fragments.get(0).getView().findViewById(R.id.pull_recyclerView);
        RecyclerView list = laidOut(waiting.getRecycleView());
        findText((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView, "发布").performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The order id from the publish answer reaches the payment screen as the "pay_info" extra.
        assertEquals(5, pay.getIntExtra("pay_info", 0));

        // a cancelled payment keeps the draft; only a paid one counts as published
        PayActivity cancelled = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        // With no result set on PayTask, this payment counts as cancelled, as the checks that
        // follow show.
        cancelled.findViewById(R.id.btn_pay).performClick();
        waitFor(cancelled::isFinishing);
        // A cancelled payment opens no forum screen and leaves the draft in the database with its
        // title.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals("付费帖", DbManager.getInstance().getNewDraftDao().load(draftId).getTitle());
        // Makes the next payment end with the result that counts as paid, so the second attempt
        // publishes and deletes the draft.
        com.alipay.sdk.app.PayTask.setNextResult("9000");
        Robolectric.buildActivity(PayActivity.class, pay).setup().get().findViewById(R.id.btn_pay).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ForumPlateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(DbManager.getInstance().getNewDraftDao().load(draftId));
    }

    @Test
    public void nothingFailedShowsTheEmptyHintAndARefusalItsCode() throws Exception {
        // Two answers for one path: the first load gets an empty list and the next load gets a
        // refusal with code 1200 and empty text.
        route("/forum/publish-fail-list", "{\"ret\":0,\"data\":{\"list\":[]}}", "{\"ret\":1200,\"text\":\"\"}");
        MyDraftActivity activity = open(2);
        PublishFailDraftFragment failed = tab(activity, 2, PublishFailDraftFragment.class);
        waitFor(() -> texts(failed.getView()).contains("取消发送或发送失败的内容可以被存为草稿"));
        // Pausing and resuming makes the fragment ask for the list again, which takes the second,
        // refusing answer.
        controller.pause();
        controller.resume();
        // The refusal's code, 1200, shows on the fragment's view.
        waitFor(() -> texts(failed.getView()).contains("1200"));
    }

    @Test
    public void anUploadingPostShowsItsProgressAndCanBeCancelled() throws Exception {
        route("/forum/publish-fail-list", "{\"ret\":0,\"data\":{\"list\":[]}}");
        PublishForumPageData page = new PublishForumPageData();
        // The first file is in state 2 and the second in state 0; the row then shows progress
        // "1/2", counting one of the two files as done.
        for (int state : new int[]{2, 0}) {
            FileEntity file = new FileEntity();
            file.setPath("/sdcard/" + state + ".jpg");
            file.setUploadState(state);
            page.uploadFiles.add(file);
        }
        ForumUploadTask task = new ForumUploadTask(page);
        // The task is marked as uploading and put into the shared list that tab 1 shows.
        task.setTaskState(UploadTask.STATE_UPLOADING);
        UploadTaskManager.getInstance().taskList.add(task);
        MyDraftActivity activity = open(1);
        PublishUploadingFragment uploading = tab(activity, 1, PublishUploadingFragment.class);
        RecyclerView list = laidOut(uploading.pullRecyclerView.getRecycleView());
        assertTrue(texts(list).contains("正在上传中（1/2)"));
        // Cancel asks for confirmation through a Custom2btnDialog before anything is stopped.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cancel).performClick();
        Custom2btnDialog confirm = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        PersonHomeActivityTest.forgetLastTap();
        confirm.getConfirmButton().performClick();
        assertEquals(UploadTask.STATE_CANCELLED, task.getTaskState());
        // Index 1 is the state-0 file; its upload task is cancelled along with the post.
        assertTrue(task.getFileUploadTasks().get(1).isCancelled());
        // The cancelled task leaves the list, which then shows the empty hint.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(texts(uploading.getView()).contains("取消发送或发送失败的内容可以被存为草稿"));
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        // No login() call here: the screen starts LoginActivity and finishes itself.
        controller = Robolectric.buildActivity(MyDraftActivity.class).setup();
        assertEquals("com.pelmevex.app268747.activity.LoginActivity",
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
