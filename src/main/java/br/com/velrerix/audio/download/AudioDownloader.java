/*
 * Adapts callbacks for one Audio into DownloadListener calls and an event-bus message. Progress
 * reaches the listener through a, and failures through e. Completion arrives in b, which records
 * the returned file location on the Audio, posts an AudioPlayEvent and then notifies the listener.
 * c hands the Audio's id, streaming URL and filePath to b.c(context) at most once per instance,
 * guarded by the started flag.
 */
package br.com.velrerix.audio.download;

import android.content.Context;

import br.com.velrerix.audio.events.messages.AudioPlayEvent;
import br.com.velrerix.models.player.Audio;
import br.com.velrerix.pibmontenegro.R;

import de.greenrobot.event.EventBus;

import f.a.a.a.b;

public class AudioDownloader implements f.a.a.a.c.a {
    private Context context;
    private String filePath;
    private Audio audio;
    private DownloadListener listener;
    /**
     * True until c first runs; c clears it, so any later call to c does nothing.
     */
    private boolean started = true;

    public AudioDownloader(Context context, String filePath, Audio audio, DownloadListener listener) {
        this.filePath = filePath;
        this.audio = audio;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void a(String downloadId, int progress) {
        if(listener!= null) listener.onProgress(downloadId, progress);
    }

    @Override
    public void b(String downloadId, String fileUrl, String extra) {
        // Set before the event is posted, so subscribers receive an Audio that already points at
        // fileUrl.
        audio.setUrlDisk(fileUrl);

        EventBus.getDefault().post(new AudioPlayEvent(audio));
        if(listener!= null) listener.onSuccess(downloadId, fileUrl);
    }

    @Override
    public void c(String downloadId) {
        // Enqueues the download only on the first call.
        if(started) {
            started = false;
            b.c(context)
                    .b(audio.getId().toString(), audio.getUrlStreaming(), filePath, context.getString(R.string.audios_downloaded_downloading), "{teste:'teste'}");
        }
    }

    @Override
    public void d(String downloadId) {
    }

    @Override
    public void e(String downloadId, int errorCode, String errorMessage) {
        // Only the id is passed on; errorCode and errorMessage are dropped here.
        if(listener!= null) listener.onError(downloadId);
    }

    @Override
    public void f(String downloadId, int value) {

    }

    public interface DownloadListener {
        void onProgress(String downloadId, int progress);
        void onSuccess(String downloadId, String fileUrl);
        void onError(String downloadId);
    }
}
