/*
 * Exercises the business search screen: text search with distance filters or another city, search
 * without location, the ad detail's route, site, share, email, rating and coupon link, and star
 * icons on recycled rows. The helpers here are reused by the other tests in the package:
 * locatedAtTheChurch grants location and sets a last known position, shown drains the main looper
 * and checks that a view is laid out, and yes presses a dialog's positive button and drains the
 * looper. Tests that change the server store do so before building the activity, so the first
 * search already sees the change.
 */
package br.com.velrerix.presentation.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import br.com.velrerix.models.Anuncio;
import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.testing.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class BusinessActivityTest {

    @Rule public StandIn standIn = new StandIn();

    /** Grants the location permission and places the device in the church's street. */
    static void locatedAtTheChurch() {
        Application app = RuntimeEnvironment.getApplication();
        // Both fine and coarse permissions are granted and only the network provider is enabled,
        // so a lookup through that provider returns the position set below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(-22.9035);
        here.setLongitude(-43.2096);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    static List<String> titles(BusinessActivity activity) {
        List<String> titles = new ArrayList<>();
        // Each entry pairs the title with the distance text exactly as the ad holds it, so the
        // padding inside a value such as "   3km" is part of what the assertions compare.
        for (Anuncio ad : activity.anuncios) titles.add(ad.getTitle() + " " + ad.getDistance());
        return titles;
    }

    @Test
    public void searchesAdsByTextWithinTheChosenDistanceOrAnotherCity() {
        locatedAtTheChurch();
        JsonArray onePhoto = new JsonArray();
        onePhoto.add("/media/ads/foto-padaria.png");
        // A photos array with one path is added to ad 1 in the store before the screen is built,
        // so that ad's detail later shows one photo cell.
        standIn.server().store().get("ad", 1).add("photos", onePhoto);
        BusinessActivity activity = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        activity.searchEdit.setText("a");
        activity.findViewById(R.id.imgLupa).performClick();
        // The first page holds four ads; loadNextPage appends the fifth, so the same list grows
        // from 4 to 5 rather than being replaced.
        StandIn.await(() -> activity.anuncios.size() == 4);
        activity.anuncioFragment.loadNextPage();
        StandIn.await(() -> activity.anuncios.size() == 5);
        assertEquals(List.of("Padaria Pão da Vida 222m", "Café do Ouvidor   3km", "Oficina Bom Caminho   4km", "Papelaria Estrela   6km", "Doces da Ana  19km"), titles(activity));
        AnuncioDetailFragment ads = activity.anuncioFragment;
        ads.anuncioList.performItemClick(null, 5, 0); // the loading row under the list: nothing to open
        ads.anuncioList.performItemClick(null, 1, 0);
        // The ad at position 1 has its coupon icon hidden, while the bakery opened later shows it.
        assertEquals(View.GONE, ads.rootView.findViewById(R.id.imgDescontoDetalhe).getVisibility());

        activity.searchEdit.setText("bolo");
        // Changing the text alone does not search; tapping the 1 km choice runs the search within
        // that distance, which leaves only the ad at 222 m.
        assertTrue(shown(activity.findViewById(R.id.tv1k)));
        activity.findViewById(R.id.tv1k).performClick();
        StandIn.await(() -> activity.anuncios.size() == 1);
        assertEquals(List.of("Padaria Pão da Vida 222m"), titles(activity));
        assertTrue(shown(activity.anuncioFragment.anuncioList));
        ads.anuncioList.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, ads.rootView.findViewById(R.id.imgDescontoDetalhe).getVisibility());
        assertEquals(View.VISIBLE, ads.rootView.findViewById(R.id.imgDelDetalhe).getVisibility());
        // The photo cells are filled asynchronously, one per entry of the photos array added to ad
        // 1 at the start.
        StandIn.await(() -> ads.photosLayout.getChildCount() == 1);

        activity.searchEdit.setText("livros");
        // The other-city choice opens a dialog; once it is confirmed the search runs by city name,
        // and the result carries "-" for its distance.
        activity.findViewById(R.id.tvOutro).performClick();
        Dialog city = ShadowDialog.getLatestDialog();
        ((EditText) city.findViewById(R.id.edtOtherCity)).setText("Niteroi");
        yes(city);
        // The previous result also had one ad, so the wait checks the title as well, to be sure
        // the city search has replaced it.
        StandIn.await(() -> activity.anuncios.size() == 1 && activity.anuncios.get(0).getTitle().startsWith("Livraria"));
        assertEquals("-", activity.anuncios.get(0).getDistance());
    }

    @Test
    public void searchParametersFollowTheFilters() {
        BusinessActivity activity = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        activity.searchEdit.setText("pão");
        activity.latitude = -22.9;
        activity.longitude = -43.2;
        activity.findViewById(R.id.tv5k).performClick();
        Anuncio ads = new Anuncio(activity);
        ads.setAnuncioPage("2");
        // getGetParams and getGetValues are parallel arrays: the text, group 1, the page, the
        // coordinates set directly on the activity, the 5 km choice as "5.0", and a null location
        // while no city is named.
        assertEquals(List.of("q", "group", "page", "lat", "lon", "distance", "location"), List.of(ads.getGetParams()));
        assertEquals(Arrays.asList("pão", "1", "2", "-22.9", "-43.2", "5.0", null), Arrays.asList(ads.getGetValues()));
        activity.cityName = "Niterói";
        CupomDesconto coupons = new CupomDesconto(activity);
        coupons.setDescontoPage("1");
        // A coupon built after cityName is set sends that city with null coordinates and distance,
        // so a city search sends no position; its page is the coupon's own "1".
        assertEquals(Arrays.asList("pão", "1", "1", null, null, null, "Niterói"), Arrays.asList(coupons.getGetValues()));
    }

    @Test
    public void refusedLocationSearchesWithoutItAndSaysSo() {
        BusinessActivity activity = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        activity.searchEdit.setText("bolo");
        activity.findViewById(R.id.imgLupa).performClick();
        // Calling the permission callback with both permissions denied makes the pending search
        // run without a position.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // isLoading going false marks the end of that search; the list is then empty and the
        // default message is the resource shown for this case.
        StandIn.await(() -> !activity.anuncioFragment.isLoading);
        assertTrue(activity.anuncios.isEmpty());
        assertEquals(activity.getString(R.string.inradar_text_search_gps_found), activity.anuncioFragment.defaultMessage.getText().toString());
    }

    @Test
    public void anAdsDetailTakesARouteAnEmailARatedCommentAndLeadsToItsCoupon() throws Exception {
        standIn.logIn();
        locatedAtTheChurch();
        BusinessActivity activity = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        AnuncioDetailFragment ads = activity.anuncioFragment;
        activity.searchEdit.setText("padaria");
        activity.findViewById(R.id.imgLupa).performClick();
        StandIn.await(() -> activity.anuncios.size() == 1);
        ads.anuncioList.performItemClick(null, 0, 0);
        assertEquals("Seg. a sáb., das 6h às 20h", ads.businessHoursView.getText().toString());
        // Comments arrive after the detail, so the wait checks both the count and the first
        // author's name, to read only this ad's comments in their order.
        StandIn.await(() -> ads.commentsLayout.getChildCount() == 2 && name(ads.commentsLayout, 0).equals("João Lima"));
        assertEquals("(2) Avaliações", ads.rateVerbose.getText().toString());
        StandIn.await(() -> ads.photosLayout.getChildCount() == 2);
        // Tapping the second photo cell opens the pager at that photo, index 1 of 2.
        ads.photosLayout.getChildAt(1).findViewById(R.id.cellImage).performClick();
        assertEquals(2, ads.photoPager.getAdapter().getCount());
        assertEquals(1, ads.photoPager.getCurrentItem());

        // The route dialog opens only after an asynchronous place lookup, so the dialog that was
        // latest before is kept to tell the new one apart.
        Dialog beforeRoute = ShadowDialog.getLatestDialog();
        ads.rootView.findViewById(R.id.tvRotaDetalhe).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != beforeRoute);
        yes(ShadowDialog.getLatestDialog());
        // The route URL pairs the device position set by locatedAtTheChurch with the ad's stored
        // place.
        assertEquals("https://maps.google.com/?addr=-22.9035, -43.2096&daddr=-22.9030, -43.2075", shadowOf(activity).getNextStartedActivity().getDataString());
        // With the ad's place not found the route offers nothing; its lookup runs in line, so that a failure in it shows here.
        JsonObject place = standIn.server().store().get("ad_location", 1);
        // Removing ad 1's place from the store makes the lookup find nothing; the object is kept
        // so that it can be put back.
        standIn.server().store().remove("ad_location", 1);
        Dialog route = ShadowDialog.getLatestDialog();
        // Running AsyncTasks inline makes the lookup finish inside performClick; the executor is
        // reset right after, so later tasks use the default again.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ads.rootView.findViewById(R.id.tvRotaDetalhe).performClick();
        ShadowPausedAsyncTask.overrideExecutor(null);
        shadowOf(Looper.getMainLooper()).idle();
        // The same dialog is still the latest, which shows that no route dialog was opened.
        assertSame(route, ShadowDialog.getLatestDialog());
        // The place is put back through the list before the remaining actions, which do not depend
        // on it.
        standIn.server().store().list("ad_location").add(place);
        // The site link asks for confirmation first; only after yes is the browser intent started.
        ads.siteView.performClick();
        yes(ShadowDialog.getLatestDialog());
        assertEquals("http://padaria.business.example", shadowOf(activity).getNextStartedActivity().getDataString());
        ads.sharedButton.performClick();
        // Sharing goes through a chooser whose wrapped intent carries the text, and that text must
        // end with the view path of ad 1.
        assertTrue(shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).endsWith("/Ad/View/1"));

        ads.sendEmailView.performClick();
        Dialog email = ShadowDialog.getLatestDialog();
        // The email dialog comes prefilled with the logged-in user's address.
        assertEquals("maria@example.com", ((TextView) email.findViewById(R.id.edtEmail)).getText().toString());
        ((EditText) email.findViewById(R.id.edtMessage)).setText("Vocês fazem bolo sem glúten?");
        yes(email);
        StandIn.await(() -> !standIn.server().store().list("announcer_email").isEmpty());
        JsonObject sent = standIn.server().store().list("announcer_email").get(0);
        // The stored email is addressed to the ad's own address and carries the typed message
        // unchanged.
        assertEquals("padaria@business.example Vocês fazem bolo sem glúten?", sent.get("to").getAsString() + " " + sent.get("message").getAsString());

        // Tapping the second big star sets the vote to 2 before the comment is sent.
        ads.star2Big.performClick();
        ads.commentEdit.setText("Atendimento rápido");
        ads.sendCommentButton.performClick();
        StandIn.await(() -> ads.commentsLayout.getChildCount() == 3);
        assertEquals("(3) Avaliações", ads.rateVerbose.getText().toString());
        assertEquals(4, ads.rate); // the shown 5 (of votes 5 and 4) on two votes, then a 2: (5 × 2 + 2) / 3
        // Index 2 is the new comment after the two already stored; its author is the logged-in
        // user's resource path.
        JsonObject comment = standIn.server().store().list("ad_comment").get(2);
        assertEquals("/api/v1/basic_user_person/1/ 2 Atendimento rápido", comment.get("author").getAsString() + " " + comment.get("vote").getAsInt() + " " + comment.get("text").getAsString());

        // Tapping the coupon icon switches to the coupon tab, index 1, and waits until that
        // coupon's detail is showing.
        ads.rootView.findViewById(R.id.imgDescontoDetalhe).performClick();
        StandIn.await(() -> activity.descontoFragment.showingDetail);
        assertEquals(1, activity.tabHost.getCurrentTab());
        assertEquals("10% de desconto em bolos", activity.descontoFragment.detailPromotion.getText().toString());
    }

    @Test
    public void searchTextWithAnAmpersandOrSpacesGoesAsOneValue() {
        locatedAtTheChurch();
        // Ad 5 is renamed so that its title holds the whole query, ampersand and spaces included.
        standIn.server().store().get("ad", 5).addProperty("title", "Café & Cia");
        BusinessActivity activity = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        activity.searchEdit.setText("café & cia");
        activity.findViewById(R.id.imgLupa).performClick();
        StandIn.await(() -> !activity.anuncios.isEmpty());
        assertEquals(List.of("Café & Cia   3km"), titles(activity)); // not the bakery too, as a search for "café " alone would find

        activity.searchEdit.setText("pão da vida");
        activity.findViewById(R.id.imgLupa).performClick();
        // The previous result was not empty either, so the wait also requires its first title to
        // change.
        StandIn.await(() -> !activity.anuncios.isEmpty() && !activity.anuncios.get(0).getTitle().startsWith("Café"));
        assertEquals(List.of("Padaria Pão da Vida 222m"), titles(activity));
    }

    @Test
    public void anAdsRowOpensItsRouteOnceTheLookupEndsWithoutHoldingTheTap() {
        locatedAtTheChurch();
        BusinessActivity activity = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        activity.searchEdit.setText("padaria");
        activity.findViewById(R.id.imgLupa).performClick();
        StandIn.await(() -> activity.anuncios.size() == 1);
        assertTrue(shown(activity.anuncioFragment.anuncioList));
        // The route button inside the list row is used here, not the one in the detail.
        View row = activity.anuncioFragment.anuncioList.getChildAt(0);
        Dialog before = ShadowDialog.getLatestDialog();
        CountDownLatch lookup = new CountDownLatch(1);
        // The place lookup waits (3 s at most) until the tap has come back.
        ShadowPausedAsyncTask.overrideExecutor(task -> new Thread(() -> {
            try {
                // Each task gets its own thread, which waits until the latch opens or 3 s pass and
                // then runs the task; an interrupt drops the task.
                lookup.await(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return;
            }
            task.run();
        }).start());
        try {
            row.findViewById(R.id.tvRota).performClick();
            // Right after the tap no new dialog exists, so the tap returned while the lookup was
            // still held back.
            assertSame(before, ShadowDialog.getLatestDialog());
            lookup.countDown();
            StandIn.await(() -> ShadowDialog.getLatestDialog() != before);
        } finally {
            // The latch is counted down again in finally to release the thread if an assertion
            // failed first; a countDown at zero has no effect.
            lookup.countDown();
            // Resetting to null puts AsyncTask back on its default executor for later tests.
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
        yes(ShadowDialog.getLatestDialog());
        assertEquals("https://maps.google.com/?addr=-22.9035, -43.2096&daddr=-22.9030, -43.2075", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aRowReusedForALowerRatedAdTurnsItsExtraStarsOff() {
        locatedAtTheChurch();
        BusinessActivity activity = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        activity.searchEdit.setText("café");
        activity.findViewById(R.id.imgLupa).performClick();
        StandIn.await(() -> activity.anuncios.size() == 2);
        assertEquals(List.of("Padaria Pão da Vida 222m", "Café do Ouvidor   3km"), titles(activity));
        ListView list = activity.anuncioFragment.anuncioList;
        assertTrue(shown(list));
        View row = list.getChildAt(0); // the bakery, rated 5 by its votes 5 and 4
        int on = R.drawable.star, off = R.drawable.star_off;
        assertEquals(List.of(on, on, on, on, on), stars(row));
        // Passing the bakery's row as convertView makes the adapter rebind it for position 1;
        // every star must then be off, with none of the five left on from before.
        assertSame(row, activity.anunciosAdapter.getView(1, row, list)); // the row recycled for the café, without votes
        assertEquals(List.of(off, off, off, off, off), stars(row));
    }

    // Reads each star's drawable back to the resource id it was created from, first star to fifth.
    private static List<Integer> stars(View row) {
        List<Integer> stars = new ArrayList<>();
        for (int id : new int[] {R.id.imgStart1, R.id.imgStart2, R.id.imgStart3, R.id.imgStart4, R.id.imgStart5}) {
            stars.add(shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId());
        }
        return stars;
    }

    /** Lets the screen lay out and tells whether the view is on it: shown up to its window and given a size. */
    static boolean shown(View view) {
        // Idling first runs pending layout and posted work, so a view that has just become visible
        // has its size before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** Presses the positive button of a dialog (platform or AppCompat) and lets its handler run. */
    static void yes(Dialog dialog) {
        // android.R.id.button1 is the positive button's id in both dialog kinds, so one lookup
        // serves both.
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(LinearLayout comments, int index) {
        // Reads the author name of the comment row at the given index.
        return ((TextView) comments.getChildAt(index).findViewById(R.id.tvNome)).getText().toString();
    }
}
