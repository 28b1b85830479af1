/*
 * Exercises the home screen under Robolectric with the StandIn rule in place: openHome logs in
 * through standIn, lets startHome run SplashActivity until it routes to HomeActivity, and waits
 * for the news list to fill. Tests change the server's store or stop the server before starting,
 * then click views and read the intents the home records, using StandIn.await wherever a load or
 * player change comes later. item reaches off-screen rows and tap delivers a real touch.
 */
package br.com.velrerix.activities;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import br.com.velrerix.databinding.HomeProRadioFragmentBinding;
import br.com.velrerix.domain.repository.NomenclatureRepository;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.homemenu.HomeMenuFragment;
import br.com.velrerix.presentation.bible.BibleActivity;
import br.com.velrerix.presentation.contact.ContactActivity;
import br.com.velrerix.presentation.event.EventDetailActivity;
import br.com.velrerix.presentation.home.pro.HomeProDonationFragment;
import br.com.velrerix.presentation.news.detail.NewsDetailActivity;
import br.com.velrerix.presentation.preach.PreachDetailActivity;
import br.com.velrerix.presentation.home.pro.HomeProEventsFragment;
import br.com.velrerix.presentation.home.pro.HomeProPreachListFragment;
import br.com.velrerix.presentation.home.pro.grid.HomeProGridFragment;
import br.com.velrerix.models.player.MediaPlayerStatus;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.service.RadioPlayerService;
import br.com.velrerix.presentation.user.login.LoginActivity;
import br.com.velrerix.presentation.user.profile.ProfileActivity;
import br.com.velrerix.testing.StandIn;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.URI;
import java.time.Duration;

import stubs.server.ApiServer;

import static br.com.velrerix.presentation.preach.PreachScreensTest.clickable;
import static br.com.velrerix.presentation.preach.PreachScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule public StandIn standIn = new StandIn();

    /** Starts the app with the seeded user stored: the splash opens the home, which loads its feed. */
    private HomeActivity openHome() throws Exception {
        standIn.logIn();
        HomeActivity home = startHome();
        RecyclerView news = home.findViewById(R.id.home_rcv_news);
        StandIn.await(() -> news.getAdapter().getItemCount() > 0);
        return home;
    }

    private HomeActivity startHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper by three seconds so the splash's delayed start fires;
        // the next line fails early if it routed anywhere but HomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    @Test
    public void theFeedShowsTheHomeOfTheChurchAndOpensItsItems() throws Exception {
        HomeActivity home = openHome();
        RecyclerView news = home.findViewById(R.id.home_rcv_news);

        assertEquals(3, news.getAdapter().getItemCount());
        assertEquals("Ele ressuscitou", ((TextView) home.findViewById(R.id.home_txt_latest_preach_title)).getText().toString());
        // getNextStartedActivity also removes the intent it returns, so each assertion reads the
        // one started by the click just before it.
        item(news, 0).performClick();
        assertEquals(NewsDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.home_container_last_preach).performClick();
        assertEquals(PreachDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ViewGroup banners = (ViewGroup) ((ViewGroup) home.findViewById(R.id.home_view_banner)).getChildAt(0);
        banners.getChildAt(0).performClick();
        // This banner opens a web address, so the intent's data string is compared: the server's
        // base URL plus /news/1/.
        assertEquals(standIn.server().url() + "/news/1/", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFailedLoadShowsTheRetryStateAndRetryLoadsTheFeed() throws Exception {
        standIn.logIn();
        // Kept before stopping, so a new server can come back on the very address the app already
        // calls.
        int port = URI.create(standIn.server().url()).getPort();
        // Stopped before startHome, so the home's first load fails and the error container
        // appears.
        standIn.server().stop();
        HomeActivity home = startHome();
        View error = home.findViewById(R.id.view_container_error);
        StandIn.await(() -> error.getVisibility() == View.VISIBLE);

        ApiServer server = ApiServer.start(port);
        try {
            // tap rather than performClick, so the touch goes through the window's dispatch to
            // whatever view lies at the button's centre.
            tap(home.findViewById(R.id.btn_retry));
            StandIn.await(() -> ((RecyclerView) home.findViewById(R.id.home_rcv_news)).getAdapter().getItemCount() == 3);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aChurchWithNothingToShowGetsTheEmptyStateAndNoRadioCard() throws Exception {
        // Emptied before logIn and startHome, so the home's first load already sees these four
        // collections empty.
        for (String collection : new String[] {"home_banner", "velrerix_group_page", "velrerix_preach", "radio"}) {
            standIn.server().store().list(collection).clear();
        }
        standIn.logIn();
        HomeActivity home = startHome();
        View empty = home.findViewById(R.id.view_container_empty);

        StandIn.await(() -> empty.getVisibility() == View.VISIBLE);
        // With the radio collection empty, the container holds no fragment, so the card is absent
        // rather than hidden.
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.home_radio_fragment_view));
    }

    @Test
    public void theRadioCardPlaysPausesAndSwitchesRadios() throws Exception {
        // Robolectric's media player needs media info for each data source; this gives any source
        // a 60 000 ms duration and no preparation delay, so the radio's stream can prepare and
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        HomeActivity home = openHome();
        RadioPlayerService service = Robolectric.buildService(RadioPlayerService.class).create().get();
        // Registers the service's binder for its component, so when the home binds to
        // RadioPlayerService it gets this very instance and the test can read its player.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(home, RadioPlayerService.class), service.onBind(null));
        View cardView = home.getSupportFragmentManager().findFragmentById(R.id.home_radio_fragment_view).getView();
        HomeProRadioFragmentBinding card = DataBindingUtil.getBinding(cardView);

        card.homeRadioPlayButton.performClick();
        StandIn.await(() -> service.getPlayer().getPlayerStatus() == MediaPlayerStatus.PLAYING);
        assertEquals("Rádio Louvor", card.homeRadioTitle.getText().toString());
        assertEquals(View.VISIBLE, card.homeRadioPauseButton.getVisibility());
        // its notification, reposted at every status change, sounds only the first time
        assertTrue((shadowOf(service).getLastForegroundNotification().flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);

        card.homeRadioPauseButton.performClick();
        StandIn.await(() -> service.getPlayer().getPlayerStatus() == MediaPlayerStatus.PAUSED);
        card.homeRadioNextButton.performClick();
        StandIn.await(() -> card.homeRadioTitle.getText().toString().equals("Rádio Palavra"));

        // the notification's "previous" action reaches the same player
        service.onStartCommand(new Intent(home, RadioPlayerService.class).setAction("br.com.velrerix.pibmontenegro.ACTION.PREVIOUS_RADIO"), 0, 2);
        // The startIds 2 and 3 in these onStartCommand calls just increase as the system's would;
        // the title turning back shows the card follows the service's player, not only its own
        // buttons.
        StandIn.await(() -> card.homeRadioTitle.getText().toString().equals("Rádio Louvor"));

        // and its "stop" ends the service while the card listens
        card.homeRadioPlayButton.performClick();
        StandIn.await(() -> service.getPlayer().getPlayerStatus() == MediaPlayerStatus.PLAYING);
        service.onStartCommand(new Intent(home, RadioPlayerService.class).setAction("br.com.velrerix.pibmontenegro.ACTION.STOP_SERVICE_RADIO"), 0, 3);
        StandIn.await(() -> true);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(View.VISIBLE, card.homeRadioPlayButton.getVisibility());
        // the system ends a service that stopped itself; its running flag is static, and a later home would bind to it
        service.onDestroy();
    }

    @Test
    public void theBottomTabsSwitchScreens() throws Exception {
        HomeActivity home = openHome();
        BottomNavigationView tabs = home.findViewById(R.id.home_navigation_menu);
        // The arrays pair by index, item id to fragment class; option one comes last, so the loop
        // also covers going back to the first tab.
        Class<?>[] screens = {HomeProPreachListFragment.class, HomeProEventsFragment.class, HomeProDonationFragment.class, HomeMenuFragment.class, HomeProGridFragment.class};
        int[] items = {R.id.home_navigation_option_two, R.id.home_navigation_option_three, R.id.home_navigation_option_four, R.id.home_navigation_option_five, R.id.home_navigation_option_one};

        for (int i = 0; i < items.length; i++) {
            tabs.setSelectedItemId(items[i]);
            StandIn.await(() -> true);
            // The home tags each tab's fragment with the item id as a string; isVisible also needs
            // it added and not hidden, so a tab left hidden fails.
            Fragment shown = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(items[i]));
            assertTrue(screens[i].isInstance(shown) && shown.isVisible());
        }
    }

    @Test
    public void theEventsTabListsTheEventsAndOpensOne() throws Exception {
        HomeActivity home = openHome();
        ((BottomNavigationView) home.findViewById(R.id.home_navigation_menu)).setSelectedItemId(R.id.home_navigation_option_three);
        StandIn.await(() -> text(home, "Conferência de Famílias") != null);

        assertTrue(home.findViewById(R.id.enrollment_event_list_rcv_events).getHeight() > 0);
        clickable(text(home, "Conferência de Famílias")).performClick();
        assertEquals(EventDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMoreTabListsTheMenuWithTheLiveDotAndOpensEachItem() throws Exception {
        HomeActivity home = openHome();
        ((BottomNavigationView) home.findViewById(R.id.home_navigation_menu)).setSelectedItemId(R.id.home_navigation_option_five);
        StandIn.await(() -> true);
        RecyclerView menu = home.findViewById(R.id.home_more_rcv_items);
        // One condition covers the nine rows and the live dot on the fifth row (position 4); item
        // scrolls to that row first, so it need not be on screen.
        StandIn.await(() -> menu.getAdapter().getItemCount() == 9 && item(menu, 4).findViewById(R.id.item_options_view_live).getVisibility() == View.VISIBLE);

        item(menu, 0).performClick();
        assertEquals(BibleActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        item(menu, 7).performClick();
        // Row 7 starts a chooser, which carries the real share intent in EXTRA_INTENT; its text
        // must contain the church's site.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.church.example"));
        item(menu, 8).performClick();
        assertEquals(ContactActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAvatarOpensTheProfileWhoseCellsEntryTakesTheChurchNomenclature() throws Exception {
        JsonObject cell = standIn.server().store().list("nomenclature").get(0);
        // Set before the home opens, so the app reads a male plural; the profile's first row
        // should then use it in the masculine "Meus grupos".
        cell.addProperty("plural", "grupos");
        cell.addProperty("gender", "male");
        HomeActivity home = openHome();
        // The profile builds its menu from the nomenclature saved when it opens; the home saves it.
        NomenclatureRepository saved = KoinJavaComponent.get(NomenclatureRepository.class);
        // A time of 0 ms means no nomenclature saved yet; waiting for any other keeps the profile
        // from opening before the home stores it.
        StandIn.await(() -> saved.getNomenclatureDate().getTime() != 0);

        home.findViewById(R.id.home_img_profile).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        // The default -1 makes a missing extra fail too; 2 is the unread count the home passes on
        // from the server's data.
        assertEquals(2, profile.getIntExtra("PARAM_TOTAL_UNREAD_NOTIFICATION", -1));
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
        RecyclerView menu = screen.findViewById(R.id.profile_rcv_items);
        StandIn.await(() -> menu.getChildCount() > 0
                && ((TextView) menu.getChildAt(0).findViewById(R.id.item_options_txt_title)).getText().toString().equals("Meus grupos"));
    }

    @Test
    public void anInactiveChurchSendsTheUserToLogin() throws Exception {
        // Changed in the server's store before the app starts, so the home's first check already
        // reads an inactive church.
        standIn.server().store().get("tertiary_group", 1).addProperty("is_app_active", false);
        HomeActivity home = openHome();

        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertNull(PreferencesWrapper.getInstance().getBasicUserPerson());
    }

    /** Touches the window at the view's centre, so the tap goes to whichever view takes it there. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the top-left in window coordinates, which the root view's
        // dispatch expects; a 100×40 view at (20, 300) is touched at (70, 320).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A DOWN then an UP at the same point, both at time 0, reads as a click with no
            // long-press delay between them.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition only requests a scroll; the holder exists only after the next layout,
        // hence the wait before reading it.
        StandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
