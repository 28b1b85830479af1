package br.com.velrerix.presentation.live.detail.donation

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.velrerix.app.util.event.Event
import br.com.velrerix.app.util.extension.getString
import br.com.velrerix.business.facade.DonationFacade
import br.com.velrerix.business.model.user.User
import br.com.velrerix.business.usecase.user.UserUseCase
import br.com.velrerix.common.model.Result
import br.com.velrerix.mapper.ListMapper
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.domain.model.payment.CreditCard
import br.com.velrerix.presentation.donation.DonationPaymentOption
import br.com.velrerix.presentation.donation.DonationSuccessUIComponents
import br.com.velrerix.presentation.donation.PaymentResultUI
import br.com.velrerix.presentation.donation.PaymentTypeUI
import br.com.velrerix.presentation.live.detail.donation.payment.PaymentData
import br.com.velrerix.presentation.model.ViewState
import br.com.velrerix.presentation.payment.CreditCardUI
import br.com.velrerix.presentation.payment.PaymentConfigUI

import br.com.velrerix.pibmontenegro.R

import kotlinx.coroutines.launch

class LiveDetailDonationViewModel(
    private val donationFacade: DonationFacade,
    private val userUseCase: UserUseCase,
    private val donationPaymentOptionsMapper: ListMapper<DonationType, DonationPaymentOption>,
    private val paymentAmountMapper: Mapper<String, Double>,
    private val creditCardMapper: Mapper<CreditCardUI, CreditCard>,
    application: Application,
) :
    AndroidViewModel(application) {
    private val model = PaymentData()

    private val donationOptionsLiveData =
        MutableLiveData<ViewState<List<DonationPaymentOption>>>()
    private val donationOptionSelected = MutableLiveData<DonationPaymentOption>()

    private val userLiveData = MutableLiveData<User>()
    private val paymentType = MutableLiveData<PaymentTypeUI>()
    private val paymentResult = MutableLiveData<ViewState<PaymentResultUI>>(
        ViewState.Initial()
    )
    private val loading = MutableLiveData<Boolean>()
    private val dialogEvent = MutableLiveData<Event<Boolean>>()

    val donationSuccess = ObservableField<PaymentResultUI>()

    val errorMessage = ObservableField<String>()

    init {
        loadUser()
        loadDonationOptions()
    }

    fun getModel(): PaymentData = model

    fun getDonationOptions(): LiveData<ViewState<List<DonationPaymentOption>>> = donationOptionsLiveData

    fun getDonationOptionSelected(): LiveData<DonationPaymentOption> = donationOptionSelected

    fun getUser(): LiveData<User> = userLiveData

    fun getPaymentType(): LiveData<PaymentTypeUI> = paymentType

    fun getPaymentResult(): LiveData<ViewState<PaymentResultUI>> = paymentResult

    fun getLoading(): MutableLiveData<Boolean> = loading

    fun getDialogEvent(): LiveData<Event<Boolean>> = dialogEvent

    private fun loadDonationOptions() {
        viewModelScope.launch {
            donationOptionsLiveData.value = ViewState.Loading()

            val result = donationFacade.getDonationOptions()

            if (result is Result.Success) {
                donationOptionsLiveData.value = ViewState.Success(donationPaymentOptionsMapper.map(result.data))
            } else if (result is Result.Error) {
                donationOptionsLiveData.value = ViewState.Error(result.errorMessage.orEmpty())
            }
        }
    }

    private fun loadUser() {
        viewModelScope.launch {
            val currentUser = userUseCase.getUser()
            userLiveData.value = currentUser
        }
    }

    private fun makeDonationBillet(value: String, cpf: String) {
        val amount = paymentAmountMapper.map(value)

        if (!getModel().isBilletValid(amount, cpf)) return

        val donationOption = donationOptionSelected.value ?: return

        viewModelScope.launch {
            paymentResult.value =
                ViewState.Loading(
                    getString(
                        R.string.payment_sending
                    )
                )

            val result = donationFacade.donateWithBillet(donationOption.id, amount, cpf)

            if (result is Result.Success) {
                val billetPayment = result.data.payment

                val codeBillet = PaymentResultUI(
                    success = true,
                    barCode = billetPayment?.barCode,
                    onlineBankingUrl = billetPayment?.onlineBankingUrl,
                    donationSuccessUIComponents = DonationSuccessUIComponents.BILLET
                )

                donationSuccess.set(codeBillet)
                paymentResult.value =
                    ViewState.Success(
                        codeBillet
                    )

                loadUser()
            } else if (result is Result.Error) {
                paymentResult.value =
                    ViewState.Error(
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

        if (!getModel().isCreditCardValid(amount, creditCardUI, installments)) return

        val donationOption = donationOptionSelected.value ?: return

        viewModelScope.launch {
            paymentResult.value =
                ViewState.Loading(
                    getString(
                        R.string.payment_sending
                    )
                )

            val card = creditCardMapper.map(creditCardUI!!)

            val result =
                donationFacade.donateWithCreditCard(donationOption.id, amount, card, installments)

            if (result is Result.Success) {
                val creditCard = PaymentResultUI(
                    success = false,
                    donationSuccessUIComponents = DonationSuccessUIComponents.CREDIT_CARD
                )

                donationSuccess.set(creditCard)
                paymentResult.value =
                    ViewState.Success(creditCard)
            } else if (result is Result.Error) {
                val msgError = result.errorMessage ?: getString(
                    R.string.payment_msg_payment_error
                )

                errorMessage.set(msgError)

                paymentResult.value =
                    ViewState.Error(
                        msgError,
                        PaymentTypeUI.CREDIT_CARD
                    )
            }
        }
    }

    private fun updatePaymentType(type: PaymentTypeUI) {
        if (paymentType.value != type) {
            paymentType.value = type
        }
    }

    private fun clearPaymentResult() {
        paymentResult.value = ViewState.Initial()
    }

    private fun updatePaymentHints(option: PaymentConfigUI) {
        val hints = mutableListOf<String>()

        hints.add(getString(R.string.payment_hint_in_cash))

        if (option.maxInstallments > 1) {
            for (i in 2..option.maxInstallments) {
                hints.add(getString(R.string.payment_hint_installment_times, i))
            }
        }

        model.installment.set("")
        model.installments.value = hints
    }

    fun submitDonation(creditCardForm: CreditCardUI?) {
        val type = paymentType.value

        if (type == PaymentTypeUI.BILLET) {
            val value = getModel().value.get().orEmpty()
            val cpf = getModel().cpf.get().orEmpty()

            makeDonationBillet(value, cpf)
        } else {
            if (model.installment.get().isNullOrBlank()) {
                model.installment.set(model.installments.value?.get(0))
            }

            // The first hint is the in-cash option, so the installment count is its index plus one
            makeDonationCreditCard(
                getModel().value.get().orEmpty(),
                creditCardForm,
                (model.installments.value?.indexOf(model.installment.get()) ?: 0) + 1
            )
        }
    }

    fun dismissLoading() {
        loading.value = false
    }

    fun showLoading() {
        loading.value = true
    }

    fun triggerDialogEvent() {
        dialogEvent.value = Event(true)
    }

    fun hideLoading() {
        loading.value = false
    }

    fun selectDonationOption(donationPaymentOption: DonationPaymentOption) {
        clearPaymentResult()
        updatePaymentHints(donationPaymentOption.paymentConfig)

        donationOptionSelected.value = donationPaymentOption

        if (donationPaymentOption.paymentConfig.acceptsCreditCard) {
            updatePaymentType(PaymentTypeUI.CREDIT_CARD)
        } else {
            updatePaymentType(PaymentTypeUI.BILLET)
        }
    }

    fun reloadDonationOptions() {
        loadDonationOptions()
    }

    fun resetDonationFlow() {
        model.clear()
        donationSuccess.set(null)
        paymentResult.value = null
    }

    fun restartPayment() {
        paymentResult.value = ViewState.Initial()
        donationSuccess.set(null)
    }

    fun setPaymentType(paymentType: PaymentTypeUI) {
        this.paymentType.value = paymentType
    }
}
