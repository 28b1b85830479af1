/*
 * Binds a layout whose single mapped view is a MaterialButton, with no variables and no observed
 * fields. Because of that, setVariable rejects every id and executeBindings only clears the dirty
 * flags. The flags start at -1, so a new binding reports pending work until it first executes.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class LiveDetailDonationTypeItemBindingImpl extends LiveDetailDonationTypeItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = null;

	private long mDirtyFlags = -1L;

	public LiveDetailDonationTypeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings is asked for one slot, index 0, which the private constructor casts to the
		// MaterialButton.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value makes hasPendingBindings true, so setting 1 here is enough to
			// force the next pass.
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	private LiveDetailDonationTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (MaterialButton)bindings[0]
		);
		// Clears the layout tag that mapBindings used to find the button, once it has been
		// located.
		this.button.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
