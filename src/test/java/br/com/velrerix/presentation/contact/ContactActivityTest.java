/*
 * Checks the contact screen's send button: the send helper fills subject and message, clicks send,
 * and unwraps the email intent from the chooser that the screen starts. Logged in, the recipient
 * is the user's congregation address; logged out, the recipient array holds a single empty entry.
 */
package br.com.velrerix.presentation.contact;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.testing.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void sendWritesAnEmailToTheUsersCongregation() throws Exception {
        standIn.logIn();
        Intent email = send("Visita", "Gostaria de receber uma visita.");
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[]{"sede@church.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Visita", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Gostaria de receber uma visita.", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void loggedOutTheEmailHasNoRecipient() {
        assertArrayEquals(new String[]{""}, send("Dúvida", "Qual o horário do culto?").getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    /**
     * Runs the main looper after the click so the chooser is started before it is read; the
     * assertion rejects any started intent that is not a chooser.
     */
    private static Intent send(String subject, String message) {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        activity.subjectEditText.setText(subject);
        activity.messageEditText.setText(message);
        activity.findViewById(R.id.contact_btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
