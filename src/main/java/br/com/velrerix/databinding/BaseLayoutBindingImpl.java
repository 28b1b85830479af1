/*
 * Binds the base layout: a CoordinatorLayout root, the included toolbar in slot 1 and the view
 * with id content_fragment in slot 2, with no variables, so setVariable returns false for every
 * id. The dirty bits follow the mapping at the end of the class. invalidateAll sets the
 * invalidate-all bit, and a whole-object toolbar change sets the toolbar bit. executeBindings
 * clears both and then runs the toolbar's bindings. hasPendingBindings reports work pending either
 * here or in the toolbar.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseLayoutBindingImpl extends BaseLayoutBinding  {

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Index 0 says the include lives under the root view; the toolbar binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_default"},
            new int[] {1},
            new int[] {br.com.velrerix.pibmontenegro.R.layout.toolbar_default});
        sViewsWithIds = new android.util.SparseIntArray();
        // The fragment container has no binding expressions, so it is found by id and placed in
        // slot 2, where the constructor casts it to FragmentContainerView.
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.content_fragment, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public BaseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots, one past the highest index used in the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BaseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (br.com.velrerix.databinding.ToolbarDefaultBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // The toolbar is registered as a contained binding, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.baseLayoutToolbar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only the invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        baseLayoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseLayoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((br.com.velrerix.databinding.ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(br.com.velrerix.databinding.ToolbarDefaultBinding Toolbar, int fieldId) {
        // 0 is the id of BR._all, so only whole-object notifications mark the toolbar bit.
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
            mDirtyFlags = 0;
        }
        // The toolbar binds whatever it has pending; this binding's own flags are not consulted.
        executeBindingsOn(baseLayoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidate all
      flag mapping end*/
}
