/*
 * Backs the screen that records a cell meeting's attendance. It starts from a meeting model that
 * was passed in, or else fetches the meeting by `cellMeetingUri` and converts it. In both cases it
 * then fetches the cell and builds selectable participant and visitor lists, pre-marked from the
 * meeting's recorded attendance. Later user actions edit those lists in place and re-notify their
 * LiveData. `registerMeeting` hands the collected state to `RegisterMeetingBlock`. `_cellMeeting`
 * must hold the meeting before `fetchCellDetail` runs, because that method reads the cell id and
 * attendance from it.
 */
package br.com.velrerix.presentation.cell.management.report.register

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.binding.Refreshable
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.usecase.cell.DeleteCellMembershipUseCase
import br.com.velrerix.domain.usecase.cell.GetCellMeetingUseCase
import br.com.velrerix.domain.usecase.cell.GetCellUseCase
import br.com.velrerix.domain.usecase.cell.UpdateCellMembersUseCase
import br.com.velrerix.format.DateUtils2 as DateUtils
import br.com.velrerix.extensions.StringResolver
import br.com.velrerix.events.Event2 as Event
import br.com.velrerix.events.notifyObserver as notifyInsert
import br.com.velrerix.events.notifyObserver as notifyUpdate
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMaterialUI
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMemberUI
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.model.Resource
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A non-null `reportCellMeetingUI` skips the meeting fetch. When it is null, `cellMeetingUri`
 * identifies the meeting to load instead.
 */
class ReportCellMeetingRegisterViewModel(
    reportCellMeetingUI: ReportCellMeetingUI?,
    internal val cellMeetingUri: Int,
    internal val viewCellUseCase: GetCellUseCase,
    internal val reportCellMeetingUseCase: UpdateCellMembersUseCase,
    internal val viewCellMeetingUseCase: GetCellMeetingUseCase,
    internal val removeCellMembershipUseCase: DeleteCellMembershipUseCase,
    application: Application
) : AndroidViewModel(application), Refreshable {

    internal val _cellMeeting = MutableLiveData<ReportCellMeetingUI>()

    /**
     * Starts empty, then holds a `Resource` whose data is a `ReportCellMeetingRegisterCellUI` on
     * success. The list-editing methods cast that data and do nothing while it is loading, empty
     * or failed.
     */
    internal val _cell = MutableLiveData<Resource>(Resource.empty())

    /**
     * Starts with an `IDLE` event, so observers receive a value as soon as they subscribe.
     */
    private val _navigation = MutableLiveData<Event<ReportCellMeetingRegisterNavigationOption>>(Event(ReportCellMeetingRegisterNavigationOption.IDLE))

    internal val _registerResponse = MutableLiveData<Resource>()

    /**
     * Participants and visitors get separate deletion results, so each list observes only its own
     * removals; `removeCellMembership` picks one by member status.
     */
    private val _deleteParticipantResponse = MutableLiveData<Event<Resource>>()
    val participantRemoveResponse: LiveData<Event<Resource>>
        get() = _deleteParticipantResponse

    private val _deleteVisitorResponse = MutableLiveData<Event<Resource>>()
    val visitorRemoveResponse: LiveData<Event<Resource>>
        get() = _deleteVisitorResponse

    val registerResponse: LiveData<Resource>
        get() = _registerResponse

    val cellState: LiveData<Resource>
        get() = _cell

    val navigationState: LiveData<Event<ReportCellMeetingRegisterNavigationOption>>
        get() = _navigation

    val meetingState: LiveData<ReportCellMeetingUI>
        get() = _cellMeeting

    init {
        // Loading begins as soon as the view model is constructed.
        loadMeeting(reportCellMeetingUI)
    }

    /**
     * Also used by `refresh`, which passes the current meeting back in.
     */
    private fun loadMeeting(reportCellMeetingUI: ReportCellMeetingUI?) {
        reportCellMeetingUI?.let { cellMeeting ->
            // Set at once: fetchCellDetail reads the meeting's cell id and marks right away
            _cellMeeting.value = cellMeeting
            fetchCellDetail()
        } ?: run {
            // The URI path calls `fetchCellDetail` itself once the meeting is converted.
            fetchMeetingDetail()
        }
    }

    /**
     * Builds the cell's member lists. A member is marked selected when its `id` appears among the
     * meeting's recorded `memberId`s. For example, meeting participants [3, 7] against cell
     * participants 3, 5 and 7 select 3 and 7 but not 5.
     */
    internal fun fetchCellDetail() {
        _cell.value = Resource.loading()
        viewModelScope.launch(Dispatchers.Main) {
            // With no meeting set, the cell id falls back to 0.
            val result = viewCellUseCase.execute(_cellMeeting.value?.cellId ?: 0)

            if (result is Result.Success) {
                // This stays null when no meeting is set; the `?: false` below then leaves every
                // member unselected.
                val participantsIds = _cellMeeting.value?.participants?.map {
                    it.memberId
                }
                val visitorsIds = _cellMeeting.value?.visitors?.map {
                    it.memberId
                }

                // Every member starts with `isJesusAccepted` false. The lists are wrapped as
                // mutable lists in `MutableLiveData` so later methods can change them in place and
                // call notify.
                _cell.value =
                    Resource.success(
                        ReportCellMeetingRegisterCellUI(
                            result.data,
                            MutableLiveData(
                                result.data.participants.map { member ->
                                    ReportCellMeetingRegisterCellMemberUI(
                                        entity = member,
                                        isSelected = participantsIds?.contains(
                                            member.id
                                        )
                                            ?: false,
                                        status = ReportCellMeetingRegisterMemberStatus.PARTICIPANT,
                                        isJesusAccepted = false
                                    )
                                }.toMutableList()
                            ),
                            MutableLiveData(
                                result.data.visitors.map { member ->
                                    ReportCellMeetingRegisterCellMemberUI(
                                        entity = member,
                                        isSelected = visitorsIds?.contains(member.id)
                                            ?: false,
                                        status = ReportCellMeetingRegisterMemberStatus.VISITOR,
                                        isJesusAccepted = false
                                    )
                                }.toMutableList()
                            ),
                            _cellMeeting.value?.observation ?: ""
                        )
                    )
            } else if (result is Result.Error) {
                // The error message is the name of the result's error type.
                _cell.value = Resource.error(Throwable(result.type.name))
            }
        }
    }

    private fun fetchMeetingDetail() {
        _cell.value = Resource.loading()
        viewModelScope.launch(Dispatchers.Main) {
            val result = viewCellMeetingUseCase.execute(cellMeetingUri)

            if (result is Result.Success) {
                val meeting = result.data

                // The day-hour text capitalizes the formatted day, strips any ":00" and turns
                // "-feira" into a comma. For example, "segunda-feira 19:00h" becomes "Segunda,
                // 19h", while "19:30h" keeps its minutes.
                val uiCellMeeting = ReportCellMeetingUI(
                    id = meeting.id,
                    title =
                    StringResolver.resolve(
                        this@ReportCellMeetingRegisterViewModel,
                        R.string.report_cell_meeting_hint_meeting_day_hour,
                        DateUtils.format(meeting.date, "dd/MM/yyyy"),
                        DateUtils.format(meeting.date, "EEEE HH:mm'h'").capitalize().replace(":00", "")
                            .replace("-feira", ",")
                    ),
                    meetingDay = DateUtils.format(meeting.date, "dd"),
                    meetingDayOfWeek = DateUtils.format(meeting.date, "EEE"),
                    formattedDate = DateUtils.format(meeting.date, "dd/MM/yyyy"),
                    realDate = meeting.date,
                    isReported = meeting.isReported,
                    isCanceled = meeting.isCanceled,
                    // Same rule as the report list: reported (or cancelled) meetings are greyed out
                    colorHighlight = if (meeting.isReported) R.color.on_surface_variant else R.color.secondary,
                    formattedLocation = meeting.formattedLocation,
                    formattedDayHour = DateUtils.format(meeting.date, "EEEE HH:mm'h'").capitalize().replace(":00", "")
                        .replace("-feira", ","),
                    participants = meeting.participants.map {
                        // A missing photo becomes an empty string.
                        ReportCellMeetingMemberUI(it.id, it.name, it.photo ?: "")
                    },
                    visitors = meeting.visitors.map {
                        ReportCellMeetingMemberUI(it.id, it.name, it.photo ?: "")
                    },
                    material = meeting.material?.let {
                        ReportCellMeetingMaterialUI(
                            it.name,
                            it.url,
                            it.theme,
                            it.resourceUri
                        )
                    },
                    cancelReasonDisplay = meeting.cancelReasonDisplay,
                    cancelReasonText = meeting.cancelReasonText,
                    observation = meeting.observation ?: "",
                    // The cell id is the last path segment of the cell URI; falls back to 0
                    cellId = try {
                        // The URI must end with a slash. For example, ".../cells/42/" yields 42,
                        // but ".../cells/42" yields "cells", which fails to parse.
                        meeting.cellUri.substringBeforeLast("/").substringAfterLast("/").toInt()
                    } catch (e: Throwable) {
                        // Any parse failure gives 0, which `fetchCellDetail` then passes on as the
                        // cell id.
                        0
                    },
                    cellUri = meeting.cellUri,
                    normalDate = DateUtils.format(meeting.date, "yyyy-MM-dd"),
                    cellName = ""
                )

                // Must be set before the next call, which reads the cell id and attendance from
                // it.
                _cellMeeting.value = uiCellMeeting
                fetchCellDetail()

            } else if (result is Result.Error) {
                _cell.value = Resource.error(Throwable(result.type.name))
            }
        }
    }

    fun navigate(status: ReportCellMeetingRegisterNavigationOption) {
        // `postValue` lets callers use this from any thread. Each call wraps the option in a new
        // `Event`.
        _navigation.postValue(Event(status))
    }

    /**
     * Does nothing unless both the meeting id and loaded cell data are present. The changed and
     * accepted members are read at the moment of the call and handed to `RegisterMeetingBlock`,
     * together with the meeting id and cell, in `AtomicReference`s.
     */
    fun registerMeeting() {
        val cellMeeting = AtomicReference<Long?>(_cellMeeting.value?.id)
        val cell = AtomicReference<ReportCellMeetingRegisterCellUI?>(_cell.value?.data as? ReportCellMeetingRegisterCellUI)

        cellMeeting.get()?.let {
            cell.get()?.let { cellUi ->
                val markedMembers = AtomicReference(cellUi.changedMembers)
                val acceptedMembers = AtomicReference(cellUi.acceptedMembers)

                // Loading is published before the block is launched.
                _registerResponse.value = Resource.loading()
                viewModelScope.launch(
                    block = RegisterMeetingBlock(this, cellMeeting, markedMembers, acceptedMembers, cell)
                )
            }
        }
    }

    /**
     * The caller's adapter position is used as the index to remove from the list that matches the
     * member's status, so it must match the member's index in that list.
     */
    fun removeCellMembership(member: ReportCellMeetingRegisterCellMemberUI, viewHolderAdapterPosition: Int) {
        val deleteResponse = if (member.status == ReportCellMeetingRegisterMemberStatus.PARTICIPANT) _deleteParticipantResponse else _deleteVisitorResponse
        deleteResponse.value = Event(Resource.loading())
        CoroutineScope(Dispatchers.Main).launch {
            val result = removeCellMembershipUseCase.execute(member.entity.membershipId.toInt())

            if (result is Result.Success) {
                // Success is published before the list is changed and notified.
                deleteResponse.value = Event(Resource.success(result))
                val cell = (_cell.value?.data as? ReportCellMeetingRegisterCellUI)
                if (member.status == ReportCellMeetingRegisterMemberStatus.PARTICIPANT) {
                    cell?.participantsLiveData?.value?.removeAt(viewHolderAdapterPosition)
                    // `notifyUpdate` and `notifyInsert` are both aliases of the same
                    // `notifyObserver` import.
                    cell?.participantsLiveData?.notifyUpdate()
                } else {
                    cell?.visitorsLiveData?.value?.removeAt(viewHolderAdapterPosition)
                    cell?.visitorsLiveData?.notifyUpdate()
                }
            } else if (result is Result.Error) {
                // Unlike the fetch methods, this error does not carry the result's error type.
                deleteResponse.value = Event(Resource.error(Throwable("")))
            }
        }
    }

    /**
     * Only the visitors list is searched. The member is found by `indexOf`, which relies on its
     * equality.
     */
    fun removeFromAcceptedJesus(member: ReportCellMeetingRegisterCellMemberUI) {
        (_cell.value?.data as? ReportCellMeetingRegisterCellUI)?.let { cell ->
            cell.visitorsLiveData.value?.let { array ->
                val index = array.indexOf(member)
                member.clearJesusAccepted()
                cell.visitorsLiveData.value?.let {
                    // The same object is written back at its own index so that `notifyUpdate`
                    // re-emits the list with the cleared flag.
                    it[index] = member
                }
                cell.visitorsLiveData.notifyUpdate()
            }
        }
    }

    override fun refresh() {
        // With a meeting already set, only the cell is refetched, and its lists are rebuilt from
        // the meeting's stored attendance, so marks and acceptances made in the UI are replaced.
        // With no meeting set, the meeting is fetched by URI first.
        loadMeeting(_cellMeeting.value)
    }

    /**
     * `it` is the member's index in the list that matches its status; the flag is set on the
     * member object and written back at that index.
     */
    fun acceptJesus(member: ReportCellMeetingRegisterCellMemberUI, it: Int) {
        val cell = (_cell.value?.data as? ReportCellMeetingRegisterCellUI)
        member.isJesusAccepted = true
        if (member.status == ReportCellMeetingRegisterMemberStatus.PARTICIPANT) {
            cell?.participantsLiveData?.value?.set(it, member)
            cell?.participantsLiveData?.notifyUpdate()
        } else {
            cell?.visitorsLiveData?.value?.set(it, member)
            cell?.visitorsLiveData?.notifyUpdate()
        }
    }

    fun addMember(member: ReportCellMeetingRegisterCellMemberUI, status: String) {
        val cell = (_cell.value?.data as? ReportCellMeetingRegisterCellUI)

        (cell?.participantsLiveData?.value?.find {
            // A member already in either list is skipped, matched by `membershipUri`.
            it.entity.membershipUri == member.entity.membershipUri
        } ?: cell?.visitorsLiveData?.value?.find {
            it.entity.membershipUri == member.entity.membershipUri
        })?.let {
            return
        }

        // Any status string other than the participant `realName` adds the member to visitors.
        if (status == ReportCellMeetingRegisterMemberStatus.PARTICIPANT.realName) {
            // New members go to the top of the list.
            cell?.participantsLiveData?.value?.add(0, member)
            cell?.participantsLiveData?.notifyInsert()
        } else {
            cell?.visitorsLiveData?.value?.add(0, member)
            cell?.visitorsLiveData?.notifyInsert()
        }
    }
}
