/*
 * Drives a donation screen. On creation it loads the current user and the donation options.
 * Choosing an option resets any earlier payment result, rebuilds the installment hints and
 * switches to credit card or billet. submitDonation reads the form held in PaymentState and sends
 * it down the billet or the credit card path. Each path validates the form, publishes Processing
 * on paymentResult and then Processed or Error, and copies any success into donationSuccess. An
 * option must be selected first; without one a submit returns before any state changes.
 */
package br.com.velrerix.presentation.live.detail.donation

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.velrerix.events.Event2 as Event
import br.com.velrerix.extensions.getString
import br.com.velrerix.facade.DonationUseCases
import br.com.velrerix.core.model.user.User as User2
import br.com.velrerix.usecase.GetCurrentPerson
import br.com.velrerix.common.model.Result
import br.com.velrerix.mapper.ListMapper
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.domain.model.payment.CreditCard2
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI
import br.com.velrerix.presentation.donation.DonationSuccessUIComponents
import br.com.velrerix.presentation.donation.DonationSuccessUI
import br.com.velrerix.presentation.donation.PaymentTypeUI
import br.com.velrerix.presentation.live.detail.donation.payment.PaymentState
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.presentation.payment.CreditCardUI
import br.com.velrerix.presentation.payment.InstallmentsInfo

import br.com.velrerix.pibmontenegro.R

import kotlinx.coroutines.launch

class LiveDetailDonationViewModel(
    private val donationFacade: DonationUseCases,
    private val userUseCase: GetCurrentPerson,
    private val donationPaymentOptionsMapper: ListMapper<DonationType, DonationPaymentOptionUI>,
    private val paymentAmountMapper: Mapper<String, Double>,
    private val creditCardMapper: Mapper<CreditCardUI, CreditCard2>,
    application: Application,
) :
    AndroidViewModel(application) {
    /**
     * Holds the form fields (value, cpf, installment, suggestions) that the views bind to;
     * paymentModel exposes this same instance.
     */
    private val model = PaymentState()

    private val donationOptions =
        MutableLiveData<UiState<List<DonationPaymentOptionUI>>>()
    private val donationOptionSelected = MutableLiveData<DonationPaymentOptionUI>()

    private val user = MutableLiveData<User2>()
    private val paymentType = MutableLiveData<PaymentTypeUI>()
    /**
     * Starts as Idle so observers see a neutral state before any payment. clearPaymentResult and
     * clearPaymentState return it to Idle, while resetDonationFlow sets it to null.
     */
    private val paymentResult = MutableLiveData<UiState<DonationSuccessUI>>(
        UiState.Idle()
    )
    private val loading = MutableLiveData<Boolean>()
    private val dialogEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Mirrors the last successful payment for data binding. It is set only on success and cleared
     * by resetDonationFlow and clearPaymentState.
     */
    val donationSuccess = ObservableField<DonationSuccessUI>()

    /**
     * Only the credit card failure path writes this; billet failures go to paymentResult alone.
     */
    val errorMessage = ObservableField<String>()

    /**
     * Both loads run as separate coroutines on viewModelScope, so they finish in no fixed order.
     */
    init {
        loadUser()
        loadDonationOptions()
    }

    val paymentModel: PaymentState get() = model

    val donationOptionsLiveData: LiveData<UiState<List<DonationPaymentOptionUI>>> get() = donationOptions

    val donationOptionSelectedLiveData: LiveData<DonationPaymentOptionUI> get() = donationOptionSelected

    val userLiveData: LiveData<User2> get() = user

    val paymentTypeLiveData: LiveData<PaymentTypeUI> get() = paymentType

    val paymentResultLiveData: LiveData<UiState<DonationSuccessUI>> get() = paymentResult

    /**
     * Unlike the other accessors, this one exposes the MutableLiveData itself.
     */
    val loadingLiveData: MutableLiveData<Boolean> get() = loading

    val dialogEventLiveData: LiveData<Event<Boolean>> get() = dialogEvent

    /**
     * Processing is published before the request so the UI can show progress; after the call only
     * a Success or an Error result changes the state.
     */
    private fun loadDonationOptions() {
        viewModelScope.launch {
            donationOptions.value = UiState.Processing()

            val result = donationFacade.getDonationOptions()

            if (result is Result.Success) {
                donationOptions.value = UiState.Processed(donationPaymentOptionsMapper.map(result.data))
            } else if (result is Result.Error) {
                // A missing error message becomes an empty string rather than a fallback text.
                donationOptions.value = UiState.Error(result.errorMessage.orEmpty())
            }
        }
    }

    private fun loadUser() {
        viewModelScope.launch {
            val currentUser = userUseCase.fetch()
            user.value = currentUser
        }
    }

    /**
     * The amount is parsed once and used for both validation and the request. A failed validation
     * or a missing selected option returns before anything is published.
     */
    private fun makeDonationBillet(value: String, cpf: String) {
        val amount = paymentAmountMapper.map(value)

        if (!paymentModel.validateCpfAndValue(amount, cpf)) return

        val donationOption = donationOptionSelected.value ?: return

        viewModelScope.launch {
            paymentResult.value =
                UiState.Processing(
                    getString(
                        R.string.payment_sending
                    )
                )

            val result = donationFacade.makeDonationBillet(donationOption.resourceUri, amount, cpf)

            if (result is Result.Success) {
                // The billet may be null, and then both barcode fields stay null.
                val billetPayment = result.data.billet

                val codeBillet = DonationSuccessUI(
                    isBillet = true,
                    barcodeFormatted = billetPayment?.digits,
                    barcodeRaw = billetPayment?.raw,
                    donationSuccessUIComponents = DonationSuccessUIComponents.BILLET
                )

                donationSuccess.set(codeBillet)
                paymentResult.value =
                    UiState.Processed(
                        codeBillet
                    )

                // Only the billet path reloads the user after a success.
                loadUser()
            } else if (result is Result.Error) {
                paymentResult.value =
                    UiState.Error(
                        result.errorMessage ?: getString(
                            R.string.payment_billet_failed_msg
                        ),
                        PaymentTypeUI.BILLET
                    )
            }
        }
    }

    private fun makeDonationCreditCard(
        value: String,
        creditCardUI: CreditCardUI?,
        installments: Int
    ) {
        val amount = paymentAmountMapper.map(value)

        // Same guard order as the billet path: validation first, then the selected option, then
        // the coroutine.
        if (!paymentModel.validateCardAndInstallments(amount, creditCardUI, installments)) return

        val donationOption = donationOptionSelected.value ?: return

        viewModelScope.launch {
            paymentResult.value =
                UiState.Processing(
                    getString(
                        R.string.payment_sending
                    )
                )

            // The card is mapped inside the coroutine, after Processing has already been
            // published.
            val card = creditCardMapper.map(creditCardUI!!)

            val result =
                donationFacade.makeDonationCreditCard(donationOption.resourceUri, amount, card, installments)

            if (result is Result.Success) {
                val creditCard = DonationSuccessUI(
                    isBillet = false,
                    donationSuccessUIComponents = DonationSuccessUIComponents.CREDIT_CARD
                )

                donationSuccess.set(creditCard)
                paymentResult.value =
                    UiState.Processed(creditCard)
            } else if (result is Result.Error) {
                // The error text goes both to errorMessage for binding and to the Error state,
                // which is tagged CREDIT_CARD so observers know which form failed.
                val msgError = result.errorMessage ?: getString(
                    R.string.payment_msg_payment_error
                )

                errorMessage.set(msgError)

                paymentResult.value =
                    UiState.Error(
                        msgError,
                        PaymentTypeUI.CREDIT_CARD
                    )
            }
        }
    }

    /**
     * Assigns only when the type changes, so observers are not notified again for the same type.
     */
    private fun updatePaymentType(type: PaymentTypeUI) {
        if (paymentType.value != type) {
            paymentType.value = type
        }
    }

    private fun clearPaymentResult() {
        paymentResult.value = UiState.Idle()
    }

    /**
     * Builds one in-cash hint followed by one hint per count from 2 up to currentInstallments. For
     * example, 3 gives [cash, 2x, 3x], and 0 or 1 gives only the cash hint. The chosen installment
     * is cleared so a choice made under another option is not reused.
     */
    private fun updatePaymentHints(option: InstallmentsInfo) {
        val hints = mutableListOf<String>()

        hints.add(getString(R.string.payment_hint_in_cash))

        if (option.currentInstallments > 1) {
            for (i in 2..option.currentInstallments) {
                hints.add(getString(R.string.payment_hint_installment_times, i))
            }
        }

        model.installment.set("")
        model.suggestions.value = hints
    }

    /**
     * Any type other than BILLET, including null before an option is chosen, takes the credit card
     * path.
     */
    fun submitDonation(creditCardForm: CreditCardUI?) {
        val type = paymentType.value

        if (type == PaymentTypeUI.BILLET) {
            val value = paymentModel.value.get().orEmpty()
            val cpf = paymentModel.cpf.get().orEmpty()

            makeDonationBillet(value, cpf)
        } else {
            // A blank installment defaults to the first hint, which is in cash. If the text
            // matches no hint, indexOf returns -1 and the count becomes 0. Null suggestions give a
            // count of 1.
            if (model.installment.get().isNullOrBlank()) {
                model.installment.set(model.suggestions.value?.get(0))
            }

            // The first hint is the in-cash option, so the installment count is its index plus one
            makeDonationCreditCard(
                paymentModel.value.get().orEmpty(),
                creditCardForm,
                (model.suggestions.value?.indexOf(model.installment.get()) ?: 0) + 1
            )
        }
    }

    /**
     * Same effect as hideLoading; both set the flag to false.
     */
    fun dismissLoading() {
        loading.value = false
    }

    fun showLoading() {
        loading.value = true
    }

    /**
     * Each call wraps true in a new Event, so observers see every trigger.
     */
    fun triggerDialogEvent() {
        dialogEvent.value = Event(true)
    }

    fun hideLoading() {
        loading.value = false
    }

    /**
     * The old result is cleared and the hints are rebuilt before the option is published, so
     * observers of the selection see fresh hints. Credit card is chosen whenever the option allows
     * it.
     */
    fun onDonationOptionSelected(donationPaymentOption: DonationPaymentOptionUI) {
        clearPaymentResult()
        updatePaymentHints(donationPaymentOption.paymentOptions)

        donationOptionSelected.value = donationPaymentOption

        if (donationPaymentOption.paymentOptions.creditCard) {
            updatePaymentType(PaymentTypeUI.CREDIT_CARD)
        } else {
            updatePaymentType(PaymentTypeUI.BILLET)
        }
    }

    /**
     * Runs the initial load again, which publishes Processing and then the new outcome.
     */
    fun reloadDonationOptions() {
        loadDonationOptions()
    }

    /**
     * Sets paymentResult to null rather than Idle, so observers must handle a null value here. It
     * also clears the form through model.clear.
     */
    fun resetDonationFlow() {
        model.clear()
        donationSuccess.set(null)
        paymentResult.value = null
    }

    fun clearPaymentState() {
        paymentResult.value = UiState.Idle()
        donationSuccess.set(null)
    }

    /**
     * Always assigns, unlike updatePaymentType, so observers are notified even when the type is
     * unchanged.
     */
    fun setPaymentType(paymentType: PaymentTypeUI) {
        this.paymentType.value = paymentType
    }
}
