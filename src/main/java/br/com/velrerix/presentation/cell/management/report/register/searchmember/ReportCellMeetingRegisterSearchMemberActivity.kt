/*
 * Lets the user search a cell's members for a meeting report, pick one, or create one, and returns
 * the chosen member to the screen that opened it. The caller's member status and meeting travel in
 * intent extras that build the view model and are forwarded to the add-member screen. Search text
 * goes to the view model, whose navigation events drive a blocking dialog, an error toast or the
 * launch of the add-member screen. A finished request or a member returned from the add-member
 * screen ends this screen through finishWithResult, which sets the result extras before closing.
 */
package br.com.velrerix.presentation.cell.management.report.register.searchmember

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.velrerix.databinding2.viewBinding
import br.com.velrerix.ui.dialog.LoadingDialog as VelreRixLoadingDialog
import br.com.velrerix.data.state.hasNextPage
import br.com.velrerix.databinding.ReportCellMeetingRegisterSearchMemberActivityBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.base.adapters.EndlessScrollListener
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberActivity
import br.com.velrerix.presentation.cell.management.report.register.adapters.LoadMoreCellMemberAdapter
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.model.Resource
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.utils.ToastUtils
import org.apache.commons.lang.StringUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReportCellMeetingRegisterSearchMemberActivity : BaseActivity() {
    companion object {
        /**
         * Opens this screen for a result. The extra keys written here must match those read by the
         * view model delegate and by the ADD_MEMBER branch, which forwards the same two values.
         */
        fun start(
            activity: Activity,
            requestCode: Int,
            status: ReportCellMeetingRegisterMemberStatus,
            cellMeetingUI: ReportCellMeetingUI
        ) {
            val intent = Intent(activity, ReportCellMeetingRegisterSearchMemberActivity::class.java).apply {
                putExtra("br.com.velrerix.member_status", status as Parcelable)
                putExtra("br.com.velrerix.cell_meeting", cellMeetingUI)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val binding: ReportCellMeetingRegisterSearchMemberActivityBinding by viewBinding(R.layout.report_cell_meeting_register_search_member_activity)

    /**
     * Built lazily from the launching intent, so both extras must be present and of these types,
     * or the casts throw on first access.
     */
    private val viewModel: ReportCellMeetingRegisterSearchMemberViewModel by viewModel {
        parametersOf(
            intent.getParcelableExtra<Parcelable>("br.com.velrerix.member_status") as ReportCellMeetingRegisterMemberStatus,
            intent.getParcelableExtra<Parcelable>("br.com.velrerix.cell_meeting") as ReportCellMeetingUI
        )
    }

    private var searchView: SearchView? = null
    private lateinit var mLoadingDialog: VelreRixLoadingDialog
    private var memberAdapter: LoadMoreCellMemberAdapter? = null
    /**
     * Set in onCreate and cleared by the first navigation event, so only a value replayed to a
     * newly attached observer after recreation is ignored.
     */
    private var skipAddMemberReplay = false

    /**
     * Runs from onCreateOptionsMenu, so searchView stays null until the menu exists and the safe
     * calls on it do nothing before that.
     */
    private fun setupSearchView(item: MenuItem) {
        searchView = item.actionView as SearchView

        // Without this the expanded field keeps the platform's default width instead of spanning
        // the toolbar.
        searchView?.maxWidth = Integer.MAX_VALUE

        searchView?.queryHint = getString(R.string.report_cell_meeting_register_search_member_search_hint)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Every keystroke sends the trimmed text, so a query of only spaces reaches the
                // view model as an empty string.
                viewModel.searchMember(StringUtils.trim(newText))
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting only drops focus, and the focus listener below then collapses the
                // field if the query is blank.
                searchView?.clearFocus()
                return false
            }
        })

        searchView?.setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus && StringUtils.isBlank(viewModel.searchField)) {
                    searchView?.isIconified = true
                }
            }
        })
    }

    /**
     * A null member closes the screen without calling setResult, so the caller gets the default
     * cancelled result.
     */
    private fun finishWithResult(member: ReportCellMeetingRegisterCellMemberUI?, status: String?) {
        member?.let {
            val intent = Intent().apply {
                putExtra("br.com.velrerix.new_member", it)
                putExtra("br.com.velrerix.new_member_status", status)
            }
            setResult(Activity.RESULT_OK, intent)
        }

        super.onBackPressed()
    }

    private fun observeNavigation() {
        viewModel.navigationOption.observe(this, object : Observer<ReportCellMeetingRegisterSearchMemberNavigationOption> {
            override fun onChanged(it: ReportCellMeetingRegisterSearchMemberNavigationOption?) {
                // The flag is read and cleared before handling, so a replayed ADD_MEMBER is
                // skipped once and later ADD_MEMBER events still open the screen.
                val isReplay = skipAddMemberReplay
                skipAddMemberReplay = false
                it?.let { navigationOption ->
                    when (navigationOption) {
                        ReportCellMeetingRegisterSearchMemberNavigationOption.REQUEST_PROCESSING -> mLoadingDialog.show()
                        ReportCellMeetingRegisterSearchMemberNavigationOption.REQUEST_PROCESSED -> {
                            mLoadingDialog.cancel()
                            // The view model's memberRealName is passed as the status extra.
                            finishWithResult(viewModel.selectedMemberUI, viewModel.memberRealName)
                        }
                        ReportCellMeetingRegisterSearchMemberNavigationOption.REQUEST_ERROR -> {
                            mLoadingDialog.cancel()

                            ToastUtils.showError(this@ReportCellMeetingRegisterSearchMemberActivity, getString(R.string.report_cell_meeting_register_search_member_error_request))
                        }
                        // Request code 97 must match the check in onActivityResult, or the created
                        // member is never passed back.
                        ReportCellMeetingRegisterSearchMemberNavigationOption.ADD_MEMBER -> if (!isReplay) {
                            ReportCellMeetingRegisterAddMemberActivity.start(
                                this@ReportCellMeetingRegisterSearchMemberActivity,
                                97,
                                intent.getParcelableExtra<Parcelable>("br.com.velrerix.member_status") as ReportCellMeetingRegisterMemberStatus,
                                intent.getParcelableExtra<Parcelable>("br.com.velrerix.cell_meeting") as ReportCellMeetingUI
                            )
                        }
                    }
                }
            }
        })
    }

    private fun initToolbar() {
        setupToolbar(binding.toolbarDefault.toolbar)
        title = getString(R.string.report_cell_meeting_register_search_member_search_hint)
    }

    private fun setupLoadingDialog() {
        // Non-cancelable, so the user cannot dismiss it while a request runs; it is closed only by
        // REQUEST_PROCESSED or REQUEST_ERROR.
        mLoadingDialog = VelreRixLoadingDialog.Builder(this)
            .setCancelable(false)
            .setTitleAndMessageRes(R.string.report_cell_meeting_register_search_member_title_request, R.string.report_cell_meeting_register_search_member_subtitle_request)
            .build()
    }

    /**
     * Given to setOnEmptyInflate below; it sets the txt_empty text of the view it receives to the
     * search-member error label.
     */
    private object EmptyStateInflater : br.com.elvolix.powerfulrecyclerview.listener.a {
        override fun a(view: View) {
            (view.findViewById<View>(R.id.txt_empty) as TextView).setText(R.string.report_cell_meeting_register_search_member_error_label)
        }
    }

    private fun setupRecyclerView() {
        memberAdapter = LoadMoreCellMemberAdapter()

        with(binding.membersList.recyclerView) {
            layoutManager = LinearLayoutManager(this@ReportCellMeetingRegisterSearchMemberActivity)
            setHasFixedSize(true)
            adapter = memberAdapter
            // The listener only asks for another page when pagingInfo reports one, and shows the
            // adapter's loading row before calling loadMore.
            addOnScrollListener(object : EndlessScrollListener(layoutManager as LinearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    if (viewModel.pagingInfo.hasNextPage()) {
                        memberAdapter?.showLoading()
                        viewModel.loadMore()
                    }
                }
            })
        }

        // Called before any state arrives; the observer below makes the same call for LOADING and
        // one other shared call for SUCCESS, ERROR and EMPTY_RESPONSE.
        binding.membersList.s()
        binding.membersList.setOnEmptyInflate(EmptyStateInflater)

        viewModel.state.observe(this, object : Observer<Resource> {
            override fun onChanged(t: Resource?) {
                // The non-null assertion means a null Resource in state throws here.
                when (t!!.status) {
                    Status.LOADING -> binding.membersList.s()
                    Status.SUCCESS -> binding.membersList.f()
                    Status.ERROR -> binding.membersList.f()
                    Status.EMPTY_RESPONSE -> binding.membersList.f()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A member created on the add-member screen is passed straight back to the caller
        if (requestCode == 97 && resultCode == Activity.RESULT_OK) {
            val member = data?.getParcelableExtra<ReportCellMeetingRegisterCellMemberUI>("br.com.velrerix.new_member")

            if (member != null) {
                // A missing status extra becomes an empty string rather than null.
                finishWithResult(member, data?.getStringExtra("br.com.velrerix.new_member_status") ?: "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()
        // Pending bindings run before the lifecycle owner and view model are attached.
        binding.executePendingBindings()
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The dialog must be built before observeNavigation, because the observer calls the
        // lateinit mLoadingDialog on delivery.
        setupLoadingDialog()
        setupRecyclerView()
        // A new observer is handed the current LiveData value right away, so after recreation a
        // stored ADD_MEMBER would relaunch the add-member screen. Reading the value before
        // observing lets that first delivery be ignored.
        skipAddMemberReplay = savedInstanceState != null &&
            viewModel.navigationOption.value == ReportCellMeetingRegisterSearchMemberNavigationOption.ADD_MEMBER
        observeNavigation()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_report_cell_meeting_register_search_member_menu, menu)

        // findItem returns null if the menu lacks action_search, and the cast in setupSearchView
        // would then fail.
        menu.findItem(R.id.action_search).let {
            setupSearchView(it)
        }

        return super.onCreateOptionsMenu(menu)
    }
}
