/*
 * Abstract binding for the donation info screen: it holds the root layout, a ViewFlipper, the
 * bindings of two included layouts and a DonationViewModel variable. The subclass's setViewModel
 * stores the variable in the protected viewModel field, and getViewModel reads it back.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.donation.options.DonationViewModel;

public abstract class FragmentDonationInfoBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;

	public final FragmentDonationValueBinding infoValueFragment;

	public final FragmentDonationPaymentOptionsBinding paymentOptionsFragment;

	public final ViewFlipper viewFlipper;

	/**
	 * Written only by the subclass's setViewModel; null until a model has been set.
	 */
	protected DonationViewModel viewModel;

	/**
	 * Parameter names differ from the fields they fill: donationValueLayout goes to
	 * infoValueFragment, paymentOptionsLayout to paymentOptionsFragment and flipper to
	 * viewFlipper.
	 */
	protected FragmentDonationInfoBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, FragmentDonationValueBinding donationValueLayout, FragmentDonationPaymentOptionsBinding paymentOptionsLayout
		, ViewFlipper flipper) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.infoValueFragment = donationValueLayout;
		this.paymentOptionsFragment = paymentOptionsLayout;
		this.viewFlipper = flipper;
	}

	public abstract void setViewModel(DonationViewModel viewModel);

	/**
	 * Returns null before any setViewModel call.
	 */
	public DonationViewModel getViewModel() {
		return viewModel;
	}

}
