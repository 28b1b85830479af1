/*
 * Stores a downloaded Bible in a Paper book: each Book under its abbreviation, plus a BibleSummary
 * of chapter and verse counts, the version name and a downloaded flag. save destroys the book
 * before writing, so entries from an earlier download never mix with the new one, and the flag is
 * written last.
 */
package br.com.velrerix.cache;

import br.com.velrerix.models.BibleSummary;
import br.com.velrerix.models.BibleVersion;
import br.com.velrerix.models.Book;
import br.com.velrerix.models.BookSummary;
import br.com.velrerix.models.Chapter;
import br.com.velrerix.models.ChapterSummary;

import io.paperdb.Paper;

public class BibleCache {

    public static boolean isDownloaded() {
        return openBook().read("BIBLE_HAS_BEEN_DOWNLOAD", Boolean.FALSE);
    }

    public static void clear() {
        openBook().destroy();
    }


    public static BibleSummary getSummary() {
        return openBook().read("BIBLE_SUMMARY");
    }

    public static Book getBook(String abbrev) {
        return openBook().read(abbrev);
    }

    public static BibleVersion getVersion() {
        // The version is stored as the enum name string; with no stored value it falls back to
        // FREE, and a name matching no constant makes valueOf throw IllegalArgumentException.
        return BibleVersion.valueOf(openBook().read("BIBLE_VERSION", BibleVersion.FREE.name()));
    }

    private static io.paperdb.Book openBook() {
        return Paper.book("book_bible");
    }

    public static void save(String version, Book[] books) {
        io.paperdb.Book book = openBook();
        book.destroy();

        BibleSummary summary = new BibleSummary(books.length);

        for (Book item: books) {
            book.write(item.abbrev, item);

            // Only counts are summarized: a book with 3 chapters of 10, 12 and 8 verses gets a
            // BookSummary of size 3 holding ChapterSummary entries of 10, 12 and 8.
            BookSummary bookSummary = new BookSummary(item.abbrev, item.book, item.chapters.size());

            for (Chapter chapter: item.chapters) {
                bookSummary.addChapterSummary(new ChapterSummary(chapter.verses.size()));
            }


            summary.addBookSummary(bookSummary);
        }

        book.write("BIBLE_VERSION", version);
        book.write("BIBLE_SUMMARY", summary);
        book.write("BIBLE_HAS_BEEN_DOWNLOAD", true);
    }
}
