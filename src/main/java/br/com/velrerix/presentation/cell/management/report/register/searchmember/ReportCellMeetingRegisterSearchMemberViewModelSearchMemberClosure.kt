package br.com.velrerix.presentation.cell.management.report.register.searchmember

import kotlinx.coroutines.CoroutineScope

// One member search, with or without the typing delay; the steps are those of Closure1x1.
internal class ReportCellMeetingRegisterSearchMemberViewModelSearchMemberClosure(
    val viewModel: ReportCellMeetingRegisterSearchMemberViewModel,
    val hasDelay: Boolean,
    val field: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ReportCellMeetingRegisterSearchMemberViewModelSearchMemberClosure1x1(this).invoke(scope)
    }
}
