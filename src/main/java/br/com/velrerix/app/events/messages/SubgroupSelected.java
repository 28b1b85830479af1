/*
 * Message class without fields; a receiver can tell it apart only by its type.
 */
package br.com.velrerix.app.events.messages;

public class SubgroupSelected {
}
