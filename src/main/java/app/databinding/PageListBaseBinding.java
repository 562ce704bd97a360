/*
 * Declares the view handles of a list page layout (back button, loading view, content list and
 * refresh layout) together with a bindable page value. A subclass resolves the views, passes them
 * to the constructor, and implements setPage to mark the change and schedule a rebind. getPage
 * returns the value last set, which may be null, and reading it does not trigger any binding.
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

public abstract class PageListBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final PageLoadingView loadingView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected Page page;

  public PageListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, PageLoadingView loadingView, RecyclerView contentList,
      SwipeRefreshLayout refreshLayout, FSTopBar topBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loadingView = loadingView;
    this.contentList = contentList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setPage(@Nullable Page page);

  public Page getPage() {
    return page;
  }
}
