/*
 * Shows a form that collects a name, a cellphone and an email, sends it through the view model,
 * and switches between the form, loading and feedback panels as the send state changes. Observers
 * are bound in onViewCreated before the click listeners are set. View model events fill in the
 * fields, validation errors go into the text input layouts, and sendStateLiveData picks the
 * visible panel. After an error, a back-press callback consumes back presses until
 * consumeSuccessState returns true. Any state other than an error removes that callback, and it is
 * disabled while the fragment is hidden.
 */
package br.com.velrerix.presentation.live.detail.acceptjesus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import br.com.velrerix.events.EventObserver
import br.com.velrerix.extensions.clear
import br.com.velrerix.extensions.hide
import br.com.velrerix.extensions.hideKeyboard
import br.com.velrerix.extensions.invisible
import br.com.velrerix.extensions.show
import br.com.velrerix.databinding.LiveDetailAcceptJesusFragmentBinding
import br.com.velrerix.presentation.live.detail.LiveDetailNavigationListener
import br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusValidate.FieldType
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.pibmontenegro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveDetailAcceptJesusFragment : Fragment() {

    companion object Factory {
        fun create(): Fragment {
            val fragment = LiveDetailAcceptJesusFragment()
            fragment.arguments = bundleOf()
            return fragment
        }
    }

    private val viewModel by viewModel<LiveDetailAcceptJesusViewModel>()
    /**
     * Non-null only while a callback added by setupBackListener is registered; bindViewState, the
     * callback itself and onHiddenChanged all clear or toggle it.
     */
    private var backCallback: OnBackPressedCallback? = null

    private lateinit var binding: LiveDetailAcceptJesusFragmentBinding

    private fun bindFillFormEvents() {
        // Each prefill event clears that field's error before writing its text, so an old message
        // does not sit under a freshly filled value.
        viewModel.name.observe(
            viewLifecycleOwner,
            EventObserver { name ->
                binding.tilName.error = null
                binding.edtName.setText(name)
            }
        )

        viewModel.cellphone.observe(
            viewLifecycleOwner,
            EventObserver { cellphone ->
                binding.tilCellphone.error = null
                when {
                    // A value containing "+" is treated as a full international number and passed
                    // to setFullNumber on the phone widget; a value without it, including null, is
                    // written as plain text into the carrier field.
                    cellphone?.contains("+") == true -> binding.liveDetailAcceptJesusCcpCellPhone.setFullNumber(cellphone)
                    else -> binding.edtCellphone.setText(cellphone)
                }
            }
        )

        viewModel.email.observe(
            viewLifecycleOwner,
            EventObserver { email ->
                binding.tilEmail.error = null
                binding.edtEmail.setText(email)
            }
        )

        viewModel.success.observe(
            viewLifecycleOwner,
            EventObserver {
                // A success event brings the form panel back, whatever panel was showing.
                showFormView()
            }
        )
    }

    private fun bindViewState() {
        viewModel.sendStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state !is UiState.Error) {
                backCallback?.remove()
                backCallback = null
            }
            when (state) {
                is UiState.Processing -> {
                    hideKeyboard()
                    showLoadingView()
                }
                is UiState.Processed -> showSuccessView()
                is UiState.Error -> showErrorView()
                else -> {}
            }
        }
    }

    private fun bindValidationErrors() {
        viewModel.validationErrors.observe(viewLifecycleOwner, EventObserver(::setFieldErrorString))
    }

    private fun setFieldErrorString(errors: List<Pair<FieldType, Int>>) {
        // The previous attempt's errors are cleared first, so fields that are now valid lose their
        // message; a list holding only an EMAIL pair leaves name and cellphone without errors.
        resetFieldErrors()
        errors.forEach {
            val errorMsg = getString(it.second)
            when (it.first) {
                FieldType.NAME -> {
                    binding.tilName.isErrorEnabled = true
                    binding.tilName.error = errorMsg
                }
                FieldType.CELLPHONE -> {
                    binding.tilCellphone.isErrorEnabled = true
                    binding.tilCellphone.error = errorMsg
                }
                FieldType.EMAIL -> {
                    binding.tilEmail.isErrorEnabled = true
                    binding.tilEmail.error = errorMsg
                }
            }
        }
    }

    private fun resetFieldErrors() {
        binding.tilName.error = null
        binding.tilCellphone.error = null
        binding.tilEmail.error = null
        binding.tilName.isErrorEnabled = false
        binding.tilCellphone.isErrorEnabled = false
        binding.tilEmail.isErrorEnabled = false
    }

    private fun resetForm() {
        // Scrolls back to the top so a new submission starts at the first field.
        binding.viewContainerForm.scrollTo(0, 0)
        // Unchecking does not prefill again, because the checkbox listener acts only when the box
        // is checked.
        binding.ckbMyData.isChecked = false

        binding.edtName.clear()
        binding.edtCellphone.clear()
        binding.edtEmail.clear()

        resetFieldErrors()
    }

    private fun resetAndShowForm() {
        resetForm()
        showFormView()
    }

    /**
     * The cellphone comes from the phone widget with its plus prefix rather than from
     * edtCellphone. The widget's own validity check is passed along as isValidNumber.
     */
    private fun submitForm() {
        viewModel.sendAcceptJesus(
            name = binding.edtName.text.toString(),
            cellphone = binding.liveDetailAcceptJesusCcpCellPhone.fullNumberWithPlus,
            email = binding.edtEmail.text.toString(),
            isValidNumber = binding.liveDetailAcceptJesusCcpCellPhone.isValidFullNumber()
        )
    }

    private fun setupListeners() {
        binding.ckbMyData.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.prefillUserData()
        }

        binding.btnSend.setOnClickListener { submitForm() }
        // Links the typed digits to the phone widget, so that fullNumberWithPlus and
        // isValidFullNumber reflect what the user entered.
        binding.liveDetailAcceptJesusCcpCellPhone.registerCarrierNumberEditText(binding.edtCellphone)
    }

    private fun showErrorView() {
        binding.viewFeedback.show()
        binding.imgFeedback.hide()
        binding.txtFeedback.setText(R.string.live_detail_accept_jesus_msg_error)
        binding.btnFeedbackMainAction.setText(R.string.label_try_again)
        // Try again resubmits the current field contents, which are still there because the error
        // path never resets the form.
        binding.btnFeedbackMainAction.setOnClickListener { submitForm() }
        binding.btnFeedbackSecondaryAction.invisible()
        showFeedbackView()
        setupBackListener()
    }

    private fun showFeedbackView() {
        binding.viewLoading.viewContainerLoad.hide()
        binding.viewContainerForm.hide()
        binding.viewFeedback.show()
    }

    private fun showFormView() {
        binding.viewContainerForm.show()
        binding.viewLoading.viewContainerLoad.hide()
        binding.viewFeedback.hide()
    }

    private fun showLoadingView() {
        binding.viewLoading.viewContainerLoad.show()
        binding.viewContainerForm.hide()
        binding.viewFeedback.hide()
    }

    private fun showSuccessView() {
        binding.viewFeedback.show()
        binding.imgFeedback.show()
        binding.txtFeedback.setText(R.string.live_detail_accept_jesus_msg_success)
        binding.btnFeedbackMainAction.setText(R.string.live_detail_accept_jesus_hint_btn_main_success)
        // Clears every field and error before showing the form, ready for another submission.
        binding.btnFeedbackMainAction.setOnClickListener { resetAndShowForm() }

        binding.btnFeedbackSecondaryAction.setText(R.string.live_detail_accept_jesus_hint_btn_secondary_success)
        // The host activity must implement LiveDetailNavigationListener; any other host makes this
        // cast throw.
        binding.btnFeedbackSecondaryAction.setOnClickListener { (requireActivity() as LiveDetailNavigationListener).onAction() }
        binding.btnFeedbackSecondaryAction.show()
        showFeedbackView()
    }

    private fun setupBackListener() {
        // The Elvis guard keeps at most one callback registered, even when the error view is shown
        // several times.
        backCallback ?: run {
            // Consumes back presses until the view model allows leaving
            backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // A false result swallows the press and keeps the callback. A true result still
                // consumes this press but removes the callback, so the next press navigates back.
                if (viewModel.consumeSuccessState()) {
                    remove()
                    backCallback = null
                }
            }
        }
    }

    private fun bindObservers() {
        bindFillFormEvents()
        bindValidationErrors()
        bindViewState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LiveDetailAcceptJesusFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // While the fragment is hidden, its callback is disabled so it does not catch back presses
        // meant for the visible screen. Showing the fragment again re-enables it.
        if (hidden) resetFieldErrors()
        backCallback?.isEnabled = !hidden
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound before the listeners, so events triggered by the listeners, such as
        // prefill, already have a receiver.
        bindObservers()
        setupListeners()
    }
}
