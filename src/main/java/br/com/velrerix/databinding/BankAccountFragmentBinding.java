package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.BR;
import br.com.velrerix.pibmontenegro.R;

public class BankAccountFragmentBinding extends RecyclerToolbarBinding {
  private static final ViewDataBinding.g_2 sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.g_2(3);
    sIncludes.a(0, new String[] {"toolbar_default"}, new int[] {1}, new int[] {R.layout.toolbar_default});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bank_account_rcv, 2);
  }

  private final ConstraintLayout mboundView0;

  public BankAccountFragmentBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, x(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BankAccountFragmentBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (ToolbarDefaultBinding) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    F(this.toolbar);
    H(root);
    u();
  }

  @Override
  public void u() {
    synchronized(this) {
        mDirtyFlags = 0b10L;
    }
    toolbar.u();
    C();
  }

  @Override
  public boolean s() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.s()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean y(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarDefaultBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarDefaultBinding Toolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0b1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void j() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    l(toolbar);
  }
  // bit 0: toolbar changed, bit 1: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
