/*
 * Binds the cell dashboard screen, which has no variables and no observed fields. The toolbar and
 * the loading, error and empty layouts are included bindings, while the scroll container and the
 * list are found by id. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each handle this binding first. Each then forwards to the toolbar, loading, error and empty
 * bindings in that order. A single dirty bit, 0x1, marks a pending full rebind.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import br.com.velrerix.pibmontenegro.R;

/**
 * Binding of dashboard_cell_activity (no variables): the toolbar and the three state views are
 * included layouts.
 */
public class DashboardCellActivityBindingImpl extends DashboardCellActivityBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(8);
        // All four includes sit under slot 1 and take slots 2 to 5 in list order, matching the
        // constructor's casts; for example, view_error is third, so its binding is bindings[4].
        sIncludes.setIncludes(1,
            new String[] {"toolbar_default", "view_load", "view_error", "view_empty"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.toolbar_default, R.layout.view_load, R.layout.view_error, R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboardNsvContent, 6);
        sViewsWithIds.put(R.id.contentList, 7);
    }

    public DashboardCellActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root 0, the include container 1, the includes 2 to 5, and the two id-mapped
        // views 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DashboardCellActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (ViewEmptyBinding) bindings[5]
            , (ViewErrorBinding) bindings[4]
            , (ViewLoadBinding) bindings[3]
            , (ToolbarDefaultBinding) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setContainedBinding(this.toolbarDefault);
        setContainedBinding(this.dashboardViewLoading);
        setContainedBinding(this.dashboardViewError);
        setContainedBinding(this.dashboardViewEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        toolbarDefault.invalidateAll();
        dashboardViewLoading.invalidateAll();
        dashboardViewError.invalidateAll();
        dashboardViewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits, so the first included binding with pending work decides the result.
        return toolbarDefault.hasPendingBindings() || dashboardViewLoading.hasPendingBindings()
            || dashboardViewError.hasPendingBindings() || dashboardViewEmpty.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to each included binding after this one.
        toolbarDefault.setLifecycleOwner(lifecycleOwner);
        dashboardViewLoading.setLifecycleOwner(lifecycleOwner);
        dashboardViewError.setLifecycleOwner(lifecycleOwner);
        dashboardViewEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bit 0x1 is cleared without being read; every pass simply forwards to the four
            // included bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarDefault);
        executeBindingsOn(dashboardViewLoading);
        executeBindingsOn(dashboardViewError);
        executeBindingsOn(dashboardViewEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
