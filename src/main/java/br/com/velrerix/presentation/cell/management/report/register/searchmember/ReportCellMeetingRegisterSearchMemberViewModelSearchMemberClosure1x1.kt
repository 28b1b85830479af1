package br.com.velrerix.presentation.cell.management.report.register.searchmember

import br.com.velrerix.presentation.model.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ReportCellMeetingRegisterSearchMemberViewModelSearchMemberClosure1x1(
    private val closure: ReportCellMeetingRegisterSearchMemberViewModelSearchMemberClosure
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits a moment while the user is still typing
        if (closure.hasDelay) {
            delay(closure.viewModel.searchDelay)
        }

        closure.viewModel.searchState.value = Resource.loading()

        val viewModel = closure.viewModel
        viewModel.search(closure.field, viewModel.pageSize, closure.viewModel.lastOffset)
    }
}
