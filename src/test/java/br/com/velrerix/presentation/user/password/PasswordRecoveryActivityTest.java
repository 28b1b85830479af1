/*
 * Walks the password-recovery flow from the login screen to the local API server's answer. The
 * helper opens recovery through the forgot-password link, submits an e-mail, confirms the dialog
 * and waits for a toast. A registered e-mail must finish the screen and leave a request in the
 * server's password_email store. An unknown e-mail keeps the screen open with the server's
 * message.
 */
package br.com.velrerix.presentation.user.password;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.user.login.LoginActivity;
import br.com.velrerix.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryActivityTest {

    @Rule public StandIn standIn = new StandIn();

    /** From the login screen: forgot password, types the e-mail, sends and confirms. */
    private PasswordRecoveryActivity askForEmail(String email) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_txt_forgot_password).performClick();
        // The recovery screen is built from the intent the login started, so it receives whatever
        // the login put in that intent.
        Intent intent = shadowOf(login).getNextStartedActivity();
        PasswordRecoveryActivity recovery = Robolectric.buildActivity(PasswordRecoveryActivity.class, intent).setup().get();
        ((EditText) recovery.findViewById(R.id.password_recovery_edt_email)).setText(email);
        recovery.findViewById(R.id.password_recovery_btn_do_login).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Success and failure both end in a toast, so waiting for any toast covers both tests.
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        return recovery;
    }

    @Test
    public void aRegisteredEmailGetsTheResetEmail() {
        PasswordRecoveryActivity recovery = askForEmail(StandIn.LOGIN);

        assertEquals(recovery.getString(R.string.login_retrieve_password_text_email_sent_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(recovery.isFinishing());
        // The first request the server recorded carries the typed e-mail.
        assertEquals(StandIn.LOGIN, standIn.server().store().list("password_email").get(0).get("email").getAsString());
    }

    @Test
    public void anUnknownEmailShowsTheServersMessageAndStays() {
        PasswordRecoveryActivity recovery = askForEmail("ninguem@example.com");

        // On failure the toast shows the server's own text and the screen stays open.
        assertEquals("Não há cadastro com este e-mail.", ShadowToast.getTextOfLatestToast());
        assertFalse(recovery.isFinishing());
    }
}
