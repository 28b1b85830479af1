/*
 * Binds a layout whose root ConstraintLayout holds an included toolbar layout and a RecyclerView,
 * and declares no variables of its own, so setVariable returns false for every id. The static
 * tables tell mapBindings where each view lands in a three-slot array: slot 0 is the root, slot 1
 * the toolbar binding and slot 2 the list. invalidateAll and whole-object toolbar changes set bits
 * in a single long, and executeBindings clears it. Its only work is then to run the toolbar's own
 * pending bindings.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.library.baseAdapters.BR;
import br.com.velrerix.pibmontenegro.R;

public class ActivityBankAccountBindingImpl extends ActivityBankAccountBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include sits inside slot 0, and its binding is stored in slot 1, which is the index the
    // private constructor casts to ToolbarDefaultBinding.
    sIncludes.setIncludes(0, new String[] {"toolbar_default"}, new int[] {1}, new int[] {R.layout.toolbar_default});
    sViewsWithIds = new SparseIntArray();
    // Views without binding expressions are found by id; this list is placed in slot 2, matching
    // the RecyclerView cast below.
    sViewsWithIds.put(R.id.bank_account_rcv, 2);
  }

  private final ConstraintLayout mboundView0;

  public ActivityBankAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityBankAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed: the toolbar binding as field 0, which is the case onFieldChange
    // dispatches on.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (ToolbarDefaultBinding) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Runs last, so the first rebind starts only after every view is mapped and the root is
    // tagged.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0b10L;
    }
    // The included toolbar is invalidated as well, so a full rebind of this screen reaches it.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarDefaultBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarDefaultBinding Toolbar, int fieldId) {
    // Only a whole-object notification marks bit 0; a change to a single field of the toolbar
    // returns false and leaves the flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0b1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flags are cleared without being read, since this binding sets no view values itself.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // bit 0: toolbar changed, bit 1: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
