/*
 * Wipes the Paper book holding banner data in a single destroy call.
 */
package br.com.velrerix.cache;

import io.paperdb.Book;
import io.paperdb.Paper;

public class BannerCache {

    public static void clear() {
        openBook().destroy();
    }

    private static Book openBook() {
        return Paper.book("book_banner");
    }
}
