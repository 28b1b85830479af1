/*
 * Event carrying the audio whose cache entry and file get deleted.
 */
package br.com.velrerix.audio.events.messages;

import br.com.velrerix.models.player.Audio;

public class AudioDeleteEvent {
    public Audio audio;
    public AudioDeleteEvent(final Audio audio) {
        this.audio = audio;
    }
}
