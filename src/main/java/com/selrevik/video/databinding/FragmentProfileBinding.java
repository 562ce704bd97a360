/*
 * Holds typed references to the views of the profile layout. The public constructor maps the
 * inflated tree into a 14-slot array, with slot 0 as the root and slots 1 to 13 as the views
 * listed by id. The private constructor then casts each slot to its field. No variables are
 * declared, so setVariable rejects every id and a rebind only resets the dirty flags.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.R;

/**
 * The profile tab: account row, the list of entries and the logout and accelerator rows.
 */
public class FragmentProfileBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, found by its layout tag; the views below are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBarSplit, 1);
    sViewsWithIds.put(R.id.headerLayout, 2);
    sViewsWithIds.put(R.id.tvAccount, 3);
    sViewsWithIds.put(R.id.infoLayout, 4);
    sViewsWithIds.put(R.id.bottomLayout, 5);
    sViewsWithIds.put(R.id.listLayout, 6);
    sViewsWithIds.put(R.id.footerLayout, 7);
    sViewsWithIds.put(R.id.commentLayout, 8);
    sViewsWithIds.put(R.id.shareLayout, 9);
    sViewsWithIds.put(R.id.contentLayout, 10);
    sViewsWithIds.put(R.id.clSpeederBack, 11);
    sViewsWithIds.put(R.id.clLogout, 12);
    sViewsWithIds.put(R.id.languageLayout, 13);
  }
  @NonNull
  public final View statusBarSplit;
  @NonNull
  public final LinearLayout headerLayout;
  @NonNull
  public final TextView tvAccount;
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final LinearLayout listLayout;
  @NonNull
  public final LinearLayout footerLayout;
  @NonNull
  public final LinearLayout commentLayout;
  @NonNull
  public final LinearLayout shareLayout;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final ConstraintLayout clSpeederBack;
  @NonNull
  public final ConstraintLayout clLogout;
  @NonNull
  public final LinearLayout languageLayout;

  public FragmentProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the slot count: the root plus the 13 ids. A slot added to sViewsWithIds needs this
    // count raised and a matching field cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private FragmentProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((ScrollView) bindings[0]).setTag(null);
    this.statusBarSplit = (View) bindings[1];
    this.headerLayout = (LinearLayout) bindings[2];
    this.tvAccount = (TextView) bindings[3];
    this.infoLayout = (LinearLayout) bindings[4];
    this.bottomLayout = (LinearLayout) bindings[5];
    this.listLayout = (LinearLayout) bindings[6];
    this.footerLayout = (LinearLayout) bindings[7];
    this.commentLayout = (LinearLayout) bindings[8];
    this.shareLayout = (LinearLayout) bindings[9];
    this.contentLayout = (LinearLayout) bindings[10];
    this.clSpeederBack = (ConstraintLayout) bindings[11];
    this.clLogout = (ConstraintLayout) bindings[12];
    this.languageLayout = (LinearLayout) bindings[13];
    // Links the root view to this binding so the binding can be looked up from the view.
    setRootTag(root);
    // Marks the binding dirty and requests the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single flag 0x1 stands for invalidate all, the only state this binding tracks.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The field starts at all ones, so this is true from construction until executeBindings
      // clears it.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // With no layout variables, every id is reported as unknown.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no field change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; the pass only clears the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
