/*
 * Lets the signed-in user pay for the AdvertisePlan passed in the arguments, either with a saved
 * credit card in 1 to 12 installments or by billet with a CPF. onCreate reads the plan, defaults
 * to credit card and caches the user id. setupViews then fills in the amount, builds the
 * installment labels, loads the cached cards and shows the section for the current payment type.
 * Tab taps switch paymentType and the visible fields. The finish button validates the form, asks
 * for confirmation and calls sendPayment, whose callback opens a billet screen, shows a success
 * dialog or shows an error; the pending call is cancelled in onDestroy.
 */
package br.com.velrerix.presentation.business;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.format.CurrencyFormatter;
import br.com.velrerix.format.FieldValidator;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.util.ResponseUtils;
import br.com.velrerix.cache.CreditCardCache;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.models.CreditCard;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.PaymentData;
import br.com.velrerix.models.PaymentType;
import br.com.velrerix.models.advertise.AdvertisePayment;
import br.com.velrerix.models.advertise.AdvertisePlan;
import br.com.velrerix.models.donation.PaymentBilletSuccess;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.creditcard.AddCreditCardActivity;
import br.com.velrerix.presentation.payment.CreditCardsOptionsAdapter;
import br.com.velrerix.presentation.payment.PaymentBilletSuccessActivity;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.KeyboardUtils;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.ui.base.BaseFragment;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;
import br.com.velrerix.presentation.pagination.MaskTextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public class AdvertisePlanPaymentFragment extends BaseFragment {

    public static final String TAG = AdvertisePlanPaymentFragment.class.getCanonicalName();

    /**
     * Hidden when there are no cards or exactly one card, and shown when the user must choose
     * between several.
     */
    @BindView(R.id.advertise_plan_payment_txt_label_credit_card)
    protected TextView mLabelCreditCard;

    @BindView(R.id.advertise_plan_payment_rcv_cards)
    PowerfulRecyclerView mRcvCards;

    @BindView(R.id.advertise_plan_payment_layout_tab_card)
    FrameLayout mLayoutTabCreditCard;

    @BindView(R.id.advertise_plan_payment_layout_tab_billet)
    FrameLayout mLayoutTabBillet;

    @BindView(R.id.advertise_plan_payment_txt_plan_selected)
    TextView mTxtPlanSelected;

    @BindView(R.id.advertise_plan_payment_view_separator)
    View mViewSeparator;

    @BindView(R.id.advertise_plan_payment_layout_credit_card_info)
    LinearLayout mLayoutCreditCardInfo;

    @BindView(R.id.advertise_plan_payment_edt_amount)
    EditText mEdtAmount;

    @BindView(R.id.advertise_plan_payment_edt_cpf)
    EditText mEdtCpf;

    @BindView(R.id.advertise_plan_payment_layout_pick_installments)
    View mLayoutPickInstallments;

    @BindView(R.id.advertise_plan_payment_txt_pick_installments)
    TextView mTxtPickInstallments;

    @BindView(R.id.advertise_plan_payment_txt_tab_card)
    TextView mTxtTabCreditCard;

    @BindView(R.id.advertise_plan_payment_txt_tab_billet)
    TextView mTxtTabBillet;

    /**
     * Created only once, by setupCardsList, which also loads the cached cards at that point.
     */
    CreditCardsOptionsAdapter cardsAdapter;

    private AdvertisePlan plan;

    /**
     * Zero-based index into installmentOptions; 0 means a single payment, and sendPayment sends
     * index + 1.
     */
    private int installmentIndex;
    /**
     * Twelve labels built by buildInstallments; stays null until setupViews runs, which is why
     * onPressedPickInstallments checks for it.
     */
    private String[] installmentOptions;

    private Long userId;

    /**
     * Null until the user taps a card, a single cached card is auto-selected, or a new card is
     * added; validateForm blocks a card payment while it is null.
     */
    private CreditCard selectedCard;

    /**
     * Starts as CREDI_CARD in onCreate and is changed only by the tab handler; validateForm,
     * sendPayment and the response callback all branch on it.
     */
    protected PaymentType paymentType;

    /**
     * The latest payment request, kept so that onDestroy can cancel it if it is still running.
     */
    private Call<String> call;

    public static AdvertisePlanPaymentFragment newInstance(AdvertisePlan plan) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ADVERTISE_PLAN", plan);

        AdvertisePlanPaymentFragment fragment = new AdvertisePlanPaymentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenTracker.trackScreen(requireActivity(), "Compra do Publique no Guia");

        plan = (AdvertisePlan) getArguments().getSerializable("ADVERTISE_PLAN");
        paymentType = PaymentType.CREDI_CARD;
        // Key used to read this user's cards from CreditCardCache; a stored user is required here.
        userId = PreferencesWrapper.getInstance().getUser().getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createContentView(inflater, container, savedInstanceState, R.layout.fragment_advertise_plan_payment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        CallCanceller.cancelCalls(call);
    }

    /**
     * Card details and installments do not apply to billet. The CPF field appears only when the
     * stored user has no CPF, whether it is null, empty or whitespace.
     */
    private void showBilletLayout() {
        mLayoutCreditCardInfo.setVisibility(View.GONE);
        mLayoutPickInstallments.setVisibility(View.GONE);

        String cpf = PreferencesWrapper.getInstance().getUser().getCpf();
        if (StringUtils.isBlank(cpf)) {
            mEdtCpf.setVisibility(View.VISIBLE);
        } else {
            mEdtCpf.setVisibility(View.GONE);
        }
    }

    private void setupCardsList() {
        if (cardsAdapter == null) {
            cardsAdapter = new CreditCardsOptionsAdapter(this::onCardSelected);
            mRcvCards.setLayoutManager(new LinearLayoutManager(requireContext()));
            mRcvCards.setAdapter(cardsAdapter);
            // Spacing is added here, inside the null guard, so it is added only once.
            mRcvCards.getRecyclerView().addItemDecoration(new RowSpacingDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_small), false));
            loadCards();
        }
    }

    private void showCreditCardLayout() {
        // A card payment sends no CPF, so the field is hidden.
        mEdtCpf.setVisibility(View.GONE);
        mLayoutCreditCardInfo.setVisibility(View.VISIBLE);
        mLayoutPickInstallments.setVisibility(View.VISIBLE);
    }

    private void buildInstallments() {
        installmentOptions = new String[12];

        for (int i = 0; i < 12; i++) {
            // With a yearly total of 1200.0 and i = 2, the label is "3 x " followed by the
            // formatted 400.0; the double division leaves any rounding to CurrencyFormatter.
            installmentOptions[i] = (i + 1) + " x " + CurrencyFormatter.format(plan.getTotalYearPrice() / (double) (i + 1));
        }
    }

    private void setupViews() {
        // The mask allows 11 digits in the form ###.###.###-##; sendPayment strips the separators
        // again before sending.
        mEdtCpf.addTextChangedListener(new MaskTextWatcher("###.###.###-##", mEdtCpf));

        String amount = CurrencyFormatter.format(plan.getTotalYearPrice());
        mEdtAmount.setText(amount);

        mTxtPlanSelected.setText(getString(R.string.advertise_plan_payment_hint_you_choose, plan.getInradarPlan().getDescription()));

        buildInstallments();
        // Needs installmentOptions built first, because it reads the entry at installmentIndex.
        updateInstallmentText();
        setupCardsList();

        // On the first display this is the credit-card section, as set in onCreate.
        if (paymentType == PaymentType.CREDI_CARD) {
            showCreditCardLayout();
        } else {
            showBilletLayout();
        }
    }

    private void loadCards() {
        // The cache read below is synchronous, so the loading state is shown and hidden within
        // this one call.
        mRcvCards.showLoading();

        List<CreditCard> cards = CreditCardCache.getCards(userId);


        // With no saved cards, the label and list are hidden and the user has to add a card
        // through the new-card button.
        if (cards.isEmpty()) {
            mLabelCreditCard.setVisibility(View.GONE);
            mRcvCards.setVisibility(View.GONE);
        } else {
            mRcvCards.setVisibility(View.VISIBLE);

            cardsAdapter.setCards(cards);

            // A single card is selected automatically, so the user can pay without tapping it;
            // selectCard returns the selected card.
            if (cards.size() == 1) {
                mLabelCreditCard.setVisibility(View.GONE);
                selectedCard = cardsAdapter.selectCard(0);
            } else {
                mLabelCreditCard.setVisibility(View.VISIBLE);
            }
        }

        mRcvCards.hideLoading();
    }

    private void updateInstallmentText() {
        mTxtPickInstallments.setText(installmentOptions[installmentIndex]);
    }

    /**
     * For billet, a CPF is needed only when the stored user has none; the masked text must then be
     * non-blank and pass FieldValidator.isValidCpf. For credit card, a selected card is required,
     * and the warning depends on whether the list is empty or merely has no card chosen.
     */
    private boolean validateForm() {
        if (PaymentType.BILLET.equals(paymentType)) {
            String cpf = PreferencesWrapper.getInstance().getUser().getCpf();

            if (StringUtils.isBlank(cpf)) {
                if (StringUtils.isBlank(mEdtCpf.getText().toString())) {
                    ToastUtils.showWarning(getActivity(), getString(R.string.payment_warn_cpf_required));
                    return false;
                } else if (!FieldValidator.isValidCpf(mEdtCpf.getText().toString())) {
                    ToastUtils.showWarning(getActivity(), getString(R.string.payment_warn_cpf_invalid));
                    return false;
                }
            }
        } else {
            if (selectedCard == null) {
                if (cardsAdapter.getItemCount() == 0) {
                    ToastUtils.showWarning(getActivity(), getString(R.string.payment_warn_insert_card));
                } else {
                    ToastUtils.showWarning(getActivity(), getString(R.string.payment_warn_select_card));
                }
                return false;
            }
        }

        return true;
    }

    @OnClick(R.id.advertise_plan_payment_btn_finish)
    public void onPressedFinish() {
        // Stops before the keyboard or the dialog when validation fails, so a rejected form stays
        // as typed.
        if (!validateForm()) return;

        KeyboardUtils.hideKeyboard(requireActivity(), getView());
        // Cancel only dismisses the dialog; Confirm dismisses it and then sends the payment
        // through onConfirmDialog.
        DialogFactory.createTwoButtonDialog(requireActivity(),
                getString(R.string.advertise_plan_payment_dialog_confirm_title),
                getString(R.string.advertise_plan_payment_dialog_confirm_text),
                (d, i) -> d.dismiss(),
                getString(R.string.label_cancel),
                (d, i) -> onConfirmDialog(d, i),
                getString(R.string.label_confirm)).show();
    }

    private void onConfirmDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        sendPayment();
    }

    @OnClick(R.id.advertise_plan_payment_layout_pick_installments)
    public void onPressedPickInstallments() {
        if (installmentOptions == null) return;

        // The current choice is preselected, and tapping an option applies it at once through
        // onInstallmentSelected.
        DialogFactory.createSingleChoiceDialog(requireContext(),
                getString(R.string.payment_dialog_installments_title),
                (d, i) -> d.dismiss(),
                getString(R.string.label_cancel),
                installmentOptions,
                installmentIndex,
                (d, i) -> onInstallmentSelected(d, i)).show();

    }

    private void onInstallmentSelected(DialogInterface dialog, int which) {
        installmentIndex = which;
        updateInstallmentText();
        dialog.dismiss();
    }

    @OnClick({R.id.advertise_plan_payment_layout_tab_card, R.id.advertise_plan_payment_layout_tab_billet})
    public void onPressedTabs(View view) {
        // Acts only when the tapped tab differs from the current type, so tapping the active tab
        // does nothing. The separator keeps an xlarge bottom margin; its top margin is micro for
        // card and xlarge for billet.
        if (view.getId() == R.id.advertise_plan_payment_layout_tab_card && paymentType == PaymentType.BILLET) {
            showCreditCardLayout();

            mLayoutTabBillet.setBackgroundResource(R.color.background);
            mTxtTabBillet.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_background));

            mLayoutTabCreditCard.setBackgroundResource(R.color.secondary);
            mTxtTabCreditCard.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_secondary));

            paymentType = PaymentType.CREDI_CARD;

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mViewSeparator.getLayoutParams();
            params.setMargins(0, (int) getResources().getDimension(R.dimen.padding_or_margin_micro), 0, (int) getResources().getDimension(R.dimen.padding_or_margin_xlarge));
            mViewSeparator.setLayoutParams(params);

        } else if (view.getId() == R.id.advertise_plan_payment_layout_tab_billet && paymentType == PaymentType.CREDI_CARD) {
            showBilletLayout();

            mLayoutTabBillet.setBackgroundResource(R.color.secondary);
            mTxtTabBillet.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_secondary));

            mLayoutTabCreditCard.setBackgroundResource(R.color.background);
            mTxtTabCreditCard.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_background));

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mViewSeparator.getLayoutParams();
            params.setMargins(0, (int) getResources().getDimension(R.dimen.padding_or_margin_xlarge), 0, (int) getResources().getDimension(R.dimen.padding_or_margin_xlarge));
            mViewSeparator.setLayoutParams(params);

            paymentType = PaymentType.BILLET;
        }
    }

    /**
     * Callback from CreditCardsOptionsAdapter that stores the tapped card and marks its row as
     * selected.
     */
    private void onCardSelected(int position, CreditCard creditCard) {
        selectedCard = creditCard;

        cardsAdapter.selectCard(position);
    }

    @OnClick(R.id.advertise_plan_payment_btn_new_card)
    protected void onNewCreditCardPressed() {
        // The request code here must match the check in onActivityResult.
        startActivityForResult(AddCreditCardActivity.createJustToUseIntent(getActivity()), 2131);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as a cancel, leaves the list and the selection unchanged.
        if (requestCode == 2131 && resultCode == Activity.RESULT_OK) {
            CreditCard creditCard = (CreditCard) data.getSerializableExtra("PARAM_CREDIT_CARD_RESPONSE");

            // The new card becomes the selected one. Position 0 means the list was empty, so only
            // the list is shown; a later position means there are now several cards, so the label
            // is shown too.
            int position = cardsAdapter.addCard(creditCard);
            selectedCard = cardsAdapter.selectCard(position);

            if (position == 0) {
                mRcvCards.setVisibility(View.VISIBLE);
            } else if (position > 0) {
                mLabelCreditCard.setVisibility(View.VISIBLE);
            }
        }
    }

    private void sendPayment() {
        // The progress dialog stays up until one of the two callbacks dismisses it.
        showProgressDialog(getString(R.string.advertise_plan_payment_sending));

        AdvertisePayment advertisePayment;

        if (PaymentType.BILLET.equals(paymentType)) {
            // The mask is removed by normalizing to alphanumerics; the value is null when the
            // field is blank, which validateForm allows only when the stored user already has a
            // CPF.
            String cpf = StringUtils.isNotBlank(mEdtCpf.getText().toString()) ? StringUtils2.normalizeToAlphanumeric(mEdtCpf.getText().toString()) : null;
            advertisePayment = new AdvertisePayment(plan.getResourceUri(), new PaymentData("billet", cpf));
        } else {
            String cardCvv = StringUtils.trim(selectedCard.getCvv());
            // The expiry month and year are stored as strings and must be numeric for
            // Integer.valueOf.
            Integer cardExpirationMonth = Integer.valueOf(selectedCard.getExpirationMonth());
            Integer cardExpirationYear = Integer.valueOf(selectedCard.getExpirationYear());
            // The installment count is one-based: index 2 sends 3.
            advertisePayment = new AdvertisePayment(plan.getResourceUri(), new PaymentData("credit", selectedCard.getName(), selectedCard.getNumberWithoutMask(), cardCvv, cardExpirationYear, cardExpirationMonth, installmentIndex + 1));
        }

        // Stored in the field so that onDestroy can cancel it.
        call = RetrofitClient.create2(VelreRixApi.class).sendAdvertisePayment(advertisePayment);
        call.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                dismissProgressDialog();

                if (response.isSuccessful()) {
                    if (PaymentType.BILLET.equals(paymentType)) {
                        // Copies a CPF that was sent onto the preference user object, which
                        // showBilletLayout and validateForm read.
                        if (StringUtils.isNotBlank(advertisePayment.getPaymentData().getCpf())) {
                            PreferencesWrapper.getInstance().getUser().setCpf(advertisePayment.getPaymentData().getCpf());
                        }

                        try {
                            // A body that cannot be parsed, or a null body, lands in the catch
                            // block below, which still reports success with a plain dialog.
                            PaymentBilletSuccess paymentBilletSuccess = new Gson().fromJson(response.body(), PaymentBilletSuccess.class);


                            double amount = plan.getTotalYearPrice();
                            String title = getString(R.string.advertise_toolbar_title);
                            String message = getString(R.string.advertise_plan_payment_msg_copy_billet_sent_successfully);
                            // Opens the billet screen with the returned digits and the plan's
                            // yearly price before closing this flow.
                            PaymentBilletSuccessActivity.startWithoutEndMessage(requireContext(), title, message, paymentBilletSuccess.getDigits(), amount);


                            requireActivity().finish();
                        } catch (Exception e) {
                            String message = getString(R.string.advertise_plan_payment_msg_billet_sent_successfully);
                            DialogFactory.createTitleMessageDialog(requireContext(), "Sucesso", message, (dial, whi) -> onBilletDialogOk(dial, whi), "Ok").show();
                        }

                    } else {
                        String message = getString(R.string.advertise_plan_payment_msg_credit_card_sent_successfully);
                        DialogFactory.createTitleMessageDialog(requireContext(), "Sucesso", message, (dialog, which) -> onCreditCardDialogOk(dialog, which), "Ok").show();
                    }
                } else {
                    // For a non-2xx response, the message comes from the error body, with the
                    // generic string as fallback; the form stays open so the user can retry.
                    Message message = ResponseUtils.getErrorMessage(response, getString(R.string.advertise_plan_payment_msg_error));
                    ToastUtils.showErrorMessage(requireActivity(), message.getError().getMessage());
                }
            }

            private void onBilletDialogOk(DialogInterface dial, int whi) {
                dial.dismiss();

                requireActivity().finish();
            }

            private void onCreditCardDialogOk(DialogInterface dialog, int which) {
                dialog.dismiss();

                requireActivity().finish();
            }

            // Network or conversion failures show a generic error and leave the form unchanged for
            // another attempt.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showError(requireActivity(), R.string.error_internet_generic);
            }
        }, this));
    }
}
