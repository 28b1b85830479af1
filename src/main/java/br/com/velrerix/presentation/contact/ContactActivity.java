/*
 * Lets the user write a subject and message and hands them to an email app addressed to the user's
 * tertiary group. The binding class wires the two text fields and the send button, and a press on
 * the button runs onClick. onClick reads the stored user, builds a mailto ACTION_SENDTO intent
 * from the field texts and shows an app chooser. onCreate records the screen view and sets up the
 * action bar.
 */
package br.com.velrerix.presentation.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.TertiaryGroup;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class ContactActivity extends BaseOldActivity implements View.OnClickListener {

    @BindView(R.id.contact_txt_subject) protected EditText subjectEditText;
    @BindView(R.id.contact_txt_message) protected EditText messageEditText;

    @Override
    protected String getActivityTitle() {
        // A caller may override the toolbar title with an EXTRA_TITLE string; without that extra
        // the contact_title resource is used.
        if (getIntent().hasExtra("EXTRA_TITLE")) {
            return getIntent().getStringExtra("EXTRA_TITLE");
        }

        return getString(R.string.contact_title);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact;
    }

    @Override
    @OnClick(R.id.contact_btn_send)
    public void onClick(View v) {
        BasicUserPerson person = PreferencesWrapper.getInstance().getBasicUserPerson();
        TertiaryGroup tertiaryGroup = person == null ? null : person.getTertiaryGroup();
        // With no tertiary group the recipient array still has one entry, an empty string, so the
        // email app opens with subject and text filled but no address.
        String email = tertiaryGroup == null ? "" : tertiaryGroup.getEmail();

        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // The bare mailto: data limits ACTION_SENDTO to apps that handle the mailto scheme; the
        // recipient travels in EXTRA_EMAIL rather than in the URI.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectEditText.getText().toString());
        emailIntent.putExtra(Intent.EXTRA_TEXT, messageEditText.getText().toString());
        // createChooser makes the user pick an app each time instead of falling through to a saved
        // default.
        startActivity(Intent.createChooser(emailIntent, "Enviar email usando: "));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenTracker.trackScreen(this, "Fale Conosco");
        setupActionBar();
    }
}
