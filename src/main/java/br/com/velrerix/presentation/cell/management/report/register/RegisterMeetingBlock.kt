/*
 * Runs as a coroutine body that sends the meeting report gathered by the register wizard, then
 * turns the use case result into a Resource on the view model's register response. Four
 * AtomicReferences carry the wizard's shared state: the meeting id, the checked participants, the
 * members who accepted Jesus, and the cell detail whose observation is sent. All four must be set
 * before this block runs. On success, the view model's current meeting is copied with the returned
 * report fields. On error, the message is wrapped in a Throwable.
 */
package br.com.velrerix.presentation.cell.management.report.register

import br.com.velrerix.common.model.Result
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellUI
import br.com.velrerix.presentation.model.Resource
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Registers the meeting off the main thread and posts the updated meeting or the error.
internal class RegisterMeetingBlock(
    private val viewModel: ReportCellMeetingRegisterViewModel,
    private val meetingId: AtomicReference<Long?>,
    private val checkedMembers: AtomicReference<List<ReportCellMeetingRegisterCellMemberUI>?>,
    private val acceptedJesusMembers: AtomicReference<List<ReportCellMeetingRegisterCellMemberUI>?>,
    private val cellDetail: AtomicReference<ReportCellMeetingRegisterCellUI?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both outcomes are posted with postValue because the work runs on an IO thread, and
        // LiveData allows setValue only on the main thread.
        withContext(Dispatchers.IO) {
            // Every get() is followed by !!, so a reference that is still null throws inside the
            // coroutine and no request is sent. The Long id is narrowed with toInt, so an id of
            // 2147483648 is sent as -2147483648.
            val result = viewModel.reportCellMeetingUseCase.execute(
                meetingId.get()!!.toInt(),
                checkedMembers.get()!!.map { it.entity },
                acceptedJesusMembers.get()!!.map { it.entity },
                cellDetail.get()!!.observation
            )

            // A result that is neither Success nor Error posts nothing, and the response keeps its
            // last value.
            if (result is Result.Success) {
                val data = result.data
                // Starts from the meeting already held in _cellMeeting, which must not be null,
                // and replaces only the report fields. A reported meeting gets the
                // on_surface_variant highlight; any other meeting gets secondary. A null
                // observation or cancel reason becomes an empty string.
                viewModel._registerResponse.postValue(
                    Resource.success(
                        viewModel._cellMeeting.value!!.copy(
                            isReported = data.isReported,
                            isCanceled = data.isCanceled,
                            colorHighlight = if (data.isReported) R.color.on_surface_variant else R.color.secondary,
                            observation = data.observation.orEmpty(),
                            participants = data.participants.map {
                                // Each returned participant keeps its id and name; a missing photo
                                // becomes an empty string.
                                ReportCellMeetingMemberUI(
                                    it.id,
                                    it.name,
                                    it.photo.orEmpty()
                                )
                            },
                            visitors = data.visitors.map {
                                // Visitors map the same way as participants, from the visitor list
                                // of the result.
                                ReportCellMeetingMemberUI(
                                    it.id,
                                    it.name,
                                    it.photo.orEmpty()
                                )
                            },
                            cancelReasonText = data.cancelReasonText.orEmpty()
                        )
                    )
                )
            } else if (result is Result.Error) {
                // The use case's error message becomes the Throwable's message, which observers
                // receive through Resource.error.
                viewModel._registerResponse.postValue(Resource.error(Throwable(result.errorMessage)))
            }
        }
    }
}
