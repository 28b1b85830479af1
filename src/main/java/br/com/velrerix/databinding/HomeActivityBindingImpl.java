/*
 * Fills the home activity binding from its inflated root, with the drawer layout in slot 0, the
 * included home content layout in slot 1 and the navigation view in slot 2. No variables are held,
 * so it keeps a two-bit dirty mask and forwards invalidation, pending checks and rebinds to the
 * nested content binding.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import br.com.velrerix.pibmontenegro.BR;
import br.com.velrerix.pibmontenegro.R;

import com.google.android.material.navigation.NavigationView;

public class HomeActivityBindingImpl extends HomeActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots, matching the 3 passed to mapBindings; include slot 1 is filled with the
    // home_content layout's binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"home_content"}, new int[] {1}, new int[] {R.layout.home_content});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_navigation_drawer_options, 2);
  }

  public HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 is the nested content binding, watched as local id 0.
    super(bindingComponent, root, 1
        , (DrawerLayout) bindings[0]
        , (NavigationView) bindings[2]
        , (HomeContentBaseBinding) bindings[1]
        );
    this.homeNavigationDrawer.setTag(null);
    // Makes the content binding a child, so its changes reach onFieldChange and its rebinds run
    // within this binding.
    setContainedBinding(this.homeViewContent);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the full-rebind bit (bit 1), replacing any earlier bit 0 value.
        mDirtyFlags = 0b10L;
    }
    homeViewContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (homeViewContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHomeContent((HomeContentBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeContent(HomeContentBaseBinding HomeContent, int fieldId) {
    // Only the catch-all BR._all id counts; any other field id from the child returns false and
    // leaves the mask unchanged.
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
    // Cleared before the child runs, so changes raised during its pass set new bits.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(homeViewContent);
  }
  // bit 0: home content changed, bit 1: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
