/*
 * Binds the prayer-request screen, which includes the ask-for-prayer layout and a toolbar but
 * declares no variables. The included binding is registered as a contained binding, and
 * invalidation, pending-state checks and execution are all forwarded to it. This binding's own
 * dirtyFlags only record that a pass is needed.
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

public class FragmentHomePrayerRequestBindingImpl extends FragmentHomePrayerRequestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 1 of 3 receives the live_detail_ask_for_prayer_fragment binding, which is included
        // under the view at index 0. The toolbar at slot 2 is found by id.
        sIncludes.setIncludes(0, new String[]{"live_detail_ask_for_prayer_fragment"}, new int[]{1}, new int[]{R.layout.live_detail_ask_for_prayer_fragment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // bit 0: askForPrayerInclude, bit 1: invalidate all
    private  long dirtyFlags = -1L;

    public FragmentHomePrayerRequestBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomePrayerRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (LiveDetailAskForPrayerFragmentBinding) bindings[1]
            , (Toolbar) bindings[2]
            );
        // this.root is the LinearLayout field from the superclass, not the constructor's root
        // parameter.
        this.root.setTag(null);
        setContainedBinding(askForPrayerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (askForPrayerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 2, the invalidate bit, before the include is invalidated as well.
            dirtyFlags = 2;
        }
        askForPrayerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, and the cast requires a
        // LiveDetailAskForPrayerFragmentBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeAskForPrayer((LiveDetailAskForPrayerFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAskForPrayer(LiveDetailAskForPrayerFragmentBinding AskForPrayer, int fieldId) {
        // A whole-object change (fieldId 0) sets bit 0x1 and returns true so a rebind is
        // scheduled.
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
            // The flags are cleared without being read, because the only work in the pass is
            // running the included binding.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(askForPrayerInclude);
    }
}
