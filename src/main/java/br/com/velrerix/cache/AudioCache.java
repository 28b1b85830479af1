/*
 * Persists Audio objects in a Paper book, one entry per id under a formatted key, plus a separate
 * sorted set of ids that getAll walks to rebuild the list. add writes the object and then
 * registers its id. save only overwrites the object, so an audio saved without add can be read by
 * get but is absent from getAll. remove deletes both the entry and the id.
 */
package br.com.velrerix.cache;

import br.com.velrerix.models.player.Audio;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AudioCache {

    public static List<Audio> getAll() {
        // The TreeSet default makes the result ordered by ascending id; with nothing stored yet
        // the loop runs zero times and an empty list is returned.
        Set<Integer> ids = openBook().read("audio_cache_ids_key", new TreeSet<Integer>());
        List<Audio> audios = new ArrayList<>(ids.size());
        for (Integer id: ids) {
            // If an id is listed but its entry is missing, get returns null and that null is added
            // to the list.
            audios.add(get(id));
        }

        return audios;
    }

    private static Book openBook() {
        return Paper.book("book_words");

    }

    public static Audio get(final Integer id) {
        String key = String.format("audio_%d_key", id);
        return openBook().read(key);
    }

    public static void remove(Audio audio) {
        io.paperdb.Book book = openBook();

        String key = String.format("audio_%d_key", audio.getId());
        book.delete(key);


        Set<Integer> ids = book.read("audio_cache_ids_key", new TreeSet<Integer>());
        ids.remove(audio.getId());
        book.write("audio_cache_ids_key", ids);
    }

    public static void save(Audio audio) {
        String key = String.format("audio_%d_key", audio.getId());
        openBook().write(key, audio);
    }

    public static void add(Audio audio) {
        save(audio);
        io.paperdb.Book book = openBook();
        Set<Integer> ids = book.read("audio_cache_ids_key", new TreeSet<Integer>());
        ids.add(audio.getId());

        book.write("audio_cache_ids_key", ids);
    }
}
