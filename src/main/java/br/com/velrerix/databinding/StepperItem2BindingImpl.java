/*
 * Binds a LinearLayout root that includes three stepper_item layouts, keeping one child binding
 * for each. Every invalidate, pending check and execute is passed on to all three children. No
 * variables or observable fields exist, so mDirtyFlags is the only state here. The constructor
 * maps the views, registers the children, tags the root and invalidates, in that order.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

public class StepperItem2BindingImpl extends StepperItem2Binding  {

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Array size 4 puts the root at index 0 and the three includes at 1 to 3, and setIncludes
        // places all three inside view 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"stepper_item", "stepper_item", "stepper_item"},
            new int[] {1, 2, 3},
            new int[] {R.layout.stepper_item, R.layout.stepper_item, R.layout.stepper_item});
        sViewsWithIds = null;
    }
    // included step items
    private final StepperItemBinding firstStep;
    private final StepperItemBinding secondStep;
    private final StepperItemBinding thirdStep;
    /**
     * The value -1 sets every bit, and the invalidateAll call in the constructor then replaces it
     * with 0x1.
     */
    private long mDirtyFlags = -1L;

    public StepperItem2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StepperItem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.layout.setTag(null);
        this.firstStep = (StepperItemBinding) bindings[1];
        // Registering each child makes this binding its container, so the children rebind as part
        // of this one.
        setContainedBinding(this.firstStep);
        this.secondStep = (StepperItemBinding) bindings[2];
        setContainedBinding(this.secondStep);
        this.thirdStep = (StepperItemBinding) bindings[3];
        setContainedBinding(this.thirdStep);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so a full rebind also redraws the included steps.
        firstStep.invalidateAll();
        secondStep.invalidateAll();
        thirdStep.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole binding pending, even when this binding's
        // own flags are clear.
        if (firstStep.hasPendingBindings()) {
            return true;
        }
        if (secondStep.hasPendingBindings()) {
            return true;
        }
        if (thirdStep.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared under the lock before the children run, so a request made during
        // binding is kept for the next pass.
        executeBindingsOn(firstStep);
        executeBindingsOn(secondStep);
        executeBindingsOn(thirdStep);
    }

}
