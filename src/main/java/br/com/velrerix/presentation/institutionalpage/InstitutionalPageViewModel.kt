/*
 * Loads the grouped institutional menu pages as soon as the view model is created, and exposes
 * progress as UiState LiveData. loadMenuPages runs on the main dispatcher. It sets Processing,
 * calls getGroupMenus, then sets Processed with the data on Success or Error on Error. retry
 * reloads only from the Error state, so calls made while loading or after a success do nothing.
 */
package br.com.velrerix.presentation.institutionalpage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.institutional.usecase.InstitutionalPageUseCase
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu
import br.com.velrerix.presentation.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InstitutionalPageViewModel(
    private val menuUseCase: InstitutionalPageUseCase,
    application: Application
) : AndroidViewModel(application) {
    private val mutablePages = MutableLiveData<UiState<List<InstitutionalPageGroupMenu>>>()
    val pages: LiveData<UiState<List<InstitutionalPageGroupMenu>>> = mutablePages

    init {
        loadMenuPages()
    }

    private fun loadMenuPages() {
        viewModelScope.launch(Dispatchers.Main) {
            mutablePages.value = UiState.Processing()
            val result = menuUseCase.getGroupMenus()
            if (result is Result.Success) {
                mutablePages.value = UiState.Processed(result.data)
            } else if (result is Result.Error) {
                mutablePages.value = UiState.Error()
            }
        }
    }

    fun retry() {
        if (pages.value is UiState.Error) {
            loadMenuPages()
        }
    }
}
