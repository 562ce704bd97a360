// Stand-in for the Alpha startup framework's utilities: whether this is the app's main process.
package com.alibaba.android.alpha;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Finds this process's pid among the running app processes and reports main only when that
 * process's name equals the package name.
 */
public class AlphaUtils {
    public static boolean isInMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return false;
    }
}
