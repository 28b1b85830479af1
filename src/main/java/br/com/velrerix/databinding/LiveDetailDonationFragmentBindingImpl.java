/*
 * Binds a layout whose only mapped view is a WrapContentHeightViewPager in slot 0. It declares no
 * variables and observes nothing, so its dirty state is a single bit: invalidateAll sets it and
 * executeBindings clears it without touching any view.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import br.com.velrerix.presentation.base.components.WrapContentHeightViewPager;

public class LiveDetailDonationFragmentBindingImpl extends LiveDetailDonationFragmentBinding {

    private long mDirtyFlags = -1L;

    public LiveDetailDonationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into a one-slot array with no included layouts and no id-only
        // views, and slot 0 becomes viewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LiveDetailDonationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WrapContentHeightViewPager) bindings[0]);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognised, so every call reports false to the caller.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
