/*
 * Event carrying an audio that the handler adds to the cache.
 */
package br.com.velrerix.audio.events.messages;

import br.com.velrerix.models.player.Audio;

public class AudioPlayEvent {
    public Audio audio;
    public AudioPlayEvent(final Audio audio) {
        this.audio = audio;
    }
}
