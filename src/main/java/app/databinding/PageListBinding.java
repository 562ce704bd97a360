/*
 * Abstract binding for a list page that stores five views and a Page value. The constructor keeps
 * the image, loading, list and refresh views in final fields. Subclasses implement setPage to
 * store the page and schedule a rebind, and getPage returns the last stored value, which is null
 * before any call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

public abstract class PageListBinding extends ViewDataBinding {
    /**
     * Written by subclass setPage and read during their executeBindings.
     */
    protected Page page;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final PageLoadingView loadingView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public PageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leftImage, ImageView rightImage, PageLoadingView loadingView,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, FSTopBar topBar, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setPage(Page page);

    public Page getPage() {
        return page;
    }

}
