/*
 * Event carrying an audio that the handler removes from the cache.
 */
package br.com.velrerix.audio.events.messages;

import br.com.velrerix.models.player.Audio;

public class AudioSelectedEvent {
    public Audio audio;
    public AudioSelectedEvent(final Audio audio) {
        this.audio = audio;
    }
}
