/*
 * Loads donation types through the use case and turns the outcome into two LiveData streams: the
 * grid content and a screen state. retrieveDonationTypes posts LOADING, then either fills the
 * content and posts LOADED, or posts EMPTY, HTTP_ERROR or NETWORK_ERROR. bankAccountCount is fixed
 * at construction and both builds the bank account image names and decides whether bank accounts
 * count as content.
 */
package br.com.velrerix.presentation.donation.options

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.domain.usecase.donation.DonationOptionsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DonationOptionsViewModel(
    private val donationOptionsUseCase: DonationOptionsUseCase,
    val bankAccountCount: Int,
    application: Application
) : AndroidViewModel(application) {
    private val donationTypesLiveData = MutableLiveData<DonationOptionsUI>()
    private val screenStateLiveData = MutableLiveData<ScreenState>()

    companion object {
        private const val BANK_ACCOUNT_PREFIX = "bank_account_"
    }

    val useCase
        get() = donationOptionsUseCase

    val donationTypes: LiveData<DonationOptionsUI>
        get() = donationTypesLiveData

    /**
     * Built fresh on each read: a count of 3 gives bank_account_1, bank_account_2 and
     * bank_account_3, while 0 or less gives an empty list because the range 1..0 is empty.
     */
    val bankAccountNames: List<String>
        get() {
            val bankAccountImageNames = mutableListOf<String>()

            for (i in 1..bankAccountCount) {
                bankAccountImageNames.add(BANK_ACCOUNT_PREFIX + i.toString())
            }

            return bankAccountImageNames
        }

    fun getScreenState(): LiveData<ScreenState> = screenStateLiveData

    fun retrieveDonationTypes() {
        screenStateLiveData.value = ScreenState.LOADING

        viewModelScope.launch(Dispatchers.Main) {
            val result = useCase.getDonationTypes()

            val itemsToRegularList = mutableListOf<DonationType>()
            val itemsToHighlightedList = mutableListOf<DonationType>()

            when (result) {
                is Result.Success -> {
                    // EMPTY needs both no donation types and no bank accounts; with an empty
                    // result but a count of 2, the screen still reaches LOADED with empty lists
                    // and the bank account flag set.
                    if (result.data.isEmpty() && bankAccountCount < 1) {
                        screenStateLiveData.value = ScreenState.EMPTY
                        return@launch
                    }

                    result.data.forEach {
                        if (it.highlighted) {
                            itemsToHighlightedList.add(it)
                        } else {
                            itemsToRegularList.add(it)
                        }
                    }

                    val gridListUi = DonationOptionsUI(
                        itemsToRegularList,
                        itemsToHighlightedList,
                        bankAccountCount > 0
                    )

                    // Content is set before the LOADED state, so an observer reacting to LOADED
                    // already finds the new data.
                    donationTypesLiveData.value = gridListUi
                    screenStateLiveData.value = ScreenState.LOADED
                }

                is Result.Error -> {
                    if (result.type == Result.Error.Type.HTTP) {
                        screenStateLiveData.value = ScreenState.HTTP_ERROR
                    } else {
                        screenStateLiveData.value = ScreenState.NETWORK_ERROR
                    }
                }
            }
        }
    }
}
