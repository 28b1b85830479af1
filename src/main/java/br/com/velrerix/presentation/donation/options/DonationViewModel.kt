/*
 * Holds the state of one donation and submits it either as a bank slip or as a credit-card
 * payment. The setters record the payment option, amount, recurrence, installment count and
 * selected value. makeBilletDonation and makeCreditCardDonation read that state and call the
 * donation facade inside viewModelScope. They publish Processing, then Processed or Error, through
 * donationState. setDonationPaymentType must run before setDonationValue or either submit call,
 * because those dereference donation with !! and throw while it is empty.
 */
package br.com.velrerix.presentation.donation.options

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.facade.DonationUseCases
import br.com.velrerix.core.model.user.User as User2
import br.com.velrerix.usecase.GetCurrentPerson
import br.com.velrerix.domain.model.payment.CreditCard2
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI
import br.com.velrerix.presentation.donation.DonationSuccessUI
import br.com.velrerix.presentation.donation.DonationSuccessUIComponents
import br.com.velrerix.presentation.donation.PaymentTypeUI
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.presentation.payment.CreditCardUI
import br.com.velrerix.presentation.payment.InstallmentsInfo
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.extensions.StringResolver
import kotlinx.coroutines.launch

class DonationViewModel(
    private val donationFacade: DonationUseCases,
    private val userUseCase: GetCurrentPerson,
    private val creditCardMapper: Mapper<CreditCardUI, CreditCard2>,
    application: Application
) : AndroidViewModel(application) {

    // Mutable data with donation related data
    val paymentType = MutableLiveData<PaymentTypeUI>()
    /**
     * Starts Idle and each submission moves it through Processing to Processed or Error;
     * resetDonationState puts it back to Idle so the screen can show a fresh result.
     */
    val donationState = MutableLiveData<UiState<DonationSuccessUI>>(UiState.Idle())
    val user = MutableLiveData<User2>()
    /**
     * Null means no value was chosen; only the credit-card request receives it, and the billet
     * request ignores it.
     */
    private var selectedValue: Int? = null
    val donation = MutableLiveData<DonationDomain>()
    val recurrencePeriod = MutableLiveData<RecurrencePeriod>()
    /**
     * Defaults to a single installment; the credit-card request is the only place this count is
     * used.
     */
    private var installments = 1

    init {
        loadUser()
        // Starting at UNIQUE keeps isMonthly false in makeCreditCardDonation until
        // setRecurrencePeriod is called with MONTHLY.
        recurrencePeriod.value = RecurrencePeriod.UNIQUE
    }

    private fun loadUser() {
        viewModelScope.launch {
            // Assigned on the main dispatcher after fetch returns, so observers of user see null
            // until then.
            user.value = userUseCase.fetch()
        }
    }

    fun resetSelectedValue() {
        selectedValue = null
    }

    fun resetInstallments() {
        installments = 1
    }

    fun resetRecurrencePeriod() {
        recurrencePeriod.value = RecurrencePeriod.UNIQUE
    }

    fun resetDonationState() {
        donationState.value = UiState.Idle()
    }

    fun setSelectedValue(value: Int) {
        selectedValue = value
    }

    fun setDonationPaymentType(donationPaymentType: DonationPaymentOptionUI) {
        // Builds a new DonationDomain, so any amount set earlier falls back to the 0.0 default;
        // call setDonationValue after this, not before.
        donation.value = DonationDomain(
            donationPaymentType.resourceUri,
            donationPaymentType.title,
            donationPaymentType.paymentOptions.currentInstallments,
            paymentOptions = donationPaymentType.paymentOptions
        )
    }

    fun setDonationValue(value: Double) {
        // Changes the held object in place, which LiveData cannot detect.
        donation.value!!.value = value
        // Reassigning the same instance is what notifies observers of the new amount; without it
        // they keep showing the old value.
        donation.value = donation.value
    }

    fun setPaymentType(paymentTypeUI: PaymentTypeUI) {
        paymentType.value = paymentTypeUI
    }

    fun setRecurrencePeriod(recurrencePeriod: RecurrencePeriod) {
        this.recurrencePeriod.value = recurrencePeriod
    }

    fun setInstallments(installments: Int) {
        this.installments = installments
    }

    fun makeBilletDonation(cpf: String) {
        viewModelScope.launch {
            donationState.value = UiState.Processing()
            when (
                val result = donationFacade.makeDonationBillet(
                    donation.value!!.donationType,
                    donation.value!!.value,
                    cpf
                )
            ) {
                is Result.Success -> {
                    // The billet may be null, in which case the success state carries null digits
                    // and raw data.
                    val billet = result.data.billet
                    val resultUi = DonationSuccessUI(
                        true,
                        billet?.digits,
                        billet?.raw,
                        DonationSuccessUIComponents.BILLET
                    )
                    donationState.value = UiState.Processed(resultUi)
                }
                is Result.Error -> {
                    // Uses a localized fallback when the facade returns no message, and tags the
                    // error with BILLET so the screen knows which flow failed.
                    donationState.value = UiState.Error(
                        result.errorMessage ?: StringResolver.getString(
                                this@DonationViewModel,
                                R.string.payment_billet_failed_msg
                            ),
                        PaymentTypeUI.BILLET
                    )
                }
            }
        }
    }

    fun makeCreditCardDonation(selectedCard: CreditCardUI) {
        viewModelScope.launch {
            donationState.value = UiState.Processing()
            // For example, UNIQUE gives false and MONTHLY gives true; no other period counts as
            // monthly.
            val isMonthly = recurrencePeriod.value == RecurrencePeriod.MONTHLY
            when (
                val result = donationFacade.makeDonationCreditCard(
                    donation.value!!.donationType,
                    donation.value!!.value,
                    creditCardMapper.map(selectedCard),
                    installments,
                    isMonthly,
                    selectedValue
                )
            ) {
                is Result.Success -> {
                    // Card payments carry no slip data, so the first flag is false and both slip
                    // fields are null.
                    val successUi = DonationSuccessUI(
                        false,
                        null,
                        null,
                        DonationSuccessUIComponents.CREDIT_CARD
                    )
                    donationState.value = UiState.Processed(successUi)
                }
                is Result.Error -> {
                    donationState.value = UiState.Error(
                        result.errorMessage ?: StringResolver.getString(
                                this@DonationViewModel,
                                R.string.payment_credit_card_failed_msg
                            ),
                        PaymentTypeUI.CREDIT_CARD
                    )
                }
            }
        }
    }

    /**
     * value is a var so that setDonationValue can update the amount without rebuilding the other
     * fields.
     */
    data class DonationDomain(
        val donationType: String,
        val name: String,
        val installments: Int,
        var value: Double = 0.0,
        val paymentOptions: InstallmentsInfo
    )
}
