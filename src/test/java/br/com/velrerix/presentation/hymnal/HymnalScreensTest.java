/*
 * Robolectric tests of the hymnal list and hymn screens against the StandIn server. They use
 * PreachScreensTest's text, find and clickable helpers and advance the paused main looper's clock
 * with idleFor so that the search can run. They also stop the server and restart it on the same
 * port to test the error view, and they read the stored font size back through PreferencesWrapper.
 */
package br.com.velrerix.presentation.hymnal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.testing.StandIn;
import stubs.server.ApiServer;

import static br.com.velrerix.presentation.preach.PreachScreensTest.clickable;
import static br.com.velrerix.presentation.preach.PreachScreensTest.find;
import static br.com.velrerix.presentation.preach.PreachScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Hymnal: the paged list, the delayed search, and a hymn with its font size, day/night and info sheet. */
@RunWith(RobolectricTestRunner.class)
public class HymnalScreensTest {
    @Rule public StandIn standIn = new StandIn();

    @Test
    public void listPagesSearchesAfterAPauseAndOpensAHymn() {
        Activity list = Robolectric.buildActivity(HymnalActivity.class).setup().get();
        StandIn.await(() -> text(list, "001 - Hino de Louvor") != null);
        // PowerfulRecyclerView wraps a RecyclerView; the counts are read from the inner view's
        // adapter.
        RecyclerView recycler = ((PowerfulRecyclerView) list.findViewById(R.id.hymnal_rcv_hymns)).getRecyclerView();
        // The first page holds 20 hymns.
        assertEquals(20, recycler.getAdapter().getItemCount());
        // Book 1 only: the next page brings the last two hymns of the book.
        recycler.scrollToPosition(19);
        // The count becomes 20 + 2 = 22 once the next page arrives.
        StandIn.await(() -> recycler.getAdapter().getItemCount() == 22);

        SearchView search = first(list.getWindow().getDecorView(), SearchView.class);
        search.setQuery("gra", false);
        search.setQuery("graça", false);
        // Two queries are typed before the clock moves 500 ms, and the list must end with the one
        // hymn that matches the last query.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StandIn.await(() -> recycler.getAdapter().getItemCount() == 1);
        assertNotNull(text(list, "002 - Hino da Graça"));
        search.setQuery("salmo", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A query with no match empties the list and shows a message quoting the query.
        StandIn.await(() -> recycler.getAdapter().getItemCount() == 0);
        StandIn.await(() -> text(list, "Nenhum hino encontrado para \"salmo\".") != null);

        // Clearing the query brings the full list back.
        search.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StandIn.await(() -> text(list, "001 - Hino de Louvor") != null);
        clickable(text(list, "001 - Hino de Louvor")).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(HymnalDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aFailedFirstPageShowsTheErrorViewWhichTriesAgain() throws Exception {
        // The port is kept so that the server can be restarted at the address the app already
        // uses.
        int port = Uri.parse(standIn.server().url()).getPort();
        standIn.server().stop();
        Activity list = Robolectric.buildActivity(HymnalActivity.class).setup().get();
        // With the server stopped, the first page fails and the error view is shown.
        StandIn.await(() -> text(list, list.getString(R.string.view_error_text)) != null);
        ApiServer again = ApiServer.start(port);
        try {
            clickable(text(list, list.getString(R.string.view_error_text))).performClick();
            StandIn.await(() -> text(list, "001 - Hino de Louvor") != null);
        } finally {
            // Stopped in finally so that the restarted server does not outlive a failed test.
            again.stop();
        }
    }

    @Test
    public void hymnKeepsItsFontSizeWithinBoundsAndShowsItsInfo() {
        Activity hymn = Robolectric.buildActivity(HymnalDetailActivity.class, detail(1)).setup().get();
        StandIn.await(() -> text(hymn, "001 - Hino de Louvor") != null);
        View increase = hymn.findViewById(R.id.hymnal_detail_img_increase_text);
        // Two steps up, with the looper idled between them, reach the upper bound: the button is
        // disabled and 24 is stored.
        increase.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        increase.performClick();
        assertFalse(increase.isEnabled());
        assertEquals(24, PreferencesWrapper.getInstance().getInt("HYMNAL_DETAIL_TEXT_SIZE", 0));

        shadowOf(Looper.getMainLooper()).idle();
        hymn.findViewById(R.id.hymnal_detail_img_more_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The info sheet opens as a dialog that shows the hymn's info text.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Escrito para a inauguração do templo."));

        // The size is kept for the next hymn; one without info hides the info button.
        Activity other = Robolectric.buildActivity(HymnalDetailActivity.class, detail(2)).setup().get();
        StandIn.await(() -> text(other, "002 - Hino da Graça") != null);
        // getTextSize returns pixels; dividing by scaledDensity gives sp, which must be 24 within
        // 0.5.
        assertEquals(24f, ((TextView) other.findViewById(R.id.hymnal_detail_txt_text)).getTextSize() / other.getResources().getDisplayMetrics().scaledDensity, 0.5f);
        assertEquals(View.GONE, other.findViewById(R.id.hymnal_detail_img_more_info).getVisibility());

        Activity missing = Robolectric.buildActivity(HymnalDetailActivity.class, detail(99)).setup().get();
        // An unknown id shows the error container and no hymn title.
        StandIn.await(() -> missing.findViewById(R.id.view_container_error).getVisibility() == View.VISIBLE);
        assertNull(text(missing, "002 - Hino da Graça"));
    }

    private static Intent detail(long id) {
        // The title extra is empty, so the titles the tests wait for come from the loaded hymn.
        return new Intent(RuntimeEnvironment.getApplication(), HymnalDetailActivity.class)
                .putExtra("PARAM_HYMNAL_ID", id).putExtra("PARAM_HYMNAL_TITLE", "");
    }

    private static <T> T first(View view, Class<T> type) {
        // Depth-first search that checks the view itself before its children, in child order, and
        // returns the first match or null.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
