package br.com.velrerix.presentation.cell.management.report.register.searchmember

import kotlinx.coroutines.CoroutineScope

// One member search, with or without the typing delay; the steps are those of SearchMemberStepsBlock.
internal class SearchMemberBlock(
    val viewModel: ReportCellMeetingRegisterSearchMemberViewModel,
    val hasDelay: Boolean,
    val field: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SearchMemberStepsBlock(this).invoke(scope)
    }
}
