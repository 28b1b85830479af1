/*
 * Lists the visitors of a cell meeting report and lets the user remove them or mark that they
 * accepted Jesus. Row actions from CellMemberAdapter come back through the MembershipActions
 * callbacks and are passed to the shared register view model. Its removeMemberState drives a
 * blocking loading dialog and the success or error messages. Navigation is left to the two
 * constructor lambdas, both called with the VISITORS option.
 */
package br.com.velrerix.presentation.cell.management.report.register.visitors

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.velrerix.databinding.ReportCellMeetingRegisterVisitorsFragmentBinding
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
import br.com.velrerix.ui.dialog.CustomDialog
import br.com.velrerix.ui.dialog.LoadingDialog as VelreRixLoadingDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReportCellMeetingRegisterVisitorsFragment(
    val onNextClick: (ReportCellMeetingRegisterFragmentNavigationOption) -> Unit,
    val onBackClick: (ReportCellMeetingRegisterFragmentNavigationOption) -> Unit
) : Fragment(), MembershipActions {
    /**
     * Koin's sharedViewModel scopes this instance to the hosting activity, so this screen and the
     * other register screens work on the same view model object.
     */
    private val viewModel by sharedViewModel<ReportCellMeetingRegisterViewModel>()

    private lateinit var binding: ReportCellMeetingRegisterVisitorsFragmentBinding
    private lateinit var mLoadingDialog: VelreRixLoadingDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReportCellMeetingRegisterVisitorsFragmentBinding.inflate(inflater)

        binding.apply {
            executePendingBindings()
            // Setting the fragment as lifecycle owner lets LiveData bound in the layout update the
            // views; the binding's viewModel variable receives the shared instance.
            lifecycleOwner = this@ReportCellMeetingRegisterVisitorsFragment
            viewModel = this@ReportCellMeetingRegisterVisitorsFragment.viewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here: the loading dialog must exist before observers are attached, because
        // the removeMemberState observer shows or cancels mLoadingDialog, and reading a lateinit
        // before it is assigned throws.
        setupRecyclerView()
        setupLoadingDialog()
        observeViewModel()

        with(binding) {
            // Both buttons only report the VISITORS option; the caller's lambdas decide which
            // screen comes next.
            addButton.setOnClickListener {
                onNextClick(ReportCellMeetingRegisterFragmentNavigationOption.VISITORS)
            }
            titleText.setOnClickListener {
                onBackClick(ReportCellMeetingRegisterFragmentNavigationOption.VISITORS)
            }
        }
    }

    private fun setupRecyclerView() {
        // The fragment itself is passed as the MembershipActions listener, so row taps return
        // through onRemove and onAcceptJesus below; VISITOR is the status handed to the adapter
        // for these rows.
        val adapter = CellMemberAdapter(this, ReportCellMeetingRegisterMemberStatus.VISITOR)

        binding.recyclerView.apply {
            setOnErrorInflate(EmptyViewInitializer)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun setupLoadingDialog() {
        val builder = VelreRixLoadingDialog.Builder(requireContext())

        with(builder) {
            // Not cancelable, so the user cannot dismiss it while a removal is running; the shown
            // code closes it only in the SUCCESS and ERROR branches of the observer.
            setCancelable(false)

            setTitleAndMessageRes(
                R.string.report_cell_meeting_register_visitors_remove_title_request,
                R.string.report_cell_meeting_register_visitors_remove_subtitle_request
            )
        }

        mLoadingDialog = builder.build()
    }

    /**
     * Asks for confirmation first; the member and its list position go unchanged to removeMember,
     * whose result arrives later through removeMemberState.
     */
    private fun showRemoveDialog(member: ReportCellMeetingRegisterCellMemberUI, position: Int) {
        val builder = CustomDialog.Builder(context)

        with(builder) {
            setCancelable(false)

            setTitleRes(
                R.string.report_cell_meeting_register_visitors_remove_title_dialog,
                R.string.report_cell_meeting_register_visitors_remove_subtitle_dialog
            )

            setPositiveButton(getString(R.string.report_cell_meeting_register_visitors_remove_positive_button_dialog)) { dialog, _ ->
                dialog.dismiss()
                viewModel.removeCellMembership(member, position)
            }

            setNegativeButton(getString(R.string.report_cell_meeting_register_visitors_remove_negative_button_dialog), DismissClickListener)
        }

        builder.build().show()
    }

    private fun observeViewModel() {
        viewModel.visitorRemoveResponse.observe(viewLifecycleOwner, Observer { res ->
            when (res.getContentIfNotHandled()?.status) {
                Status.SUCCESS -> {
                    mLoadingDialog.cancel()
                    SnackbarUtils.showSuccess(requireContext(), binding.root, R.string.report_cell_meeting_register_visitors_remove_success)
                }
                Status.ERROR -> {
                    mLoadingDialog.cancel()
                    ToastUtils.showError(requireActivity(), getString(R.string.report_cell_meeting_register_visitors_remove_error))
                }
                Status.LOADING -> {
                    mLoadingDialog.show()
                }
                else -> {}
            }
        })
    }

    override fun onRemove(member: ReportCellMeetingRegisterCellMemberUI, position: Int) {
        showRemoveDialog(member, position)
    }

    /**
     * Unlike removal, this goes straight to the view model with no confirmation dialog.
     */
    override fun onAcceptJesus(member: ReportCellMeetingRegisterCellMemberUI, position: Int) {
        viewModel.acceptJesus(member, position)
    }

    /**
     * One stateless listener object is reused for the negative button and only closes the dialog.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    // Fills the empty-state view of the list.
    private object EmptyViewInitializer : br.com.elvolix.powerfulrecyclerview.listener.a {
        override fun a(view: View) {
            // Puts the no-visitors text into the txt_empty view found inside the view it is given.
            view.findViewById<TextView>(R.id.txt_empty)?.setText(R.string.report_cell_meeting_register_visitors_no_members)
        }
    }
}
