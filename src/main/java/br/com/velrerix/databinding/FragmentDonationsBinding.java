/*
 * Binds a donations layout that includes three nested layouts for the loading, error and empty
 * states and exposes them through DonationMainBinding's fields. It has no variables or observable
 * fields, so its own dirty flags only record that a pass is pending. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the three included
 * bindings, so they invalidate, report, observe and execute together with this one.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;

import com.google.android.material.button.MaterialButton;

public class FragmentDonationsBinding extends DonationMainBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized for all 11 slots. The includes are hosted by the view at index 0, and slots 1 to 3
    // receive the view_load, view_error and view_empty bindings in that order, matching the casts
    // in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] {"view_load", "view_error", "view_empty"}, new int[] {1, 2, 3},
        new int[] {R.layout.view_load, R.layout.view_error, R.layout.view_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.donation_view_container_main, 4);
    sViewsWithIds.put(R.id.donation_rcv_highlight, 5);
    sViewsWithIds.put(R.id.donation_page_projects_rcv, 6);
    sViewsWithIds.put(R.id.donation_btn_bank_accounts, 7);
    sViewsWithIds.put(R.id.donation_grp_highlight, 8);
    sViewsWithIds.put(R.id.donation_grp_projects, 9);
    sViewsWithIds.put(R.id.donation_grp_account, 10);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * After construction only bit 0x8 is ever set, and executeBindings clears it without reading it.
   */
  private long mDirtyFlags = -1L;

  public FragmentDonationsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentDonationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (MaterialButton) bindings[7]
        , (Group) bindings[10]
        , (Group) bindings[8]
        , (Group) bindings[9]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[5]
        , (NestedScrollView) bindings[4]
        , (ViewEmptyBinding) bindings[3]
        , (ViewErrorBinding) bindings[2]
        , (ViewLoadBinding) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Making each include a contained binding routes its rebind requests through this binding.
    setContainedBinding(this.viewLoad);
    setContainedBinding(this.viewError);
    setContainedBinding(this.viewEmpty);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    // The included bindings are invalidated too, so their views rebind in the same pass.
    viewLoad.invalidateAll();
    viewError.invalidateAll();
    viewEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any of the included bindings also counts.
    return viewLoad.hasPendingBindings() || viewError.hasPendingBindings() || viewEmpty.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables, so every id is rejected.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarding the owner lets LiveData in the included layouts observe with the same lifecycle
    // as this one.
    super.setLifecycleOwner(lifecycleOwner);
    viewLoad.setLifecycleOwner(lifecycleOwner);
    viewError.setLifecycleOwner(lifecycleOwner);
    viewEmpty.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The included bindings run synchronously inside this pass, in the order load, error, empty.
    executeBindingsOn(viewLoad);
    executeBindingsOn(viewError);
    executeBindingsOn(viewEmpty);
  }
}
