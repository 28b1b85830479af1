/*
 * Empty message class; receivers can rely only on its type.
 */
package br.com.velrerix.audio.events.messages;

public class UserRefreshEvent {
}
