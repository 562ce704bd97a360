/*
 * Binds the single visible variable of the card layout to its root container through
 * CoreUtils.setVisible. setVisible stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then applies the value, treating null as false. Cover, title and subtitle are
 * located by id and receive no bound data here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.R;

public class ItemCardBindingImpl extends ItemCardBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Cover, title and subtitle are located by id into slots 1 to 3; slot 0 is the tag-located
    // container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cover, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public ItemCardBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
      // Only the container was found by layout tag, so only its tag is cleared.
      this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.container.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit. The 0x3 mask in executeBindings matches it, so the
        // container is bound on the first pass even before setVisible is called.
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
  public void setVisible(@Nullable Boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 1 is the id that setVariable maps to visible.
    notifyPropertyChanged(1);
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
        // 1 is visible.
        if (variableId == 1) {
            setVisible((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent setVisible leaves its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;

        boolean visibleBoolean0View = false;
        // Example: visible = null unboxes to false, the same as an explicit false.
        if ((dirtyFlags & 0x3) != 0) {
        visibleBoolean0View = ViewDataBinding.safeUnbox(visible);
    }
    if ((dirtyFlags & 0x3) != 0) {
        com.core.app.common.data.lib.support.CoreUtils.setVisible(this.container, visibleBoolean0View);
    }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
