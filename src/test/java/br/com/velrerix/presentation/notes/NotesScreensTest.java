/*
 * Drives NotesActivity under Robolectric and checks both the screen and the "note" store of the
 * StandIn rule's server. The first test signs in, then adds a note through the add button's
 * dialog, edits it by tapping its row, and deletes it through a long press and the confirm button.
 * The second test adds a note before signing in, so the store stays empty while NoteCache holds it
 * as waiting to be sent. After signing in, a fresh activity's load sends it. save and dialogButton
 * act on the latest dialog shown, so each must follow the tap that opens that dialog.
 */
package br.com.velrerix.presentation.notes;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import br.com.velrerix.cache.NoteCache;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.testing.StandIn;

import static br.com.velrerix.presentation.preach.PreachScreensTest.clickable;
import static br.com.velrerix.presentation.preach.PreachScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Notes: add, edit and delete against the server, and a note kept while the server refuses it, sent on the next load. */
@RunWith(RobolectricTestRunner.class)
public class NotesScreensTest {
    @Rule public StandIn standIn = new StandIn();

    /**
     * Runs before each test, so one test's cached notes, including one still waiting to be sent,
     * cannot carry into the next.
     */
    @Before
    public void setUp() {
        // Paper keeps its books from the first test of this JVM: the notes cache starts empty.
        NoteCache.clear();
    }

    @Test
    public void addEditAndDeleteANote() throws Exception {
        standIn.logIn();
        Activity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        // The empty-list text shows once the first load has come back with no notes, so adding
        // starts from a known empty list.
        StandIn.await(() -> text(notes, notes.getString(R.string.notes_empty)) != null);

        notes.findViewById(R.id.notes_fab_add).performClick();
        save("Orar pela família");
        StandIn.await(() -> text(notes, "Orar pela família") != null);
        // stored() reads the server's store itself, so this checks that the note reached the
        // server and not just the list.
        assertEquals("Orar pela família", stored().get(0).get("text").getAsString());

        // clickable climbs from the matching TextView to the nearest view with a click listener,
        // the row that opens the edit dialog.
        clickable(text(notes, "Orar pela família")).performClick();
        save("Orar pela família e amigos");
        // The first stored note changing its text shows that the edit replaced the note's text on
        // the server.
        StandIn.await(() -> stored().get(0).get("text").getAsString().equals("Orar pela família e amigos"));

        clickable(text(notes, "Orar pela família e amigos")).performLongClick();
        // The long press opens a confirm dialog, and its positive button deletes the note.
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both must hold together: the server has no note left and the list shows its empty text
        // again.
        StandIn.await(() -> stored().isEmpty() && text(notes, notes.getString(R.string.notes_empty)) != null);
    }

    @Test
    public void aNoteTheServerRefusedIsKeptAndSentOnTheNextLoad() throws Exception {
        // No logIn before this screen, so the server does not take the note saved below.
        Activity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        notes.findViewById(R.id.notes_fab_add).performClick();
        save("Ler Salmos 23");
        StandIn.await(() -> text(notes, "Ler Salmos 23") != null);
        assertTrue(stored().isEmpty());
        // The note is on screen while the store is empty, and NoteCache marks it as still to be
        // sent.
        assertTrue(NoteCache.hasNoteToSend());

        standIn.logIn();
        // A new activity after signing in makes the load that sends the kept note.
        Activity again = Robolectric.buildActivity(NotesActivity.class).setup().get();
        StandIn.await(() -> !stored().isEmpty() && text(again, "Ler Salmos 23") != null);
        // Exactly one stored note, so the kept note was sent once and not duplicated.
        assertEquals(1, stored().size());
        // The pending mark is cleared and the cached note now has an id above zero.
        assertTrue(!NoteCache.hasNoteToSend() && NoteCache.getNotes().get(0).getId() > 0);
    }

    /**
     * Called anew on each use, so await conditions see the store as it is at that moment.
     */
    private List<JsonObject> stored() {
        return standIn.server().store().list("note");
    }

    /**
     * Types into the latest dialog and confirms it; the input is taken as the first child of the
     * dialog's custom view area, so the dialog must place its field there.
     */
    private static void save(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Returns a button of the latest dialog, chosen by a DialogInterface constant such as
     * BUTTON_POSITIVE.
     */
    private static android.widget.Button dialogButton(int which) {
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }
}
