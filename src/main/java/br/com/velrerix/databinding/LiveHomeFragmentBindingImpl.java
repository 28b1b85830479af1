/*
 * Wires the live home screen layout to its four included bindings. A loading view and an error
 * view sit under the root frame, and the single channel card and an empty view sit under the
 * constraint layout. It holds no variables of its own: its dirty bits only record that an include
 * changed or that everything was invalidated, and executeBindings clears them and runs each
 * include's pending bindings. Pending-state queries and invalidation are passed down to all four
 * includes, so the screen counts as pending while any of them is.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;

public class LiveHomeFragmentBindingImpl extends LiveHomeFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 and 1 are the root frame and constraint layout, 2 to 5 the includes, and
        // 6 to 10 the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include in slot 4 loads view_load and the one in slot 5 loads view_error, both
        // placed inside the view in slot 0. The three arrays are parallel, so tag i, slot i and
        // layout i must stay in the same position.
        sIncludes.setIncludes(0,
            new String[] {"view_load", "view_error"},
            new int[] {4, 5},
            new int[] {R.layout.view_load, R.layout.view_error});
        // The same parallel-array rule holds for the includes inside slot 1:
        // live_home_channel_item goes to slot 2 and view_empty to slot 3.
        sIncludes.setIncludes(1,
            new String[] {"live_home_channel_item", "view_empty"},
            new int[] {2, 3},
            new int[] {R.layout.live_home_channel_item, R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewContent, 6);
        sViewsWithIds.put(R.id.rcvChannels, 7);
        sViewsWithIds.put(R.id.barChannels, 8);
        sViewsWithIds.put(R.id.txtNextTransmissionsLabel, 9);
        sViewsWithIds.put(R.id.rcvTransmissions, 10);
    }
    @NonNull
    private final FrameLayout mRootFrame;
    @NonNull
    private final ConstraintLayout mRootConstraint;

    public LiveHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LiveHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves one local field per include, matching the ids 0 to 3
        // dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (Barrier) bindings[8]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[9]
            , (NestedScrollView) bindings[6]
            , (ViewEmptyBinding) bindings[3]
            , (ViewErrorBinding) bindings[5]
            , (ViewLoadBinding) bindings[4]
            , (LiveHomeChannelItemBinding) bindings[2]
            );
        this.mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mRootConstraint = (ConstraintLayout) bindings[1];
        this.mRootConstraint.setTag(null);
        // Registering each include as contained ties its rebinds to this binding, whose
        // executeBindings runs them.
        setContainedBinding(viewEmpty);
        setContainedBinding(viewError);
        setContainedBinding(viewLoading);
        setContainedBinding(viewSingleChannel);
        setRootTag(root);
        // Sets bit 4 and invalidates all four includes, so the first pass rebinds everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are asked only once this binding's own flags are zero, and the first one
        // with pending work ends the check.
        if (viewSingleChannel.hasPendingBindings()) {
            return true;
        }
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        if (viewLoading.hasPendingBindings()) {
            return true;
        }
        if (viewError.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any include bits; bit 4 alone marks the layout
                // dirty because the includes are invalidated right after.
                mDirtyFlags = 0x10L;
        }
        viewSingleChannel.invalidateAll();
        viewEmpty.invalidateAll();
        viewLoading.invalidateAll();
        viewError.invalidateAll();
        requestRebind();
    }

    private boolean onChangeLiveChannelInclude(LiveHomeChannelItemBinding LiveChannelInclude, int fieldId) {
        // Field id 0 from the include marks bit 0 and returns true so a rebind is requested; any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyStateInclude(ViewEmptyBinding EmptyStateInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveListInclude(ViewLoadBinding LiveListInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveHeaderInclude(ViewErrorBinding LiveHeaderInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 follow the flag mapping below; an id outside that range returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveChannelInclude((LiveHomeChannelItemBinding) object, fieldId);
            case 1 :
                return onChangeEmptyStateInclude((ViewEmptyBinding) object, fieldId);
            case 2 :
                return onChangeLiveListInclude((ViewLoadBinding) object, fieldId);
            case 3 :
                return onChangeLiveHeaderInclude((ViewErrorBinding) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because each include carries its own state
            // and is rebound unconditionally below.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs an include's pending bindings, in the order channel card, empty,
        // loading, error.
        ViewDataBinding.executeBindingsOn(viewSingleChannel);
        ViewDataBinding.executeBindingsOn(viewEmpty);
        ViewDataBinding.executeBindingsOn(viewLoading);
        ViewDataBinding.executeBindingsOn(viewError);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewSingleChannel
        flag 1 (0x2L): viewEmpty
        flag 2 (0x4L): viewLoading
        flag 3 (0x8L): viewError
        flag 4 (0x10L): null
    flag mapping end*/
}
