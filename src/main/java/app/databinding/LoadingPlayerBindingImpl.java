/*
 * Drives the player loading layout from one page value. Through CoreUtils.setShown, the animation
 * is shown for LOADING, the error container for ERROR, and the overlay for any value other than
 * CONTENT. The layout has several root views, so the binding is built from an array of roots and
 * registers itself on each one. setPage sets bit 0x1 and requests a rebind, after which
 * executeBindings recomputes all three visibilities together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.R;
import com.selrevik.video.view.Page;

public class LoadingPlayerBindingImpl extends LoadingPlayerBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Icon, label and message are located by id into slots 3 to 5; slots 0 to 2 come from layout
    // tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.label, 4);
    sViewsWithIds.put(R.id.message, 5);
  }
  // views
  @NonNull
  public final android.view.View overlay;

  public LoadingPlayerBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View[] roots) {
      // All six slots are mapped across every root in one walk.
      this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, null, sViewsWithIds));
  }
  private LoadingPlayerBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
      // The first root serves as this binding's root view.
      super(bindingComponent, roots[0], 0
      , (com.airbnb.lottie.LottieAnimationView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      );
      this.animation.setTag(null);
      this.container.setTag(null);
      this.overlay = (android.view.View) bindings[0];
      this.overlay.setTag(null);
      // Every root is tagged with this binding, so a lookup from any of them finds it.
      for (View root : roots) {
          root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      }
      invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With the invalidate-all bit set, the 0x3 mask matches and every view gets its first
        // visibility.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setPage(@Nullable Page Page) {
    this.page = Page;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 3 is the id that setVariable maps to page.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is page.
        if (variableId == 3) {
            setPage((com.selrevik.video.view.Page) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrevik.video.view.Page page = this.page;
        boolean pageBoolean0Page1Error = false;
        boolean pageBoolean1Page2Loading = false;
        boolean pageBoolean2 = false;
        boolean pageBoolean0Page1 = false;

        // Worked cases: LOADING shows the animation and overlay; ERROR shows the container and
        // overlay; CONTENT hides all three; null matches no constant, so only the overlay is
        // shown.
        if ((dirtyFlags & 0x3) != 0) {
            // read page == Page.CONTENT
            pageBoolean0Page1 = (page) == (com.selrevik.video.view.Page.CONTENT);


                // read page == Page.CONTENT ? false : true
                pageBoolean2 = ((pageBoolean0Page1) ? (false) : (true));
                // read page == Page.ERROR
                pageBoolean0Page1Error = (page) == (com.selrevik.video.view.Page.ERROR);
                // read page == Page.LOADING
                pageBoolean1Page2Loading = (page) == (com.selrevik.video.view.Page.LOADING);
        }

        // All three views depend only on page, so a single mask guards all of them.
        if ((dirtyFlags & 0x3) != 0) {
            com.core.app.common.data.lib.support.CoreUtils.setShown(this.animation, pageBoolean1Page2Loading);
            com.core.app.common.data.lib.support.CoreUtils.setShown(this.container, pageBoolean0Page1Error);
            com.core.app.common.data.lib.support.CoreUtils.setShown(this.overlay, pageBoolean2);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
