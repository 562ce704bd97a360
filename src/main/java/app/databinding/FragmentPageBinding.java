/*
 * Declares typed view handles and two bindable variables, page and hasMore, for a page layout with
 * a top bar, back button, search bar, loading view, pull-to-refresh content list and
 * recommendation list. A concrete subclass resolves the views and passes them to the constructor,
 * which stores them in final fields. The searchLayout include is registered with
 * setContainedBinding so its own bindings are tied to this one. The setters are abstract: the
 * subclass marks the matching dirty flag and schedules a rebind. The getters only return the value
 * last stored, which may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

public abstract class FragmentPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @Nullable
  public final SearchBarBinding searchLayout;

  @NonNull
  public final PageLoadingView loadingView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final FSTopBar topBar;

  @Bindable
  protected Page page;

  @Bindable
  protected Boolean hasMore;

  public FragmentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, SearchBarBinding searchLayout, PageLoadingView loadingView,
      RecyclerView contentList, SwipeRefreshLayout refreshLayout, RecyclerView recommendList,
      FSTopBar topBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchLayout = searchLayout;
    setContainedBinding(this.searchLayout);
    this.loadingView = loadingView;
    this.contentList = contentList;
    this.refreshLayout = refreshLayout;
    this.recommendList = recommendList;
    this.topBar = topBar;
  }

  public abstract void setPage(@Nullable Page page);

  public abstract void setHasMore(@Nullable Boolean hasMore);

  public Page getPage() {
    return page;
  }

  public Boolean getHasMore() {
    return hasMore;
  }
}
