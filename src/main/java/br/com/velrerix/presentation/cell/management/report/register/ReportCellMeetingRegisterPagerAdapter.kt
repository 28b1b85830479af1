/*
 * Supplies a three-page pager of participant, visitor and observation fragments, each built once
 * with the adapter and given the caller's next and back callbacks; only the shown page is resumed.
 */
package br.com.velrerix.presentation.cell.management.report.register

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import br.com.velrerix.presentation.cell.management.report.register.observations.ReportCellMeetingRegisterObservationsFragment
import br.com.velrerix.presentation.cell.management.report.register.participants.ReportCellMeetingRegisterParticipantsFragment
import br.com.velrerix.presentation.cell.management.report.register.visitors.ReportCellMeetingRegisterVisitorsFragment

class ReportCellMeetingRegisterPagerAdapter(
    fm: FragmentManager,
    onNextClick: (ReportCellMeetingRegisterFragmentNavigationOption) -> Unit,
    onBackClick: (ReportCellMeetingRegisterFragmentNavigationOption) -> Unit
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The first page gets only the next callback, so no back action is wired to it here.
     */
    private val participantsFragment = ReportCellMeetingRegisterParticipantsFragment(onNextClick)
    private val visitorsFragment = ReportCellMeetingRegisterVisitorsFragment(onNextClick, onBackClick)
    private val observationsFragment = ReportCellMeetingRegisterObservationsFragment(onNextClick, onBackClick)

    override fun getItem(position: Int): Fragment {
        // Positions outside 0 to 2 fall back to the participants page instead of throwing.
        return when(position){
            0 -> participantsFragment
            1 -> visitorsFragment
            2 -> observationsFragment
            else -> participantsFragment
        }
    }

    override fun getCount(): Int {
        // Keep in step with the positions handled in getItem.
        return 3
    }
}
