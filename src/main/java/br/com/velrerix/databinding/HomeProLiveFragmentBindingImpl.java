/*
 * Fills the live fragment binding from three slots: root container 0, toolbar 1 and the view with
 * id home_pro_live_container at 2, mapped by id in the static block. There are no includes,
 * variables or observed fields, so the work is a single dirty bit set on invalidation and cleared
 * on execution.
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
import androidx.fragment.app.FragmentContainerView;

import br.com.velrerix.pibmontenegro.R;

public class HomeProLiveFragmentBindingImpl extends HomeProLiveFragmentBinding {

    private static final @Nullable ViewDataBinding.IncludedLayouts sIncludes;
    private static final @Nullable SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot indices the constructor reads: the toolbar at 1 and home_pro_live_container at 2.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.home_pro_live_container, 2);
    }

    public HomeProLiveFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus two mapped views; sIncludes is null since nothing is
        // included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeProLiveFragmentBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {

        // Arguments run root LinearLayout (slot 0), then slot 2 as the fragment container, then
        // slot 1 as the toolbar; the base class stores only the first, so homeProLiveContainer
        // holds the root.
        super(bindingComponent, root, 0,
            (LinearLayout) bindings[0],
            (FragmentContainerView) bindings[2],
            (Toolbar) bindings[1]);

        // The stored field is the slot-0 root, whose tag is cleared before setRootTag attaches
        // this binding to it.
        super.homeProLiveContainer.setTag(null);

        super.setRootTag(root);

        // rebind variables
        invalidateAll();
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No children exist, so only the local bit decides the answer.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    public void invalidateAll() {
        synchronized (this) {
            // The one bit in use; requestRebind then schedules executeBindings.
            this.mDirtyFlags = 0x1L;
        }

        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole pass, as there are no expressions or children to run.
            this.mDirtyFlags = 0L;
        }
    }

}
