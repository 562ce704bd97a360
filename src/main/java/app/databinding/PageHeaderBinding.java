/*
 * Abstract base for page layouts. Its constructor receives nine views and keeps five as final
 * fields for callers. The mPage field holds the page that a subclass's setPage stores and its
 * binding pass reads.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class PageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final PageLoadingView loadingView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by setPage in PageContentBinding2 and read there during executeBindings; null until a
   * page is set.
   */
  public Page mPage;

  public PageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull EditText searchInput, @NonNull ImageView imageSearch, @NonNull LinearLayout tabLayout,
      @NonNull PageLoadingView loadingView, @NonNull MagicIndicator indicator,
      @NonNull SimpleDraweeView icon, @NonNull FSTopBar topBar, @NonNull View topView,
      @NonNull ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.tabLayout = tabLayout;
    this.loadingView = loadingView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  /**
   * PageContentBinding2 implements this by storing the page, setting a dirty flag and requesting a
   * rebind.
   */
  public abstract void setPage(@Nullable Page page);
}
