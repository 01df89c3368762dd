package common.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/**
 * Tells the user that the app's permissions are changed in the system settings, and opens the
 * app's page there on "去设置".
 */
public class PermissionSettingDialog {

    private final Activity activity;

    public PermissionSettingDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before leaving, so it is gone when the user comes back
                // from the settings.
                dialog.dismiss();
                // The "package:" URI with the app's own package name opens its details page, where
                // permissions are switched.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        });
        dialog.showInfo("权限需要在系统设置中开启或关闭", "去设置", "取消");
    }
}
