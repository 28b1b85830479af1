/*
 * Wraps a MaskTextWatcher and switches its pattern by length: when the field holds exactly
 * MAX_DIGITS alphanumeric characters the hyphen moves one place right, and dropping below that
 * restores the shorter layout. The constructor registers only the inner mask watcher on the
 * EditText.
 */
package br.com.velrerix.presentation.pagination;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import br.com.velrerix.format.StringUtils2;

public class PhoneMaskTextWatcher implements TextWatcher {

    private static int MAX_DIGITS = 11;

    private MaskTextWatcher maskTextWatcher;
    private EditText editText;

    private boolean isLongMask = false;

    public PhoneMaskTextWatcher(EditText editText) {
        this.editText = editText;
        maskTextWatcher = new MaskTextWatcher("(##)$####-#####", editText);
        editText.addTextChangedListener(maskTextWatcher);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Reads the field itself rather than charSequence and counts only alphanumeric characters;
        // lengths above 11 leave the pattern untouched.
        String text = StringUtils2.normalizeToAlphanumeric(editText.getText().toString());

        if (text.length() == MAX_DIGITS) {
            // The mask watcher is detached while its pattern is swapped, then added back to the
            // field.
            editText.removeTextChangedListener(maskTextWatcher);
            maskTextWatcher.setPattern("(##)$#####-####");
            editText.addTextChangedListener(maskTextWatcher);
            isLongMask = true;
        } else if (text.length() < MAX_DIGITS) {
            if (isLongMask) {
                editText.removeTextChangedListener(maskTextWatcher);
                maskTextWatcher.setPattern("(##)$####-#####");
                editText.addTextChangedListener(maskTextWatcher);
                isLongMask = false;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
