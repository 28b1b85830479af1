/*
 * Exercises the live home screen against the StandIn server. One test seeds transmissions, checks
 * the channel and transmission lists, scrolls to load the next page and opens a channel's detail.
 * The other points the app at a port with nothing listening, checks the error view, then starts a
 * server on that port and retries.
 */
package br.com.velrerix.presentation.live.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import br.com.velrerix.databinding.LiveHomeFragmentBinding;
import br.com.velrerix.format.AppConstants;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.live.LiveChannelUI;
import br.com.velrerix.presentation.live.detail.LiveDetailActivity;
import br.com.velrerix.testing.StandIn;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveHomeActivityTest {

    @Rule public StandIn standIn = new StandIn();

    /**
     * Kept in a field so a test can read the intent that a click started.
     */
    private FragmentActivity activity;

    /**
     * The screen's content is a fragment added into content_fragment, so this waits for it to
     * attach before taking the data binding of its first child.
     */
    private LiveHomeFragmentBinding open() {
        activity = Robolectric.buildActivity(LiveHomeActivity.class).setup().get();
        ViewGroup content = activity.findViewById(R.id.content_fragment);
        StandIn.await(() -> content.getChildCount() > 0);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    @Test
    public void listsChannelsAndTransmissionsAndAppendsTheNextPage() throws Exception {
        standIn.logIn();
        // The channel on air has a stream but no player address; the other has a type the app doesn't know.
        standIn.server().store().get("velrerix_channel", 1).remove("player_url");
        standIn.server().store().get("velrerix_channel", 2).addProperty("channel_type", "facebook");
        // All 15 go on channel 1. With the 3 the store already holds (the retry test sees exactly
        // 3), that makes 18 in all.
        for (int day = 1; day <= 15; day++) {
            JsonObject transmission = new JsonObject();
            transmission.addProperty("channel", "/api/v2/velrerix_channel/1/");
            transmission.addProperty("name", "Culto " + day);
            // Start and end come from the loop day, zero-padded to two digits and two hours apart.
            transmission.addProperty("start", String.format("2099-01-%02dT19:00:00", day));
            transmission.addProperty("end", String.format("2099-01-%02dT21:00:00", day));
            standIn.server().store().insert("transmission", "/api/v1/transmission/", transmission);
        }
        LiveHomeFragmentBinding binding = open();
        StandIn.await(() -> binding.rcvTransmissions.getAdapter().getItemCount() == 15);
        // Both channels are listed, even one with an unknown type and one without a player
        // address.
        assertEquals(2, binding.rcvChannels.getAdapter().getItemCount());

        // Scrolling the outer view by its child's full height reaches the bottom, which loads the
        // next page: 15 become 18.
        binding.viewContent.scrollTo(0, binding.viewContent.getChildAt(0).getHeight());
        StandIn.await(() -> binding.rcvTransmissions.getAdapter().getItemCount() == 18);

        // The click only records the started intent; the channel is read back from its parcelable
        // extra.
        binding.rcvChannels.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), started.getComponent().getClassName());
        LiveChannelUI channel = started.getParcelableExtra("br.com.velrerix.live_detail_channel_key");
        assertEquals("Culto da família", channel.getTransmission().getTitle());
    }

    @Test
    public void showsTheErrorAndRetries() throws Exception {
        // Opening and closing a socket on port 0 yields a free port that nothing listens on
        // afterwards.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // baseUrl is static and must be set before open(), so the first request fails to connect.
        AppConstants.baseUrl = "http://127.0.0.1:" + port;
        LiveHomeFragmentBinding binding = open();
        StandIn.await(() -> binding.viewError.viewContainerError.getVisibility() == View.VISIBLE);
        assertEquals(binding.getRoot().getContext().getString(R.string.live_home_msg_internet_error), binding.viewError.txtError.getText().toString());

        // The server reuses the same port so the retry reaches it. Stopping it in finally frees
        // the port even when the wait fails.
        ApiServer server = ApiServer.start(port);
        try {
            binding.viewError.btnRetry.performClick();
            // After the retry, the content view returns with the store's own 3 transmissions.
            StandIn.await(() -> binding.viewContent.getVisibility() == View.VISIBLE && binding.rcvTransmissions.getAdapter().getItemCount() == 3);
        } finally {
            server.stop();
        }
    }
}
