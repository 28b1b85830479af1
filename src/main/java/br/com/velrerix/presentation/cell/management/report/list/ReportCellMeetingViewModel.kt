/*
 * Backs a screen that lists a cell's meetings under category tabs, keeping a separately paged
 * cache of meeting rows for each category. The constructor's selected index picks both the
 * starting category and the tab shown as selected, and selectCategory changes it later.
 * loadCellMeetings calls the use case that matches the selected category with that category's
 * limit and offset, maps the meetings to row models, appends them to the cache and posts the page.
 * updateMeeting keeps the ALL and PENDING caches in step after one meeting changes, and
 * publishSelectedMeetings re-posts the cached rows of the selected category.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PageMeta
import br.com.velrerix.data.state.PagedList as PagedResult
import br.com.velrerix.domain.model.cell.CellMeeting
import br.com.velrerix.domain.usecase.cell.GetCellMeetingsThisMonthUseCase
import br.com.velrerix.domain.usecase.cell.GetFilledCellMeetingsUseCase
import br.com.velrerix.domain.usecase.cell.GetPendingCellMeetingsUseCase
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.components.CategoryType
import br.com.velrerix.events.Event2
import br.com.velrerix.extensions.StringResolver
import br.com.velrerix.format.DateUtils2 as DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * selectedCategoryIndex indexes the category enum both for the starting selection and for the
 * selected tab, so a value outside its range throws during construction.
 */
class ReportCellMeetingViewModel(
    application: Application,
    val cellId: Long,
    val mCellName: String,
    selectedCategoryIndex: Int,
    private val viewCellMeetingAllListUseCase: GetCellMeetingsThisMonthUseCase,
    private val viewCellMeetingPendingListUseCase: GetPendingCellMeetingsUseCase,
    private val viewCellMeetingFilledListUseCase: GetFilledCellMeetingsUseCase,
) :
    AndroidViewModel(application) {

    /**
     * Receives only the newest page from loadCellMeetings, or the whole cached list of the
     * selected category from publishSelectedMeetings.
     */
    private val meetingsResult: MutableLiveData<PagedResult<ReportCellMeetingUI>> = MutableLiveData()
    /**
     * One cache per category, looked up by the category's enum ordinal; each starts empty with
     * limit 10 and offset 0, the same values updateMeeting restores for FILLED.
     */
    private val pagedLists: List<PagedListUI<ReportCellMeetingUI>> =
        listOf(
            PagedListUI(
                meta = PageMeta(limit = 10, next = "", total = 0, offset = 0),
                items = mutableListOf()
            ),
            PagedListUI(
                meta = PageMeta(limit = 10, next = "", total = 0, offset = 0),
                items = mutableListOf()
            ),
            PagedListUI(
                meta = PageMeta(limit = 10, next = "", total = 0, offset = 0),
                items = mutableListOf()
            ),
        )

    private val selectedCategory =
        MutableLiveData<ReportCellMeetingCategoryUI>(ReportCellMeetingCategoryUI.values()[selectedCategoryIndex])

    private val categoryTabs = MutableLiveData<Pair<List<CategoryType>, Int>>()

    /**
     * Child of the viewModelScope job, so it ends when the ViewModel is cleared; loadCellMeetings
     * cancels only its children, which leaves the job usable for the next launch.
     */
    private val job = Job(viewModelScope.coroutineContext[Job])

    private val loadingEvent = MutableLiveData<Event2<Boolean>>()
    private val errorEvent = MutableLiveData<Event2<Boolean>>()

    init {
        // Tab ids come from enum positions, so the initial index also marks the matching tab.
        categoryTabs.value = Pair(createCategoryTabs(), selectedCategoryIndex)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // LiveDatas
    //////////////////////////////////////////////////////////////////////////////////////////////////

    fun getSelectedCategoryLiveData(): LiveData<ReportCellMeetingCategoryUI>? {
        return selectedCategory
    }

    fun getMeetingsLiveData(): MutableLiveData<PagedResult<ReportCellMeetingUI>> {
        return meetingsResult
    }

    fun getCategoryTabsLiveData(): LiveData<Pair<List<CategoryType>, Int>> {
        return categoryTabs
    }

    fun getSelectedPagedMeta(): PageMeta? {
        // A null category falls back to the first cache.
        return pagedLists[selectedCategory.value?.ordinal ?: 0].meta
    }

    fun getLoadingEvent(): LiveData<Event2<Boolean>> {
        return loadingEvent
    }

    fun getErrorEvent(): LiveData<Event2<Boolean>> {
        return errorEvent
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Functions
    //////////////////////////////////////////////////////////////////////////////////////////////////

    private fun getSelectedCategoryUseCase(): suspend () -> Result<PagedResult<CellMeeting>> = {
        if (selectedCategory.value == ReportCellMeetingCategoryUI.ALL) {
            // Each branch reads limit and offset from its own category's cache, so switching tabs
            // continues that tab's paging.
            viewCellMeetingAllListUseCase.execute(
                cellId,
                pagedLists[ReportCellMeetingCategoryUI.ALL.ordinal].meta.limit.toInt(),
                pagedLists[ReportCellMeetingCategoryUI.ALL.ordinal].meta.offset.toInt()
            )
        } else if (selectedCategory.value == ReportCellMeetingCategoryUI.PENDING) {
            viewCellMeetingPendingListUseCase.execute(
                cellId,
                pagedLists[ReportCellMeetingCategoryUI.PENDING.ordinal].meta.limit.toInt(),
                pagedLists[ReportCellMeetingCategoryUI.PENDING.ordinal].meta.offset.toInt()
            )
        } else if (selectedCategory.value == ReportCellMeetingCategoryUI.FILLED) {
            viewCellMeetingFilledListUseCase.execute(
                cellId,
                pagedLists[ReportCellMeetingCategoryUI.FILLED.ordinal].meta.limit.toInt(),
                pagedLists[ReportCellMeetingCategoryUI.FILLED.ordinal].meta.offset.toInt()
            )
        } else {
            // Reached when the selected value matches none of the three categories, for example
            // null, and then asks for limit 0 and offset 0.
            viewCellMeetingAllListUseCase.execute(cellId, 0, 0)
        }
    }

    /**
     * Maps each domain meeting to one row in the same order, deriving day, weekday and date
     * strings from its date with fixed patterns.
     */
    private fun toMeetingUiList(list: List<CellMeeting>): MutableList<ReportCellMeetingUI> {
        return list.map {
            val day = DateUtils.format(it.date, "dd")
            val dayOfWeek = DateUtils.format(it.date, "EEE")
            val date = DateUtils.format(it.date, "dd/MM/yyyy")
            // Whole hours lose their minutes and a weekday ending in -feira is cut to a comma, so
            // "segunda-feira 19:00h" becomes "segunda, 19h", while "19:30h" keeps its minutes.
            val formattedDayHour = DateUtils.format(it.date, "EEEE HH:mm'h'").trim()
                .toString().replace(":00", "").replace("-feira", ",")

            // Null photos and observations become empty strings, and reported meetings are
            // highlighted with on_surface_variant instead of secondary.
            ReportCellMeetingUI(
                id = it.id,
                title = StringResolver.getString(
                    this,
                    R.string.report_cell_meeting_hint_meeting_day_hour,
                    date, formattedDayHour
                ),
                realDate = it.date,
                meetingDay = day,
                meetingDayOfWeek = dayOfWeek,
                normalDate = DateUtils.format(it.date, "yyyy-MM-dd"),
                formattedDate = DateUtils.format(it.date, "dd/MM/yyyy"),
                isCanceled = it.isCanceled,
                isReported = it.isReported,
                colorHighlight = if (it.isReported) R.color.on_surface_variant else R.color.secondary,
                formattedLocation = it.formattedLocation,
                formattedDayHour = formattedDayHour,
                visitors = it.visitors.map { member ->
                    ReportCellMeetingMemberUI(
                        member.id,
                        member.name,
                        member.photo ?: ""
                    )
                }
                    .toMutableList(),
                participants = it.participants.map { member ->
                    ReportCellMeetingMemberUI(
                        member.id,
                        member.name,
                        member.photo ?: ""
                    )
                }
                    .toMutableList(),
                material = it.material?.let { it1 ->
                    ReportCellMeetingMaterialUI(
                        it1.name,
                        it1.url,
                        it1.theme,
                        it1.resourceUri
                    )
                },
                cancelReasonDisplay = it.cancelReasonDisplay,
                cancelReasonText = it.cancelReasonText,
                // The cell id is the last path segment of the cell uri, as the register screen reads it
                cellId = it.cellUri.substringBeforeLast("/").substringAfterLast("/").toIntOrNull() ?: 0,
                cellUri = it.cellUri,
                cellName = mCellName,
                observation = it.observation ?: "",
            )
        }.toMutableList()
    }

    private fun createCategoryTabs(): List<CategoryType> {
        // Each category becomes a tab whose id is its ordinal, which is what selectCategory turns
        // back into a category.
        return ReportCellMeetingCategoryUI.values()
            .mapIndexed { index, category -> CategoryType(index.toLong(), titleRes = category.stringRes) }
    }

    fun getSelectedCategory() = selectedCategory.value

    fun loadCellMeetings() {
        // Cancels any load still running, so its response is dropped rather than appended after a
        // newer request has started.
        job.cancelChildren()
        viewModelScope.launch(Dispatchers.Main + job) {
            // The category is captured before the suspending call because the user may switch tabs
            // while it runs.
            val index = getSelectedCategory()?.ordinal ?: 0
            val response = getSelectedCategoryUseCase().invoke()

            // Loading ends on both success and error.
            loadingEvent.postValue(Event2(false))

            if (response is Result.Success) {
                val list = toMeetingUiList(response.data.items)
                val meta = response.data.meta
                // Built positionally from the response's meta and stored as this category's meta,
                // which the next call reads its limit and offset from.
                val updatedMeta = PageMeta(
                    meta.limit,
                    meta.next,
                    meta.limit + meta.offset,
                    0
                )

                // Pages accumulate in the cache; refreshMeetings goes through this same path and
                // so also appends.
                pagedLists[index].items.addAll(list)
                pagedLists[index].meta = updatedMeta

                // A response for a tab that is no longer selected is still cached but not posted,
                // and only the new page, not the whole cache, is posted.
                if (index == getSelectedCategory()?.ordinal) {
                    meetingsResult.postValue(PagedResult(updatedMeta, list))
                }
            } else if (response is Result.Error) {
                // Errors leave the cache and its meta unchanged, so a retry asks for the same
                // page.
                errorEvent.postValue(Event2(true))
            }
        }
    }

    fun refreshMeetings() {
        // Has no reset of its own and behaves exactly like loadCellMeetings.
        loadCellMeetings()
    }

    fun showLoading() {
        // postValue allows a call from any thread; loadCellMeetings turns loading off again when
        // its response arrives.
        loadingEvent.postValue(Event2(true))
    }

    fun updateMeeting(reportCellMeetingUI: ReportCellMeetingUI, position: Int) {
        // Does nothing without a selected category; positions outside the list are ignored, and
        // the other category's list is matched by meeting id because its positions differ.
        getSelectedCategory()?.let { category ->

            if (category.ordinal == ReportCellMeetingCategoryUI.ALL.ordinal) {
                // On the ALL tab the row is replaced in place and the same meeting is dropped from
                // PENDING.
                if (position in 0 until pagedLists[category.ordinal].items.size) {
                    pagedLists[category.ordinal].items[position] = reportCellMeetingUI
                }
                val pendingIndex =
                    pagedLists[ReportCellMeetingCategoryUI.PENDING.ordinal].items.indexOfFirst { it.id == reportCellMeetingUI.id }
                if (pendingIndex != -1) {
                    pagedLists[ReportCellMeetingCategoryUI.PENDING.ordinal].items.removeAt(
                        pendingIndex
                    )
                }
            } else if (category.ordinal == ReportCellMeetingCategoryUI.PENDING.ordinal) {
                // On the PENDING tab the row is removed and its copy in ALL is replaced; on the
                // FILLED tab neither branch runs.
                if (position in 0 until pagedLists[category.ordinal].items.size) {
                    pagedLists[category.ordinal].items.removeAt(position)
                }
                val allIndex =
                    pagedLists[ReportCellMeetingCategoryUI.ALL.ordinal].items.indexOfFirst { it.id == reportCellMeetingUI.id }
                if (allIndex != -1) {
                    pagedLists[ReportCellMeetingCategoryUI.ALL.ordinal].items[allIndex] =
                        reportCellMeetingUI
                }
            }

            // Any update to a meeting that is not canceled empties the FILLED cache and resets its
            // paging to offset 0, so the next FILLED load starts from the beginning; a canceled
            // meeting leaves FILLED as it is.
            if (!reportCellMeetingUI.isCanceled) {
                pagedLists[ReportCellMeetingCategoryUI.FILLED.ordinal].items.clear()
                pagedLists[ReportCellMeetingCategoryUI.FILLED.ordinal].meta = PageMeta(
                    limit = 10,
                    next = "",
                    total = 0,
                    offset = 0
                )
            }
        }
    }

    fun publishSelectedMeetings() {
        // Posts the selected category's cached items with that category's meta, using the first
        // cache when nothing is selected.
        val index = selectedCategory.value?.ordinal ?: 0
        meetingsResult.postValue(
            PagedResult(
                pagedLists[index].meta,
                pagedLists[selectedCategory.value?.ordinal ?: 0].items
            )
        )
    }

    fun selectCategory(categoryId: Long) {
        // categoryId is a tab id from createCategoryTabs, that is an ordinal, so an id outside the
        // enum throws; setValue means this must run on the main thread.
        selectedCategory.value = ReportCellMeetingCategoryUI.values()[(categoryId.toInt())]
    }

}
