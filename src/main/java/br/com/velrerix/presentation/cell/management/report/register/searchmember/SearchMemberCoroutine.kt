/*
 * Extension on the search view model that moves SearchMemberBlock, with its field and delay flag,
 * onto the IO dispatcher and suspends until it finishes.
 */
package br.com.velrerix.presentation.cell.management.report.register.searchmember

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the member search for the given field on the IO dispatcher.
internal suspend fun ReportCellMeetingRegisterSearchMemberViewModel.searchMemberInBackground(field: String, hasDelay: Boolean) {
        withContext(Dispatchers.IO) {
          SearchMemberBlock(this@searchMemberInBackground, hasDelay, field).invoke(this)
        }
      }
