/*
 * Collects a credit card from the form and either stores it for the current user or returns it to
 * the caller. The start methods and createJustToUseIntent pick the mode through the
 * PARAM_OPEN_LIST and PARAM_JUST_TO_USE extras, which onCreate reads into openList and justToUse
 * before adjusting the screen. In normal mode a valid card is saved and the screen closes, opening
 * the card list first when openList is set. In just-to-use mode the user is asked whether to store
 * the card. Either answer ends with RESULT_OK, the card in PARAM_CREDIT_CARD_RESPONSE and
 * PARAM_CREDIT_CARD_ADDED telling whether it was saved.
 */
package br.com.velrerix.presentation.creditcard;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.cache.CreditCardCache;
import br.com.velrerix.models.CreditCard;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.components.CreditCardView;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.KeyboardUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class AddCreditCardActivity extends BaseOldActivity {

    @BindView(R.id.add_credit_card_view_card) protected CreditCardView mCreditCard;
    @BindView(R.id.add_credit_card_txt_alert) protected TextView mTxtAlert;
    @BindView(R.id.add_credit_card_btn_save) protected Button mBtnSave;

    /**
     * Set from the intent in readExtras; when true, saveCard opens ListCreditCardActivity after
     * storing the card.
     */
    boolean openList;
    /**
     * When true, the save button reads as continue, the alert is hidden, and saving goes through
     * the confirmation dialog.
     */
    boolean justToUse;

    public static void start(Activity from) {
        Intent intent = new Intent(from, AddCreditCardActivity.class);
        from.startActivity(intent);
    }

    public static void startWithCardList(Activity from) {
        Intent intent = new Intent(from, AddCreditCardActivity.class);
        intent.putExtra("PARAM_OPEN_LIST", true);
        from.startActivity(intent);
    }

    /**
     * Returns the intent instead of starting it, so the caller can launch it and receive the
     * result set by the dialog handlers; openList is false, so no list screen opens.
     */
    public static Intent createJustToUseIntent(Activity activity) {
        Intent intent = new Intent(activity, AddCreditCardActivity.class);
        intent.putExtra("PARAM_OPEN_LIST", false);
        intent.putExtra("PARAM_JUST_TO_USE", true);

        return intent;
    }

    /**
     * Handles the decline answer: the card from the view is returned to the caller but never
     * stored.
     */
    private void onInsertDeclined(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The result reuses the launching intent, so any extras the caller sent come back together
        // with the answer.
        Intent intent = getIntent();
        intent.putExtra("PARAM_CREDIT_CARD_RESPONSE", mCreditCard.getCreditCard());
        intent.putExtra("PARAM_CREDIT_CARD_ADDED", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onInsertConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = getIntent();
        // saveCard stores the card before the result is built and returns the same object that
        // goes back to the caller.
        intent.putExtra("PARAM_CREDIT_CARD_RESPONSE", saveCard());
        intent.putExtra("PARAM_CREDIT_CARD_ADDED", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void readExtras() {
        // Missing extras default to false, so start(Activity) gives the plain save-and-close mode.
        openList = getIntent().getBooleanExtra("PARAM_OPEN_LIST", false);
        justToUse = getIntent().getBooleanExtra("PARAM_JUST_TO_USE", false);
    }

    private CreditCard saveCard() {
        // The card is keyed by the stored user's id, the same key ListCreditCardActivity uses for
        // reading and removal.
        Long userId = PreferencesWrapper.getInstance().getBasicUserPerson().getId();
        CreditCard card = mCreditCard.getCreditCard();

        CreditCardCache.addCard(userId, card);

        if (openList) {
            ListCreditCardActivity.start(this);
        }
        return card;
    }

    private void applyJustToUseMode() {
        if (justToUse) {
            mTxtAlert.setVisibility(View.GONE);
            mBtnSave.setText(R.string.add_credit_card_btn_continue);
        }
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.add_credit_card_title_toolbar);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_credit_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        readExtras();
        applyJustToUseMode();
    }

    @OnClick
    public void onSavePressed() {
        // An invalid card returns at once: the keyboard stays up and nothing is saved.
        if (!mCreditCard.isValid()) {
            return;
        }

        KeyboardUtils.hideKeyboard(this);

        // Outside just-to-use mode no result is set, so a caller expecting one gets the default
        // cancelled result.
        if (!justToUse) {
            saveCard();
            finish();
            return;
        }

        DialogFactory.createTwoButtonDialog(
                this,
                getString(R.string.add_credit_card_dialog_insert_title),
                getString(R.string.add_credit_card_dialog_insert_message),
                (dialog, which) -> onInsertDeclined(dialog, which),
                getString(R.string.add_credit_card_dialog_insert_btn_nok),
                (dialog, which) -> onInsertConfirmed(dialog, which),
                getString(R.string.add_credit_card_dialog_insert_btn_ok)
        ).show();
    }
}
