/*
 * Robolectric tests of the forum post composer. Each test starts it from a plain caller activity
 * through a nav method or a page parameter. open() takes the intent that was started, builds the
 * composer, waits for the forum title to appear and lays the screen out. Server answers are queued
 * with reply() in the order the screen asks for them, and takeRequest() checks those paths in the
 * same order. Adapter row 0 is a header holding the title and type tags, and the rows after it are
 * content blocks. Because rows exist only after layout, every row lookup lays the screen out
 * again.
 */
package com.pelmevex.app268747.newforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app268747.MainTabActivity;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.ServerTestBase;
import com.pelmevex.app268747.activity.My.SelectContactsActivity;
import com.pelmevex.app268747.newforum.activity.ChooseMusicActivity;
import com.pelmevex.app268747.newforum.activity.ChooseWatchLimitsActivity;
import com.pelmevex.app268747.newforum.activity.ForumPreviewActivity;
import com.pelmevex.app268747.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app268747.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app268747.newforum.activity.SetCoverActivity;
import com.pelmevex.app268747.newforum.activity.SummaryActivity;
import com.pelmevex.app268747.newforum.adapter.AddImageAdapter;
import com.pelmevex.app268747.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app268747.newforum.entity.ForumPublishPageParmer;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.lang.reflect.Field;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import h.c.a.n.d1.PublishTargetEvent;
import lib.common.db.DbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The forum post composer, entered as its three nav methods enter it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewForumPublishActivityTest extends ServerTestBase {

    /**
     * Config for a forum named "灌水区" with two type tags (ids 3 and 4) and two reading ranges, the
     * second of them paid with need_cash "5".
     */
    static final String CONFIG = "{\"ret\":0,\"data\":{\"forum_name\":\"灌水区\",\"forum_type\":{\"types\":[{\"typeid\":3,\"typename\":\"闲聊\"},"
            + "{\"typeid\":4,\"typename\":\"求助\"}]},\"show_range\":[{\"type\":\"0\",\"name\":\"所有人可见\"},"
            + "{\"type\":\"3\",\"name\":\"付费可见\",\"need_cash\":\"5\"}],\"publish_pay\":{\"forum_pay_name\":\"\"}}}";

    /**
     * JUnit makes a new test instance for each test, so each test gets its own caller with an
     * empty list of started intents.
     */
    private final ActivityController<Activity> callerController = Robolectric.buildActivity(Activity.class).setup();
    private final Activity caller = callerController.get();

    private NewForumPublishActivity open(Runnable nav) throws Exception {
        nav.run();
        // Takes the intent the nav method started from the caller, so the composer is built from
        // exactly what that method puts in.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        NewForumPublishActivity activity = Robolectric.buildActivity(NewForumPublishActivity.class, intent).setup().get();
        // The forum title turns visible once the config has been applied, so later checks see the
        // loaded screen.
        waitFor(() -> activity.publishForumTitle.getVisibility() == View.VISIBLE);
        layout(activity);
        return activity;
    }

    /**
     * A tap on a view that its ButterKnife binder wires: the binder takes one tap a frame, so the
     * next tap (of this test or another) is let through again.
     */
    static void click(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so a single flag governs every ButterKnife click; it is set before
        // the tap and again after it because the tap clears it.
        enabled.setBoolean(null, true);
        view.performClick();
        enabled.setBoolean(null, true);
    }

    /**
     * Lays out the whole window at an exact 720x2400 so RecyclerViews bind their rows.
     */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2400);
    }

    /**
     * Lays out again each time, because added, moved or edited rows have no holder until the next
     * layout.
     */
    private static View row(NewForumPublishActivity activity, int position) {
        layout(activity);
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static EditText title(NewForumPublishActivity activity) {
        return row(activity, 0).findViewById(R.id.et_title);
    }

    /**
     * position must be a content block; row 0 is the header and has et_title instead.
     */
    private static EditText text(NewForumPublishActivity activity, int position) {
        return row(activity, position).findViewById(R.id.et_content);
    }

    @Test
    public void newPostInAForumLoadsItsConfigAndGoesToThePreview() throws Exception {
        reply(CONFIG);
        NewForumPublishActivity activity = open(() -> NewForumPublishActivity.navToActivityWithFid(caller, 12));
        // A new post in a forum asks only for that forum's config, by fid.
        assertEquals("/forum/publish-init-config?fid=12", takeRequest().getPath());
        assertEquals("灌水区", activity.publishForumTitle.getText().toString());
        assertEquals("所有人可见", activity.tv_choose_watch_limit.getText().toString());
        assertEquals("显示位置", activity.tv_choose_address.getText().toString());
        // The header lists each type name followed by a line break.
        assertTrue(texts(row(activity, 0)).contains("闲聊\n求助\n"));
        // Header plus one empty content block: 2 rows.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        // the rules of a post: a title, then some content
        click(activity.tv_forum_preview);
        // Preview checks the title first and then the content, showing a toast for whichever is
        // missing.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        title(activity).setText("周末去哪儿");
        click(activity.tv_forum_preview);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Neither refused preview started a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        text(activity, 1).setText("西湖边走走");
        row(activity, 0).findViewById(R.id.rv_biao_qian);
        RecyclerView types = row(activity, 0).findViewById(R.id.rv_biao_qian);
        // Selecting the second tag chooses typeid 4, which appears below as target_sid.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(activity.tv_forum_preview);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the whole page as JSON in "data", parsed here with fastjson.
        PublishForumPageData data = JSON.parseObject(preview.getStringExtra("data"), PublishForumPageData.class);
        assertEquals("周末去哪儿", data.title);
        assertEquals("西湖边走走", data.items_data.get(0).content);
        assertEquals(12, data.target_fid);
        // target_fid is the fid the composer was opened with, and target_sid the chosen tag's id.
        assertEquals(4, data.target_sid);
    }

    @Test
    public void editingAPostLoadsItsPageThenItsForumsConfig() throws Exception {
        // Editing asks for the post's page first; its target_fid (5) then chooses which forum's
        // config is fetched.
        reply("{\"ret\":0,\"data\":{\"target_fid\":5,\"title\":\"旧帖\",\"items_data\":[{\"type\":7,\"content\":\"第一段\",\"attaches\":[]},"
                + "{\"type\":3,\"content\":\"投票：去不去\"}]}}");
        reply(CONFIG);
        NewForumPublishActivity activity = open(() -> NewForumPublishActivity.navToActivityWithTid(caller, 88));
        // The page request carries type=0 and the post's tid.
        assertEquals("/forum/publish-page?type=0&tid=88", takeRequest().getPath());
        assertEquals("/forum/publish-init-config?fid=5", takeRequest().getPath());
        assertEquals("旧帖", title(activity).getText().toString());
        assertEquals("第一段", text(activity, 1).getText().toString());
        // A type 3 block shows as a vote block with its content and add and delete actions.
        assertEquals("投票\n投票：去不去\n+ 添加\n删除\n", texts(row(activity, 2)));

        // a server that refuses the page: the failed view shows
        reply("{\"ret\":404,\"text\":\"帖子不存在\"}");
        // Built from a page parameter with forumPublishEnterFrom 3; the refusal answers its first
        // request.
        NewForumPublishActivity gone = Robolectric.buildActivity(NewForumPublishActivity.class,
                new Intent(caller, NewForumPublishActivity.class).putExtra("pageParmer", parmer(3, 89))).setup().get();
        // The refusal's code, 404, shows in the loading view once that view is attached.
        waitFor(() -> gone.mLoadingView.getParent() != null && texts(gone.mLoadingView).contains("404"));
    }

    private static ForumPublishPageParmer parmer(int from, int forumId) {
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.forumPublishEnterFrom = from;
        parmer.forumId = forumId;
        // Both forumId and fid get the same value.
        parmer.fid = forumId;
        return parmer;
    }

    @Test
    public void leavingWithTextSavesADraftThatOpensAgain() throws Exception {
        reply(CONFIG);
        NewForumPublishActivity activity = open(() -> NewForumPublishActivity.navToActivityWithFid(caller, 12));
        title(activity).setText("草稿标题");
        text(activity, 1).setText("没写完的正文");
        // Going back with text in the post asks whether to keep it; the confirm button saves a
        // draft and closes the screen.
        activity.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        assertTrue(activity.isFinishing());
        List<NewDraftEntity> drafts = DbManager.getInstance().getNewDraftDao().loadAll();
        assertEquals(1, drafts.size());
        NewDraftEntity draft = drafts.get(0);
        assertEquals("草稿标题", draft.getTitle());
        assertEquals("没写完的正文", draft.getContent());
        assertEquals("12", draft.getFid());
        assertEquals("灌水区", draft.getForumName());
        // The draft stores the forum's id and name and is saved with type 2.
        assertEquals(2, draft.getType());

        reply(CONFIG);
        NewForumPublishActivity again = open(() -> NewForumPublishActivity.navToActivityFromDraft(caller, draft));
        // The first request made on opening a draft is taken unchecked; the one after it must be
        // the config for fid 12.
        takeRequest();
        assertEquals("/forum/publish-init-config?fid=12", takeRequest().getPath());
        assertEquals("草稿标题", title(again).getText().toString());
        assertEquals("没写完的正文", text(again, 1).getText().toString());
        // saving again keeps one draft, in place of the one it came from
        again.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        // Saving again updates the draft it came from (same draftId) rather than adding a second
        // one.
        assertEquals(1, DbManager.getInstance().getNewDraftDao().loadAll().size());
        assertEquals(draft.getDraftId(), DbManager.getInstance().getNewDraftDao().loadAll().get(0).getDraftId());

        // not saving drops the draft it came from
        reply(CONFIG);
        // Reads the draft back from the database, so the third opening starts from the stored row.
        NewDraftEntity saved = DbManager.getInstance().getNewDraftDao().loadAll().get(0);
        NewForumPublishActivity third = open(() -> NewForumPublishActivity.navToActivityFromDraft(caller, saved));
        third.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getCancelButton().performClick();
        // The cancel button still closes the screen, but it deletes the draft the screen was
        // opened from.
        assertTrue(third.isFinishing());
        assertEquals(0, DbManager.getInstance().getNewDraftDao().loadAll().size());
    }

    @Test
    public void anEmptyPostLeavesWithoutAsking() throws Exception {
        reply(CONFIG);
        NewForumPublishActivity empty = open(() -> NewForumPublishActivity.navToActivityWithFid(caller, 12));
        // Clears earlier dialogs, so a null latest dialog proves that back showed none.
        ShadowDialog.reset();
        empty.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void aVoteBlockAloneAsksAndTheScreenGoesToMainWhenItsCallerSaysSo() throws Exception {
        // With the caller destroyed, the composer is built from the application context. enterFrom
        // 2 with isGoToMain makes closing open the main screen.
        callerController.destroy();
        reply(CONFIG);
        ForumPublishPageParmer parmer = parmer(2, 0);
        parmer.isGoToMain = true;
        // A draft whose page holds only a vote block; that block alone counts as content, so back
        // asks first.
        parmer.myDraftEntity = new NewDraftEntity(null, 0, "0", "", "", 0, "12", "", 0, "", "{\"target_fid\":12,\"items_data\":[{\"type\":3,\"content\":\"投票\"}]}", 2);
        NewForumPublishActivity vote = Robolectric.buildActivity(NewForumPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewForumPublishActivity.class).putExtra("pageParmer", parmer)).setup().get();
        waitFor(() -> vote.publishForumTitle.getVisibility() == View.VISIBLE);
        vote.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getCancelButton().performClick();
        // Declining to save still ends on MainTabActivity because isGoToMain is set.
        Intent main = shadowOf(vote).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void richEditorScreenBindsItsViewsAndCancelCloses() throws Exception {
        // The rich editor opens without any extras.
        NewForumPublish2Activity editor = Robolectric.buildActivity(NewForumPublish2Activity.class).setup().get();
        assertTrue(editor.mEditor.isShown() && editor.bottomNav.isShown());
        click(editor.tvCancel);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void blocksAreAddedDeletedAndDraggedButOneStays() throws Exception {
        reply(CONFIG);
        NewForumPublishActivity activity = open(() -> NewForumPublishActivity.navToActivityWithFid(caller, 12));
        // The only content block hides its delete button, so a post always keeps at least one
        // block.
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.iv_delete_item).getVisibility());
        text(activity, 1).setText("第一段");
        row(activity, 1).findViewById(R.id.iv_add_item).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing ll_tu_weng in the add popup inserts a new block after the tapped one: 2 + 1 = 3
        // rows.
        popup.getContentView().findViewById(R.id.ll_tu_weng).performClick();
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        text(activity, 2).setText("第二段");

        // drag the second block above the first; the header never moves
        RecyclerView list = activity.recyclerView;
        // The drag callback is built on the list's adapter directly, so its rules are checked
        // without a real drag gesture.
        PostItemTouchCallback drag = new PostItemTouchCallback((PostItemTouchCallback.ItemTouchAdapter) list.getAdapter(), null);
        // The header row has no movement flags and cannot be dragged.
        assertEquals(0, drag.getMovementFlags(list, list.findViewHolderForAdapterPosition(0)));
        // Dropping a block onto the header is refused.
        assertFalse(drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(0)));
        // Moving block 2 onto position 1 is accepted and swaps the two texts.
        assertTrue(drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1)));
        assertEquals("第二段", text(activity, 1).getText().toString());
        assertEquals("第一段", text(activity, 2).getText().toString());

        // Deleting the moved block leaves "第一段" as the only block, and its delete button hides
        // again.
        row(activity, 1).findViewById(R.id.iv_delete_item).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("第一段", text(activity, 1).getText().toString());
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.iv_delete_item).getVisibility());
    }

    @Test
    public void emojisGoIntoTheTextAndTheToolsOpenTheirScreens() throws Exception {
        reply(CONFIG);
        NewForumPublishActivity activity = open(() -> NewForumPublishActivity.navToActivityWithFid(caller, 12));
        // The config request is taken here so that the forum-change request below is the next one
        // in line.
        takeRequest();
        click(activity.ivEmoje);
        assertEquals(View.VISIBLE, activity.expression_view.getVisibility());
        layout(activity);
        // The emoji pager's first child is the first page's RecyclerView; tapping its item 0
        // inserts that emoji into content block 1.
        RecyclerView page = (RecyclerView) ((ViewGroup) activity.expression_view.findViewById(R.id.emoji_viewpager)).getChildAt(0);
        page.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("\uD83D\uDE00", text(activity, 1).getText().toString());

        click(activity.ivAt);
        assertEquals(SelectContactsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a summary written on its screen comes back to the post
        click(activity.ivZaiyao);
        // The summary screen returns its text to the composer when finish is tapped.
        Intent summaryIntent = shadowOf(activity).getNextStartedActivity();
        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class, summaryIntent).setup().get();
        ((EditText) summary.findViewById(R.id.et_summary)).setText("一句话说完");
        summary.findViewById(R.id.tv_finish).performClick();
        // Once a summary is set, the summary icon changes to its selected image.
        assertEquals(R.mipmap.zai_yao_select, shadowOf(((ImageView) activity.ivZaiyao).getDrawable()).getCreatedFromResId());

        // the reading range comes from the forum's config; a paid range shows its notice
        click(activity.tv_choose_watch_limit);
        ChooseWatchLimitsActivity ranges = Robolectric.buildActivity(ChooseWatchLimitsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ViewGroup rows = ranges.findViewById(R.id.ll_ranges);
        // The ranges come from CONFIG, and a paid range shows its need_cash after its name.
        assertEquals("所有人可见\n付费可见 5\n", texts(rows));
        rows.getChildAt(1).performClick();
        assertEquals("付费可见", activity.tv_choose_watch_limit.getText().toString());
        // Choosing the paid range shows the payment notice in the header.
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.zhifu_tip_message).getVisibility());

        click(activity.ivYingyue);
        Intent music = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseMusicActivity.class.getName(), music.getComponent().getClassName());
        // The music screen is told it was opened from the forum composer through the "position"
        // extra "FORUM".
        assertEquals("FORUM", music.getStringExtra("position"));

        // the forum changed on its screen: the new forum's config comes in
        reply(CONFIG.replace("灌水区", "摄影"));
        // Posting PublishTargetEvent on the app bus with fid "30" makes the composer fetch that
        // forum's config and retitle itself.
        MyApplication.getBus().post(new PublishTargetEvent("30", "摄影", null));
        assertEquals("/forum/publish-init-config?fid=30", takeRequest().getPath());
        waitFor(() -> "摄影".contentEquals(activity.publishForumTitle.getText()));
    }

    @Test
    public void emojiPagesRebuiltAfterARotationKeepTheirEmojisAndTaps() throws Exception {
        // The config is queued for the first creation, and again below for the recreated screen.
        reply(CONFIG);
        NewForumPublishActivity.navToActivityWithFid(caller, 12);
        ActivityController<NewForumPublishActivity> controller =
                Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        waitFor(() -> controller.get().publishForumTitle.getVisibility() == View.VISIBLE);
        click(controller.get().ivEmoje);
        ((androidx.viewpager.widget.ViewPager) controller.get().expression_view.findViewById(R.id.emoji_viewpager)).setCurrentItem(1);
        // Page 1 of the emoji pager is selected and laid out, so its fragment exists before the
        // rotation.
        layout(controller.get());
        reply(CONFIG);
        // recreate() destroys the composer and builds it again from saved state, restoring the
        // pager's fragments.
        controller.recreate();
        NewForumPublishActivity activity = controller.get();
        waitFor(() -> activity.publishForumTitle.getVisibility() == View.VISIBLE);
        click(activity.ivEmoje);
        layout(activity);
        // FragmentPagerAdapter tags each page's fragment "android:switcher:" + pager id + ":" +
        // position, so this finds the restored second page.
        androidx.fragment.app.Fragment second = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.emoji_viewpager + ":1");
        RecyclerView page = (RecyclerView) second.getView();
        page.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first emoji on the second page is entry 20 of type 0's list, so the restored page
        // still shows the right emojis and still inserts on tap.
        assertEquals(com.qianfan.DisplayRules.getAllByType(0).get(20).getEmojiStr(), text(activity, 1).getText().toString());
    }

    @Test
    public void picturesOfADraftShowWithTheirNotesAndCoverStyles() throws Exception {
        // Nine picture attaches joined with commas, one JSON object each.
        StringBuilder nine = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            nine.append(i == 0 ? "" : ",").append("{\"url\":\"/sdcard/p").append(i).append(".jpg\",\"type\":1}");
        }
        reply(CONFIG);
        // The first block has a picture and a video; the second has nine pictures.
        NewDraftEntity draft = new NewDraftEntity(7L, 0, "0", "", "", 0, "12", "", 0, "",
                "{\"target_fid\":12,\"title\":\"图\",\"items_data\":[{\"type\":7,\"content\":\"\",\"attaches\":["
                        + "{\"url\":\"/sdcard/a.jpg\",\"type\":1},{\"url\":\"/sdcard/b.mp4\",\"type\":2}]},"
                        + "{\"type\":7,\"content\":\"\",\"attaches\":[" + nine + "]}]}", 2);
        NewForumPublishActivity activity = open(() -> NewForumPublishActivity.navToActivityFromDraft(caller, draft));
        RecyclerView first = row(activity, 1).findViewById(R.id.recyclerView);
        // Two attaches give three grid items, one more than the attaches themselves.
        assertEquals(3, first.getAdapter().getItemCount());
        RecyclerView full = row(activity, 2).findViewById(R.id.recyclerView);
        // Nine pictures fill the grid to AddImageAdapter.MAX_COUNT items.
        assertEquals(AddImageAdapter.MAX_COUNT, full.getAdapter().getItemCount());

        first.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_note).performClick();
        EditText note = ShadowDialog.getLatestDialog().findViewById(R.id.et_note);
        // The note field keeps at most 30 characters, so the longer text is cut as it is set.
        note.setText("这是一段超过三十个字的图片说明文字，后面这些字应该被截掉不会保存下来的");
        assertEquals(30, note.getText().length());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        layout(activity);
        // After OK, the picture's note shows the cut 30-character text.
        assertEquals(note.getText().toString(),
                ((TextView) first.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_note)).getText().toString());

        click(activity.ivFengmian);
        SetCoverActivity cover = Robolectric.buildActivity(SetCoverActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        layout(cover);
        RecyclerView styles = cover.findViewById(R.id.recycleview_choose_style);
        assertEquals("无图模式\n单图模式\n三图模式\n视频模式\n", texts(styles));
        // Choosing the third style finishes the cover screen, turns the cover icon to its selected
        // image and sets show_type 2.
        styles.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(cover.isFinishing());
        assertEquals(R.mipmap.cover_select, shadowOf(activity.ivFengmian.getDrawable()).getCreatedFromResId());
        click(activity.tv_forum_preview);
        PublishForumPageData data = JSON.parseObject(shadowOf(activity).getNextStartedActivity().getStringExtra("data"), PublishForumPageData.class);
        assertEquals(2, data.show_type);
        // The page's own attaches list holds three entries, starting with the draft's first
        // picture.
        assertEquals(3, data.attaches.size());
        assertEquals("/sdcard/a.jpg", data.attaches.get(0).getUrl());
    }
}
