/*
 * Event carrying the Note that was deleted to its receivers.
 */
package br.com.velrerix.audio.events.messages;

import br.com.velrerix.models.Note;

public class NoteDeletedEvent {

    public Note note;

    public NoteDeletedEvent(final Note note) {
        this.note = note;
    }
}
