/*
 * Drives the chat screens under Robolectric against the mock server inherited from ServerTestBase.
 * Each test builds an activity from an intent, taps its views, and then checks three kinds of
 * result: the path and form body the server recorded, the dialog or activity that follows, and the
 * messages left in the conversation stores. A reply is queued with reply or server.enqueue before
 * the tap that sends its request, and takeRequest reads requests in the order they were sent. One
 * test sets ImConfig.imType to 1 and puts 0 back in a finally block, so the other tests see 0.
 */
package com.pelmevex.app268747.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.ServerTestBase;
import com.pelmevex.app268747.activity.Chat.adapter.ChatGroupConnectedHomePageAdapter;
import com.pelmevex.app268747.activity.My.PersonHomeActivityTest;
import com.pelmevex.app268747.entity.chat.ChatGroupConnectedHomePageEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import app.dialog.ClearMessageDialog;
import okhttp3.mockwebserver.RecordedRequest;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.OpenableColumns;
import android.net.Uri;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.pelmevex.app268747.entity.MapAddressResultData;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfImageMessageContent;
import com.wangjing.dbhelper.model.im.content.QfLocationMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVideoMessageContent;
import common.base.core.AppPaths;
import h.e0.c.h.ConversationRepository;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import lib.base.core.config.ImConfig;
import lib.data.api.event.callback.DataCallback;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.fastjson.JSON;

@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest extends ServerTestBase {

    @Test
    public void applyingToJoinAGroupSendsTheReasonAndConfirms() throws Exception {
        Intent intent = new Intent().putExtra("add_gid", 12).putExtra("add_tips", "需要群主审核");
        ApplyAddGroupActivity activity = Robolectric.buildActivity(ApplyAddGroupActivity.class, intent).setup().get();
        assertEquals("需要群主审核", ((TextView) activity.findViewById(R.id.tv_tips)).getText().toString());
        View commit = activity.findViewById(R.id.btn_commit);
        assertFalse("commit waits for a reason", commit.isClickable());

        ((EditText) activity.findViewById(R.id.et_reason)).setText("  同城跑友  ");
        // The reason was typed with spaces on both sides, but the body checked below carries it
        // trimmed and URL-encoded as UTF-8, after gid=12.
        assertTrue(commit.isClickable());
        // The reply must be queued before the click, so that the apply request has an answer
        // waiting.
        reply("{\"ret\":0,\"text\":\"\"}");
        commit.performClick();
        RecordedRequest request = takeRequest();
        assertEquals("/chatgroup/apply-add", request.getPath());
        assertEquals("gid=12&reason=" + java.net.URLEncoder.encode("同城跑友", "UTF-8"), request.getBody().readUtf8());

        // The success dialog appears only after the response comes back, so the test polls until a
        // dialog exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("申请成功，请等待管理员审核"));
        // Confirming the dialog is what finishes the apply screen.
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedApplicationKeepsTheScreenOpen() throws Exception {
        // With no extras, the body shows gid 0, and without tips the tips view is gone.
        ApplyAddGroupActivity activity = Robolectric.buildActivity(ApplyAddGroupActivity.class, new Intent()).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tips).getVisibility());
        ((EditText) activity.findViewById(R.id.et_reason)).setText("hi");
        // A reply with ret 1 must leave the screen open and show no dialog.
        reply("{\"ret\":1,\"text\":\"你已在群里\"}");
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("gid=0&reason=hi", takeRequest().getBody().readUtf8());
        // The loop is idled, then the test sleeps 200 ms and idles again. This gives the response
        // time to arrive and its posted work time to run, so the null-dialog check is not passed
        // just because nothing had run yet.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theQrCardRefusesToSaveOrShareUntilTheCodeHasLoaded() {
        Intent intent = new Intent().putExtra("group_name", "跑步群").putExtra("group_desc", "每周六早上");
        // Only the name and description are passed. The share tap then starts nothing, and
        // savedFilePath stays an empty string.
        GroupQrCodeActivity activity = Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();
        assertEquals("跑步群", ((TextView) activity.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("每周六早上", ((TextView) activity.findViewById(R.id.tv_group_desc)).getText().toString());
        activity.findViewById(R.id.tv_share).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("", activity.savedFilePath);
    }

    /** The option of the chat's "more" panel with this title, laid out. */
    private static View option(ChatActivity chat, String title) {
        // The panel is measured and laid out at a fixed 1080 by 2000 so the RecyclerView creates
        // its option rows; without this, getChildCount would be zero. Only rows attached by this
        // layout are searched. When no row's title matches, the method returns null, which the
        // file-option check relies on.
        RecyclerView panel = chat.findViewById(R.id.rv_more);
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 2000);
        for (int i = 0; i < panel.getChildCount(); i++) {
            View row = panel.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_item_chat_more_option)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void eachOptionOfTheMorePanelStartsWhatItNames() throws Exception {
        // uid 77 with chatType 1. The red packet check below reads target type 1 and id 77 back
        // from the started intent.
        Intent intent = new Intent().putExtra("uid", "77").putExtra("nickname", "阿花").putExtra("chatType", 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.iv_more).performClick();
        // Here ImConfig.imType is still 0 and no file row exists; the imType 1 chat in a later
        // test does have one.
        assertEquals("the app's own IM sends no files", null, option(chat, "文件"));

        // Each tap starts one activity and getNextStartedActivity consumes it, so each check reads
        // the intent of the tap just before it.
        option(chat, "位置").performClick();
        assertEquals(BaiduMapActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        option(chat, "图片").performClick();
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", picker.getAction() + " " + picker.getType());
        option(chat, "视频").performClick();
        assertEquals("video/*", shadowOf(chat).getNextStartedActivity().getType());
        // FileProvider keeps the folders of the first app it served, and each test has its own app
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        option(chat, "拍摄").performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(chat).getNextStartedActivity().getAction());
        option(chat, "红包").performClick();
        SendPacketEntity packet = (SendPacketEntity) shadowOf(chat).getNextStartedActivity().getSerializableExtra("red_packet_entity");
        assertEquals("1 77", packet.getTargetType() + " " + packet.getTargetId());

        // The gift row shows its red dot before the first tap. Tapping hides the dot, requests
        // /gift/list and opens a sheet listing the returned gifts.
        View gift = option(chat, "礼物");
        View dot = gift.findViewById(R.id.red_circle_item_chat_more_option);
        assertEquals(View.VISIBLE, dot.getVisibility());
        reply("{\"ret\":0,\"data\":[{\"id\":4,\"name\":\"玫瑰\",\"gold\":10}]}");
        gift.performClick();
        assertEquals(View.GONE, dot.getVisibility());
        assertEquals("/gift/list", takeRequest().getPath());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("玫瑰"));
        reply("{\"ret\":0}");
        // Tapping the rose in the sheet sends the gift request. Its body carries gift id 4 from
        // the list, user 77 as both to_uid and target_id, type 4 and num 1.
        PersonHomeActivityTest.findText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "玫瑰").performClick();
        assertEquals("gift_id=4&type=4&to_uid=77&target_id=77&num=1", takeRequest().getBody().readUtf8());
    }

    @Test
    public void aGiftSheetClosedBeforeItsGiftsComeIsLeftAlone() throws Exception {
        // The gift list reply is held back 300 ms, so the sheet can be dismissed by its GiftDialog
        // tag while the request is still open.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("uid", "77").putExtra("chatType", 1)).setup().get();
        server.enqueue(new okhttp3.mockwebserver.MockResponse().setBody("{\"ret\":0,\"data\":[{\"id\":4,\"name\":\"玫瑰\",\"gold\":10}]}")
                .setBodyDelay(300, java.util.concurrent.TimeUnit.MILLISECONDS));
        option(chat, "礼物").performClick();
        assertEquals("/gift/list", takeRequest().getPath());
        ((androidx.fragment.app.DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("GiftDialog")).dismiss();
        // Sleeping 800 ms, past the 300 ms delay, lets the late reply arrive after the dismissal.
        // The test has no asserts: it passes as long as handling that reply on the main looper
        // throws nothing.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPickedPictureVideoAndPlaceAreSentAndDrawnAndHyphenateAlsoSendsFilesByName() throws Exception {
        // A three-byte file in the cache dir is returned as the picked picture and later as the
        // picked video.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent().putExtra("uid", "78").putExtra("chatType", 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        option(chat, "图片").performClick();
        // receiveResult hands the picker's intent back with RESULT_OK and the file's uri, as if
        // the user had chosen it.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        option(chat, "位置").performClick();
        MapAddressResultData place = new MapAddressResultData();
        place.latitude = "30.25";
        place.lontitude = "120.16";
        place.poi_name = "西湖";
        // The map screen returns the place through a static callback field, which is read by
        // reflection and called directly with the chosen place.
        Field chosen = BaiduMapActivity.class.getDeclaredField("callback");
        chosen.setAccessible(true);
        ((DataCallback<MapAddressResultData>) chosen.get(null)).getData(place);
        // Messages land in ConversationRepository under user 78, type 1, in send order: the
        // picture at 0, the place at 1 and the video at 2.
        List<QfMessage> sent = ConversationRepository.instance.getConversation("78", 1).getMessageList();
        QfImageMessageContent picture = (QfImageMessageContent) sent.get(0).getContentObject();
        // The picture's local path lies under AppPaths.CHAT_FILE_DIR, and its length of 3 matches
        // the picked file.
        assertTrue(picture.getLocal_path().startsWith(AppPaths.CHAT_FILE_DIR));
        assertEquals(3, new File(picture.getLocal_path()).length());
        QfLocationMessageContent location = (QfLocationMessageContent) sent.get(1).getContentObject();
        assertEquals("西湖 30.25 120.16", location.getAddress() + " " + location.getLat() + " " + location.getLng());
        // The joined string checks three values at once: the list holds 2 messages, and both have
        // send status 2.
        assertEquals("2 2 2", sent.size() + " " + sent.get(0).getSend_status() + " " + sent.get(1).getSend_status());
        // a video whose first frame cannot be read is sent with an empty cover, and its row draws
        option(chat, "视频").performClick();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals("", ((QfVideoMessageContent) sent.get(2).getContentObject()).getLocal_cover());
        // Idling 100 ms lets the list take the new row. It is then laid out 40000 px tall, so
        // position 2 gets a view holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        assertTrue(list.findViewHolderForAdapterPosition(2) != null);

        // imType 1 is set before the second chat is built; the finally block puts 0 back even if
        // an assert fails.
        ImConfig.imType = 1;
        try {
            // a document provider's address names the file by its display name only
            Uri document = Uri.parse("content://documents.test/document/88");
            // Any query gets one row holding only DISPLAY_NAME, and the other methods return
            // nothing.
            ContentProvider documents = new ContentProvider() {
                public boolean onCreate() {
                    return true;
                }

                public Cursor query(Uri uri, String[] columns, String selection, String[] arguments, String order) {
                    MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
                    cursor.addRow(new Object[]{"报价单.xlsx"});
                    return cursor;
                }

                public String getType(Uri uri) {
                    return null;
                }

                public Uri insert(Uri uri, ContentValues values) {
                    return null;
                }

                public int delete(Uri uri, String selection, String[] arguments) {
                    return 0;
                }

                public int update(Uri uri, ContentValues values, String selection, String[] arguments) {
                    return 0;
                }
            };
            // The provider gives the file name and the resolver's registered stream gives three
            // bytes. The file message should take its name and its size of 3 from these.
            ShadowContentResolver.registerProviderInternal("documents.test", documents);
            shadowOf(chat.getContentResolver()).registerInputStream(document, new java.io.ByteArrayInputStream(new byte[]{1, 2, 3}));
            // This chat is built after imType changed, so its more panel has the file row.
            ChatActivity hyphenate = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
            option(hyphenate, "文件").performClick();
            shadowOf(hyphenate).receiveResult(shadowOf(hyphenate).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(document));
            // The sent file is read back as the first message of the EMClient conversation for
            // user 78.
            EMMessage file = EMClient.getInstance().chatManager().getConversation("78", EMConversation.EMConversationType.Chat, false).getAllMessages().get(0);
            assertEquals(EMMessage.Type.FILE, file.getType());
            EMNormalFileMessageBody body = (EMNormalFileMessageBody) file.getBody();
            assertEquals("报价单.xlsx 3", body.getFileName() + " " + body.getFileSize());
        } finally {
            ImConfig.imType = 0;
        }
    }

    @Test
    public void onlyAGroupNotLinkedYetCanBeLinked() {
        // The adapter only needs a host context, so the apply screen is built with no extras for
        // that.
        ApplyAddGroupActivity host = Robolectric.buildActivity(ApplyAddGroupActivity.class).setup().get();
        ChatGroupConnectedHomePageAdapter adapter = new ChatGroupConnectedHomePageAdapter(host);
        List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> page = JSON.parseArray(
                "[{\"gid\":7,\"name\":\"A\",\"relate\":1},{\"gid\":8,\"name\":\"B\",\"relate\":0}]",
                ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList.class);
        // false sets the two-item page and true appends the second item again, giving three items.
        adapter.refreshGroups(page, false);
        adapter.refreshGroups(page.subList(1, 2), true);
        assertEquals(3, adapter.getItemCount());
        List<Integer> linked = new ArrayList<>();
        adapter.setOnRelateClickListener((position, gid) -> linked.add(gid));
        FrameLayout parent = new FrameLayout(host);
        // Holders are created and bound by hand: position 0 has relate 1 and position 1 has relate
        // 0.
        ChatGroupConnectedHomePageAdapter.GroupViewHolder done = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(done, 0);
        assertEquals("已关联", done.relateButton.getText().toString());
        // Clicking the already linked row and idling a second must not reach the listener; only
        // the tap on gid 8 ends up in linked.
        done.relateButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ChatGroupConnectedHomePageAdapter.GroupViewHolder open = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(open, 1);
        assertEquals("关联", open.relateButton.getText().toString());
        open.relateButton.performClick();
        assertEquals(Arrays.asList(8), linked);
    }

    @Test
    public void theClearDialogOffersClearingAndCancels() {
        ApplyAddGroupActivity host = Robolectric.buildActivity(ApplyAddGroupActivity.class).setup().get();
        ClearMessageDialog dialog = new ClearMessageDialog(host);
        boolean[] cleared = {false};
        // The clear button's listener is replaced, so the test checks that the click reaches it
        // and then that cancel closes the dialog.
        dialog.getClearMsgButton().setOnClickListener(v -> cleared[0] = true);
        dialog.show();
        dialog.getClearMsgButton().performClick();
        assertTrue(cleared[0]);
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
