/*
 * Keeps notes offline in one Paper book: the note list, a list of notes queued for removal, two
 * pending-work flags and a counter for locally generated ids. Each mutation reads the whole list,
 * changes it in memory and writes it back. List lookups through remove and indexOf depend on
 * Note.equals.
 */
package br.com.velrerix.cache;

import br.com.velrerix.models.Note;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class NoteCache {

    public static void add(Note note) {
        List<Note> notes = getNotes();
        notes.add(note);
        openBook().write("PAPER_NOTES_KEY", notes);
    }

    public static void clear() {
        openBook().destroy();
    }

    /**
     * Deletes only the id counter and leaves notes and flags in place; the next addNewNote then
     * starts again at -1.
     */
    public static void clearLastId() {
        openBook().delete("PAPER_LAST_ID_GENERATED_KEY");
    }

    public static void clearNotesToRemove() {
        openBook().delete("PAPER_NOTES_TO_REMOVE_KEY");
    }

    public static Note addNewNote(Note note) {
        Book book = openBook();
        // local notes get decreasing negative ids
        Long id = book.read("PAPER_LAST_ID_GENERATED_KEY", 0L) - 1;
        // From a fresh book the counter 0 yields -1, then -2; the counter is written before the
        // note is added, so each call gets a new id.
        Note newNote = new Note(id, note.getText());
        book.write("PAPER_LAST_ID_GENERATED_KEY", id);
        setHasNoteToSend(true);
        add(newNote);
        return newNote;
    }


    private static Book openBook() {
        return Paper.book("PAPER_BOOK");
    }

    public static List<Note> getNotes() {
        return openBook().read("PAPER_NOTES_KEY", new ArrayList<>());
    }

    public static List<Note> getNotesToRemove() {
        return openBook().read("PAPER_NOTES_TO_REMOVE_KEY", new ArrayList<>());
    }

    public static boolean hasNoteToSend() {
        return openBook().read("PAPER_HAS_NOTE_TO_SEND_KEY", false);
    }

    public static boolean hasNoteToUpdate() {
        return openBook().read("PAPER_HAS_NOTE_TO_UPDATE_KEY", false);
    }

    public static void setNotes(List<Note> notes) {
        io.paperdb.Book book = openBook();
        // Paper write already replaces an existing value, so the delete only drops the old list
        // one step earlier.
        book.delete("PAPER_NOTES_KEY");
        book.write("PAPER_NOTES_KEY", notes);
    }

    public static void removeNote(Note note) {
        removeFromNotes(note);
        // A note still marked isToInsert is simply dropped; any other note is also appended to the
        // list that getNotesToRemove returns.
        if (!note.isToInsert()) {

            List<Note> notes = getNotesToRemove();
            notes.add(note);
            openBook().write("PAPER_NOTES_TO_REMOVE_KEY", notes);
        }
    }

    public static void updateNote(Note note) {
        // Builds a fresh Note with the same id and text rather than flagging the argument, so the
        // caller's object is left unchanged; replaceNote must find it as equal to the stored
        // entry.
        Note updatedNote = new Note(note.getId(), note.getText());
        updatedNote.setToUpdate(true);
        setHasNoteToUpdate(true);
        replaceNote(updatedNote);
    }

    public static void removeFromNotes(Note note) {
        List<Note> notes = getNotes();
        // List.remove(Object) drops only the first equal note; with no match the list is rewritten
        // unchanged.
        notes.remove(note);
        openBook().write("PAPER_NOTES_KEY", notes);
    }

    public static void removeFromNotesToRemove(Note note) {
        List<Note> notes = getNotesToRemove();
        notes.remove(note);
        openBook().write("PAPER_NOTES_TO_REMOVE_KEY", notes);
    }

    public static void setHasNoteToSend(boolean hasNoteToSend) {
        openBook().write("PAPER_HAS_NOTE_TO_SEND_KEY", hasNoteToSend);
    }

    public static void setHasNoteToUpdate(boolean hasNoteToUpdate) {
        openBook().write("PAPER_HAS_NOTE_TO_UPDATE_KEY", hasNoteToUpdate);
    }

    public static void replaceNote(Note note) {
        List<Note> notes = getNotes();
        int indexToReplace = notes.indexOf(note);
        // With no equal note stored nothing is written, so updateNote on an unknown note still
        // sets the update flag but changes no list.
        if (indexToReplace != -1) {
            notes.set(indexToReplace, note);
            openBook().write("PAPER_NOTES_KEY", notes);
        }

    }

    /**
     * The lookup and the replacement are separate objects, so the new note need not equal the one
     * it replaces.
     */
    public static void replaceNoteInList(Note noteInList, Note newNote) {
        List<Note> notes = getNotes();
        int indexToReplace = notes.indexOf(noteInList);
        if (indexToReplace != -1) {
            notes.set(indexToReplace, newNote);
            openBook().write("PAPER_NOTES_KEY", notes);
        }
    }
}
