package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;

import java.util.Collection;

import app.startup.AppHolder;

/**
 * The app's small static helpers (text, collections, visibility, network); text emptiness,
 * toasts and page binding are in app.util.CoreUtils.
 */
public final class CommonUtils {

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

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) AppHolder.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
