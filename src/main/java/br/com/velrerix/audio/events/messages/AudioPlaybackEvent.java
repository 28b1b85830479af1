/*
 * Reply event holding either one audio or a list of audios; the constructor used decides which
 * field is set, and the other stays null.
 */
package br.com.velrerix.audio.events.messages;

import br.com.velrerix.models.player.Audio;

import java.util.List;

public class AudioPlaybackEvent {

    public Audio audio;

    public List<Audio> audios;

    public AudioPlaybackEvent(final List<Audio> audios) {
        this.audios = audios;
    }

    public AudioPlaybackEvent(final Audio audio) {
        this.audio = audio;
    }
}
