/*
 * Extension functions that wire up the credit card list and the installment picker on the donation
 * payment options binding. setupCreditCardList builds the card adapter, keeps it fed from the
 * credit card LiveData for the view's lifetime and returns it to the caller. setupInstallments
 * fills the autocomplete dropdown from the maximum installment count of the chosen payment option.
 */
package br.com.velrerix.presentation.donation.options

import android.app.Activity
import android.widget.ArrayAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.velrerix.databinding.FragmentDonationPaymentOptionsBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.creditcard.CreditCardViewModel
import br.com.velrerix.presentation.donation.DonationCreditCardsAdapter
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI
import br.com.velrerix.presentation.utils.DialogFactory

internal fun FragmentDonationPaymentOptionsBinding.setupCreditCardList(
    donationViewModel: DonationViewModel,
    creditCardViewModel: CreditCardViewModel,
    activity: Activity,
    viewLifecycleOwner: LifecycleOwner,
    onAddCardNeeded: () -> Unit
): DonationCreditCardsAdapter {
    val context = creditCardRecyclerView.context

    val apartedApter =
        DonationCreditCardsAdapter(
            onNewCardListener = {
                if (donationViewModel.user.value == null) {
                    DialogFactory.createLoginRequiredDialog(activity, 1111).show()
                } else {
                    onAddCardNeeded()
                }
            },
            onRemoveCardListener = { card -> creditCardViewModel.removeCreditCard(card.id!!) }
        )

    // Tied to viewLifecycleOwner, so updates stop when the fragment's view is destroyed, and each
    // new card list replaces the adapter's content.
    creditCardViewModel.creditCardsLiveData.observe(viewLifecycleOwner) { cardList ->
        apartedApter.submitList(cardList)
    }

    creditCardRecyclerView.apply {
        setLayoutManager(LinearLayoutManager(context))
        setAdapter(apartedApter)
    }

    return apartedApter
}

internal fun FragmentDonationPaymentOptionsBinding.setupInstallments(donationPaymentType: DonationPaymentOptionUI) {
    val paymentOptions = mutableListOf<String>()
    val context = installmentesAutocompleteTxtView.context

    paymentOptions.add(context.getString(R.string.payment_hint_in_cash))

    val maxAllowedInstallments = donationPaymentType.paymentOptions.currentInstallments

    // Index 0 is always the in-cash option. A maximum of 4 adds entries for 2, 3 and 4, while a
    // maximum below 2 leaves only the in-cash entry because the range is empty.
    for (i in 2..maxAllowedInstallments) {
        val installmentText = context.getString(R.string.payment_hint_installment_times, i)
        paymentOptions.add(installmentText)
    }

    val installmentListAdapter =
        ArrayAdapter(
            context,
            R.layout.item_autocomplete_textview_donnation,
            paymentOptions
        )

    installmentesAutocompleteTxtView.apply {
        setAdapter(installmentListAdapter)
        setListSelection(0)
    }
}
