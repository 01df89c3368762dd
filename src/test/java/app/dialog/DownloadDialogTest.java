package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app268747.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    private DownloadDialog dialog() {
        DownloadDialog dialog = new DownloadDialog(activity);
        dialog.setListener(new DownloadDialog.DownloadListener() {
            @Override
            public void onDownloadRequested() {
                heard.add("download");
            }

            @Override
            public void onActionDone() {
                heard.add("done");
            }
        });
        return dialog;
    }

    private static Button button(DownloadDialog dialog) {
        return dialog.findViewById(R.id.btn_open);
    }

    @Test
    public void updatePromptAsksForTheDownloadThenInstallsThePackage() throws Exception {
        DownloadDialog dialog = dialog();
        dialog.showDownloadDialog("修复了一些问题", "https://downloads.example/app-2.0.apk?from=update");
        assertTrue(dialog.isShowing());
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("下载更新", button(dialog).getText().toString());
        button(dialog).performClick();
        assertEquals(List.of("download", "done"), heard);

        // the caller has downloaded the package and offers to install it
        File apk = new File(activity.getExternalFilesDir(null), "app-2.0.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{'P', 'K'});
        }
        dialog.showInstallDialog("下载完成", apk.getPath());
        assertEquals("去安装", button(dialog).getText().toString());
        button(dialog).performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aPageAddressOpensInTheBrowserAndAMissingPackageInstallsNothing() {
        DownloadDialog dialog = dialog();
        String page = "https://www.example/download";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "example.browser";
        browser.activityInfo.name = "example.browser.Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        dialog.showDownloadDialog("", page);
        button(dialog).performClick();
        assertEquals(Uri.parse(page), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals(List.of("done"), heard);

        dialog.showInstallDialog("", new File(activity.getCacheDir(), "gone.apk").getPath());
        button(dialog).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("done", "done"), heard);
    }

    @Test
    public void lowVersionHintCannotBeClosed() {
        DownloadDialog dialog = dialog();
        dialog.showLowVersionHint(null);
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
        assertEquals(activity.getString(R.string.low_version_hint),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }
}
