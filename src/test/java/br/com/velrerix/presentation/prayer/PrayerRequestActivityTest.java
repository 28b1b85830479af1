/*
 * Fills the prayer request form that PrayerRequestActivity places in its content_fragment
 * container, and watches the StandIn server's "velrerix_prayer_request" store. With only a
 * category set, sending shows the description-required error and stores nothing. With a
 * description, it stores one request and shows the success view, and the done button finishes the
 * activity. The form is reached through its data binding, taken from the container's first child
 * once the fragment is attached.
 */
package br.com.velrerix.presentation.prayer;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import br.com.velrerix.databinding.LiveDetailAskForPrayerFragmentBinding;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.testing.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrayerRequestActivityTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void refusesAnEmptyDescriptionThenSendsTheRequestAndCloses() throws Exception {
        standIn.logIn();
        PrayerRequestActivity activity = Robolectric.buildActivity(PrayerRequestActivity.class).setup().get();
        ViewGroup content = activity.findViewById(R.id.content_fragment);
        StandIn.await(() -> content.getChildCount() > 0);
        LiveDetailAskForPrayerFragmentBinding form = DataBindingUtil.getBinding(content.getChildAt(0));
        // Kept and read again after sending; it is checked empty first and then holds the sent
        // request.
        List<JsonObject> requests = standIn.server().store().list("velrerix_prayer_request");

        // The false argument sets the dropdown's text without filtering its suggestions.
        form.categoryInput.setText("Saúde", false);
        form.sendButton.performClick();
        StandIn.await(() -> true);
        assertEquals(activity.getString(R.string.live_detail_ask_for_prayer_msg_description_required), form.requestLayout.getError().toString());
        assertTrue(requests.isEmpty());

        form.prayerRequestInput.setText("Pela saúde da minha mãe.");
        form.sendButton.performClick();
        StandIn.await(() -> form.successLayout.getVisibility() == View.VISIBLE);
        assertEquals("Pela saúde da minha mãe.", requests.get(0).get("description").getAsString());
        // The label "Saúde" picked in the form goes to the server as the request type "health".
        assertEquals("health", requests.get(0).get("request_type").getAsString());
        // The request names the signed-in person by a resource URI.
        assertEquals("/api/v1/basic_user_person/1/", requests.get(0).get("basic_user").getAsString());

        form.doneButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
