/*
 * Applies a TextTemplate pattern to an EditText as its text grows, writing the formatted text back
 * and suppressing the change event that this write itself triggers.
 */
package br.com.velrerix.presentation.pagination;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import br.com.velrerix.presentation.utils.TextTemplate;

public class MaskTextWatcher implements TextWatcher {

    private String pattern;
    private EditText editText;

    /**
     * True between this watcher's own setText and the callback it produces.
     */
    private boolean skipNextChange;
    /**
     * Set by setPattern to force a reformat on the next change even when the text got shorter.
     */
    private boolean patternChanged = false;
    private String previousText = "";

    public MaskTextWatcher(String pattern, EditText editText) {
        this.pattern = pattern;
        this.editText = editText;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
        patternChanged = true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String text = TextTemplate.normalizeText(charSequence.toString());
        String newText = null;

        // The change caused by our own setText call is only recorded
        if (skipNextChange) {
            previousText = text;
            skipNextChange = false;
            return;
        }

        // Same-length or shorter text is written back unformatted; longer text, or any text after
        // a pattern change, is rebuilt from the normalized text.
        if (!patternChanged && text.length() <= previousText.length()) {
            newText = charSequence.toString();
        } else {
            patternChanged = false;
            newText = TextTemplate.formatTemplate(pattern, text);
        }

        skipNextChange = true;

        if (editText != null) {
            editText.setText(newText);
            editText.setSelection(newText.length());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
