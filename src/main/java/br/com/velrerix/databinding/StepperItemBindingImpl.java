/*
 * Concrete binding for the stepper item layout, which declares no variables and no observable
 * fields. The public constructor resolves the views into an array indexed by the id table, hands
 * the image and text views to the base class, and keeps the card root itself. The dirty flag
 * exists only so the base rebind cycle runs: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;

import com.google.android.material.card.MaterialCardView;

public class StepperItemBindingImpl extends StepperItemBinding  {

    /**
     * No variables exist, so every variableId is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    private static final @Nullable ViewDataBinding.IncludedLayouts sIncludes;
    private static final @Nullable SparseIntArray sViewsWithIds;

    private final @NonNull MaterialCardView cardView;

    /**
     * -1 has all bits set, so bindings count as pending before the first executeBindings; the
     * constructor's invalidateAll then sets the value to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;

        // Maps view ids to array slots 1 and 2; slot 0 holds the root, read back below as
        // cardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stepper_item_image, 1);
        sViewsWithIds.put(R.id.stepper_item_text, 2);
    }

    public StepperItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus two views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StepperItemBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {

        super(bindingComponent, root, 0,
            (RoundCornerImageView) bindings[1],
            (TextView) bindings[2]);

        this.cardView = (MaterialCardView) bindings[0];
        // Clears the tag on the root before setRootTag stores this binding on it, so the root can
        // later be looked up as this binding.
        this.cardView.setTag(null);

        super.setRootTag(root);

        // rebind variables
        invalidateAll();
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    public boolean hasPendingBindings() {
        // Every read and write of mDirtyFlags takes the same lock, matching invalidateAll and
        // executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }

        // requestRebind schedules executeBindings to run later, so the flag stays 1 until then.
        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with localFieldCount 0, so it observes no fields and never reports
        // a change.
        return false;
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the only work; hasPendingBindings returns
            // false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

}
