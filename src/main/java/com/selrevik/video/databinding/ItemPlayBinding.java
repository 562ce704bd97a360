package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.R;

/**
 * One episode in the play list; selected marks the episode that plays.
 */
public class ItemPlayBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, found by its layout tag; the episode name is found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvPlay, 1);
  }
  @NonNull
  public final TextView tvPlay;

  protected Boolean selected;

  public ItemPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ItemPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((FrameLayout) bindings[0]).setTag(null);
    this.tvPlay = (TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  public Boolean getSelected() {
    return selected;
  }

  public void setSelected(@Nullable Boolean selected) {
    this.selected = selected;
    synchronized(this) {
      // Bit 0x1 is selected.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 4 is selected.
    if (variableId == 4) {
      setSelected((Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x3 is selected or invalidate all; a null selected reads as false.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvPlay.setSelected(safeUnbox(selected));
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selected
      flag 1 (0x2L): invalidate all
  flag mapping end*/
}
