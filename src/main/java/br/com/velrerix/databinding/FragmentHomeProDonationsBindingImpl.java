/*
 * Binds the donations home screen, which wraps the fragment_donations layout as an included
 * DonationMainBinding and adds a toolbar, with no variables of its own. Invalidation,
 * pending-state checks and execution are forwarded to the included binding. The flags field only
 * records that a pass is due.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

public class FragmentHomeProDonationsBindingImpl extends FragmentHomeProDonationsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 receives the fragment_donations binding, cast to DonationMainBinding in the
        // constructor. The toolbar sits at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"fragment_donations"},
            new int[] {1},
            new int[] {R.layout.fragment_donations});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    @NonNull
    private final LinearLayout mRootLayout;

    public FragmentHomeProDonationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeProDonationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (DonationMainBinding) bindings[1]
            , (Toolbar) bindings[2]
            );
        // Registered as a contained binding before invalidateAll runs, so the include's rebind
        // requests go through this binding.
        setContainedBinding(donationsInclude);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (donationsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x2 is left set, and the include is invalidated as well.
                mDirtyFlags = 0x2L;
        }
        donationsInclude.invalidateAll();
        requestRebind();
    }

    private boolean onChangeDonationsInclude(DonationMainBinding DonationsInclude, int fieldId) {
        // A whole-object change sets bit 0x1 and returns true so a rebind is scheduled. Any other
        // fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDonationsInclude((DonationMainBinding) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included binding executes inside this pass.
        ViewDataBinding.executeBindingsOn(donationsInclude);
    }
    /**
     * Declared after the methods, but its initializer still runs before the constructor body calls
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): donationsInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
