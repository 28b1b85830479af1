/*
 * Binds the donation info screen and passes one DonationViewModel down to the two included layouts
 * held inside the ViewFlipper. mDirtyFlags uses value 1 for a whole-object change of the value
 * binding, 2 for the payment-options binding, 4 for a new view model and 8 for a full
 * invalidation. setViewModel sets its bit and requests a rebind. executeBindings copies and clears
 * the flags, hands the model to both includes when 4 or 8 was set, and then always runs the
 * includes' own bindings.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.donation.options.DonationViewModel;

public class FragmentDonationInfoBindingImpl extends FragmentDonationInfoBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		// Both includes sit under slot 1, the ViewFlipper, and fill slots 2 and 3; there are no
		// id-only views, so sViewsWithIds is null.
		sIncludes.setIncludes(
			1, new String[]{"fragment_donation_value", "fragment_donation_payment_options"}, new int[]{2, 3}, new int[]{R.layout.fragment_donation_value, R.layout.fragment_donation_payment_options
			});
		sViewsWithIds = null;
	}

	/**
	 * All bits start set; the constructor's invalidateAll then replaces them with 8.
	 */
	private long mDirtyFlags = -1L;

	public FragmentDonationInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private FragmentDonationInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two observed local fields: 0 is the value binding and 1 the payment-options binding,
		// matching the cases in onFieldChange.
		super(bindingComponent, root, 2
			, (ConstraintLayout)bindings[0]
			, (FragmentDonationValueBinding)bindings[2]
			, (FragmentDonationPaymentOptionsBinding)bindings[3]
			, (ViewFlipper)bindings[1]
		);
		this.rootLayout.setTag(null);
		this.setContainedBinding(this.infoValueFragment);
		this.setContainedBinding(this.paymentOptionsFragment);
		this.viewFlipper.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

	private boolean onChangeDonationValue(FragmentDonationValueBinding DonationValue, int fieldId) {
		// 0 is the id of BR._all, so only whole-object notifications set value 1.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePaymentOptions(FragmentDonationPaymentOptionsBinding PaymentOptions, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.infoValueFragment.setLifecycleOwner(lifecycleOwner);
		this.paymentOptionsFragment.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void setViewModel(DonationViewModel _viewModel) {

		this.viewModel = _viewModel;
		synchronized (this) {
			mDirtyFlags |= 4L;
		}
		// 11 is the same variable id that setVariable accepts.
		notifyPropertyChanged(11);
		// Schedules executeBindings; the 4 bit set above is what makes that pass forward the
		// model.
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (11 == variableId) {
			setViewModel((DonationViewModel) variable);
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		DonationViewModel viewModel = this.viewModel;

			// 0xc is 4 | 8. After setViewModel the flags are 4, so 4 & 0xc = 4 and both includes
			// get the model. After only a value-binding change the flags are 1, so 1 & 0xc = 0 and
			// the model is not re-sent.
			if ((dirtyFlags & 0xcL) != 0) {
				this.infoValueFragment.setViewModel(viewModel);
				this.paymentOptionsFragment.setViewModel(viewModel);
			}
		// Runs on every pass regardless of the flags, so pending work inside an include is
		// executed even when this binding had none.
		ViewDataBinding.executeBindingsOn(this.infoValueFragment);
		ViewDataBinding.executeBindingsOn(this.paymentOptionsFragment);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.infoValueFragment.hasPendingBindings()) {
			return true;
		}
		if (this.paymentOptionsFragment.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Value 8 is inside the 0xc mask, so a full invalidation re-sends the current model to
			// both includes, even when it is null.
			mDirtyFlags = 8L;
		}
		this.infoValueFragment.invalidateAll();
		this.paymentOptionsFragment.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each case forwards to the handler whose bit matches that include: field 0 sets 1, field
		// 1 sets 2.
		switch (localFieldId) {
			case 0:
				return onChangeDonationValue((FragmentDonationValueBinding)object, fieldId);
			case 1:
				return onChangePaymentOptions((FragmentDonationPaymentOptionsBinding)object, fieldId);
		}
		return false;
	}
}
