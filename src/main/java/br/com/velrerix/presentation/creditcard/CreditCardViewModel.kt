/*
 * Holds the current user's payment cards for a screen and publishes them as UI models through
 * LiveData. Creating it starts a load of the current user and then the card list. Each add or
 * remove call goes through the card use cases, maps the returned domain list to UI models and
 * replaces the whole published list. Adding a saved card also reports progress on a separate
 * status stream.
 */
package br.com.velrerix.presentation.creditcard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.facade.PaymentCardUseCases
import br.com.velrerix.events.Event2 as Event
import br.com.velrerix.mapper.ListMapper
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.domain.model.payment.CreditCard2 as PaymentCard
import br.com.velrerix.models.CreditCard
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.presentation.payment.CreditCardUI
import br.com.velrerix.usecase.GetCurrentPerson
import br.com.velrerix.core.model.user.User
import kotlinx.coroutines.launch

class CreditCardViewModel(
    private val creditCardFacade: PaymentCardUseCases,
    private val userUseCase: GetCurrentPerson,
    private val creditCardsUIMapper: ListMapper<PaymentCard, CreditCardUI>,
    private val creditCardMapper: Mapper<CreditCardUI, PaymentCard>,
    private val creditCardDBToCreditCardMapper: ListMapper<CreditCard, PaymentCard>,
    application: Application,
) : AndroidViewModel(application) {
    /**
     * Set only by loadUser. The add, single-use and remove methods dereference it with !!, so they
     * require the user to have been fetched first.
     */
    private var user: User? = null

    /**
     * Fed only by addCreditCard: Processing when called, then Processed(true) once the new list is
     * published.
     */
    private val operationStatus = MutableLiveData<Event<UiState<Boolean>>>()
    val operationStatusLiveData: LiveData<Event<UiState<Boolean>>>
        get() = operationStatus

    private val creditCards = MutableLiveData<List<CreditCardUI>>()
    val creditCardsLiveData: LiveData<List<CreditCardUI>>
        get() = creditCards

    init {
        loadUser()
        loadCreditCards()
    }

    private fun loadCreditCards() {
        viewModelScope.launch {
            // If user is still null when this coroutine runs, the launch ends early and the
            // published list is left unchanged.
            val creditCardsDomainModel = creditCardFacade.getCreditCards(user?.id ?: return@launch)
            creditCards.value = creditCardsUIMapper.map(creditCardsDomainModel)
        }
    }

    private fun loadUser() {
        viewModelScope.launch {
            user = userUseCase.fetch()
        }
    }

    fun addCreditCard(creditCardUI: CreditCardUI) {
        // The id is read before launching, so a missing user fails here, in the caller, rather
        // than inside the coroutine.
        val userId = user!!.id
        operationStatus.value = Event(UiState.Processing())
        viewModelScope.launch {
            val cardDomainModel = creditCardMapper.map(creditCardUI)
            creditCards.value = creditCardsUIMapper.map(creditCardFacade.addCreditCard(userId, cardDomainModel))
            operationStatus.value = Event(UiState.Processed(true))
        }
    }

    fun addCreditCardForSingleUse(creditCard: CreditCard) {
        viewModelScope.launch {
            // The single-use card is listed ahead of the saved cards
            val creditCardDomainModel = creditCardDBToCreditCardMapper.map(listOf(creditCard))
            // The saved cards are fetched again on each call and placed after the mapped
            // single-use card.
            val listUI = creditCardsUIMapper.map(creditCardDomainModel) + creditCardsUIMapper.map(creditCardFacade.getCreditCards(user!!.id))
            creditCards.value = listUI
        }
    }

    fun reloadCreditCards() {
        // Runs the same fetch as init, so it can publish cards once the user has loaded.
        loadCreditCards()
    }

    fun removeCreditCard(cardId: Int) {
        val userId = user!!.id
        viewModelScope.launch {
            // The use case's returned list replaces the published list.
            creditCards.value = creditCardsUIMapper.map(creditCardFacade.removeCreditCard(userId, cardId))
        }
    }
}
