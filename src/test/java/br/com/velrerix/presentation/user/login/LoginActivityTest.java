/*
 * Runs the login screen against the seeded local API server. The helper fills the e-mail and
 * password fields and taps the login button, and each test then waits for the outcome it expects.
 * A good login must store the session, open the home screen and send the device's push id to the
 * server. Opened for a result, the login must finish with RESULT_OK instead. A wrong password
 * keeps the screen open with the server's message, and the Facebook button only shows an error
 * toast.
 */
package br.com.velrerix.presentation.user.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import br.com.velrerix.activities.HomeActivity;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.testing.StandIn;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule public StandIn standIn = new StandIn();

    /**
     * Returns as soon as the tap is made, before any answer arrives, so callers wait with
     * StandIn.await themselves.
     */
    private LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_edt_password)).setText(password);
        login.findViewById(R.id.login_btn_do_login).performClick();
        return login;
    }

    @Test
    public void loggingInStoresTheSessionAndOpensTheHome() {
        PreferencesWrapper prefs = PreferencesWrapper.getInstance();
        // The push id is stored before login so the test can check that it reaches the server
        // afterwards.
        prefs.putString("ONE_SIGNAL_USER_ID", "device-1");

        LoginActivity login = logIn(StandIn.LOGIN, StandIn.PASSWORD);
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals("Maria Souza", prefs.getBasicUserPerson().getFullName());
        // The authorization saved for later requests carries the "Token " prefix.
        assertTrue(prefs.getString("PREFERENCES_AUTHORIZATION_KEY").startsWith("Token "));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // LoginSuccessEvent reaches UserUpdateSubscriber, which sends the device's push id.
        JsonObject person = standIn.server().store().get("basic_user_person", 1);
        // The await re-reads this same object, so it passes once the server's update of the stored
        // person shows in it.
        StandIn.await(() -> person.has("onesignal_id"));
        assertEquals("device-1", person.get("onesignal_id").getAsString());
    }

    @Test
    public void openedForAResultALoginReturnsItInsteadOfOpeningTheHome() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The intent that first starts becomes the login under test, carrying request code 7.
        LoginActivity.startForResult(first, 7);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.login_edt_email)).setText(StandIn.LOGIN);
        ((EditText) login.findViewById(R.id.login_edt_password)).setText(StandIn.PASSWORD);
        login.findViewById(R.id.login_btn_do_login).performClick();
        StandIn.await(login::isFinishing);

        // The screen finishes with RESULT_OK and starts nothing, so the caller gets the login
        // back.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = logIn(StandIn.LOGIN, "errada");
        StandIn.await(() -> ShadowToast.getLatestToast() != null);

        // The toast shows the server's message as sent, and no user is stored.
        assertEquals("E-mail ou senha incorretos.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(PreferencesWrapper.getInstance().getBasicUserPerson());
    }

    @Test
    public void facebookSignInIsNotAvailableHere() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_btn_fb_login).performClick();

        // The tap records the error toast right away, so the assertion needs no await.
        assertEquals(login.getString(R.string.login_msg_error_searching_fb_information), ShadowToast.getTextOfLatestToast());
    }
}
