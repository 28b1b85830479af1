/*
 * Robolectric tests of the live transmission screen against the StandIn server, opened as a user
 * would open it from the live home. They cover the home subscreen and sharing, and switching
 * between the prayer, donation and accept-Jesus subscreens with back handling. They also cover the
 * reaction counters, which are sent to the server and refreshed from it, and the accept-Jesus form
 * with its validation and retry. WorkManager is started before each test and its static instances
 * are cleared after it; the helpers read reaction totals from the view model and count or add
 * reaction records in the server store.
 */
package br.com.velrerix.presentation.live.detail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.List;

import br.com.velrerix.databinding.LiveDetailAcceptJesusFragmentBinding;
import br.com.velrerix.databinding.LiveDetailActivityBinding;
import br.com.velrerix.databinding.LiveDetailHomeFragmentBinding;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.live.home.LiveHomeActivity;
import br.com.velrerix.testing.StandIn;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveDetailActivityTest {

    @Rule public StandIn standIn = new StandIn();

    /**
     * Set by openLive and used by every test.
     */
    private LiveDetailActivity activity;
    private LiveDetailActivityBinding binding;

    // WorkManager starts from the manifest's InitializationProvider, which Robolectric doesn't create by itself.
    // Robolectric leaves the application's process name empty (a device sets the package name), and WorkManager
    // then takes the test for a secondary process and runs no work.
    @Before
    public void startWorkManager() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        info.processName = info.packageName;
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    @After
    public void stopWorkManager() throws ReflectiveOperationException {
        // WorkManager and AppInitializer keep static instances; clearing them after each test lets
        // the next test's provider start build new ones instead of keeping this test's.
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) clear(WorkManagerImpl.class, name);
        clear(AppInitializer.class, "sInstance");
    }

    /**
     * Sets a static field to null; Field.set takes a null receiver for a static field.
     */
    private static void clear(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Opens the live screen as the app does: the live home, then a tap on the channel that is on air. */
    private void openLive() throws Exception {
        standIn.logIn();
        FragmentActivity home = Robolectric.buildActivity(LiveHomeActivity.class).setup().get();
        RecyclerView channels = home.findViewById(R.id.rcvChannels);
        // The channel list fills asynchronously, so the first row's holder is awaited before it is
        // clicked.
        StandIn.await(() -> channels.findViewHolderForAdapterPosition(0) != null);
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail activity is built from the intent the home started, extras included.
        activity = Robolectric.buildActivity(LiveDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The layout's binding is taken from the content view's first child.
        binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The reactions must be loaded before any test touches them.
        StandIn.await(() -> binding.getViewModel().getReactionsMap().getValue() != null);
    }

    private Fragment screen(LiveDetailViewModel.LiveScreen screen) {
        // Subscreen fragments are tagged with their LiveScreen name, so this returns null until
        // that screen has been shown once.
        return activity.getSupportFragmentManager().findFragmentByTag(screen.name());
    }

    private int total(String reaction) {
        // Returns the view model's total for one reaction; it throws if the map has no such key.
        return binding.getViewModel().getReactionsMap().getValue().get(reaction).getTotal();
    }

    private long stored(String reaction) {
        // Counts the server's records of one reaction type.
        return standIn.server().store().list("transmission_reaction").stream()
                .filter(item -> item.get("reaction_type").getAsString().equals(reaction)).count();
    }

    /**
     * Adds reactions straight into the server store, as if they came from other viewers.
     */
    private void addStored(String reaction, int count) {
        for (int i = 0; i < count; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("transmission", "/api/v1/transmission/1/");
            item.addProperty("reaction_type", reaction);
            standIn.server().store().insert("transmission_reaction", "/api/v1/transmission_reaction/", item);
        }
    }

    @Test
    public void showsTheTransmissionSharesItAndSwitchesScreens() throws Exception {
        openLive();
        LiveDetailHomeFragmentBinding home = DataBindingUtil.getBinding(screen(LiveDetailViewModel.LiveScreen.HOME).getView());
        assertEquals("Culto da família", home.subtitleText.getText().toString());
        assertEquals("Louvor e palavra com toda a igreja.", home.titleText.getText().toString());

        // Sharing puts a text containing the stream link on the clipboard.
        home.shareImage.performClick();
        StandIn.await(() -> true);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("https://stream.church.example/culto/"));

        // The prayer button toggles: the first click shows the prayer subscreen and hides home,
        // and the second click does the reverse.
        binding.askForPrayerButton.performClick();
        StandIn.await(() -> screen(LiveDetailViewModel.LiveScreen.ASK_FOR_PRAYER) != null);
        assertTrue(screen(LiveDetailViewModel.LiveScreen.HOME).isHidden());
        binding.askForPrayerButton.performClick();
        StandIn.await(() -> !screen(LiveDetailViewModel.LiveScreen.HOME).isHidden());
        assertTrue(screen(LiveDetailViewModel.LiveScreen.ASK_FOR_PRAYER).isHidden());

        binding.donationButton.performClick();
        StandIn.await(() -> screen(LiveDetailViewModel.LiveScreen.DONATION) != null);
        // Back from donation returns to home; back from home finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        StandIn.await(() -> !screen(LiveDetailViewModel.LiveScreen.HOME).isHidden());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reactionsCountAtOnceAreSentAndTakeTheServersTotals() throws Exception {
        openLive();
        binding.reactionAmen.getRoot().performClick();
        binding.reactionAmen.getRoot().performClick();
        // Two taps show 2 at once, before anything is sent.
        StandIn.await(() -> "2".equals(binding.reactionAmen.summaryText.getText().toString()));

        // Keeps the map object held now, to tell when a new one replaces it.
        Object counted = binding.getViewModel().getReactionsMap().getValue();
        // After 21 seconds the two taps have been sent: the server stores two, and its answer
        // replaces the map.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        StandIn.await(() -> stored("amen") == 2 && binding.getViewModel().getReactionsMap().getValue() != counted);

        addStored("amen", 5);
        // Five more reactions arrive from elsewhere; after another 121 seconds the screen shows
        // the server's 2 + 5 = 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        StandIn.await(() -> "7".equals(binding.reactionAmen.summaryText.getText().toString()));
    }

    @Test
    public void reactionsTappedDuringASendAreMergedAndSentNext() throws Exception {
        openLive();
        LiveDetailViewModel viewModel = binding.getViewModel();
        addStored("glory", 3);
        viewModel.addReaction("glory");
        // One glory is sent at once, and a second is added while that send is out.
        viewModel.sendReactionsInstantly();
        viewModel.addReaction("glory");

        // The server counts 3 + 1; the reaction tapped during the send is added on top.
        StandIn.await(() -> stored("glory") == 4 && total("glory") == 5);

        // The second send takes the merged tap, so 3 + 1 + 1 = 5 are stored.
        viewModel.sendReactionsInstantly();
        StandIn.await(() -> stored("glory") == 5);
    }

    @Test
    public void acceptJesusFormRefusesAnEmptyFormRetriesAFailedSendAndBackThenLeaves() throws Exception {
        openLive();
        binding.acceptJesusButton.performClick();
        StandIn.await(() -> screen(LiveDetailViewModel.LiveScreen.ACCEPT_JESUS) != null);
        LiveDetailAcceptJesusFragmentBinding form = DataBindingUtil.getBinding(screen(LiveDetailViewModel.LiveScreen.ACCEPT_JESUS).getView());
        List<JsonObject> profiles = standIn.server().store().list("member_profile");
        int before = profiles.size();

        // Sending the empty form shows the name error and adds no profile.
        form.btnSend.performClick();
        StandIn.await(() -> true);
        assertEquals(activity.getString(R.string.live_detail_accept_jesus_msg_name_required), form.tilName.getError().toString());
        assertEquals(before, profiles.size());

        // Checking ckbMyData fills the form from the user's data, which shows in the email field.
        form.ckbMyData.setChecked(true);
        StandIn.await(() -> "maria@example.com".equals(form.edtEmail.getText().toString()));
        // The first send finds the server down; the error view's button sends again once it is back.
        int port = URI.create(standIn.server().url()).getPort();
        standIn.server().stop();
        form.btnSend.performClick();
        // With the server down, the send fails and shows the error message.
        StandIn.await(() -> activity.getString(R.string.live_detail_accept_jesus_msg_error).equals(form.txtFeedback.getText().toString()));
        ApiServer server = ApiServer.start(port);
        try {
            // The error view's main action sends again and must end in the success message.
            form.btnFeedbackMainAction.performClick();
            StandIn.await(() -> form.viewFeedback.getVisibility() == View.VISIBLE
                    && activity.getString(R.string.live_detail_accept_jesus_msg_success).equals(form.txtFeedback.getText().toString()));
        } finally {
            server.stop();
        }
        // The profile is read from the restarted server's store, whose last record is this send.
        List<JsonObject> received = server.store().list("member_profile");
        JsonObject sent = received.get(received.size() - 1);
        assertEquals("Maria Souza", sent.get("full_name").getAsString());
        assertEquals("+5521999990000", sent.get("cellphone").getAsString());

        // Once sent, back leaves the form.
        activity.getOnBackPressedDispatcher().onBackPressed();
        StandIn.await(() -> true);
        // Back shows home again.
        assertFalse(screen(LiveDetailViewModel.LiveScreen.HOME).isHidden());
        binding.acceptJesusButton.performClick();
        StandIn.await(() -> !screen(LiveDetailViewModel.LiveScreen.ACCEPT_JESUS).isHidden());
        // When the form is reopened after the send, its secondary action returns to home without
        // closing the activity.
        form.btnFeedbackSecondaryAction.performClick();
        StandIn.await(() -> !screen(LiveDetailViewModel.LiveScreen.HOME).isHidden());
        assertFalse(activity.isFinishing());
    }
}
