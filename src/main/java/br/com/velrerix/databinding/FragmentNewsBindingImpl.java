/*
 * Wires the news fragment layout into a binding object. A static table maps layout ids to slots in
 * a six-entry array, mapBindings fills that array from the inflated root, and the private
 * constructor hands the slots to the superclass fields. No variables are held, so the work is
 * tracking dirty state for this binding and for the included loading layout. invalidateAll,
 * hasPendingBindings and executeBindings each handle the local flag first and then forward to the
 * nested binding.
 */
package br.com.velrerix.databinding;

import android.view.View;

public class FragmentNewsBindingImpl extends FragmentNewsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: index 0 is the root, 1 the included view_load layout, and 2–5 the id-mapped
        // views below; this count must match the 6 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_load"},
            new int[] {1},
            new int[] {br.com.velrerix.pibmontenegro.R.layout.view_load});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here is the index the private constructor casts, so moving an id to
        // another slot means changing the matching cast as well.
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.filter_news, 2);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.filter_error, 3);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.filter_error_try_again, 4);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.rcv_news, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included loading binding, which
        // onFieldChange handles as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (br.com.velrerix.presentation.base.components.CategoryButtonView) bindings[2]
            , (br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView) bindings[5]
            , (br.com.velrerix.databinding.ViewLoadBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers viewLoad as a child, so its change reports reach onFieldChange and its rebinds
        // run inside this binding's pass.
        setContainedBinding(this.viewLoad);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 is set only when the loading binding reports
                // a change; assigning instead of OR-ing drops bit 0x1, which 0x2 already covers.
                mDirtyFlags = 0x2L;
        }
        viewLoad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero local flag means work remains; only when it is zero is the nested
            // binding asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewLoad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadViewChanged((br.com.velrerix.databinding.ViewLoadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoadViewChanged(br.com.velrerix.databinding.ViewLoadBinding LoadView, int fieldId) {
        // Field id 0 from the child sets bit 0x1, and returning true tells the framework to
        // schedule a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change raised during
            // the child's pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // There are no local expressions, so a rebind only runs the loading layout's pending
        // bindings.
        executeBindingsOn(viewLoad);
    }
}
