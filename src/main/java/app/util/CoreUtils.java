package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

import app.startup.AppHolder;

/**
 * The app's static helpers under the name most of its callers use: text, toasts, screen, process,
 * keyboard, and the visibility and page adapters of the bindings.
 */
public final class CoreUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static void showToast(int resId) {
        Toast.makeText(AppHolder.application, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        Toast.makeText(AppHolder.application, message, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorRes(int resId) {
        showToast(resId);
    }

    public static void showSuccessRes(int resId) {
        showToast(resId);
    }

    public static void showErrorToast(int resId) {
        showToast(resId);
    }

    public static void showErrorToast(String message) {
        showToast(message);
    }

    public static void showErrorMessage(String message) {
        showToast(message);
    }

    public static int getScreenWidth() {
        return AppHolder.application.getResources().getDisplayMetrics().widthPixels;
    }

    /** The name of this process, or null when the system does not list it. */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Visible or invisible, keeping its place. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Hands the page state to the loading view. */
    public static void bindPage(PageLoadingView view, Page page) {
        view.setPage(page);
    }
}
