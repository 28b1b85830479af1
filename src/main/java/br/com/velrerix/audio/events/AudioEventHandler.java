/*
 * Keeps the shared AudioCache in step with audio events and answers requests by posting reply
 * events on the default EventBus. Play events add an audio to the cache and selection events
 * remove one. A request returns either one cached audio by id, or the whole list after entries
 * whose file is gone from disk are pruned. A delete removes the cache entry and its file, then
 * posts the remaining list. The onEventBackgroundThread names make greenrobot EventBus deliver
 * these events off the main thread.
 */
package br.com.velrerix.audio.events;

import br.com.velrerix.audio.events.messages.AudioDeleteEvent;
import br.com.velrerix.audio.events.messages.AudioListEvent;
import br.com.velrerix.audio.events.messages.AudioPlayEvent;
import br.com.velrerix.audio.events.messages.AudioPlaybackEvent;
import br.com.velrerix.audio.events.messages.AudioRequestEvent;
import br.com.velrerix.audio.events.messages.AudioSelectedEvent;
import br.com.velrerix.cache.AudioCache;
import br.com.velrerix.format.AppLogger;
import br.com.velrerix.models.player.Audio;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class AudioEventHandler {

    static {
        // Runs once when the class loads; the returned tag is not stored.
        AppLogger.getTag(AudioEventHandler.class);
    }

    /** Events **/
    public void onEventBackgroundThread(AudioPlayEvent event) {
        AudioCache.add(event.audio);
    }

    public void onEventBackgroundThread(AudioSelectedEvent event) {
        AudioCache.remove(event.audio);
    }

    public void onEventBackgroundThread(AudioRequestEvent event) {
        final Integer audioId = event.audioId;
        // A null id asks for the full list instead of a single audio.
        if(audioId != null) {
            // Whatever the cache returns for the id is posted unchanged, including null.
            final Audio audio = AudioCache.get(audioId);
            EventBus.getDefault().post(new AudioPlaybackEvent(audio));
        } else {
            List<Audio> audios = AudioCache.getAll();
            boolean updateCache = false;
            if(audios != null && !audios.isEmpty()) {
                // drop cached entries whose file no longer exists on disk
                for (final Audio audio : audios) {
                    if(!new File(audio.getUrlDisk()).exists()) {
                        AudioCache.remove(audio);
                        updateCache = true;
                    }
                }
                // The cache is re-read only when something was pruned, so the reply omits the
                // removed entries.
                if(updateCache) {
                    audios = AudioCache.getAll();
                }
            }
            // A null or empty list from the cache is posted as is.
            EventBus.getDefault().post(new AudioPlaybackEvent(audios));
        }
    }

    public void onEventBackgroundThread(AudioDeleteEvent event) {
        AudioCache.remove(event.audio);
        final File file = new File(event.audio.getUrlDisk());
        // The list event below is posted whether or not the file deletion succeeded.
        file.delete();
        EventBus.getDefault().post(new AudioListEvent(AudioCache.getAll()));
    }

}
