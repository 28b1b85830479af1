/*
 * Deprecated marker event with no fields; its type is the message.
 */
package br.com.velrerix.audio.events.messages;

@Deprecated
public class LegacyEvent {
}
