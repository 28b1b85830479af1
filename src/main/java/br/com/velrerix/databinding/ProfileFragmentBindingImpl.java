/*
 * Concrete profile-screen binding whose only live content is the included toolbar binding. The
 * static tables tell mapBindings to place the toolbar include in slot 1 and five views with ids in
 * slots 2 to 6. The constructor then registers the toolbar as a contained binding. Each rebinding
 * step reaches that child: invalidateAll invalidates it, hasPendingBindings also asks it, and
 * executeBindings runs its bindings after clearing this binding's own flags.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 for the root, 1 for the include, and 2 to 6 for the views with ids.
        sIncludes = new IncludedLayouts(7);
        // The include sits under the view in slot 0, and its binding is stored in slot 1; the
        // layout name and the layout resource pair up by index.
        sIncludes.setIncludes(0, new String[] {"toolbar_default"},
            new int[] {1},
            new int[] {R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_fragment_user_content, 2);
        sViewsWithIds.put(R.id.profile_fragment_user_photo, 3);
        sViewsWithIds.put(R.id.event_home_nested_scroll_view, 4);
        sViewsWithIds.put(R.id.event_home_event_highlighted_fragment, 5);
        sViewsWithIds.put(R.id.event_home_event_list_fragment, 6);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observer slot 0, which onFieldChange routes to
        // onChangeToolbar.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (br.com.velrerix.presentation.base.components.RoundCornerImageView) bindings[3]
            , (ToolbarDefaultBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must come after super(), which assigns includedLayout; it links the toolbar binding to
        // this one as its containing binding.
        this.setContainedBinding(includedLayout);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind, kept apart from 0x1, the toolbar-changed bit set by
                // onChangeToolbar.
                mDirtyFlags = 0x4L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    private boolean onChangeToolbar(ToolbarDefaultBinding Toolbar, int fieldId) {
        // Only field id 0, the notice that the whole object changed, dirties this binding; any
        // other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this lock because the child keeps its own flags and lock.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so a change arriving during the toolbar pass sets
        // fresh bits and is picked up by a later pass.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
