/*
 * Finds the current process's name, first from the platform call on Android 9 and later, then by
 * matching this process's id against the system's list of running app processes, with an empty
 * string as the last answer.
 */
package app.integration.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/** Which of the app's processes the code runs in. */
public class ProcessUtils {

    /** The name of the current process (e.g. "pkg:sandboxed_process0"), or "" when unknown. */
    public static String getCurProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        // Older systems, or a null name from the platform call, fall back to the activity manager;
        // either it or its process list may be null, and both lead to the empty result.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes =
                manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid && info.processName != null) {
                    return info.processName;
                }
            }
        }
        return "";
    }
}
