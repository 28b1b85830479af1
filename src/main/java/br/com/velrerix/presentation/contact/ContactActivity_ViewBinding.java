/*
 * Connects a ContactActivity to its inflated layout. The constructor looks up the subject and
 * message fields and the send button in source, and attaches a listener that forwards clicks to
 * target.onClick; unbind undoes all of this. The constructor must run before the activity reads
 * its fields, and unbind may run only once.
 */
package br.com.velrerix.presentation.contact;

import android.view.View;
import android.widget.EditText;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactActivity_ViewBinding extends BaseOldActivity_ViewBinding {
    private ContactActivity target;

    private View sendButtonView;

    public ContactActivity_ViewBinding(final ContactActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.subjectEditText = Utils.findRequiredViewAsType(source, R.id.contact_txt_subject, "field 'subjectEditText'", EditText.class);
        target.messageEditText = Utils.findRequiredViewAsType(source, R.id.contact_txt_message, "field 'messageEditText'", EditText.class);
        // The send button is kept in sendButtonView only so unbind can detach its listener; the
        // activity has no field for it.
        view = Utils.findRequiredView(source, R.id.contact_btn_send, "method 'onClick'");
        sendButtonView = view;
        // The debouncing listener ignores a second tap arriving right after the first, so a double
        // tap does not open two choosers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ContactActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subjectEditText = null;
        target.messageEditText = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;

        super.unbind();
    }
}
