/*
 * Reformats an EditText's contents as currency while the user types and writes the formatted
 * result back with the cursor at the end.
 */
package br.com.velrerix.presentation.pagination;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import br.com.velrerix.format.CurrencyFormatter;
import br.com.velrerix.presentation.utils.TextTemplate;

import org.apache.commons.lang.StringUtils;

public class CurrencyTextWatcher implements TextWatcher {

    private EditText editText;

    /**
     * Text this watcher last wrote; an incoming change equal to it is ignored, as is blank text.
     */
    private String lastText;

    public CurrencyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (StringUtils.isNotBlank(charSequence.toString()) && !StringUtils.equals(lastText, charSequence.toString())) {
            // Detached while rewriting so the setText calls below do not re-enter this method.
            editText.removeTextChangedListener(this);
            // Every 'R' is removed from the normalized text and an empty result becomes "0";
            // Double.parseDouble throws NumberFormatException on any other non-numeric result.
            double current = Double.parseDouble(StringUtils.defaultIfEmpty(StringUtils.remove(
                    TextTemplate.normalizeText(charSequence.toString()), "R"), "0"));
            if (current == 0) {
                lastText = "";
                editText.setText(lastText);
            } else {
                // Typed digits are read as cents
                double amount = current / 100D;
                // A parsed 1234 gives amount 12.34, which CurrencyFormatter turns into the
                // displayed string.
                lastText = CurrencyFormatter.format(amount);
                editText.setText(lastText);
                editText.setSelection(lastText.length());
            }
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
