/*
 * Extension functions on the payment options binding that build the loading, success and error
 * dialogs and keep view groups in step with the DonationViewModel's LiveData. The dialog builders
 * take their Context from additionalInformationLabel and return the built dialog without showing
 * it. Each view-state function registers observers on viewLifecycleOwner, so calling one twice
 * adds a second observer. Several observers read another LiveData's current value instead of
 * observing it, so their result depends on which value emitted last.
 */
package br.com.velrerix.presentation.donation.options

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.LifecycleOwner
import br.com.velrerix.databinding.FragmentDonationPaymentOptionsBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.donation.DonationSuccessUI
import br.com.velrerix.presentation.donation.PaymentTypeUI
import br.com.velrerix.ui.dialog.BaseDialog
import br.com.velrerix.ui.dialog.BilletDialog
import br.com.velrerix.ui.dialog.CustomDialog
import br.com.velrerix.ui.dialog.LoadingDialog

/**
 * The dialog is not cancelable, so the user cannot dismiss it while the payment runs. BILLET gets
 * the billet message and icon, and every other payment type gets the card message and icon.
 */
internal fun FragmentDonationPaymentOptionsBinding.createLoadingDialog(paymentTypeUI: PaymentTypeUI): LoadingDialog? {
    val context = additionalInformationLabel.context
    val builder = LoadingDialog.Builder(context).apply {
        setCancelable(false)

        if (paymentTypeUI == PaymentTypeUI.BILLET) {
            setTitleAndMessageRes(R.string.payment_processing, R.string.payment_processing_billet)
            setIcon(R.drawable.ic_loading_billet)
        } else {
            setTitleAndMessageRes(R.string.payment_processing, R.string.payment_processing_card)
            setIcon(R.drawable.ic_loading_credit_card)
        }
    }

    return builder.build()
}

/**
 * isBillet selects a BilletDialog that shows the formatted barcode and the confirmation time.
 * Otherwise it builds a CustomDialog with a fixed card success message whose positive button only
 * dismisses it.
 */
internal fun FragmentDonationPaymentOptionsBinding.createSuccessDialog(
    donationSuccessUI: DonationSuccessUI,
    paymentConfirmationTime: String?,
    onDismissListener: () -> Unit
): BaseDialog? {
    val context = additionalInformationLabel.context
    val baseDialog: BaseDialog
    if (donationSuccessUI.isBillet) {
        val builder = BilletDialog.Builder(context).apply {
            setCode(donationSuccessUI.barcodeFormatted)
            setConfirmationTime(paymentConfirmationTime)
        }

        baseDialog = builder.build()
    } else {
        val builder = CustomDialog.Builder(context).apply {
            setTitleAndMessage(
                context.getString(R.string.payment_credit_card_success_title),
                context.getString(R.string.payment_credit_card_success_msg)
            )
            setCloseVisible(true)
            setPositiveButton(
                context.getString(R.string.label_got_it),
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
        }

        baseDialog = builder.build()
    }

    // The listener is attached after either branch is built, so both dialog kinds report dismissal
    // to the same callback.
    baseDialog.setOnDismissListener { onDismissListener() }

    return baseDialog
}

/**
 * The dialog is not cancelable. The ButtonCallback's onConfirm forwards to onCloseBtnListener, and
 * the positive button retries. A non-null error message replaces the default message text, while
 * the title always comes from resources.
 */
internal fun FragmentDonationPaymentOptionsBinding.createErrorDialog(
    paymentTypeUI: PaymentTypeUI,
    onCloseBtnListener: () -> Unit,
    onTryAgainPressed: () -> Unit,
    pagarmeErrorMsg: String?
): CustomDialog? {
    val context = additionalInformationLabel.context
    val builder = CustomDialog.Builder(context).apply {
        setCancelable(false)
        setCloseVisible(true)
        setCallback(object : CustomDialog.ButtonCallback {
            override fun onConfirm() {
                onCloseBtnListener()
            }
        })

        setPositiveButton(
            context.getString(R.string.label_try_again),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before the retry callback runs, so the retry starts with
                // this dialog already closing.
                onTryAgainPressed()
            }
        )

        if (paymentTypeUI == PaymentTypeUI.BILLET) {
            setTitleAndMessage(
                context.getString(R.string.payment_billet_failed_title),
                pagarmeErrorMsg ?: context.getString(R.string.payment_billet_failed_title)
            )
        } else {
            setTitleAndMessage(
                context.getString(R.string.payment_credit_card_failed_title),
                pagarmeErrorMsg ?: context.getString(R.string.payment_credit_card_failed_msg)
            )
        }
    }

    return builder.build()
}

/**
 * Both observers write into one shared PaymentOptionAndRecurrence and then recompute visibility,
 * so the group reflects whichever LiveData changed last. Example: options with creditCard and
 * recurrence enabled but no period yet give GONE. Once recurrencePeriod emits UNIQUE, the same
 * data gives VISIBLE.
 */
internal fun FragmentDonationPaymentOptionsBinding.setPaymentMethodViewState(
    donationViewModel: DonationViewModel,
    viewLifecycleOwner: LifecycleOwner
) {
    // Both halves start null, so isEligibleForUniqueRecurrence returns false until donation emits.
    val data = PaymentOptionAndRecurrence(null, null)

    donationViewModel.apply {
        donation.observe(viewLifecycleOwner) { donation ->
            data.paymentOption = donation.paymentOptions

            if (data.isEligibleForUniqueRecurrence())
                paymentMethodGroup.visibility = View.VISIBLE
            else
                paymentMethodGroup.visibility = View.GONE
        }

        recurrencePeriod.observe(viewLifecycleOwner) { recurrencePeriodNullable ->
            data.recurrence = recurrencePeriodNullable

            if (data.isEligibleForUniqueRecurrence())
                paymentMethodGroup.visibility = View.VISIBLE
            else
                paymentMethodGroup.visibility = View.GONE
        }
    }
}

internal fun FragmentDonationPaymentOptionsBinding.setCreditCardViewState(
    donationViewModel: DonationViewModel,
    viewLifecycleOwner: LifecycleOwner
) = donationViewModel.paymentType.observe(viewLifecycleOwner) { paymentType ->
    if (paymentType == PaymentTypeUI.CREDIT_CARD)
        creditCardViewGroup.visibility = View.VISIBLE
    else
        creditCardViewGroup.visibility = View.GONE
}

/**
 * The CPF text is read only when paymentType emits, so typing in the field does not by itself
 * change this group.
 */
internal fun FragmentDonationPaymentOptionsBinding.setCPFViewState(
    donationViewModel: DonationViewModel,
    viewLifecycleOwner: LifecycleOwner
) = donationViewModel.paymentType.observe(viewLifecycleOwner) { paymentType ->
    if (paymentType == PaymentTypeUI.CREDIT_CARD) {
        billetViewGroup.visibility = View.GONE
    } else {
        // The billet group is shown only while the CPF input is empty
        if (cpfEditText.text.toString().isEmpty())
            billetViewGroup.visibility = View.VISIBLE
        else
            billetViewGroup.visibility = View.GONE
    }
}

/**
 * donation is read through its current value only when paymentType emits. A later donation update
 * does not change recurrenceGroup until the payment type emits again. A missing donation or
 * missing options counts as recurrence disabled.
 */
internal fun FragmentDonationPaymentOptionsBinding.setRecurrenceViewState(
    donationViewModel: DonationViewModel,
    viewLifecycleOwner: LifecycleOwner
) {
    val donation = donationViewModel.donation

    donationViewModel.paymentType.observe(viewLifecycleOwner) { paymentType ->
        val recurrenceEnabled = donation.value?.paymentOptions?.isRecurrenceEnabled == true

        if (paymentType == PaymentTypeUI.CREDIT_CARD && recurrenceEnabled) {
            recurrenceGroup.visibility = View.VISIBLE
        } else {
            recurrenceGroup.visibility = View.GONE
        }
    }
}

/**
 * A null payment type leaves both buttons as they were. Otherwise the button matching the type is
 * marked selected and the other is cleared.
 */
internal fun FragmentDonationPaymentOptionsBinding.setPaymentMethodButtonSelectionState(
    donationViewModel: DonationViewModel,
    viewLifecycleOwner: LifecycleOwner
) = donationViewModel.paymentType.observe(viewLifecycleOwner) { paymentType ->
    paymentType?.let {
        when (it) {
            PaymentTypeUI.CREDIT_CARD -> {
                billetButton.isSelected = false
                creditCardButton.isSelected = true
            }

            PaymentTypeUI.BILLET -> {
                creditCardButton.isSelected = false
                billetButton.isSelected = true
            }
        }
    }
}

/**
 * Changes the view state based on current recurrence period selected.
 */
internal fun FragmentDonationPaymentOptionsBinding.setRecurrenceDayViewState(
    donationViewModel: DonationViewModel,
    viewLifecycleOwner: LifecycleOwner
) = donationViewModel.recurrencePeriod.observe(viewLifecycleOwner) { period ->
    val paymentType = donationViewModel.paymentType.value

    // Change view accordingly if recurrence is monthly and payment type is credit card
    if (period == RecurrencePeriod.MONTHLY && paymentType != null && paymentType == PaymentTypeUI.CREDIT_CARD) {
        // paymentType is read as a snapshot, so switching the payment type later does not re-run
        // this block. Only a new recurrencePeriod emission does.
        donationViewModel.setSelectedValue(5)
        recurrenceDayGroup.visibility = View.VISIBLE
    } else {
        // Any other period or payment type clears the selected value through resetSelectedValue
        // and hides the day picker.
        donationViewModel.resetSelectedValue()
        recurrenceDayGroup.visibility = View.GONE
    }
}

internal fun FragmentDonationPaymentOptionsBinding.showInvalidCPFError() {
    cpfEditText.error = cpfEditText.context.getString(R.string.payment_warn_cpf_invalid)
}

internal fun FragmentDonationPaymentOptionsBinding.showMissingCPFError() {
    cpfEditText.error = cpfEditText.context.getString(R.string.payment_warn_cpf_required)
}
