package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.Collection;

import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

import app.startup.AppHolder;
import com.selrevik.video.util.CoreUtils;

/**
 * The app's small static helpers (text, collections, visibility, network, toast).
 */
public final class CommonUtils {

    /** Empty text. */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** Not empty text. */
    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /** Empty (or no) collection. */
    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    /** Collection with items. */
    public static boolean isNotEmpty(Collection<?> items) {
        return !isEmpty(items);
    }

    /** Shown or gone. */
    public static void setVisibleOrGone(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** Hands the page state to the loading view. */
    public static void setPage(PageLoadingView view, Page page) {
        view.setPage(page);
    }

    /** A network is connected. */
    public static boolean isNetworkConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** The connected network is Wi-Fi. */
    public static boolean isWifiConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** A short toast of a string resource. */
    public static void showToast(int resId) {
        Toast.makeText(AppHolder.application, resId, Toast.LENGTH_SHORT).show();
    }

    /** Playback time text of milliseconds. */
    public static String formatPlayTime(long ms) {
        return CoreUtils.formatTime(ms);
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) AppHolder.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
