package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

/**
 * List page binding with back button, loading view, content list and refresh layout, driven by a
 * nullable page; the same binding as PageListBaseBinding (layout page_list_base).
 */
public abstract class PageListBinding2 extends PageListBaseBinding {
  /**
   * Which view lands in which field is fixed only by the argument order the subclass passes.
   */
  public PageListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, PageLoadingView loadingView, RecyclerView contentList,
      SwipeRefreshLayout refreshLayout, FSTopBar topBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount, backButton, loadingView, contentList,
        refreshLayout, topBar, title);
  }

  public abstract void setPage(@Nullable Page page);
}
