package com.core.app.common.data.lib.support;

import android.view.View;

import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

/**
 * Binding adapters that the bindings' executeBindings call.
 */
public final class CoreUtils {

    /** Shown or gone. */
    public static void setShown(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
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
