/*
 * Turns DonationInfoFragment's payment states into dialogs. The observer works on the fragment's
 * own fields: on each handled state it dismisses the current paymentHelper and stores a new one,
 * and it reads the view model's paymentType and user, which must already hold values, since both
 * are read with !!.
 */
package br.com.velrerix.presentation.donation.options.info

import androidx.lifecycle.Observer
import br.com.velrerix.presentation.donation.DonationSuccessUI
import br.com.velrerix.presentation.donation.options.createErrorDialog
import br.com.velrerix.presentation.donation.options.createLoadingDialog
import br.com.velrerix.presentation.donation.options.createSuccessDialog
import br.com.velrerix.presentation.model.UiState

// Replaces the shown payment dialog with the one matching the current payment state.
internal class DonationStateObserver(private val fragment: DonationInfoFragment) :
    Observer<UiState<DonationSuccessUI>?> {
    /**
     * Null and any state other than the three below leave the current dialog as it is.
     */
    override fun onChanged(paymentState: UiState<DonationSuccessUI>?) {
        when (paymentState) {
            is UiState.Processing -> {
                fragment.paymentHelper?.dismiss()
                fragment.paymentHelper = fragment.binding.paymentOptionsFragment.createLoadingDialog(
                    fragment.donationViewModel.paymentType.value!!
                )
                fragment.paymentHelper?.show()
            }
            is UiState.Error -> {
                fragment.paymentHelper?.dismiss()
                // The error dialog gets two actions: the first resets the donation state, the
                // second calls continueDonation on the fragment.
                fragment.paymentHelper = fragment.binding.paymentOptionsFragment.createErrorDialog(
                    fragment.donationViewModel.paymentType.value!!,
                    { fragment.donationViewModel.resetDonationState() },
                    { fragment.continueDonation() },
                    paymentState.message
                )
                fragment.paymentHelper?.show()
            }
            is UiState.Processed -> {
                // Success also closes the fragment's own dialog; the success dialog gets the
                // user's e-mail and, as its action, a reset of the donation state.
                fragment.dialog?.dismiss()
                fragment.paymentHelper?.dismiss()
                fragment.paymentHelper = fragment.binding.paymentOptionsFragment.createSuccessDialog(
                    paymentState.data,
                    fragment.donationViewModel.user.value!!.email,
                    {
                        fragment.donationViewModel.resetDonationState()
                    }
                )
                fragment.paymentHelper?.show()
            }
            else -> {}
        }
    }
}
