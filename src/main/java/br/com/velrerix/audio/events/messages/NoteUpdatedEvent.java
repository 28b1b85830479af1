/*
 * Event carrying the Note that was updated to its receivers.
 */
package br.com.velrerix.audio.events.messages;

import br.com.velrerix.models.Note;

public class NoteUpdatedEvent {

    public Note note;

    public NoteUpdatedEvent(final Note note) {
        this.note = note;
    }
}
