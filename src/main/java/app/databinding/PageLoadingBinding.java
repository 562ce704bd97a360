/*
 * Abstract binding for a page with a loading view, a list and a refresh layout, plus a Page value.
 * The constructor stores the three views; subclasses implement setPage, and getPage returns the
 * stored page, which is null until one is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

public abstract class PageLoadingBinding extends ViewDataBinding {

    public final PageLoadingView loadingView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    protected Page page;

    public PageLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PageLoadingView loadingView, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Implementations store the page and mark it dirty.
     */
    public abstract void setPage(Page page);

    public Page getPage() {
        return page;
    }
}
