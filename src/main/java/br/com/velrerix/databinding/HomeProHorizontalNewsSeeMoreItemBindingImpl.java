/*
 * Binds a layout whose only mapped view is its MaterialCardView root. No id table or includes are
 * needed, so mapBindings fills one slot, which the constructor passes up. No variables are held,
 * so the only state is one dirty bit set by invalidateAll and cleared by executeBindings.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class HomeProHorizontalNewsSeeMoreItemBindingImpl extends HomeProHorizontalNewsSeeMoreItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no view besides the root is looked up.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public HomeProHorizontalNewsSeeMoreItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 1 is the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit; requestRebind schedules the pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private HomeProHorizontalNewsSeeMoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no child or observable is ever registered and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0]);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
