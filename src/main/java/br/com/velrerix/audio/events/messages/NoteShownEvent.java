/*
 * Event carrying the Note that is being shown to receivers.
 */
package br.com.velrerix.audio.events.messages;

import br.com.velrerix.models.Note;

public class NoteShownEvent {

    public Note note;

    public NoteShownEvent(final Note note) {
        this.note = note;
    }
}
