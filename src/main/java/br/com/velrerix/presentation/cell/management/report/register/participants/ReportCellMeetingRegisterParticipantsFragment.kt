/*
 * Drives the participants step of the cell meeting report: a list of members backed by the shared
 * report view model, where each row can be removed or marked as having accepted Jesus. Row actions
 * arrive through the MembershipActions overrides. Removal first asks for confirmation, then calls
 * the view model. Its removeMemberState LiveData then drives a blocking loading dialog and a
 * success snackbar or error toast. The cancel button hands control back to the host with the
 * PARTICIPANTS option.
 */
package br.com.velrerix.presentation.cell.management.report.register.participants

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.velrerix.ui.dialog.CustomDialog
import br.com.velrerix.ui.dialog.LoadingDialog as VelreRixLoadingDialog
import br.com.velrerix.databinding.ReportCellMeetingRegisterParticipantsFragmentBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterFragmentNavigationOption
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel
import br.com.velrerix.presentation.cell.management.report.register.adapters.CellMemberAdapter
import br.com.velrerix.presentation.cell.management.report.register.models.MembershipActions
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.utils.SnackbarUtils
import br.com.velrerix.presentation.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReportCellMeetingRegisterParticipantsFragment(
    val onNextClick: (ReportCellMeetingRegisterFragmentNavigationOption) -> Unit
) : Fragment(), MembershipActions {
    private lateinit var binding: ReportCellMeetingRegisterParticipantsFragmentBinding
    private val viewModel: ReportCellMeetingRegisterViewModel by sharedViewModel()

    /**
     * Assigned in createLoadingDialog and read only by the removeMemberState observer, so it must
     * exist before setupObservers registers that observer.
     */
    private lateinit var mLoadingDialog: VelreRixLoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReportCellMeetingRegisterParticipantsFragmentBinding.inflate(inflater)
        binding.executePendingBindings()
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener {
            onNextClick(ReportCellMeetingRegisterFragmentNavigationOption.PARTICIPANTS)
        }
        setupRecyclerView()
        // Runs before setupObservers because LiveData delivers its current value as soon as the
        // observer becomes active. A LOADING, SUCCESS or ERROR value would then touch the lateinit
        // dialog at once.
        createLoadingDialog()
        setupObservers()
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and is
        // not stacked again when the view is recreated.
        viewModel.participantRemoveResponse.observe(viewLifecycleOwner, Observer {
            // An event already handled gives a null status, which falls to the else branch and
            // does nothing. SUCCESS and ERROR both cancel the dialog before showing their message.
            when (it.getContentIfNotHandled()?.status) {
                Status.LOADING -> mLoadingDialog.show()
                Status.SUCCESS -> {
                    mLoadingDialog.cancel()
                    SnackbarUtils.showSnackbar(
                        requireContext(),
                        binding.root,
                        R.string.report_cell_meeting_register_participants_remove_success
                    )
                }
                Status.ERROR -> {
                    mLoadingDialog.cancel()
                    ToastUtils.showError(
                        requireActivity(),
                        getString(R.string.report_cell_meeting_register_participants_remove_error)
                    )
                }
                else -> Unit
            }
        })
    }

    private fun createLoadingDialog() {
        // Not cancelable, so the user cannot close it while a removal is in progress; only the
        // SUCCESS and ERROR branches of the observer cancel it.
        VelreRixLoadingDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitleAndMessageRes(
                R.string.report_cell_meeting_register_participants_remove_title_request,
                R.string.report_cell_meeting_register_participants_remove_subtitle_request
            ).build().also {
                mLoadingDialog = it
            }
    }

    private fun setupRecyclerView() {
        // This fragment is passed as the MembershipActions target, so row actions come back
        // through onRemove and onAcceptJesus. The PARTICIPANT status is handed to the adapter with
        // it.
        val participantsAdapter = CellMemberAdapter(
            this,
            ReportCellMeetingRegisterMemberStatus.PARTICIPANT
        )

        binding.participantsList.apply {
            setOnErrorInflate(EmptyStateInflater)
            recyclerView.adapter = participantsAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * Nothing changes until the positive button is pressed; the negative button only dismisses.
     * The position is forwarded unchanged so the view model receives the same row index the
     * adapter reported.
     */
    private fun showRemoveConfirmation(member: ReportCellMeetingRegisterCellMemberUI, position: Int) {
        CustomDialog.Builder(context)
            .setCancelable(false)
            .setTitleRes(
                R.string.report_cell_meeting_register_participants_remove_title_dialog,
                R.string.report_cell_meeting_register_participants_remove_subtitle_dialog
            )
            .setPositiveButton(getString(R.string.report_cell_meeting_register_participants_remove_positive_button_dialog)) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed first, then removal starts; progress and outcome come
                // back through removeMemberState rather than a return value.
                viewModel.removeCellMembership(member, position)
            }
            .setNegativeButton(
                getString(R.string.report_cell_meeting_register_participants_remove_negative_button_dialog),
                DismissOnClickListener()
            )
            .build().show()
    }

    override fun onRemove(member: ReportCellMeetingRegisterCellMemberUI, position: Int) {
        showRemoveConfirmation(member, position)
    }

    /**
     * Unlike removal, this goes straight to the view model with no confirmation, loading dialog or
     * feedback message.
     */
    override fun onAcceptJesus(member: ReportCellMeetingRegisterCellMemberUI, position: Int) {
        viewModel.acceptJesus(member, position)
    }

    // Shows the "no members" message in the list's empty/error view.
    private object EmptyStateInflater : br.com.elvolix.powerfulrecyclerview.listener.a {
        override fun a(view: View) {
            (view.findViewById<View>(R.id.txt_empty) as TextView)
                .setText(R.string.report_cell_meeting_register_participants_no_members)
        }
    }

    /**
     * Used for the negative button of the removal dialog; closing the dialog is its only effect,
     * so no removal is started.
     */
    private class DismissOnClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
