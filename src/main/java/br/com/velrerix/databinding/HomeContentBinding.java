/*
 * Turns an inflated home screen view tree into a binding by matching view ids to fixed array slots
 * and passing the cast views to the base class. The layout has no variables, so invalidateAll only
 * sets a dirty flag and requests a rebind, and executeBindings just clears that flag without
 * updating any view.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.pibmontenegro.R;

import com.google.android.material.tabs.TabLayout;

/** @noinspection ALL*/
@SuppressWarnings("ALL")
public class HomeContentBinding extends HomeContentBaseBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, with slot 0 left for the root, which is
    // why mapBindings is asked for 7 slots; for example home_content_toolbar goes to slot 1 and is
    // later cast to Toolbar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_content_toolbar, 1);
    sViewsWithIds.put(R.id.home_content_image_logo, 2);
    sViewsWithIds.put(R.id.home_content_text_total_notifications, 3);
    sViewsWithIds.put(R.id.home_content_image_badge_notification, 4);
    sViewsWithIds.put(R.id.home_content_tabs_institutional_pages, 5);
    sViewsWithIds.put(R.id.home_content_pager_content, 6);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public HomeContentBinding(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HomeContentBinding(
      DataBindingComponent bindingComponent,
      View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[4],
          (ImageView) bindings[2],
          (ViewPager) bindings[6],
          (TabLayout) bindings[5],
          (TextView) bindings[3],
          (Toolbar) bindings[1],
          (CoordinatorLayout) bindings[0]
        );
    // Clears the root layout's tag before setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
