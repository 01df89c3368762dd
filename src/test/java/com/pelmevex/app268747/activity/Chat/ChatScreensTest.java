package com.pelmevex.app268747.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.ServerTestBase;
import com.pelmevex.app268747.activity.Chat.adapter.ChatGroupConnectedHomePageAdapter;
import com.pelmevex.app268747.activity.Chat.adapter.ChatMoreOptionAdapter;
import com.pelmevex.app268747.entity.chat.ChatGroupConnectedHomePageEntity;

import app.dialog.ClearMessageDialog;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        assertTrue(commit.isClickable());
        reply("{\"ret\":0,\"text\":\"\"}");
        commit.performClick();
        RecordedRequest request = takeRequest();
        assertEquals("/chatgroup/apply-add", request.getPath());
        assertEquals("gid=12&reason=" + java.net.URLEncoder.encode("同城跑友", "UTF-8"), request.getBody().readUtf8());

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("申请成功，请等待管理员审核"));
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedApplicationKeepsTheScreenOpen() throws Exception {
        ApplyAddGroupActivity activity = Robolectric.buildActivity(ApplyAddGroupActivity.class, new Intent()).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tips).getVisibility());
        ((EditText) activity.findViewById(R.id.et_reason)).setText("hi");
        reply("{\"ret\":1,\"text\":\"你已在群里\"}");
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("gid=0&reason=hi", takeRequest().getBody().readUtf8());
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theQrCardRefusesToSaveOrShareUntilTheCodeHasLoaded() {
        Intent intent = new Intent().putExtra("group_name", "跑步群").putExtra("group_desc", "每周六早上");
        GroupQrCodeActivity activity = Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();
        assertEquals("跑步群", ((TextView) activity.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("每周六早上", ((TextView) activity.findViewById(R.id.tv_group_desc)).getText().toString());
        activity.findViewById(R.id.tv_share).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("", activity.savedFilePath);
    }

    @Test
    public void theMorePanelShowsItsOptionsAndClearsTheGiftDotOnFirstTap() {
        ApplyAddGroupActivity host = Robolectric.buildActivity(ApplyAddGroupActivity.class).setup().get();
        ChatMoreOptionAdapter adapter = new ChatMoreOptionAdapter(host);
        List<String> tapped = new ArrayList<>();
        adapter.setOnOptionClickListener(tapped::add);
        adapter.setData(Arrays.asList(host.getResources().getStringArray(R.array.chat_more_options)));
        RecyclerView.ViewHolder gift = adapter.createViewHolder(new FrameLayout(host), 0);
        adapter.bindViewHolder(gift, 5);
        assertEquals("礼物", ((TextView) gift.itemView.findViewById(R.id.tv_item_chat_more_option)).getText().toString());
        View dot = gift.itemView.findViewById(R.id.red_circle_item_chat_more_option);
        assertEquals(View.VISIBLE, dot.getVisibility());
        gift.itemView.performClick();
        assertEquals(Arrays.asList("礼物"), tapped);
        assertEquals(View.GONE, dot.getVisibility());
        adapter.bindViewHolder(gift, 5);
        assertEquals("the dot stays gone for this user", View.GONE, dot.getVisibility());
    }

    @Test
    public void onlyAGroupNotLinkedYetCanBeLinked() {
        ApplyAddGroupActivity host = Robolectric.buildActivity(ApplyAddGroupActivity.class).setup().get();
        ChatGroupConnectedHomePageAdapter adapter = new ChatGroupConnectedHomePageAdapter(host);
        List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> page = JSON.parseArray(
                "[{\"gid\":7,\"name\":\"A\",\"relate\":1},{\"gid\":8,\"name\":\"B\",\"relate\":0}]",
                ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList.class);
        adapter.refreshGroups(page, false);
        adapter.refreshGroups(page.subList(1, 2), true);
        assertEquals(3, adapter.getItemCount());
        List<Integer> linked = new ArrayList<>();
        adapter.setOnRelateClickListener((position, gid) -> linked.add(gid));
        FrameLayout parent = new FrameLayout(host);
        ChatGroupConnectedHomePageAdapter.GroupViewHolder done = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(done, 0);
        assertEquals("已关联", done.relateButton.getText().toString());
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
        dialog.getClearMsgButton().setOnClickListener(v -> cleared[0] = true);
        dialog.show();
        dialog.getClearMsgButton().performClick();
        assertTrue(cleared[0]);
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
