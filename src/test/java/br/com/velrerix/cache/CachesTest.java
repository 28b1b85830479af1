/*
 * Checks the Paper-backed card and note caches. Cards are numbered per user id and removed by that
 * number. Notes created locally get falling negative ids. Removing a local note just drops it,
 * while removing a note with id 40 puts it on the removal queue. Paper is initialised against the
 * Robolectric application before each test.
 */
package br.com.velrerix.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import br.com.velrerix.models.CreditCard;
import br.com.velrerix.models.CreditCardFlag;
import br.com.velrerix.models.Note;
import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CachesTest {
    /**
     * Paper needs a context before its books can be read or written, so every test initialises it
     * first.
     */
    @Before
    public void initPaper() {
        Paper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void creditCardsAreNumberedAndKeptPerUser() {
        CreditCardCache.addCard(7L, new CreditCard("4111 1111 1111 1111", "12/30", "123", "Ana", CreditCardFlag.VISA));
        CreditCard second = CreditCardCache.addCard(7L, new CreditCard("5555 5555 5555 4444", "11/29", "321", "Ana", CreditCardFlag.MASTERCARD));

        // User 7's second card gets id 2, and user 8's list stays empty, so numbering and storage
        // are kept per user.
        assertEquals(Integer.valueOf(2), second.getId());
        assertTrue(CreditCardCache.getCards(8L).isEmpty());

        // The 1 matches the first card's id: the card left afterwards is the second one, and its
        // number comes back without spaces.
        CreditCardCache.removeCard(7L, 1);
        assertEquals(1, CreditCardCache.getCards(7L).size());
        assertEquals("5555555555554444", CreditCardCache.getCards(7L).get(0).getNumber());
    }

    @Test
    public void localNotesGetNegativeIdsAndAreOnlyQueuedForRemovalOnceSent() {
        Note local = NoteCache.addNewNote(new Note("Salmo 23"));
        assertEquals(Long.valueOf(-1), local.getId());
        assertEquals(Long.valueOf(-2), NoteCache.addNewNote(new Note("João 3:16")).getId());
        assertTrue(NoteCache.hasNoteToSend());

        // The local note (id -1) is removed. setNotes then replaces the whole list. Removing a
        // fresh Note with id 40 empties the list and leaves exactly one pending removal.
        NoteCache.removeNote(local);
        NoteCache.setNotes(new java.util.ArrayList<>(java.util.Collections.singletonList(new Note(40L, "Rm 8"))));
        NoteCache.removeNote(new Note(40L, "Rm 8"));

        assertTrue(NoteCache.getNotes().isEmpty());
        assertEquals(1, NoteCache.getNotesToRemove().size());
    }
}
