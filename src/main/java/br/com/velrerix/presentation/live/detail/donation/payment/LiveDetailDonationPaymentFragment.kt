/*
 * Runs the payment step of a live-stream donation: it shows the saved credit cards, an add-card
 * bottom sheet and a country dropdown, and it sends the donation through the shared donation view
 * model. Both view models are shared with the host, so the card list, the loading flag and the
 * payment result arrive as LiveData pushed from outside. The loading flag drives the sheet: true
 * expands it and installs a back-press handler, false removes the handler and hides the sheet. A
 * null payment result makes the fragment leave the screen.
 */
package br.com.velrerix.presentation.live.detail.donation.payment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import br.com.velrerix.databinding.LiveDetailDonationPaymentFragmentBinding
import br.com.velrerix.events.EventObserver
import br.com.velrerix.extensions.FragmentUtils
import br.com.velrerix.extensions.ViewUtils
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.creditcard.CreditCardViewModel
import br.com.velrerix.presentation.donation.DonationCreditCardsAdapter
import br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationViewModel
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.presentation.utils.ClipboardUtils
import br.com.velrerix.presentation.utils.DimensionUtils
import br.com.velrerix.ui.decoration.RowSpacingDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import kotlin.LazyThreadSafetyMode

class LiveDetailDonationPaymentFragment : Fragment() {
    /**
     * Only valid between onCreateView and the end of the view; every listener and observer below
     * reads it.
     */
    private lateinit var binding: LiveDetailDonationPaymentFragmentBinding
    /**
     * Holds the back-press handler while the add-card sheet is open; null means none is
     * registered, which lets addBackListener avoid registering a second one.
     */
    private var backCallback: OnBackPressedCallback? = null

    private val creditCardViewModel: CreditCardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel()
    }

    private val liveDetailViewModel: LiveDetailDonationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel()
    }

    /**
     * Tapping "add card" only calls showLoading on the shared view model; this adapter never
     * touches the sheet, which changes only in the loadingLiveData observer.
     */
    private val creditCardsAdapter =
        DonationCreditCardsAdapter(
            onNewCardListener = {
                liveDetailViewModel.showLoading()
            },
            onRemoveCardListener = { creditCard ->
                creditCardViewModel.removeCreditCard(creditCard.id!!)
            }
        )

    private fun setAddCardSheetHidden() {
        BottomSheetBehavior.from(binding.viewAddCreditCard).apply {
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
            // A callback is added on every call, so each hide attaches bottomSheetCallback again.
            addBottomSheetCallback(bottomSheetCallback)
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // Setting the peek height back to 0 undoes the Int.MAX_VALUE set when the sheet
                // was expanded, so a hidden sheet leaves no visible strip.
                BottomSheetBehavior.from(bottomSheet).apply { peekHeight = 0 }
                FragmentUtils.hideKeyboard(this@LiveDetailDonationPaymentFragment)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    private fun setupRecyclerView() {
        val margin = resources.getDimension(R.dimen.padding_or_margin_micro).toInt()
        binding.recyclerDonationTypes.apply {
            addItemDecoration(
                RowSpacingDecoration(
                    margin,
                    false,
                    false
                )
            )
            adapter = creditCardsAdapter
            // The list scrolls with the surrounding layout instead of on its own.
            isNestedScrollingEnabled = false
        }
    }

    private fun setupLoadingHeight() {
        binding.includedViewLoad.viewContainerLoad.minimumHeight =
            DimensionUtils.dpToPx(requireContext(), 220)
    }

    private fun setAddCardSheetExpanded() {
        BottomSheetBehavior.from(binding.viewAddCreditCard).apply {
            // While the sheet is open it cannot be swiped away; it closes through the back handler
            // or when loading turns false.
            isHideable = false
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = Int.MAX_VALUE
        }
    }

    private fun addBackListener() {
        if (backCallback == null) {
            // The callback is scoped to viewLifecycleOwner, so it goes away with the view even if
            // it was never pressed.
            backCallback =
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                    // The handler removes itself and clears the field before hideLoading, so the
                    // loadingLiveData false branch finds nothing left to remove.
                    remove()
                    backCallback = null
                    liveDetailViewModel.hideLoading()
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both view models are put into the binding so that layout expressions can read them.
        // executePendingBindings applies the first values at once, before the view is returned.
        binding = LiveDetailDonationPaymentFragmentBinding.inflate(inflater).apply {
            this.creditCardViewModel = this@LiveDetailDonationPaymentFragment.creditCardViewModel
            this.viewModel = liveDetailViewModel
            lifecycleOwner = this@LiveDetailDonationPaymentFragment
            executePendingBindings()
        }

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Field errors are cleared when the fragment is hidden, so it shows no stale warnings when
        // it is shown again.
        if (hidden) {
            liveDetailViewModel.paymentModel.clearErrors()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any handler from an earlier view went away with that view's lifecycle.
        backCallback = null

        setupLoadingHeight()
        setupRecyclerView()

        liveDetailViewModel.userLiveData.observe(viewLifecycleOwner) {
            // Fills the CPF field from the loaded user, which overwrites anything typed whenever
            // the user data emits again.
            liveDetailViewModel.paymentModel.cpf.set(it.cpf)
        }

        creditCardViewModel.creditCardsLiveData.observe(viewLifecycleOwner) {
            creditCardsAdapter.submitList(it)
        }

        liveDetailViewModel.paymentModel.suggestions.observe(viewLifecycleOwner) {
            // A new adapter is built on every emission, and the first suggestion is preselected.
            val adapter =
                ArrayAdapter(requireContext(), R.layout.item_autocomplete_textview_donnation, it)
            binding.dropdownCountry.apply {
                setAdapter(adapter)
                setListSelection(0)
            }
        }

        liveDetailViewModel.loadingLiveData.observe(viewLifecycleOwner) { enabled ->
            if (enabled) {
                addBackListener()
                setAddCardSheetExpanded()
            } else {
                backCallback?.remove()
                backCallback = null
                setAddCardSheetHidden()
            }
        }

        binding.buttonAmount1.setOnClickListener {
            // Nothing is sent unless the form view reports that it is valid.
            if (binding.viewCreditCardForm.isValid()) {
                val creditCard = binding.viewCreditCardForm.getCreditCardUI()
                creditCardViewModel.addCreditCard(creditCard)
            }
        }

        creditCardViewModel.operationStatusLiveData.observe(
            viewLifecycleOwner,
            EventObserver { state ->
                when (state) {
                    is UiState.Processing -> {
                        FragmentUtils.hideKeyboard(this@LiveDetailDonationPaymentFragment)
                    }
                    is UiState.Processed -> {
                        binding.viewCreditCardForm.clearForm()
                        liveDetailViewModel.dismissLoading()
                    }
                    else -> {}
                }
            }
        )

        binding.buttonAmount7.setOnClickListener {
            FragmentUtils.hideKeyboard(this)
            // getSelectedCard may be null; checking for a card is left to submitDonation.
            val creditCard = creditCardsAdapter.getSelectedCard()
            liveDetailViewModel.submitDonation(creditCard)
        }

        binding.buttonAmount3.setOnClickListener {
            FragmentUtils.hideKeyboard(this)
            val creditCard = creditCardsAdapter.getSelectedCard()
            liveDetailViewModel.submitDonation(creditCard)
        }

        liveDetailViewModel.paymentResultLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Processing -> {
                    FragmentUtils.hideKeyboard(this@LiveDetailDonationPaymentFragment)
                }
                is UiState.Processed -> {
                    // Only billet payments set extra text and a copy action; for other Processed
                    // results this branch does nothing.
                    if (state.data.isBillet) {
                        val user = liveDetailViewModel.userLiveData.value
                        binding.txtBilletSuccessInfo.text =
                            getString(R.string.donation_payment_billet_confirmation_time_msg, user?.email)
                        // The click listener is set again on each Processed billet result, and
                        // each new listener replaces the old one.
                        binding.btnSuccessMainAction.setOnClickListener {
                            val message = getString(R.string.payment_billet_success_hint_barcode)
                            val paymentResponse = liveDetailViewModel.donationSuccess.get()
                            ClipboardUtils.copyText(context, message, paymentResponse?.barcodeRaw)
                            ViewUtils.show(binding.txtPaymentSuccessBilletCodeCopied)

                            // Shows the "copied" label for 3000 ms; onTick is empty, so the 1000
                            // ms interval has no effect.
                            object : CountDownTimer(3000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}

                                override fun onFinish() {
                                    ViewUtils.hide(binding.txtPaymentSuccessBilletCodeCopied)
                                }
                            }.start()
                        }
                    }
                }
                is UiState.Error -> {
                    liveDetailViewModel.errorMessage.set(state.message)
                }
                null -> {
                    // The fragment's own callback is removed before onBackPressed is called.
                    // Otherwise that call would reach the callback, which only hides loading, and
                    // the screen would not go back.
                    backCallback?.remove()
                    backCallback = null
                    requireActivity().onBackPressed()
                }
                else -> {}
            }
        }
    }
}
