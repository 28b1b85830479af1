/*
 * Handles a DownloadRequestEvent by fetching the whole bible as a Book array in one blocking
 * request. It then replaces any stored copy in BibleCache under the KING_JAMES name and reports
 * the outcome on the EventBus. A saved download posts a BookEvent carrying the first book, while a
 * null body or an IOException posts DownloadErrorEvent instead.
 */
package br.com.velrerix.audio.events;

import br.com.velrerix.audio.events.messages.DownloadErrorEvent;
import br.com.velrerix.audio.events.messages.BookEvent;
import br.com.velrerix.audio.events.messages.DownloadRequestEvent;
import br.com.velrerix.cache.BibleCache;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.format.BibleNavigation;
import br.com.velrerix.models.BibleVersion;
import br.com.velrerix.models.Book;
import br.com.velrerix.network.client.RetrofitClient;

import java.io.IOException;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class BibleDownloadSubscriber {
    @SuppressWarnings("unused")
    public void onEventAsync(DownloadRequestEvent event) {
        long start = Calendar.getInstance().getTimeInMillis();

        Timber.d("Beginning the process of downloading and saving bible at: %s", start);

        // execute() below blocks, which is acceptable because EventBus runs onEventAsync handlers
        // on a background thread rather than the posting thread.
        Call<Book[]> bibleCall = RetrofitClient.create(VelreRixApi.class).getBible();

        try {
            Response<Book[]> response = bibleCall.execute();

            if (response.body() != null) {
                // The reference reset and cache clear run only after a body has arrived, so a
                // failed download leaves the previously stored bible and reading position
                // untouched.
                BibleNavigation.resetBibleReference();

                if (BibleCache.isDownloaded()) {
                    BibleCache.clear();
                }

                BibleCache.save(BibleVersion.KING_JAMES.name(), response.body());

                long end = Calendar.getInstance().getTimeInMillis();

                // start is taken before the request, so the logged duration covers both network
                // time and saving.
                Timber.d("Finishing the process of downloading and saving bible at: " + (end - start) + " millis.");

                de.greenrobot.event.EventBus.getDefault().post(new BookEvent(response.body()[0]));
            } else {
                Timber.w("Response body é null.");

                de.greenrobot.event.EventBus.getDefault().post(new DownloadErrorEvent());
            }
        } catch (IOException e) {
            Timber.e(e, "An unexpected error occurred while making the download bible.");

            de.greenrobot.event.EventBus.getDefault().post(new DownloadErrorEvent());
        }
    }
}
