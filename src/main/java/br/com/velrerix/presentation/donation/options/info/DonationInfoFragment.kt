/*
 * Shows a two-page bottom sheet for making a donation, with pages held in a ViewFlipper: child 0
 * collects the amount and child 1 collects the payment details. The sheet is configured from a
 * DonationType passed through newInstance. onCreateView turns that type into a
 * DonationPaymentOptionUI, registers click listeners, observers and the layout binding extensions,
 * and then hands the payment type to the DonationViewModel shared with the activity. The amount
 * and then the CPF or selected card are validated before anything is submitted. Cards can be added
 * through AddCreditCardActivity, and its result feeds back into CreditCardViewModel.
 */
package br.com.velrerix.presentation.donation.options.info

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import br.com.velrerix.format.FieldValidator
import br.com.velrerix.databinding.FragmentDonationInfoBinding
import br.com.velrerix.databinding.FragmentDonationPaymentOptionsBinding
import br.com.velrerix.databinding.FragmentDonationValueBinding
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.models.CreditCard
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.creditcard.AddCreditCardActivity
import br.com.velrerix.presentation.creditcard.CreditCardViewModel
import br.com.velrerix.presentation.donation.DonationCreditCardsAdapter
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI
import br.com.velrerix.presentation.donation.PaymentTypeUI
import br.com.velrerix.presentation.donation.options.DonationViewModel
import br.com.velrerix.presentation.donation.options.RecurrencePeriod
import br.com.velrerix.presentation.donation.options.setCPFViewState
import br.com.velrerix.presentation.donation.options.setCreditCardViewState
import br.com.velrerix.presentation.donation.options.setPaymentMethodButtonSelectionState
import br.com.velrerix.presentation.donation.options.setPaymentMethodViewState
import br.com.velrerix.presentation.donation.options.setRecurrenceDayViewState
import br.com.velrerix.presentation.donation.options.setRecurrenceViewState
import br.com.velrerix.presentation.donation.options.setupCreditCardList
import br.com.velrerix.presentation.donation.options.setupInstallments
import br.com.velrerix.presentation.donation.options.showInvalidCPFError
import br.com.velrerix.presentation.donation.options.showMissingCPFError
import br.com.velrerix.presentation.payment.CreditCardUI
import br.com.velrerix.presentation.payment.InstallmentsInfo
import br.com.velrerix.presentation.utils.DialogFactory
import br.com.velrerix.presentation.utils.KeyboardUtils
import br.com.velrerix.presentation.utils.TextTemplate
import br.com.velrerix.ui.base.BaseBottomSheetFragment
import br.com.velrerix.ui.dialog.BaseDialog

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.apache.commons.lang.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DonationInfoFragment : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreateView; every getter below reads it, so none of them may run before the
     * view exists.
     */
    internal lateinit var binding: br.com.velrerix.databinding.FragmentDonationInfoBinding

    /**
     * Koin's sharedViewModel scopes this to the host activity, so its LiveData values outlive this
     * fragment.
     */
    internal val donationViewModel: DonationViewModel by sharedViewModel()

    private val creditCardViewModel: CreditCardViewModel by sharedViewModel()

    /**
     * Built from the arguments in onCreateView; setupCreditCardList later reads it for the
     * installment options.
     */
    private lateinit var donationPaymentType: DonationPaymentOptionUI

    internal var paymentHelper: BaseDialog? = null

    /**
     * Only assigned inside setupCreditCardList, which runs when the donation LiveData emits with
     * credit card enabled; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var creditCardAdapter: DonationCreditCardsAdapter

    /**
     * Only consulted after isCpfEmpty is false, so an empty field reports "missing" rather than
     * "invalid".
     */
    private val isCpfInvalid: Boolean
        get() {
            val cpf: String = cpf
            return !FieldValidator.isValidCpf(cpf)
        }
    private val cpf: String
        get() = binding.paymentOptionsFragment.cpfEditText.text.toString()

    /**
     * The !! throws NullPointerException when the argument is absent or was stored as null, which
     * newInstance allows. The four flags are copied into InstallmentsInfo in the order its
     * constructor takes them.
     */
    private fun buildPaymentType(): DonationPaymentOptionUI {
        val donationType: DonationType =
            (requireArguments().getSerializable(DONATION_TYPE_ARGUMENT) as DonationType?)!!

        val installmentsInfo = InstallmentsInfo(
            donationType.paymentOptions.billet,
            donationType.paymentOptions.creditCard,
            donationType.paymentOptions.installments,
            donationType.isRecurrenceEnabled
        )

        return DonationPaymentOptionUI(donationType.id, donationType.name, installmentsInfo, donationType.resourceUri)
    }

    /**
     * Subclasses the dialog so back on the payment page (child 1) returns to child 0 instead of
     * dismissing; on child 0 back behaves normally.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            object : BottomSheetDialog(
                requireContext(),
                theme
            ) {
                override fun onBackPressed() {
                    if (binding.viewFlipper.displayedChild == 1) showDonationOptions() else super.onBackPressed()
                }
            }
        dialog.setOnShowListener(BottomSheetShowListener)

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is a static, process-wide AppCompat setting, not one limited to this fragment.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_donation_info,
            container,
            false
        )

        // Must be set before observeCreditCards, whose observer may call setupCreditCardList,
        // which reads this field.
        donationPaymentType = buildPaymentType()
        binding.viewModel = donationViewModel
        binding.lifecycleOwner = this

        setupListeners()
        observeState()
        setupBindings()
        observeCreditCards()

        // Runs after all observers are registered; LiveData delivers values to them only once the
        // view lifecycle reaches STARTED.
        donationViewModel.setDonationPaymentType(donationPaymentType)

        return binding.root
    }

    private val donationValue: Double
        get() = StringUtils.remove(TextTemplate.normalizeText(binding.infoValueFragment.valueEdtTxt.text.toString()), "R")
            .toDouble() / 100

    private fun submitDonation() {
        // A missing user id means no logged-in user, so a login dialog is shown with request code
        // 1111 and nothing is submitted.
        if (donationViewModel.user.value?.id == null) {
            DialogFactory.createLoginRequiredDialog(requireActivity(), 1111)
                .show()
        } else {
            if (donationViewModel.paymentType.value!! == PaymentTypeUI.BILLET) {
                donationViewModel.makeBilletDonation(cpf)
            } else {
                // The !! relies on continueDonation having checked that a card is selected.
                val creditCardUI: CreditCardUI = creditCardAdapter.getSelectedCard()!!
                donationViewModel.makeCreditCardDonation(creditCardUI)
            }
        }
    }

    /**
     * Acts as the validation gate for the payment page. Credit card needs a selected card,
     * otherwise the adapter header shows an error. Any other payment type needs a CPF that is both
     * present and valid before submitDonation runs.
     */
    internal fun continueDonation() {
        if (donationViewModel.paymentType.value!! == PaymentTypeUI.CREDIT_CARD) {
            if (creditCardAdapter.getSelectedCard() != null) {
                submitDonation()
            } else {
                creditCardAdapter.showHeaderError()
            }
        } else {
            if (isCpfEmpty) {
                binding.paymentOptionsFragment.showMissingCPFError()
            } else if (isCpfInvalid) {
                binding.paymentOptionsFragment.showInvalidCPFError()
            } else {
                submitDonation()
            }
        }
    }

    private fun openAddCreditCard() {
        // Request code 2131 is the one onActivityResult matches.
        startActivityForResult(
            AddCreditCardActivity.createJustToUseIntent(requireActivity()),
            2131
        )
    }

    private fun setupListeners() {
        binding.paymentOptionsFragment.iconView.setOnClickListener { showDonationOptions() }

        binding.infoValueFragment.continueButton.setOnClickListener {
            // The checks run in order: empty, below 10, above 1,000,000, all in currency units
            // after the division by 100. For example, typing "500" yields 5.0 and shows the
            // low-value error. Only a value that passes every check flips to the payment page and
            // is stored in the view model.
            if (hasEmptyValue) {
                binding.infoValueFragment.showMissingValueError()
            } else if (donationValue < 10) {
                binding.infoValueFragment.showLowValueError()
            } else if (donationValue > 1000000) {
                binding.infoValueFragment.showHighValueError()
            } else {
                KeyboardUtils.hideKeyboard(requireActivity(), it)

                binding.viewFlipper.displayedChild = 1
                donationViewModel.setDonationValue(donationValue)
            }
        }

        // Monthly forces credit card and monthly recurrence. Any other id only sets UNIQUE and
        // leaves the payment type as it was.
        binding.paymentOptionsFragment.typeGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.monthlyRadioButton) {
                donationViewModel.setPaymentType(PaymentTypeUI.CREDIT_CARD)
                donationViewModel.setRecurrencePeriod(RecurrencePeriod.MONTHLY)
            } else {
                donationViewModel.setRecurrencePeriod(RecurrencePeriod.UNIQUE)
            }
        }
        binding.paymentOptionsFragment.continueButton.setOnClickListener {
            continueDonation()
        }
        binding.paymentOptionsFragment.frequencyGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.recurrenceFirstDayRadioButton -> {
                    donationViewModel.setSelectedValue(5)
                }

                R.id.recurrenceSecondDayRadioButton -> {
                    donationViewModel.setSelectedValue(10)
                }

                R.id.recurrenceThirdDayRadioButton -> {
                    donationViewModel.setSelectedValue(20)
                }

                R.id.recurrenceFourthDayRadioButton -> {
                    donationViewModel.setSelectedValue(25)
                }
            }
        }

        val dropdown = binding.paymentOptionsFragment.installmentesAutocompleteTxtView
        // Positions are zero-based, so the first entry (position 0) stores 1 installment.
        dropdown.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                donationViewModel.setInstallments(position + 1)
            }
    }

    private fun observeState() {
        donationViewModel.donationState.observe(viewLifecycleOwner, DonationStateObserver(this))
    }

    /**
     * Each extension observes the view model with the view lifecycle and updates its part of the
     * payment options layout.
     */
    private fun setupBindings() {
        val layout: FragmentDonationPaymentOptionsBinding = binding.paymentOptionsFragment
        layout.setRecurrenceViewState(donationViewModel, viewLifecycleOwner)
        layout.setRecurrenceDayViewState(donationViewModel, viewLifecycleOwner)
        layout.setPaymentMethodViewState(donationViewModel, viewLifecycleOwner)
        layout.setPaymentMethodButtonSelectionState(donationViewModel, viewLifecycleOwner)
        layout.setCreditCardViewState(donationViewModel, viewLifecycleOwner)
        layout.setPaymentMethodViewState(donationViewModel, viewLifecycleOwner)
        layout.setCPFViewState(donationViewModel, viewLifecycleOwner)
    }

    /**
     * Installments are set up first and then a new adapter is created, replacing any earlier one
     * each time this runs. The trailing lambda is how the adapter opens the add-card screen.
     */
    private fun setupCreditCardList() {
        binding.paymentOptionsFragment.setupInstallments(donationPaymentType)
        creditCardAdapter = binding.paymentOptionsFragment.setupCreditCardList(
            donationViewModel,
            creditCardViewModel,
            requireActivity(),
            viewLifecycleOwner
        ) { openAddCreditCard() }
    }

    private val hasEmptyValue: Boolean
        get() {
            val layout: FragmentDonationValueBinding = binding.infoValueFragment
            return layout.valueEdtTxt.text.toString().isEmpty()
        }

    /**
     * Because the view model outlives this fragment, installments and recurrence are reset before
     * observing so a reopened sheet does not start with earlier choices.
     */
    private fun observeCreditCards() {
        donationViewModel.resetInstallments()
        donationViewModel.resetRecurrencePeriod()
        donationViewModel.donation.observe(viewLifecycleOwner, Observer<DonationViewModel.DonationDomain> { details: DonationViewModel.DonationDomain ->
            if (details.paymentOptions.creditCard) {
                setupCreditCardList()
                donationViewModel.setPaymentType(PaymentTypeUI.CREDIT_CARD)
            } else {
                donationViewModel.setPaymentType(PaymentTypeUI.BILLET)
            }
        })
    }

    private val isCpfEmpty: Boolean
        get() = binding.paymentOptionsFragment.cpfEditText.text.toString().isEmpty()

    fun showDonationOptions() {
        binding.viewFlipper.displayedChild = 0
    }

    @Suppress(names = ["DEPRECATION"])
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val creditCardAdded = data?.getBooleanExtra(
            "PARAM_CREDIT_CARD_ADDED",
            false
        )

        if (requestCode == 2131 && resultCode == Activity.RESULT_OK) {
            // The add flag reloads the saved cards and returns to the payment page. Without it,
            // the result must carry a CreditCard for single use; a missing extra makes the cast
            // throw.
            if (creditCardAdded == true) {
                creditCardViewModel.reloadCreditCards()
                binding.viewFlipper.displayedChild = 1
            } else {
                val creditCard: CreditCard =
                    data?.getSerializableExtra("PARAM_CREDIT_CARD_RESPONSE") as CreditCard
                creditCardViewModel.addCreditCardForSingleUse(creditCard)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object Factory {
        private const val DONATION_TYPE_ARGUMENT = "DONATION_TYPE_ARGUMENT"

        /**
         * A null type is stored as-is, and buildPaymentType then throws when the view is created.
         */
        fun newInstance(type: DonationType?): BottomSheetDialogFragment {
            val arguments = Bundle()
            arguments.putSerializable(DONATION_TYPE_ARGUMENT, type)

            val fragment = DonationInfoFragment()
            fragment.arguments = arguments

            return fragment
        }
    }

    /**
     * Runs once the dialog is shown. It opens the sheet fully expanded and makes it non-hideable
     * so dragging cannot dismiss it. If the design_bottom_sheet view is not found, it returns
     * without changing anything.
     */
    private object BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View?>(R.id.design_bottom_sheet) ?: return
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = false
            behavior.isHideable = false
        }
    }
}
