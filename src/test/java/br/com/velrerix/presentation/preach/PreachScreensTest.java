/*
 * Exercises the sermon screens against the StandIn server: the category list, a series' sermons,
 * the detail screen with its player, download, video and share, the downloaded audios list, the
 * deep-link activity and the player notification. Each test builds a real MediaPlayerService in
 * setUp and registers it as the answer to bindService, so screens that bind to it drive the same
 * instance the test inspects. tearDown destroys it after the test. ShadowMediaPlayer reports every
 * source as two minutes long, which the time label and end-of-audio checks rely on. The public
 * helpers text, find and clickable locate views by their shown text and are shared with other
 * screen tests.
 */
package br.com.velrerix.presentation.preach;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;

import br.com.velrerix.cache.AudioCache;
import br.com.velrerix.models.player.Audio;
import br.com.velrerix.models.preach.Preach;
import br.com.velrerix.models.preach.PreachSeries;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.VideoPlayerActivity;
import br.com.velrerix.presentation.base.activity.YoutubeActivity;
import br.com.velrerix.presentation.service.MediaPlayerService;
import br.com.velrerix.testing.StandIn;
import io.paperdb.Paper;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sermons: categories, a series' sermons, the detail's player and download, downloaded audios, deep link, notification. */
@RunWith(RobolectricTestRunner.class)
public class PreachScreensTest {
    @Rule public StandIn standIn = new StandIn();

    /**
     * The single service for the current test, shared by the screens that bind to it and by the
     * assertions.
     */
    private MediaPlayerService service;

    @Before
    public void setUp() {
        // Paper keeps its books from the first test of this JVM: the audio cache starts empty here.
        Paper.book("book_words").destroy();
        // Every media source reports a duration of 120000 ms, shown as 02:00, with no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120_000, 0));
        // The service is only created and not started, and tests drive its commands through
        // onStartCommand themselves.
        service = Robolectric.buildService(MediaPlayerService.class).create().get();
        Application app = RuntimeEnvironment.getApplication();
        // Any bindService to MediaPlayerService now returns this service's binder, so activities
        // talk to the instance held in the field.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        service.onDestroy();
    }

    @Test
    public void categoriesListSeriesAndASeriesOpensItsSermons() throws Exception {
        standIn.logIn();
        Activity list = Robolectric.buildActivity(PreachListActivity.class).setup().get();
        // Waits for the first series' title, which shows that the categories and their series have
        // loaded.
        StandIn.await(() -> text(list, "Sermão do Monte") != null);
        // A single sermon shown as a series opens its detail.
        clickable(text(list, "Culto de Páscoa")).performClick();
        // The extra carries the Preach object itself, so its reference text can be read directly.
        Preach easter = (Preach) shadowOf(list).getNextStartedActivity().getSerializableExtra("EXTRA_PREACH");
        assertEquals("Lucas 24.1-6", easter.getText());
        // A category lists its own series only.
        clickable(text(list, "Estudos bíblicos")).performClick();
        StandIn.await(() -> text(list, "Cartas de Paulo") != null);
        // A series of the first category is no longer found, and find matches only shown views.
        assertNull(text(list, "Sermão do Monte"));
        clickable(text(list, "Salmos de esperança")).performClick();

        // The intent the list started is handed to the next activity, as the system would do.
        Activity series = Robolectric.buildActivity(PreachSeriesListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        StandIn.await(() -> text(series, "Esperança na angústia") != null);
        // With no cover the series' title stands in the bar, beside the back arrow.
        Toolbar bar = series.findViewById(R.id.toolbar);
        assertEquals("Salmos de esperança", bar.getTitle().toString());
        assertNotNull(bar.getNavigationIcon());
        assertNull(text(series, "As bem-aventuranças"));
        clickable(text(series, "O Senhor é o meu pastor")).performClick();

        Intent detail = shadowOf(series).getNextStartedActivity();
        assertEquals(PreachDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(PreachDetailActivity.class, detail).setup().get();
        assertEquals("Salmos de esperança", textOf(screen, R.id.words_detail_txt_series));
        assertEquals("Salmos 23", textOf(screen, R.id.words_detail_txt_reference_text));

        // The reference is kept among the signed-in person's notes.
        screen.findViewById(R.id.words_detail_img_copy_reference_text_to_notes).performClick();
        StandIn.await(() -> !standIn.server().store().list("note").isEmpty());
        // The stored note's text is the sermon's reference.
        assertEquals("Salmos 23", standIn.server().store().list("note").get(0).get("text").getAsString());
    }

    @Test
    public void aSeriesWithACoverTakesItsColoursAndTheBackArrowClosesIt() {
        // The cover URL points at the test server, so the image can load during the test.
        String cover = standIn.server().url() + "/static/news/foto-igreja.png";
        PreachSeries withCover = new PreachSeries(2L, "Salmos de esperança", cover, "Pra. Ana Castro", "", null, null, null, null, true, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreachSeriesListActivity.class).putExtra(PreachSeriesListActivity.EXTRA_SERIES, withCover);
        Activity series = Robolectric.buildActivity(PreachSeriesListActivity.class, intent).setup().get();
        int primary = series.getColor(R.color.primary);
        CollapsingToolbarLayout collapsing = series.findViewById(R.id.preach_series_ctl_collapsing_toolbar);
        // Waits until the scrim is no longer the primary colour, the sign that colours from the
        // cover were applied.
        StandIn.await(() -> ((ColorDrawable) collapsing.getContentScrim()).getColor() != primary);
        StandIn.await(() -> text(series, "O Senhor é o meu pastor") != null);
        assertEquals("Salmos de esperança", collapsing.getTitle().toString());

        Toolbar bar = series.findViewById(R.id.toolbar);
        // The navigation button has no id, so it is found as the toolbar's ImageButton whose
        // drawable is the navigation icon.
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == bar.getNavigationIcon()) child.performClick();
        }
        assertTrue(series.isFinishing());
    }

    @Test
    public void categoriesThatFailShowTheErrorViewWhichTriesAgain() throws Exception {
        // The port is saved before stopping, so a new server can come back on the address the app
        // already uses.
        int port = Uri.parse(standIn.server().url()).getPort();
        standIn.server().stop();
        Activity list = Robolectric.buildActivity(PreachListActivity.class).setup().get();
        View error = list.findViewById(R.id.view_container_error);
        // With nothing answering, the list shows its error container.
        StandIn.await(() -> error.getVisibility() == View.VISIBLE);

        // Stopped in finally, so a failed wait still frees the port.
        ApiServer again = ApiServer.start(port);
        try {
            // The error view itself is the retry control.
            error.performClick();
            StandIn.await(() -> text(list, "Sermão do Monte") != null);
        } finally {
            again.stop();
        }
    }

    @Test
    public void detailPlaysSeeksAndDownloadsThenPlaysFromDisk() {
        // Sermon 4 has no video and its audio is the server's /media/preaches/4.mp3.
        Activity screen = Robolectric.buildActivity(PreachDetailActivity.class, detailIntent(4)).setup().get();
        screen.findViewById(R.id.words_detail_btn_play).performClick();
        StandIn.await(() -> service.isPlaying());
        // Before any download, the service plays the streaming URL.
        assertTrue(service.getCurrentAudio().getUrlStreaming().endsWith("/media/preaches/4.mp3"));

        screen.findViewById(R.id.words_audio_img_play_forward).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of main-looper time after the forward tap puts the position at 15000 ms or
        // more.
        assertTrue(service.getProgress() >= 15_000);
        // The label shows the full two-minute length set in setUp.
        assertEquals("02:00", textOf(screen, R.id.words_audio_txt_time_progress_audio));

        // Storage permissions are granted before the download link is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.words_detail_txt_download_audio).performClick();
        // The download switches the service to the file on disk while playback continues.
        StandIn.await(() -> service.getCurrentAudio().isInDisk() && service.isPlaying());
        File file = new File(service.getCurrentAudio().getUrlDisk());
        // A non-empty file shows that the audio's bytes were written.
        assertTrue(file.length() > 0);
        assertEquals(screen.getString(R.string.preaches_detail_audio_downloaded), textOf(screen, R.id.words_detail_txt_download_audio));
        // The audio is also recorded in AudioCache under the sermon's id, 4.
        StandIn.await(() -> AudioCache.get(4) != null);

        // Once downloaded, the link opens the downloaded audios.
        screen.findViewById(R.id.words_detail_txt_download_audio).performClick();
        assertEquals(AudiosDownloadedActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadedAudiosPlayAndALongPressDeletesOne() throws Exception {
        // Seeds one downloaded audio, an empty file in the app's files dir with an AudioCache
        // entry pointing at it, so playback uses the local path.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "preach_5.mp3");
        assertTrue(file.createNewFile());
        Audio audio = new Audio(5, "Esperança na angústia", "Pra. Ana Castro", null, "http://127.0.0.1/none.mp3");
        audio.setUrlDisk(file.getAbsolutePath());
        AudioCache.add(audio);

        Activity list = Robolectric.buildActivity(AudiosDownloadedActivity.class).setup().get();
        StandIn.await(() -> text(list, "Esperança na angústia") != null);
        View play = list.findViewById(R.id.item_audio_download_btn_play_or_pause);
        play.performClick();
        StandIn.await(() -> service.isPlaying(audio));
        assertEquals(file.getAbsolutePath(), service.getCurrentAudio().getUrlDisk());
        // The same button now pauses playback.
        list.findViewById(R.id.item_audio_download_btn_play_or_pause).performClick();
        assertFalse(service.isPlaying());

        // Climbs to the first ancestor that takes long clicks, the row, because the matching
        // TextView is not the view that takes them.
        View row = text(list, "Esperança na angústia");
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> !file.exists());
        // Deleting removes both the file and the cache entry.
        assertTrue(AudioCache.getAll().isEmpty());
    }

    @Test
    public void deepLinkOpensTheSermonOrShowsRetry() {
        // The manifest routes the deep-link URI to PreachLoadDeepLinkActivity.
        assertEquals(PreachLoadDeepLinkActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(deepLink(2), 0).activityInfo.name);
        Activity found = Robolectric.buildActivity(PreachLoadDeepLinkActivity.class, deepLink(2)).setup().get();
        // The activity finishes once it has started the detail screen with the sermon fetched by
        // id.
        StandIn.await(found::isFinishing);
        Preach preach = (Preach) shadowOf(found).getNextStartedActivity().getSerializableExtra("EXTRA_PREACH");
        assertEquals("Sal da terra e luz do mundo", preach.getTitle());

        // The server has no sermon with id 99, so the error view shows and no activity is started.
        Activity missing = Robolectric.buildActivity(PreachLoadDeepLinkActivity.class, deepLink(99)).setup().get();
        StandIn.await(() -> missing.findViewById(R.id.view_container_error).getVisibility() == View.VISIBLE);
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void notificationButtonsReachTheRunningService() {
        Activity screen = Robolectric.buildActivity(PreachDetailActivity.class, detailIntent(1)).setup().get();
        screen.findViewById(R.id.words_detail_btn_play).performClick();
        StandIn.await(() -> service.isPlaying());

        // The service runs in the foreground with the player notification.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // reposted at every status change, it sounds only the first time
        assertTrue((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        Application app = RuntimeEnvironment.getApplication();
        // The expanded RemoteViews are inflated into real views so their buttons can be clicked.
        View views = notification.bigContentView.apply(app, new FrameLayout(app));
        // Cleared so that the next started service is the one sent by the button.
        shadowOf(app).clearStartedServices();
        views.findViewById(R.id.remote_view_music_player_layout_play_or_pause).performClick();
        Intent toggle = shadowOf(app).getNextStartedService();
        assertEquals(MediaPlayerService.class.getName(), toggle.getComponent().getClassName());
        // Robolectric records the start without delivering it, so the test passes the intent to
        // the service itself with start id 1.
        service.onStartCommand(toggle, 0, 1);
        assertFalse(service.isPlaying());

        views.findViewById(R.id.remote_view_music_player_layout_close).performClick();
        // The close action makes the service stop itself.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void afterAPauseThePlayerPreparesAnotherAudioOnceTheFirstEndsOrStops() {
        String media = standIn.server().url() + "/media/preaches/";
        Audio first = new Audio(4, "O Senhor é o meu pastor", "Pra. Ana Castro", null, media + "4.mp3");
        Audio second = new Audio(2, "Sal da terra e luz do mundo", "Pr. João Lima", null, media + "2.mp3");
        // The first audio is set playing, and the test then checks that prepare takes another
        // audio after it ends or is stopped.
        service.change(first);
        StandIn.await(service::isPlaying);
        // paused, played again and left to its end
        service.pause();
        service.play();
        // Three minutes of looper time runs past the two-minute length, so the first audio ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertFalse(service.isPlaying());
        service.prepare(second);
        // Waits until prepare has made the second audio the current one.
        StandIn.await(() -> second.equals(service.getCurrentAudio()));
        // paused, then stopped
        service.play();
        service.pause();
        service.stop();
        // After the stop, preparing the first audio again must also take effect.
        service.prepare(first);
        StandIn.await(() -> first.equals(service.getCurrentAudio()));
    }

    @Test
    public void videoOpensTheYouTubeScreenOnItsIdOrElseThePlainPlayerAndShareSendsTheSermon() {
        // Two YouTube link forms, a watch URL with v= and a youtu.be short link, each with a time
        // parameter that must not become part of the id.
        for (String[] link : new String[][] {{"https://www.youtube.com/watch?v=Ab3xY_9&t=4", "Ab3xY_9"}, {"https://youtu.be/abc123?t=42", "abc123"}}) {
            Activity screen = Robolectric.buildActivity(PreachDetailActivity.class, detailIntent(1, link[0])).setup().get();
            screen.findViewById(R.id.words_detail_container_youtube_player).performClick();
            Activity video = Robolectric.buildActivity(YoutubeActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            // The YouTube screen shows the id taken from the link after "YouTube: ".
            StandIn.await(() -> text(video, "YouTube: " + link[1]) != null);
        }

        // A link that is not YouTube opens VideoPlayerActivity instead.
        Activity other = Robolectric.buildActivity(PreachDetailActivity.class, detailIntent(1, "http://127.0.0.1/culto.mp4")).setup().get();
        other.findViewById(R.id.words_detail_container_youtube_player).performClick();
        assertEquals(VideoPlayerActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());

        other.findViewById(R.id.words_detail_btn_share).performClick();
        // Share starts a chooser, so the intent that is shared sits in its EXTRA_INTENT.
        Intent shared = shadowOf(other).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text begins with the title, the preacher, a blank line and the video link.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("O Senhor é o meu pastor\nPra. Ana Castro\n\nhttp://127.0.0.1/culto.mp4\n"));
    }

    /**
     * A detail intent with no video link.
     */
    private Intent detailIntent(long id) {
        return detailIntent(id, null);
    }

    /**
     * Builds a Preach whose two audio fields both hold the server URL for this id, with reference
     * "Salmos 23".
     */
    private Intent detailIntent(long id, String video) {
        String audio = standIn.server().url() + "/media/preaches/" + id + ".mp3";
        Preach preach = new Preach(id, video, audio, audio, "Salmos 23", "O Senhor é o meu pastor", "Pra. Ana Castro", null, "", true);
        return new Intent(RuntimeEnvironment.getApplication(), PreachDetailActivity.class).putExtra("EXTRA_PREACH", preach);
    }

    private static Intent deepLink(long id) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("app://br.com.velrerix.pibmontenegro.preach?id=" + id));
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches the activity's window for a shown TextView with exactly this text, returning null
     * when there is none.
     */
    public static View text(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first, returning the first match; isShown rejects views that are gone, invisible or
     * under a hidden parent.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the view itself when it has a click listener, otherwise its nearest ancestor that
     * has one.
     */
    public static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }
}
