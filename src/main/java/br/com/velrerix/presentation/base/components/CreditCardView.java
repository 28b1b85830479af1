/*
 * Credit card form: number, printed name, expiry (MM/YY) and CVV, each masked while typed. The
 * brand is told from the number's leading digits. isValid marks the wrong fields and tells
 * whether all four hold; the card is then read as a CreditCard or as a CreditCardUI.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import br.com.velrerix.format.FieldValidator;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.models.CreditCard;
import br.com.velrerix.models.CreditCardFlag;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.pagination.MaskTextWatcher;
import br.com.velrerix.presentation.payment.CreditCardUI;
import br.com.velrerix.presentation.payment.FlagUI;

/**
 * Each of the four fields is kept twice: its TextInputLayout, which shows that field's error, and
 * its EditText, which holds the text. All eight are set once, in the constructor.
 */
public class CreditCardView extends LinearLayout {
    private final TextInputLayout numberLayout;
    private final TextInputLayout nameLayout;
    private final TextInputLayout expiryLayout;
    private final TextInputLayout cvvLayout;
    private final EditText numberText;
    private final EditText nameText;
    private final EditText expiryText;
    private final EditText cvvText;

    public CreditCardView(Context context) {
        this(context, null);
    }

    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.component_credit_card_view, this);
        numberLayout = findViewById(R.id.credit_card_view_til_number);
        nameLayout = findViewById(R.id.credit_card_view_til_name);
        expiryLayout = findViewById(R.id.credit_card_view_til_expiry);
        cvvLayout = findViewById(R.id.credit_card_view_til_cvv);
        // The edit fields are taken from their TextInputLayouts rather than found by id, so only
        // the four layouts need ids in component_credit_card_view.
        numberText = numberLayout.getEditText();
        nameText = nameLayout.getEditText();
        expiryText = expiryLayout.getEditText();
        cvvText = cvvLayout.getEditText();
        // Number mask of four groups of four digits. The text is passed through
        // normalizeToAlphanumeric before it is measured or parsed.
        numberText.addTextChangedListener(new MaskTextWatcher("#### #### #### ####", numberText));
        // Expiry mask: two digits, a slash, then two digits.
        expiryText.addTextChangedListener(new MaskTextWatcher("##/##", expiryText));
    }

    /**
     * Every field is checked, and every layout's error is set or cleared, on each call with no
     * early return, so all wrong fields are marked at once. The result is true only when all four
     * pass.
     */
    public boolean isValid() {
        String number = StringUtils2.normalizeToAlphanumeric(numberText.getText().toString());
        String expiry = expiryText.getText().toString();
        String cvv = cvvText.getText().toString();
        // Only a minimum is checked: 13 characters pass, and so do the 16 digits the mask allows.
        boolean numberValid = number.length() >= 13;
        boolean nameValid = StringUtils2.isNotNullOrEmpty(nameText.getText().toString())
                && FieldValidator.isValidShortText(nameText.getText().toString());
        boolean expiryValid = StringUtils2.isNotNullOrEmpty(expiry) && FieldValidator.isValidCardExpiry(expiry);
        // At least three characters are needed, so four-digit codes pass too.
        boolean cvvValid = cvv.length() >= 3;
        // A null error removes any message left by an earlier call.
        numberLayout.setError(numberValid ? null : getContext().getString(R.string.credit_card_view_error_number));
        nameLayout.setError(nameValid ? null : getContext().getString(R.string.credit_card_view_error_name));
        expiryLayout.setError(expiryValid ? null : getContext().getString(R.string.credit_card_view_error_expiry));
        cvvLayout.setError(cvvValid ? null : getContext().getString(R.string.credit_card_view_error_cvv));
        return numberValid && nameValid && expiryValid && cvvValid;
    }

    /**
     * Passes the number as typed, without the normalizeToAlphanumeric step that getCreditCardUI
     * applies, and works out the brand again from the current text.
     */
    public CreditCard getCreditCard() {
        return new CreditCard(numberText.getText().toString(), expiryText.getText().toString(),
                cvvText.getText().toString(), nameText.getText().toString(), getFlag());
    }

    /**
     * The brand is mapped to FlagUI by constant name, so FlagUI needs a constant for every
     * CreditCardFlag value, or valueOf throws IllegalArgumentException. Only the name is trimmed.
     */
    public CreditCardUI getCreditCardUI() {
        return new CreditCardUI(null, nameText.getText().toString().trim(),
                StringUtils2.normalizeToAlphanumeric(numberText.getText().toString()),
                expiryText.getText().toString(), cvvText.getText().toString(), FlagUI.valueOf(getFlag().name()));
    }

    /**
     * Empties every field and clears every error, as after construction.
     */
    public void clearForm() {
        for (EditText text : new EditText[]{numberText, nameText, expiryText, cvvText}) {
            text.setText("");
        }
        for (TextInputLayout layout : new TextInputLayout[]{numberLayout, nameLayout, expiryLayout, cvvLayout}) {
            layout.setError(null);
        }
    }

    /**
     * 4: Visa; 51-55 and 2221-2720: Mastercard; 34, 37: American Express; 36, 38, 300-305: Diners.
     */
    private CreditCardFlag getFlag() {
        String number = StringUtils2.normalizeToAlphanumeric(numberText.getText().toString());
        // Prefixes of two, three and four characters are parsed once, each set to -1 when the
        // number is shorter, so a short number fails every range below. For example, 5412 gives
        // two = 54, so Mastercard; 2221 gives four = 2221, so Mastercard; 3012 gives three = 301,
        // so Diners.
        int two = number.length() >= 2 ? Integer.parseInt(number.substring(0, 2)) : -1;
        int three = number.length() >= 3 ? Integer.parseInt(number.substring(0, 3)) : -1;
        int four = number.length() >= 4 ? Integer.parseInt(number.substring(0, 4)) : -1;
        // The tests run from Visa to Diners and the first match wins. Anything unmatched, an empty
        // number included, is UNKNOWN.
        if (number.startsWith("4")) return CreditCardFlag.VISA;
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) return CreditCardFlag.MASTERCARD;
        if (two == 34 || two == 37) return CreditCardFlag.AMEX;
        if (two == 36 || two == 38 || (three >= 300 && three <= 305)) return CreditCardFlag.DINERS;
        return CreditCardFlag.UNKNOWN;
    }
}
