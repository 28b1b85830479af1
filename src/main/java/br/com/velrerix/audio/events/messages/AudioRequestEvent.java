/*
 * Request event; a null audioId asks for every cached audio instead of one.
 */
package br.com.velrerix.audio.events.messages;

public class AudioRequestEvent {

    public Integer audioId;

    public AudioRequestEvent() {}

    public AudioRequestEvent(final Integer audioId) {
        this.audioId = audioId;
    }
}
