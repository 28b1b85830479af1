/*
 * Concrete binding for the paged-list state row. It locates the progress bar, title and retry
 * button in the inflated tree and exposes them through the parent's fields. With no variables and
 * no observed fields, its dirty-flag cycle only records that one executeBindings pass is owed:
 * invalidateAll sets the flag, hasPendingBindings reads it and executeBindings clears it.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PageStateItemBindingImpl extends PageStateItemBinding {

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared for this layout, so every id is refused with false.
        return false;
    }

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts each view with an id into the slot given here; slot 0, the root
        // LinearLayout, has no id entry.
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.pgbLoading, 1);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtTitle, 2);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.btnRetry, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PageStateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageStateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (button, progress bar, title), so the
        // slots are read as 3, 1, 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so the first pass is owed right after
        // construction.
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
        // nothing is bound in this layout; only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Although declared after the constructor, this initialiser runs right after super() returns
     * and before the constructor body. invalidateAll's 0x1 is therefore not overwritten by -1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
