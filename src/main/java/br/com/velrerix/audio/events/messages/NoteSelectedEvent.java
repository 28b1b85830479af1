/*
 * Event carrying the Note that was selected to its receivers.
 */
package br.com.velrerix.audio.events.messages;

import br.com.velrerix.models.Note;

public class NoteSelectedEvent {

    public Note note;

    public NoteSelectedEvent(final Note note) {
        this.note = note;
    }
}
