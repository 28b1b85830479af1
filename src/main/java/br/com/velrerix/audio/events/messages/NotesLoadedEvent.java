/*
 * Event carrying the full list of Notes once they have been loaded.
 */
package br.com.velrerix.audio.events.messages;

import br.com.velrerix.models.Note;

import java.util.List;

public class NotesLoadedEvent {

    public List<Note> notes;

    public NotesLoadedEvent(final List<Note> notes) {
        this.notes = notes;
    }
}
