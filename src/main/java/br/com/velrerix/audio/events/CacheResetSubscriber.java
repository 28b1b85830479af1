/*
 * Empties BannerCache whenever a CacheResetEvent is posted, on an EventBus background thread.
 */
package br.com.velrerix.audio.events;

import br.com.velrerix.audio.events.messages.CacheResetEvent;
import br.com.velrerix.cache.BannerCache;

public class CacheResetSubscriber {
    @SuppressWarnings("unused")
    public void onEventAsync(CacheResetEvent event) {
        BannerCache.clear();
    }
}
