/*
 * Concrete binding for the cell-meeting report screen, with no variables and one child binding,
 * the included toolbar. mapBindings fills a six-slot array from the static tables. The constructor
 * casts the slots and hands them to the parent, links the toolbar as a contained binding and calls
 * invalidateAll. From then on, flags set by invalidateAll or by a toolbar change keep
 * hasPendingBindings true until executeBindings clears them and runs the toolbar's bindings.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.CategoryButtonView;

import com.google.android.material.textview.MaterialTextView;

public class ReportCellMeetingActivityBindingImpl extends ReportCellMeetingActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the LinearLayout in slot 1, not the root, and its binding lands
        // in slot 2.
        sIncludes.setIncludes(
                1, new String[]{"toolbar_default"}, new int[]{2}, new int[]{R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        // These are slots 3 to 5; slot 0, the coordinator root, and slot 1, the LinearLayout, have
        // no id entry.
        sViewsWithIds.put(R.id.cbvFilter, 3);
        sViewsWithIds.put(R.id.rcvMeetings, 4);
        sViewsWithIds.put(R.id.empty_text_view, 5);
    }

    private final LinearLayout llContainer;
    private long mDirtyFlags = -1L;

    public ReportCellMeetingActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ReportCellMeetingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives observer slot 0, the id that onFieldChange routes to
        // onToolbarChanged.
        super(bindingComponent, root, 1
                , (CategoryButtonView) bindings[3]
                , (MaterialTextView) bindings[5]
                , (PowerfulRecyclerView) bindings[4]
                , (CoordinatorLayout) bindings[0]
                , (ToolbarDefaultBinding) bindings[2]
        );
        // The parent has no field for this container, so it is kept here.
        this.llContainer = (LinearLayout) bindings[1];
        this.llContainer.setTag(null);
        this.reportCellMeetingRoot.setTag(null);
        setContainedBinding(this.toolbarDefault);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onToolbarChanged(ToolbarDefaultBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 records a toolbar change and invalidateAll uses 0x2; executeBindings
                // treats both alike.
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs after the flags are cleared, so changes that land during the toolbar pass set fresh
        // bits for a later pass.
        ViewDataBinding.executeBindingsOn(this.toolbarDefault);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too.
        if (this.toolbarDefault.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The child is invalidated before the rebind request, so the coming pass finds both
            // bindings dirty.
            this.mDirtyFlags = 2L;
        }
        this.toolbarDefault.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }
}
