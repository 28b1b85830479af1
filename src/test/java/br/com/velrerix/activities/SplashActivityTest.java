/*
 * Starts the splash screen under Robolectric without logging a user in, and checks that it opens
 * the login screen once its delay has run on the main looper.
 */
package br.com.velrerix.activities;

import android.content.Intent;
import android.os.Looper;

import br.com.velrerix.presentation.user.login.LoginActivity;
import br.com.velrerix.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void withNoUserStoredTheStartLandsOnLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Advancing the main looper's clock by three seconds runs work posted with a delay inside
        // that span; without it, no next activity would have been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
