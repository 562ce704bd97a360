/*
 * Maps the cover item layout's views into typed fields without binding any data. setVariable
 * rejects every id, and executeBindings only clears the dirty flags. The root container is found
 * by layout tag and the four child views are found by id. After the first pass, hasPendingBindings
 * reports false until invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.R;

public class ItemCoverBindingImpl extends ItemCoverBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 4 are found by id; slot 0 is the tag-located root container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cover, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.extra_text, 4);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public ItemCoverBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ItemCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
      this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.container.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is the only flag. It stays set, and hasPendingBindings stays true, until the
        // scheduled executeBindings runs.
        mDirtyFlags = 0x1L;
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
  protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as unknown.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing reads the flags, so clearing them is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
