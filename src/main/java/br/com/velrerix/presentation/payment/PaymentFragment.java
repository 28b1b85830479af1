/*
 * Base screen for entering a payment, either by bank slip or by saved credit card; subclasses
 * supply only submitPayment. The owner must call setWizard once the views exist. It picks the
 * billet layout, with an optional CPF field, or the card layout, with installments and the card
 * list from CreditCardCache. Pressing finish runs validateInput, requires a logged-in user and
 * asks for confirmation; sendPayment then builds PaymentData from the fields and passes it to
 * submitPayment. Login and card creation happen in other activities, whose results come back
 * through onActivityResult, which resumes the interrupted step.
 */
package br.com.velrerix.presentation.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.cache.CreditCardCache;
import br.com.velrerix.format.AppLogger;
import br.com.velrerix.format.FieldValidator;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.CreditCard;
import br.com.velrerix.models.PaymentData;
import br.com.velrerix.models.PaymentOptions;
import br.com.velrerix.models.PaymentType;
import br.com.velrerix.models.PaymentWizard;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.creditcard.AddCreditCardActivity;
import br.com.velrerix.presentation.user.login.LoginActivity;
import br.com.velrerix.presentation.utils.DrawableUtils;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.KeyboardUtils;
import br.com.velrerix.presentation.utils.TextTemplate;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.ui.base.BaseFragment;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;
import br.com.velrerix.presentation.pagination.CurrencyTextWatcher;
import br.com.velrerix.presentation.pagination.MaskTextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public abstract class PaymentFragment extends BaseFragment {
    public static final String LOG_TAG = AppLogger.getTag(PaymentFragment.class);

    @BindView(R.id.payment_edt_amount)
    protected EditText mEdtAmount;
    @BindView(R.id.payment_edt_cpf)
    protected EditText mEdtCpf;
    @BindView(R.id.payment_txt_label_credit_card)
    protected TextView mLabelCreditCard;
    @BindView(R.id.payment_txt_new_credit_card)
    protected TextView mLabelInsertCreditCard;
    @BindView(R.id.payment_txt_pick_installments)
    protected TextView mTxtPickInstallments;
    @BindView(R.id.payment_rcv_cards)
    PowerfulRecyclerView mRcvCards;
    @BindView(R.id.payment_txt_label_amount)
    protected TextView mTxtLabelAmount;
    @BindView(R.id.payment_layout_credit_card_info)
    protected View mLayoutCreditCardInfo;

    /**
     * Created once by setupCardsList and still null while only the billet layout has been set up.
     */
    CreditCardsOptionsAdapter cardsAdapter;

    protected PaymentWizard paymentWizard;
    protected TextWatcher amountTextWatcher;

    /**
     * Zero-based index into installmentOptions; the installment count sent is this value plus one.
     */
    private int selectedInstallment;
    /**
     * Stays null when the options allow at most one installment, which turns the picker into a
     * no-op.
     */
    private String[] installmentOptions;
    /**
     * Card the payment is charged to; null until the user taps one or loadCards auto-selects a
     * sole card.
     */
    private CreditCard selectedCard;
    /**
     * Null when nobody is logged in; onNewCreditCardPressed uses this to require login first.
     */
    private Long userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createContentView(inflater, container, savedInstanceState, R.layout.fragment_payment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupAmountHint();
        setupTextWatchers();
        setupInsertCardLabel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before the views exist, so only the user id is read here.
        BasicUserPerson userPerson = PreferencesWrapper.getInstance().getBasicUserPerson();
        if (userPerson != null) {
            userId = userPerson.getId();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Return from the login started by showLoginDialog. The billet fields are rebuilt because
        // CPF visibility depends on the now logged-in user, then the interrupted finish is
        // retried.
        if ((requestCode == 8932) && (resultCode == Activity.RESULT_OK)) {
            if (PaymentType.BILLET.equals(paymentWizard.getPaymentType())) {
                setupBilletFields();
            }

            onPressedFinish();
        }

        // Return from the login started by onNewCreditCardPressed: userId is refreshed and card
        // creation is reopened.
        if ((requestCode == 8935) && (resultCode == Activity.RESULT_OK)) {
            userId = PreferencesWrapper.getInstance().getBasicUserPerson().getId();

            onNewCreditCardPressed();
        } else if ((requestCode == 2131) && (resultCode == Activity.RESULT_OK)) {
            // A newly added card comes back under this extra; it is appended and selected at once.
            CreditCard card = (CreditCard) data.getSerializableExtra("PARAM_CREDIT_CARD_RESPONSE");

            int position = cardsAdapter.addCard(card);

            selectedCard = cardsAdapter.selectCard(position);

            // Position 0 means the list was empty and hidden by loadCards, so the list is shown.
            // From the second card on, the label that loadCards hides for a single card is shown.
            if (position == 0) {
                mRcvCards.setVisibility(View.VISIBLE);
            } else if (position > 0) {
                mLabelCreditCard.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick
    protected void onNewCreditCardPressed() {
        // Without a user id the card screen is not opened; the dialog starts login with request
        // code 8935, handled in onActivityResult.
        if (userId == null) {
            Dialog dialog = DialogFactory.createLoginRequiredDialogWithListener(requireActivity(),
                    (dialogInterface, i) -> {
                        startActivityForResult(LoginActivity.createIntent(requireActivity(), 8935), 8935);

                        dialogInterface.dismiss();
                    });

            dialog.show();

            return;
        }

        // The result, under request code 2131, carries the new card back to onActivityResult.
        startActivityForResult(AddCreditCardActivity.createJustToUseIntent(requireActivity()), 2131);
    }

    protected void setupInsertCardLabel() {
        Drawable icon = DrawableUtils.getTintedDrawable(
                requireContext(),
                R.drawable.ic_credit_card_plus,
                R.color.on_background);

        mLabelInsertCreditCard.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
    }

    protected void setupAmountHint() {
        mTxtLabelAmount.setText(R.string.payment_hint_enter_value);
    }

    /**
     * Must be called after the views are bound, since both branches change view visibility.
     * Calling it again in card mode does not reload cards, because setupCardsList builds the
     * adapter only once.
     */
    public void setWizard(PaymentWizard wizard) {
        paymentWizard = wizard;

        if (PaymentType.BILLET.equals(wizard.getPaymentType())) {
            setupBilletFields();
        } else {
            setupCreditCardFields();
        }
    }

    @OnClick
    protected void onPressedFinish() {
        // Input is checked before the login check; a missing user opens login, whose result
        // re-enters this method.
        if (!validateInput()) {
            return;
        }

        KeyboardUtils.hideKeyboard(requireActivity(), getView());

        BasicUserPerson userPerson = PreferencesWrapper.getInstance().getBasicUserPerson();

        if (userPerson == null) {
            showLoginDialog();

            return;
        }

        Dialog dialog = DialogFactory.createTwoButtonDialog(requireActivity(),
                getString(R.string.payment_dialog_confirm_title),
                getString(R.string.payment_dialog_confirm_text),
                (dialog12, which) -> dialog12.dismiss(),
                getString(R.string.label_cancel),
                this::onConfirmPayment,
                getString(R.string.label_confirm));

        dialog.show();
    }

    private void onConfirmPayment(DialogInterface dialog, int which) {
        dialog.dismiss();

        sendPayment();
    }

    private void sendPayment() {
        showProgressDialog(getString(R.string.payment_sending));

        // Formatting and every R character are stripped before parsing; the value is divided by
        // 100 below, so a parsed 1234 is sent as 12.34.
        double amount = Double.parseDouble(
                StringUtils.remove(TextTemplate.normalizeText(mEdtAmount.getText().toString()), "R"));

        if (PaymentType.BILLET.equals(paymentWizard.getPaymentType())) {
            // A blank CPF field sends null; this is the case whenever the field was hidden because
            // the profile already has a CPF.
            String cpf = StringUtils.isNotBlank(mEdtCpf.getText().toString()) ?
                    StringUtils2.normalizeToAlphanumeric(mEdtCpf.getText().toString()) :
                    null;

            PaymentData paymentData = new PaymentData(
                    "billet",
                    amount / 100.0,
                    cpf);

            submitPayment(paymentData);
        } else {
            // validateInput has already made sure selectedCard is not null on this branch.
            String cvv = StringUtils.trim(selectedCard.getCvv());

            Integer expirationMonth = Integer.valueOf(selectedCard.getExpirationMonth());
            Integer expirationYear = Integer.valueOf(selectedCard.getExpirationYear());

            // The installment count sent is one-based: index 0 (in cash) sends 1, and index 2
            // sends 3.
            PaymentData paymentData = new PaymentData(
                    "credit",
                    amount / 100.0,
                    selectedCard.getName(),
                    selectedCard.getNumberWithoutMask(),
                    cvv,
                    expirationYear,
                    expirationMonth,
                    selectedInstallment + 1);

            submitPayment(paymentData);
        }
    }

    protected abstract void submitPayment(PaymentData paymentData);

    @OnClick
    public void onPressedPickInstallments() {
        // Null when the options allow one installment or fewer, so there is nothing to pick.
        if (installmentOptions == null) {
            return;
        }

        Dialog dialog = DialogFactory.createSingleChoiceDialog(requireContext(),
                getString(R.string.payment_dialog_installments_title),
                (dialog13, which) -> dialog13.dismiss(),
                getString(R.string.label_cancel),
                installmentOptions,
                selectedInstallment,
                this::onInstallmentSelected);

        dialog.show();
    }

    private void onInstallmentSelected(DialogInterface dialog, int which) {
        // The dialog's chosen index is stored directly, since it lines up with installmentOptions.
        selectedInstallment = which;

        updateInstallmentsLabel();

        dialog.dismiss();
    }

    private void setupTextWatchers() {
        amountTextWatcher = new CurrencyTextWatcher(mEdtAmount);
        mEdtAmount.addTextChangedListener(amountTextWatcher);

        TextWatcher cpfTextWatcher = new MaskTextWatcher("###.###.###-##", mEdtCpf);
        mEdtCpf.addTextChangedListener(cpfTextWatcher);
    }

    private void setupBilletFields() {
        mLayoutCreditCardInfo.setVisibility(View.GONE);

        BasicUserPerson userPerson = PreferencesWrapper.getInstance().getBasicUserPerson();

        // The CPF field is shown only for a logged-in user with no stored CPF; validateInput uses
        // the same condition when it requires the field.
        if ((userPerson == null) || StringUtils.isNotBlank(userPerson.getCpf())) {
            mEdtCpf.setVisibility(View.GONE);
        } else {
            mEdtCpf.setVisibility(View.VISIBLE);
        }
    }

    private void setupCreditCardFields() {
        mEdtCpf.setVisibility(View.GONE);
        mLayoutCreditCardInfo.setVisibility(View.VISIBLE);

        // Reset so the label starts at the in-cash text before the options are rebuilt.
        selectedInstallment = 0;
        updateInstallmentsLabel();
        buildInstallmentOptions();
        setupCardsList();
    }

    private void setupCardsList() {
        if (cardsAdapter == null) {
            // A tap sets selectedCard and then moves the highlight; the adapter does not select on
            // its own.
            cardsAdapter = new CreditCardsOptionsAdapter((position, card) -> onCardSelected(position, card));

            mRcvCards.setLayoutManager(new LinearLayoutManager(requireContext()));
            mRcvCards.setAdapter(cardsAdapter);
            mRcvCards.getRecyclerView().addItemDecoration(
                    new RowSpacingDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_small), false));

            loadCards();
        }
    }

    private void onCardSelected(int position, CreditCard card) {
        this.selectedCard = card;
        cardsAdapter.selectCard(position);
    }

    private void loadCards() {
        mRcvCards.s();

        List<CreditCard> cards = CreditCardCache.getCards(userId);

        // With no cards, both the list and its label are hidden. A single card is selected
        // automatically with the label hidden. Several cards show the label and wait for a tap.
        if (cards.isEmpty()) {
            mLabelCreditCard.setVisibility(View.GONE);
            mRcvCards.setVisibility(View.GONE);
        } else {
            mRcvCards.setVisibility(View.VISIBLE);
            cardsAdapter.setCards(cards);

            if (cards.size() == 1) {
                mLabelCreditCard.setVisibility(View.GONE);

                selectedCard = cardsAdapter.selectCard(0);
            } else {
                mLabelCreditCard.setVisibility(View.VISIBLE);
            }
        }

        mRcvCards.f();
    }

    private void buildInstallmentOptions() {
        PaymentOptions paymentOptions = paymentWizard.getPaymentOptions();

        if (paymentOptions.isCreditCard()) {
            // With 3 installments the array becomes the in-cash text followed by the times text
            // for 2 and for 3.
            if (paymentOptions.getInstallments() <= 1) {
                selectedInstallment = 0;
            } else {
                installmentOptions = new String[paymentOptions.getInstallments()];

                for (int i = 0; i < paymentOptions.getInstallments(); i++) {
                    if (i == 0) {
                        installmentOptions[i] = getString(R.string.payment_hint_in_cash);
                    } else {
                        installmentOptions[i] = getString(R.string.payment_hint_times, i + 1);
                    }
                }
            }
        }
    }

    private void updateInstallmentsLabel() {
        // Index 0 shows the in-cash text; index 2 shows the times text with 3.
        if (selectedInstallment + 1 <= 1) {
            mTxtPickInstallments.setText(getString(R.string.payment_hint_in_cash));
        } else {
            mTxtPickInstallments.setText(
                    getString(R.string.payment_hint_times, selectedInstallment + 1));
        }
    }

    private boolean validateInput() {
        if (StringUtils.isBlank(mEdtAmount.getText().toString())) {
            ToastUtils.showWarning(requireActivity(), getString(R.string.payment_warn_amount_required));

            mEdtAmount.requestFocus();

            return false;
        }

        // For billets a CPF is required only when the logged-in user has none on file. With no
        // user this check passes, and the login check in onPressedFinish catches that case.
        if (PaymentType.BILLET.equals(paymentWizard.getPaymentType())) {
            BasicUserPerson userPerson = PreferencesWrapper.getInstance().getBasicUserPerson();

            if ((userPerson != null) && StringUtils.isBlank(userPerson.getCpf())) {
                if (StringUtils.isBlank(mEdtCpf.getText().toString())) {
                    ToastUtils.showWarning(requireActivity(), getString(R.string.payment_warn_cpf_required));

                    return false;
                } else if (!FieldValidator.isValidCpf(mEdtCpf.getText().toString())) {
                    ToastUtils.showWarning(requireActivity(), getString(R.string.payment_warn_cpf_invalid));

                    return false;
                }
            }

            return true;
        } else {
            if (selectedCard == null) {
                // Tells an empty list (asks the user to add a card) apart from an unselected one
                // (asks them to pick). cardsAdapter exists here because the card layout created
                // it.
                if (cardsAdapter.getItemCount() == 0) {
                    ToastUtils.showWarning(requireActivity(), getString(R.string.payment_warn_insert_card));
                } else {
                    ToastUtils.showWarning(requireActivity(), getString(R.string.payment_warn_select_card));
                }

                return false;
            } else {
                return true;
            }
        }
    }

    private void showLoginDialog() {
        // Request code 8932 brings the flow back to onActivityResult, which retries
        // onPressedFinish after login.
        Dialog dialog = DialogFactory.createLoginRequiredDialogWithListener(requireActivity(),
                (dialog1, which) -> {
                    startActivityForResult(LoginActivity.createIntent(requireActivity(), 8932), 8932);

                    dialog1.dismiss();
                });

        dialog.show();
    }
}
