/*
 * Maps the material list screen's layout into MaterialCellActivityBinding and keeps the included
 * toolbar binding in step with it. No variables are bound here: the dirty bits only record a
 * toolbar change or a full invalidation, and executeBindings clears them and runs the toolbar's
 * pending bindings.
 */
package br.com.velrerix.databinding;

import android.view.View;

import br.com.velrerix.pibmontenegro.R;

public class MaterialCellActivityBindingImpl extends MaterialCellActivityBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the coordinator root, 1 the linear container, 2 the toolbar include
        // inside slot 1, and 3 and 4 the filter button and list found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_default"},
            new int[] {2},
            new int[] {R.layout.toolbar_default});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cbvFilter, 3);
        sViewsWithIds.put(R.id.rcvMaterials, 4);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    private final android.widget.LinearLayout linearContainer;

    public MaterialCellActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MaterialCellActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is the toolbar include that onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (br.com.velrerix.presentation.base.components.CategoryButtonView) bindings[3]
            , (br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView) bindings[4]
            , (br.com.velrerix.databinding.ToolbarDefaultBinding) bindings[2]
            );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        // Registering the toolbar as contained ties its rebinds to this binding's executeBindings.
        setContainedBinding(toolbarDefault);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidation; the toolbar is invalidated separately just
                // after.
                dirtyFlags = 0x2L;
        }
        toolbarDefault.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this binding stores no variable.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending while this binding or the toolbar still has work.
        if (toolbarDefault.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId  , Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((br.com.velrerix.databinding.ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(br.com.velrerix.databinding.ToolbarDefaultBinding ViewModel, int fieldId) {
        // Only field id 0 marks bit 0 and asks for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared unread because the only work is running the toolbar's bindings.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarDefault);
    }
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 0x2.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
