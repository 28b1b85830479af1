/*
 * Event message that carries one Book instance to its receivers.
 */
package br.com.velrerix.audio.events.messages;

import br.com.velrerix.models.Book;

public class BookEvent {
    public Book book;

    public BookEvent(Book book) {
        this.book = book;
    }
}
