/*
 * Binds the register sheet layout: the root plus five views found by id, namely the e-mail, Vcode
 * and password inputs and the two text views that act as buttons. With no variables or observed
 * fields, its only state is the dirty flag, which the constructor sets and the binding pass
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.R;

/**
 * The e-mail register sheet: e-mail, code and password inputs, the get-code button and the register button.
 */
public class RegisterSheetBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, found by its layout tag; the views below are found by id.
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 follow this order, which is also the order in which the constructor reads them.
    sViewsWithIds.put(R.id.editEmail, 1);
    sViewsWithIds.put(R.id.editVcode, 2);
    sViewsWithIds.put(R.id.tvGetCode, 3);
    sViewsWithIds.put(R.id.editPassword, 4);
    sViewsWithIds.put(R.id.tvRegister, 5);
  }
  @NonNull
  public final EditText editEmail;
  @NonNull
  public final EditText editVcode;
  @NonNull
  public final TextView tvGetCode;
  @NonNull
  public final EditText editPassword;
  @NonNull
  public final TextView tvRegister;

  public RegisterSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 and the five ids, with no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private RegisterSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((LinearLayout) bindings[0]).setTag(null);
    this.editEmail = (EditText) bindings[1];
    this.editVcode = (EditText) bindings[2];
    this.tvGetCode = (TextView) bindings[3];
    this.editPassword = (EditText) bindings[4];
    this.tvRegister = (TextView) bindings[5];
    setRootTag(root);
    // Runs after the field initializer, so the all-ones flag becomes 0x1 and a first pass is
    // requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first pass, which clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
