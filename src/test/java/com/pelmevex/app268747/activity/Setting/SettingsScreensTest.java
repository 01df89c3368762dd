/*
 * Robolectric tests for several settings screens: reward text, video autoplay, chat notices and
 * privacy. Each test changes a setting through the UI, then checks where it was stored (server
 * request body, preference store, MMKV or the app bus). Most tests then build a new instance of
 * the screen to show the value is read back. Lists are laid out by hand with firstRow so their
 * first row can be inspected.
 */
package com.pelmevex.app268747.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.PersonInfoGuideActivity;
import com.pelmevex.app268747.activity.My.PrivateProtectActivity;
import com.pelmevex.app268747.activity.login.LoginTestBase;
import com.pelmevex.app268747.wedgit.ToggleButton;
import com.qianfanyun.base.entity.event.pai.AutoPlayVideoEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.tencent.mmkv.MMKV;

import lib.common.util.prefs.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends LoginTestBase {

    /**
     * A plain listener registered on the app bus that keeps the last autoplay event it received.
     * The test unregisters it in a finally block so it stays off the bus for later tests.
     */
    public static class AutoPlayListener {
        AutoPlayVideoEvent last;

        public void onEvent(AutoPlayVideoEvent event) {
            last = event;
        }
    }

    /**
     * Without this fixed-size measure and layout, no row is bound and
     * findViewHolderForAdapterPosition returns null.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void rewardTextIsSavedOnTheServerAndShownAgain() throws Exception {
        routes.put("/user/update-reward-text", "{\"ret\":0}");
        SettingRewardActivity activity = Robolectric.buildActivity(SettingRewardActivity.class).setup().get();
        // Text made only of spaces is refused locally with a toast, before any request.
        type(activity, R.id.reward_content, "  ");
        click(activity, R.id.btn_save);
        assertEquals("请输入文案", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.reward_content, "谢谢打赏");
        click(activity, R.id.btn_save);
        // The reward text is sent form-encoded in the reward_text field.
        assertTrue(bodyOf("/user/update-reward-text").contains("reward_text=%E8%B0%A2%E8%B0%A2%E6%89%93%E8%B5%8F"));
        // The screen finishes on success. A fresh instance then shows the saved text, so it is
        // kept locally too.
        waitClock(activity::isFinishing);
        SettingRewardActivity again = Robolectric.buildActivity(SettingRewardActivity.class).setup().get();
        assertEquals("谢谢打赏", ((TextView) again.findViewById(R.id.reward_content)).getText().toString());
    }

    @Test
    public void rewardTextRefusedByTheServerKeepsTheScreen() throws Exception {
        // A ret other than 0 keeps the screen open and leaves the app's reward text empty.
        routes.put("/user/update-reward-text", "{\"ret\":1,\"text\":\"含有敏感词\"}");
        SettingRewardActivity activity = Robolectric.buildActivity(SettingRewardActivity.class).setup().get();
        type(activity, R.id.reward_content, "新文案");
        click(activity, R.id.btn_save);
        bodyOf("/user/update-reward-text");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals("", MyApplication.getRewardTxt());
    }

    @Test
    public void autoplayChoiceIsSavedToldAndShownAgain() {
        AutoPlayListener listener = new AutoPlayListener();
        MyApplication.getBus().register(listener);
        try {
            SettingVideoActivity activity = Robolectric.buildActivity(SettingVideoActivity.class).setup().get();
            ToggleButton toggle = activity.findViewById(R.id.setting_video_togglebutton);
            // Autoplay starts off. One tap stores wifi_video as true and posts an event with
            // autoplay on.
            assertFalse(toggle.isToggleOn());
            toggle.performClick();
            assertTrue(PreferenceStore.getInstance().getBoolean("wifi_video", false));
            assertTrue(listener.last.isAutoPlay());
            SettingVideoActivity again = Robolectric.buildActivity(SettingVideoActivity.class).setup().get();
            assertTrue(((ToggleButton) again.findViewById(R.id.setting_video_togglebutton)).isToggleOn());
        } finally {
            MyApplication.getBus().unregister(listener);
        }
    }

    @Test
    public void chatNoticeSwitchesComeFromTheServerAndAreSaved() throws Exception {
        routes.put("/meet/chat-notice", "{\"ret\":0,\"data\":{\"data\":[{\"item\":4,\"item_name\":\"私信通知\",\"ignore_notice\":false}]}}");
        routes.put("/meet/set-chat-notice", "{\"ret\":0}");
        SettingEMChatActivity activity = Robolectric.buildActivity(SettingEMChatActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The rows come from the chat-notice reply, so the test waits until the adapter holds its
        // single item.
        waitClock(() -> list.getAdapter().getItemCount() == 1);
        View row = firstRow(list);
        assertEquals("私信通知", ((TextView) row.findViewById(R.id.setting_title)).getText().toString());
        ToggleButton toggle = row.findViewById(R.id.setting_togglebutton);
        // The item's ignore_notice is false, so its toggle starts on.
        assertTrue(toggle.isToggleOn());
        toggle.performClick();
        // The tap sends the item id from the reply together with the is_open flag.
        assertEquals("item=4&is_open=1", bodyOf("/meet/set-chat-notice"));
    }

    @Test
    public void privacySwitchesAreKeptAndThePermissionsListed() {
        PrivateProtectActivity activity = Robolectric.buildActivity(PrivateProtectActivity.class).setup().get();
        ToggleButton recommend = activity.findViewById(R.id.recommend_toggle);
        // Recommendation starts on. Turning it off stores false under recommend in MMKV and hides
        // its option layout.
        assertTrue(recommend.isToggleOn());
        recommend.performClick();
        assertFalse(MMKV.defaultMMKV().getBoolean("recommend", true));
        assertEquals(View.GONE, activity.findViewById(R.id.recommend_option_layout).getVisibility());
        activity.findViewById(R.id.search_history_toggle).performClick();
        // The search history toggle stores true under not_save_search_history.
        assertTrue(MMKV.defaultMMKV().getBoolean("not_save_search_history", false));

        // A new instance reads both values back from MMKV.
        PrivateProtectActivity again = Robolectric.buildActivity(PrivateProtectActivity.class).setup().get();
        assertFalse(((ToggleButton) again.findViewById(R.id.recommend_toggle)).isToggleOn());
        assertTrue(((ToggleButton) again.findViewById(R.id.search_history_toggle)).isToggleOn());

        RecyclerView permissions = again.findViewById(R.id.permission_recycler);
        // The permission list has five rows, and the first is storage with a "去设置" action.
        assertEquals(5, permissions.getAdapter().getItemCount());
        View storage = firstRow(permissions);
        assertEquals("存储空间信息", ((TextView) storage.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("去设置", ((TextView) storage.findViewById(R.id.tv_right)).getText().toString());
        // Tapping the row opens a confirm dialog. Confirming starts the system app-details
        // settings screen.
        storage.performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(again).getNextStartedActivity().getAction());

        again.findViewById(R.id.person_info_entry).performClick();
        Intent guide = shadowOf(again).getNextStartedActivity();
        assertEquals(PersonInfoGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(PersonInfoGuideActivity.class, guide).setup().get());
    }
}
