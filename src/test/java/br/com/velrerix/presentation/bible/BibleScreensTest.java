/*
 * Drives the Bible reader and its filter screen under Robolectric against the StandIn server. Each
 * test starts with no saved Bible, opens a reader, and accepts or declines its download offer.
 * Downloads and chapter loads finish asynchronously, so the tests wait on the visible verse rows
 * instead of asserting once. The reader's place and the filter's choice are picked up by later
 * readers and through BibleNavigation. Small helpers read the newest dialog's buttons and the
 * verse rows' text.
 */
package br.com.velrerix.presentation.bible;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import br.com.velrerix.cache.BibleCache;
import br.com.velrerix.format.BibleNavigation;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.testing.StandIn;

import static br.com.velrerix.presentation.preach.PreachScreensTest.clickable;
import static br.com.velrerix.presentation.preach.PreachScreensTest.find;
import static br.com.velrerix.presentation.preach.PreachScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bible: first download, reading with previous/next chapter, day/night, the kept place, the filter, the copyright sheet and a failed new download. */
@RunWith(RobolectricTestRunner.class)
public class BibleScreensTest {
    @Rule public StandIn standIn = new StandIn();

    @Before
    public void setUp() {
        // Paper keeps its books from the first test of this JVM: the Bible starts not downloaded.
        BibleCache.clear();
    }

    @Test
    public void readerDownloadsTheBibleThenTurnsChaptersWithinTheBook() {
        Activity reader = Robolectric.buildActivity(BibleActivity.class).setup().get();
        // Reading keeps the screen on: the window's flags must include FLAG_KEEP_SCREEN_ON.
        assertTrue((reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // With no Bible saved, the reader opens by offering the download; the positive button
        // accepts it.
        latestDialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> verse(reader, 0).startsWith("1. No princípio criou Deus"));
        assertEquals("Gênesis", textOf(reader, R.id.btnBookBible));
        // On chapter 1 of the first book, the previous-chapter arrow is hidden.
        assertEquals(View.GONE, reader.findViewById(R.id.imgLeft).getVisibility());

        // The next-chapter arrow moves to chapter 2, and the chapter button then reads "2".
        reader.findViewById(R.id.imgRight).performClick();
        StandIn.await(() -> verse(reader, 0).startsWith("1. Assim os céus"));
        assertEquals("2", textOf(reader, R.id.btnCapBible));
        // The last chapter of a book ends the way forward: the next book is reached through the filter.
        StandIn.await(() -> reader.findViewById(R.id.imgRight).getVisibility() == View.GONE);

        // Night mode is checked through the first verse's text colour switching to the
        // dark-background colour.
        shadowOf(reader).clickMenuItem(R.id.menu_bible_night);
        StandIn.await(() -> ((TextView) verseView(reader, 0)).getCurrentTextColor() == reader.getColor(R.color.bible_on_background_dark));

        // The place is kept for the next reading.
        Activity again = Robolectric.buildActivity(BibleActivity.class).setup().get();
        // A new reader opens on chapter 2, the place the first reader left.
        StandIn.await(() -> verse(again, 0).startsWith("1. Assim os céus"));

        shadowOf(again).clickMenuItem(R.id.menu_bible_copyright);
        shadowOf(again.getMainLooper()).idle();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), again.getString(R.string.bible_copyright_text)));
    }

    @Test
    public void filterChoosesBookChapterAndVerse() {
        Activity reader = Robolectric.buildActivity(BibleActivity.class).setup().get();
        latestDialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> verse(reader, 0).startsWith("1. No princípio"));

        // Tapping the book button starts the filter for a result.
        reader.findViewById(R.id.btnBookBible).performClick();
        // The filter's intent is taken from the shadow and used to build the filter activity,
        // since Robolectric does not start it on its own.
        Intent toFilter = shadowOf(reader).getNextStartedActivityForResult().intent;
        Activity filter = Robolectric.buildActivity(BibleFilterActivity.class, toFilter).setup().get();
        // the selected tab's label reads on the bar's primary colour
        TextView bookTab = (TextView) find(filter.findViewById(R.id.tabs), filter.getString(R.string.bible_filter_title_book));
        assertEquals(filter.getColor(R.color.on_primary), bookTab.getCurrentTextColor());
        clickable(text(filter, "Salmos")).performClick();
        // Picking a chapter and then a verse completes the choice and finishes the filter.
        pick(filter, BibleFilterChapterFragment.class, "2");
        pick(filter, BibleFilterVerseFragment.class, "2");
        assertTrue(filter.isFinishing());
        // The choice is handed over through BibleNavigation: book key "sl", chapter 2, verse 2.
        assertEquals("sl", BibleNavigation.getBibleBook());
        assertEquals(2, BibleNavigation.getBibleChapter());
        assertEquals(2, BibleNavigation.getBibleVerse());

        // The result carries no data Intent, so the reader has to take its new place from
        // BibleNavigation.
        shadowOf(reader).receiveResult(toFilter, Activity.RESULT_OK, null);
        assertEquals("Salmos", textOf(reader, R.id.btnBookBible));
        // The reader then shows Salmos on the book button and reloads the verse list with Psalm 2.
        StandIn.await(() -> verse(reader, 0).startsWith("1. Por que se amotinam"));
    }

    @Test
    public void aFailedDownloadOffersToTryAgain() {
        Activity reader = Robolectric.buildActivity(BibleActivity.class).setup().get();
        // Stopping the server after the offer is shown makes the accepted download fail.
        standIn.server().stop();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The error appears as a new AlertDialog, so the wait is for the newest dialog to differ
        // from the offer.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(reader.getString(R.string.bible_dialog_download_error_positive_btn),
                latestDialogButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Declining the retry closes the reader.
        latestDialogButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StandIn.await(reader::isFinishing);
    }

    @Test
    public void aNewDownloadThatGetsAnErrorKeepsTheSavedBibleAndItsPlace() {
        // Two readers opened before the Bible was saved each offer the download.
        Activity first = Robolectric.buildActivity(BibleActivity.class).setup().get();
        AlertDialog firstOffer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second reader's offer is taken as the newest dialog right after setup and kept for
        // later.
        Robolectric.buildActivity(BibleActivity.class).setup();
        AlertDialog secondOffer = (AlertDialog) ShadowDialog.getLatestDialog();
        firstOffer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> verse(first, 0).startsWith("1. No princípio"));
        // Moving the first reader to chapter 2 gives a saved place that must survive the failed
        // second download.
        first.findViewById(R.id.imgRight).performClick();
        StandIn.await(() -> verse(first, 0).startsWith("1. Assim os céus"));

        // A book that is not a JSON object makes the stand-in fail, and it answers 500 as for any fault of its own.
        @SuppressWarnings({"unchecked", "rawtypes"})
        List<Object> books = (List) standIn.server().store().list("bible_book");
        books.add("not a book");
        secondOffer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != secondOffer && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(first.getString(R.string.bible_dialog_download_error_positive_btn),
                latestDialogButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The earlier download stays saved, and a new reader still opens on chapter 2.
        assertTrue(BibleCache.isDownloaded());
        Activity again = Robolectric.buildActivity(BibleActivity.class).setup().get();
        StandIn.await(() -> verse(again, 0).startsWith("1. Assim os céus"));
    }

    /**
     * Clicks the cell showing the number in every fragment of the given class that the filter's
     * fragment manager currently holds.
     */
    private static void pick(Activity filter, Class<? extends Fragment> page, String number) {
        StandIn.await(() -> true);
        for (Fragment fragment : ((FragmentActivity) filter).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) clickable(find(fragment.getView(), number)).performClick();
        }
    }

    /**
     * Assumes the newest dialog is an AlertDialog; any other dialog type would throw
     * ClassCastException.
     */
    private static android.widget.Button latestDialogButton(int which) {
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    /**
     * Returns null while the list has fewer rows than asked for, as before a chapter has loaded.
     */
    private static View verseView(Activity reader, int position) {
        RecyclerView list = reader.findViewById(R.id.listVerse);
        return list.getChildCount() > position ? list.getChildAt(position) : null;
    }

    /**
     * A missing row, or one that is not a TextView, reads as an empty string. The startsWith
     * checks in the waits then stay false until the verse appears.
     */
    private static String verse(Activity reader, int position) {
        View view = verseView(reader, position);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
