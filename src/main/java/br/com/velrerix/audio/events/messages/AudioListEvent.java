/*
 * Event carrying the audio list posted after a delete updates the cache.
 */
package br.com.velrerix.audio.events.messages;

import br.com.velrerix.models.player.Audio;

import java.util.List;

public class AudioListEvent {

    public List<Audio> audios;

    public AudioListEvent(final List<Audio> audios) {
        this.audios = audios;
    }
}
