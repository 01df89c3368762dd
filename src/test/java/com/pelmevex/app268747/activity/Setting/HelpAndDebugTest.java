/*
 * Robolectric tests for the help screen and the debug screens reached from it. They cover the
 * network self-test against the mock server, uploading and emptying the crash log, and the
 * five-tap entry to the debug info pages with each of their detail views. Each test builds
 * activities from the intents the previous screen started, so every step runs on the intent the
 * app really produced.
 */
package com.pelmevex.app268747.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.ServerTestBase;
import com.pelmevex.app268747.activity.DebugDetailInfoActivity;
import com.pelmevex.app268747.activity.DebugInfoActivity;
import com.pelmevex.app268747.activity.Setting.help.HelpActivity;
import com.pelmevex.app268747.activity.Setting.help.NetworkActivity;
import com.pelmevex.app268747.activity.Setting.help.X5SettingActivity;
import com.pelmevex.app268747.activity.login.LoginTestBase;
import com.pelmevex.app268747.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app268747.wedgit.ToggleButton;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import lib.base.core.util.config.AppConfigManager;
import lib.client.app.util.error.UploadErrorManager;
import lib.common.util.prefs.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpAndDebugTest extends LoginTestBase {

    /**
     * Lays the list out at 480x3000 so every row is bound, then collects the texts of all bound
     * views.
     */
    private static String listText(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return ServerTestBase.texts(list);
    }

    @Test
    public void networkTestRunsEachCheckAgainstTheServerAddress() throws Exception {
        // a slow server, so the test is still running when the user wants to leave
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new okhttp3.mockwebserver.MockResponse().setResponseCode(404).setHeadersDelay(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        });
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ToggleButton debug = help.findViewById(R.id.tb_network);
        // Turning the toggle on stores open_network_debug in the preference store.
        debug.performClick();
        assertTrue(PreferenceStore.getInstance().getBoolean("open_network_debug", false));
        click(help, R.id.rl_network);
        Intent test = shadowOf(help).getNextStartedActivity();
        // The network test is handed the mock server's root URL as its address extra.
        assertEquals(server.url("/").toString(), test.getStringExtra("address"));

        NetworkActivity network = Robolectric.buildActivity(NetworkActivity.class, test).setup().get();
        // leaving while the test runs asks first
        network.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Custom2btnDialog confirm = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals("测试正在进行，确定退出？", confirm.getContentTextView().getText().toString());
        // Cancelling keeps the screen, so the test runs to the end.
        confirm.getCancelButton().performClick();

        RecyclerView results = network.findViewById(R.id.result_activity_rv);
        // The results must show the network info, DNS and HTTP sections, and the HTTP section must
        // include the 404 status.
        waitClock(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("评测成功 总耗时"));
        String shown = listText(results);
        assertTrue(shown, shown.contains("网络信息") && shown.contains("域名解析") && shown.contains("HTTP请求") && shown.contains("\"code\":404"));
        // Consumes the request to the server root, which must have arrived during the test.
        bodyOf("/");
    }

    @Test
    public void anUncaughtExceptionGoesIntoTheErrorLogWhichIsUploadedAndEmptied() throws Exception {
        routes.put("/tool/upload-error-log", "{\"ret\":0}");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        click(help, R.id.rl_upload_error);
        // Before any crash the log is empty, and the upload tap only shows a toast.
        assertEquals("暂无错误日志", ShadowToast.getTextOfLatestToast());
        Thread crash = new Thread(() -> {
            // offline: Log.getStackTraceString would give "" for this cause
            throw new IllegalStateException("sync failed", new java.net.UnknownHostException("api.example.invalid"));
        });
        // Joining ensures the uncaught exception has been handled and written to the log before
        // the next tap.
        crash.start();
        crash.join();
        click(help, R.id.rl_upload_error);
        // The form-encoded body carries the exception's class and message.
        assertTrue(bodyOf("/tool/upload-error-log").contains("IllegalStateException%3A%20sync%20failed"));
        waitClock(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful upload the stored log reads back as an empty string.
        assertEquals("", UploadErrorManager.getInstance().read());
    }

    @Test
    public void fiveQuickTapsOpenTheDebugScreensAndTheirDetails() {
        // a device that has been up for a while (the taps are timed against the uptime)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Four taps open nothing. Only the fifth, within the tap window, starts DebugInfoActivity.
        for (int i = 0; i < 4; i++) {
            click(help, R.id.tv_setting);
        }
        assertEquals(null, shadowOf(help).getNextStartedActivity());
        click(help, R.id.tv_setting);
        Intent debugIntent = shadowOf(help).getNextStartedActivity();
        assertEquals(DebugInfoActivity.class.getName(), debugIntent.getComponent().getClassName());

        DebugInfoActivity debug = Robolectric.buildActivity(DebugInfoActivity.class, debugIntent).setup().get();
        // entries and expected are parallel arrays. Entry i starts the detail screen with type i +
        // 1, and that screen must show expected[i].
        int[] entries = {R.id.rl_base_debuginfo, R.id.rl_device_debuginfo, R.id.rl_push_debuginfo, R.id.rl_baidu_lbs_debuginfo};
        String[] expected = {"1.0", android.os.Build.MODEL, "友盟的DeviceToken:", "没有定位权限，请先打开定位权限~~"};
        for (int i = 0; i < entries.length; i++) {
            click(debug, entries[i]);
            Intent detailIntent = shadowOf(debug).getNextStartedActivity();
            assertEquals(i + 1, detailIntent.getIntExtra("type", 0));
            DebugDetailInfoActivity detail = Robolectric.buildActivity(DebugDetailInfoActivity.class, detailIntent).setup().get();
            String shown = listText(detail.findViewById(R.id.rv_debuginfo_detail));
            assertTrue(shown, shown.contains(expected[i]));
        }

        click(debug, R.id.rl_x5_setting);
        X5SettingActivity x5 = Robolectric.buildActivity(X5SettingActivity.class, shadowOf(debug).getNextStartedActivity()).setup().get();
        x5.findViewById(R.id.tb_usex5).performClick();
        // Turning the X5 toggle on is stored in AppConfigManager. The check entry then opens
        // SystemWebviewActivity.
        assertTrue(AppConfigManager.getInstance().isUseX5());
        x5.findViewById(R.id.rl_check_x5).performClick();
        assertEquals(SystemWebviewActivity.class.getName(), shadowOf(x5).getNextStartedActivity().getComponent().getClassName());
    }
}
