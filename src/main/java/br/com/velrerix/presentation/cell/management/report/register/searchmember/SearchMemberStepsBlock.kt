/*
 * Carries out one member search. It may first wait the view model's search delay, then marks the
 * search as loading, then asks the view model to search the block's text with its page size and
 * last offset.
 */
package br.com.velrerix.presentation.cell.management.report.register.searchmember

import br.com.velrerix.presentation.model.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SearchMemberStepsBlock(
    private val block: SearchMemberBlock
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits a moment while the user is still typing
        if (block.hasDelay) {
            // delay is cancellable, so if this coroutine is cancelled during the wait, neither the
            // loading state nor the search happens.
            delay(block.viewModel.searchDelay)
        }

        block.viewModel.searchState.value = Resource.loading()

        val viewModel = block.viewModel
        // The offset is whatever lastOffset holds in the view model at this moment, and field may
        // be null.
        viewModel.search(block.field, viewModel.pageSize, block.viewModel.lastOffset)
    }
}
