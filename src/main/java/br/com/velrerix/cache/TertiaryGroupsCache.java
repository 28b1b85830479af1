/*
 * Removes the tertiary groups entry from its Paper book, one synchronized call at a time.
 */
package br.com.velrerix.cache;

import io.paperdb.Book;
import io.paperdb.Paper;

public class TertiaryGroupsCache {

    public static synchronized void clear() {
        openBook().delete("TERTIARY_GROUPS");
    }

    private static Book openBook() {
        return Paper.book("book_tertiary_groups");
    }

}
