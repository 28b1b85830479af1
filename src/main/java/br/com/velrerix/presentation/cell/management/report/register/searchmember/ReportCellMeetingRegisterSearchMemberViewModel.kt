/*
 * Drives a screen that searches members page by page and links a chosen one to the report's cell.
 * Searches run in viewModelScope through searchJob, which holds one job at a time. search writes
 * each outcome into searchState and its page metadata into paging, and loadMore reads paging to
 * ask for the next page. Each result item carries onMemberClick, which calls the second use case,
 * reports progress through navigation and stores the returned member for selectedMemberUI.
 */
package br.com.velrerix.presentation.cell.management.report.register.searchmember

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PageMeta
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.domain.usecase.cell.SearchCellMembersUseCase as AddExistingMemberToCellUseCase
import br.com.velrerix.domain.usecase.cell.GetCellMemberProfilesUseCase as SearchMemberUseCase
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.cell.management.report.register.models.CellMemberItem as SearchMemberCellMembershipUI
import br.com.velrerix.presentation.model.Resource

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReportCellMeetingRegisterSearchMemberViewModel(
    private val status: ReportCellMeetingRegisterMemberStatus,
    private val reportCellMeetingUI: ReportCellMeetingUI,
    private val searchMemberUseCase: SearchMemberUseCase,
    private val addExistingMemberToCellUseCase: AddExistingMemberToCellUseCase
) : ViewModel() {
    /**
     * Holds the latest search coroutine; searchMember and loadMore each cancel it before launching
     * a new one.
     */
    private var searchJob: Job? = null
    /**
     * Last filter handed to search, reused by loadMore so further pages keep the same query; null
     * for the first load.
     */
    var searchField: String? = null
        private set

    /**
     * Set only by a successful onMemberClick; until then selectedMemberUI is null.
     */
    private var selectedMember: CellMember? = null
    private val navigation = MutableLiveData<ReportCellMeetingRegisterSearchMemberNavigationOption>()
    internal val searchDelay: Long = 500L
    /**
     * Built anew on each read from the stored member, flagged true, together with the screen's
     * status.
     */
    val selectedMemberUI: ReportCellMeetingRegisterCellMemberUI?
        get() = selectedMember?.let { ReportCellMeetingRegisterCellMemberUI(it, true, status) }
    val memberRealName: String
        get() = status.realName

    internal val searchState =
        MutableLiveData<Resource>(Resource.empty())

    /**
     * Replaced by the meta of every successful search, even an empty one, and loadMore derives its
     * next offset from it.
     */
    private var paging: PageMeta = PageMeta(15L, null, 0L, 0L)
    val pagingInfo: PageMeta
        get() = paging

    val navigationOption: LiveData<ReportCellMeetingRegisterSearchMemberNavigationOption>
        get() = navigation

    internal val pageSize: Long = 15L

    internal var lastOffset: Long = 0L

    init {
        // Loads the unfiltered list right away, without the delay used while typing.
        searchMember(null, false)
    }

    val state: LiveData<Resource>
        get() = searchState

    /**
     * Given to every result item as its click callback. REQUEST_PROCESSING is posted before the
     * call starts. On success the member is stored before REQUEST_PROCESSED is posted, so
     * selectedMemberUI is already set when observers react.
     */
    private fun onMemberClick(member: SearchMemberCellMembershipUI) {
        navigation.value = ReportCellMeetingRegisterSearchMemberNavigationOption.REQUEST_PROCESSING
        viewModelScope.launch {
            when (
                val result = addExistingMemberToCellUseCase.execute(
                    reportCellMeetingUI.cellUri,
                    status.realName,
                    member.entity.resourceUri
                )
            ) {
                is Result.Success -> {
                    selectedMember = result.data
                    navigation.value = ReportCellMeetingRegisterSearchMemberNavigationOption.REQUEST_PROCESSED
                }

                is Result.Error -> {
                    navigation.value = ReportCellMeetingRegisterSearchMemberNavigationOption.REQUEST_ERROR
                }
            }
        }
    }

    /**
     * With limit 15 and offset 0, this asks for 15 items from offset 15. The new page replaces
     * searchState rather than adding to it.
     */
    fun loadMore() {
        searchJob?.cancel()

        // Main scope: search sets searchState with setValue
        searchJob = viewModelScope.launch {
            // The next page starts right after the current cursor
            search(
                searchField,
                paging.limit,
                paging.offset + paging.limit
            )
        }
    }

    fun addMember() {
        navigation.value = ReportCellMeetingRegisterSearchMemberNavigationOption.ADD_MEMBER
    }

    internal suspend fun search(filter: String?, size: Long, last: Long) {
        // Stored before the request, so it stays set even when the request fails.
        searchField = filter

        when (val result = searchMemberUseCase.execute(filter, size, last)) {
            is Result.Success -> {
                val page = result.data

                paging = page.meta

                // An empty page switches the screen to the empty state, while paging still takes
                // the page's meta.
                if (page.items.isNotEmpty()) {
                    val items = page.items.map { SearchMemberCellMembershipUI(it, ::onMemberClick) }
                    searchState.value =
                        Resource.success(PagedList(page.meta, items))
                } else {
                    searchState.value = Resource.empty()
                }
            }

            is Result.Error -> {
                // Only the error message is kept, wrapped in a new Throwable.
                searchState.value = Resource.error(Throwable(result.errorMessage))
            }
        }
    }

    /**
     * Called for each new filter. Cancelling first leaves at most one search job tracked in
     * searchJob.
     */
    fun searchMember(field: String?, hasDelay: Boolean = true) {
        searchJob?.cancel()

        // The coroutine body is a SearchMemberBlock built from this view model, the delay flag and
        // the filter.
        searchJob = viewModelScope.launch(
            block = SearchMemberBlock(this, hasDelay, field)
        )
    }
}
