/*
 * Checks the profile screen for a logged-in user and its exit. The screen must show the stored
 * user's name and a six-item menu. Exiting must clear the stored session and restart at the
 * splash, which then sends the logged-out user to the login screen.
 */
package br.com.velrerix.presentation.user.profile;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.activities.SplashActivity;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.user.login.LoginActivity;
import br.com.velrerix.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void showsTheStoredUserAndExitRestartsAtTheLogin() throws Exception {
        standIn.logIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        RecyclerView menu = profile.findViewById(R.id.profile_rcv_items);
        // The menu adapter is set once the screen's data has loaded, so waiting for the adapter
        // means waiting for the load.
        StandIn.await(() -> menu.getAdapter() != null);

        assertEquals("Maria Souza", ((TextView) profile.findViewById(R.id.profile_txt_profile_name)).getText().toString());
        // Notifications, groups, membership card, credit cards and notes, plus the cells of a leader.
        assertEquals(6, menu.getAdapter().getItemCount());

        profile.findViewById(R.id.profile_btn_exit).performClick();
        // Exit clears the stored user and token as part of the tap, so these assertions need no
        // wait; the token reads back as an empty string.
        assertNull(PreferencesWrapper.getInstance().getBasicUserPerson());
        assertEquals("", PreferencesWrapper.getInstance().getString("PREFERENCES_AUTHORIZATION_KEY"));

        Intent restart = shadowOf(profile).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        // Advancing the main looper's clock by three seconds lets the splash's delayed work run.
        // With no user stored, it must start the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
