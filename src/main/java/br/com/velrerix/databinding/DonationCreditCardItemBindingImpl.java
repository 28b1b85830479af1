/*
 * Concrete binding for the credit card row. mapBindings fills a six-slot array: slot 0 is the
 * root, which is the card view itself, and slots 1 to 5 hold the views whose ids are listed in
 * sViewsWithIds. The private constructor casts those slots into the parent's fields in the
 * parent's parameter order. No variables exist, so binding only resets the dirty flag.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.velrerix.pibmontenegro.R;

public class DonationCreditCardItemBindingImpl extends DonationCreditCardItemBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rdbSelect, 1);
        sViewsWithIds.put(R.id.txtCardFlagName, 2);
        sViewsWithIds.put(R.id.txtCardNumber, 3);
        // Slots 4 and 5 are registered last but are passed to the parent right after the card,
        // because the parent takes the flag and remove images before the radio button.
        sViewsWithIds.put(R.id.imgCardFlag, 4);
        sViewsWithIds.put(R.id.imgRemoveCard, 5);
    }

    public DonationCreditCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DonationCreditCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root is exposed as cardView, so its tag is cleared through that field instead of a
        // separate root field.
        this.cardView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
