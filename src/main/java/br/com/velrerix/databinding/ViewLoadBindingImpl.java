/*
 * Builds the loading-indicator binding from an inflated view tree: ids for the progress bar and
 * text are mapped to array slots 1 and 2, the root takes slot 0, and the cast views go to the base
 * class. It accepts no variables, so invalidateAll only sets a dirty flag and requests a rebind,
 * and executeBindings clears it.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import br.com.velrerix.pibmontenegro.R;

/** @noinspection ALL*/
@SuppressWarnings("ALL")
public class ViewLoadBindingImpl extends ViewLoadBinding {

    /**
     * Returns false for every id, telling the data binding runtime that this layout has no
     * variable of that id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pgb_load, 1);
    sViewsWithIds.put(R.id.txt_load, 2);
  }

  /**
   * All bits are set at construction, so pending bindings are reported until the first
   * executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;
  public ViewLoadBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewLoadBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0,
        (ProgressBar) bindings[1],
          (TextView) bindings[2],
          (LinearLayout) bindings[0]
        );
    this.viewContainerLoad.setTag(null);
    setRootTag(root);
    invalidateAll();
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
