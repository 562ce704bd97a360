/*
 * Binds the visible flag of the VIP card to its root container through CoreUtils.setVisible,
 * treating null as false. setVisible stores the value, sets bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2 so the first executeBindings pass also updates the container. The
 * four child views are resolved by id and receive no bound data here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.R;

public class VipCardBindingImpl extends VipCardBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 4 come from ids; slot 0 is the tag-located container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cover, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.extra_text, 4);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public VipCardBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private VipCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
      this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      // Only the tag-located container has its tag cleared.
      this.container.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with the invalidate-all bit, which the 0x3 mask in
        // executeBindings also matches.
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
        // Example: flags 0x1 with visible null pass false to setVisible; flags 0 skip both steps
        // and leave the container as it was.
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
