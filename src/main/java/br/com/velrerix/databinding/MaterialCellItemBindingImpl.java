/*
 * Maps the material list item card layout into the fields of MaterialCellItemBinding without
 * binding any data. Twelve views are found: the card root in slot 0 and eleven children looked up
 * by id in slots 1 to 11, which the constructor passes by position to the base class. There are no
 * includes and no variables, so setVariable and onFieldChange always return false and
 * executeBindings only clears the dirty flag.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MaterialCellItemBindingImpl extends MaterialCellItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the bindings array, and the slot numbers must
        // agree with the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.guidelineHorizontalTop, 1);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.guidelineVerticalStart, 2);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.viewStatusIndicator, 3);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtMaterialTitle, 4);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtMaterialSubtitle, 5);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.imgMaterialAttachment, 6);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtMaterialAttachmentLabel, 7);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.grpMaterialAttachment, 8);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.btnMaterialSee, 9);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.guidelineVerticalEnd, 10);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.guidelineHorizontalEnd, 11);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public MaterialCellItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MaterialCellItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position. Slot 9 is the button and slot 8 the group, the four guidelines
        // come from slots 11, 1, 10 and 2, and slots 6, 7, 5, 4 and 3 are the image, attachment
        // label, subtitle, title and status indicator views.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // The card root is kept privately; its tag is cleared after mapping, and setRootTag links
        // the root to this binding.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it makes hasPendingBindings true until the
                // scheduled pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is refused.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No local fields are observed, so no field change ever asks for a rebind.
            return false;
        }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing else to bind, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
