/*
 * Event carrying the Note that was added to its receivers.
 */
package br.com.velrerix.audio.events.messages;

import br.com.velrerix.models.Note;

public class NoteAddedEvent {

    public Note note;

    public NoteAddedEvent(final Note note) {
        this.note = note;
    }
}
