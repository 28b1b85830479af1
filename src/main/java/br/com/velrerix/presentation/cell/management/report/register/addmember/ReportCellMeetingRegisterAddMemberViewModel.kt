/*
 * Drives the add-member screen by validating the form model, then submitting it through the
 * add-member use case on an IO coroutine. Progress and outcome are reported as navigation events.
 * On success the created member is kept so buildCellMemberUI can wrap it, so that method returns
 * null until ADD_REQUEST_PROCESSED has been posted. All launched work runs under one
 * SupervisorJob, which onCleared cancels.
 */
package br.com.velrerix.presentation.cell.management.report.register.addmember

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.domain.usecase.cell.AddNewMemberToCellUseCase
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ReportCellMeetingRegisterAddMemberViewModel(
    private val status: ReportCellMeetingRegisterMemberStatus,
    private val reportUI: ReportCellMeetingUI,
    private val addMemberUseCase: AddNewMemberToCellUseCase
) : ViewModel() {
    val model: ReportCellMeetingRegisterAddMemberModel = ReportCellMeetingRegisterAddMemberModel(status)
    val navigation = MutableLiveData(ReportCellMeetingRegisterAddMemberNavigationOption.IDLE)
    private var selectedMember: CellMember? = null
    /**
     * Parent of every request coroutine; being a SupervisorJob, a failed child does not cancel it
     * for later requests.
     */
    private val job = SupervisorJob()

    fun addMember() {
        // Invalid input stops here; validate has already posted the field errors for the view.
        if (!model.validate()) return

        // Posted before launching, so the view can show progress while the request runs.
        navigation.postValue(ReportCellMeetingRegisterAddMemberNavigationOption.ADD_REQUEST_PROCESSING)

        // A new scope is built on each call, but tying it to job lets onCleared stop any request
        // still running.
        CoroutineScope(Dispatchers.IO + job).launch {
            when (
                val result = addMemberUseCase(
                    reportUI.cellUri,
                    model.status.realName,
                    model.name.get() ?: "",
                    model.email.get() ?: "",
                    model.cellphone.get() ?: "",
                    model.photo
                )
            ) {
                is Result.Success -> {
                    // Set before the PROCESSED event is posted, so a view reacting to that event
                    // can call buildCellMemberUI.
                    selectedMember = result.data

                    navigation.postValue(
                        ReportCellMeetingRegisterAddMemberNavigationOption.ADD_REQUEST_PROCESSED
                    )
                }
                is Result.Error -> {
                    navigation.postValue(ReportCellMeetingRegisterAddMemberNavigationOption.ADD_REQUEST_ERROR)
                }
            }
        }
    }

    fun buildCellMemberUI(): ReportCellMeetingRegisterCellMemberUI? = selectedMember?.let {
        ReportCellMeetingRegisterCellMemberUI(
            it,
            true,
            status
        )
    }

    fun onSearchMember() {
        navigation.postValue(ReportCellMeetingRegisterAddMemberNavigationOption.SEARCH_MEMBER)
    }

    fun onAddPhoto() {
        navigation.postValue(ReportCellMeetingRegisterAddMemberNavigationOption.ADD_PHOTO)
    }

    fun getRealName(): String {
        return status.realName
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
