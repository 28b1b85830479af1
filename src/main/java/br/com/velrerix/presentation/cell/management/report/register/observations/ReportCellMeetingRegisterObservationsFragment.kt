/*
 * Hosts the observations step of the cell meeting report form. It inflates a data-bound layout and
 * hands it the report view model shared with the other steps. A tap on the title goes back to the
 * host through the back callback, tagged with the OBSERVATION option.
 */
package br.com.velrerix.presentation.cell.management.report.register.observations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.velrerix.databinding.ReportCellMeetingRegisterObservationFragmentBinding
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterFragmentNavigationOption
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel
import br.com.velrerix.presentation.cell.management.report.register.adapters.AcceptedJesusMemberAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReportCellMeetingRegisterObservationsFragment(
    private val onNextClick: (ReportCellMeetingRegisterFragmentNavigationOption) -> Unit,
    val onBackClick: (ReportCellMeetingRegisterFragmentNavigationOption) -> Unit
) : Fragment() {
    private lateinit var binding: ReportCellMeetingRegisterObservationFragmentBinding
    /**
     * sharedViewModel gives the activity-scoped instance, so values bound here are the same state
     * the participants step reads and changes.
     */
    private val viewModel: ReportCellMeetingRegisterViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReportCellMeetingRegisterObservationFragmentBinding.inflate(inflater)
        binding.executePendingBindings()
        // With a lifecycle owner set, LiveData expressions in the layout refresh the views while
        // this fragment is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.setOnClickListener {
            onBackClick(ReportCellMeetingRegisterFragmentNavigationOption.OBSERVATION)
        }
        // The layout binds the members who accepted Jesus to this list
        binding.recyclerView.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = AcceptedJesusMemberAdapter(RemoveFromAcceptedJesusFunction(viewModel))
        }
    }
}
