/*
 * Runs audio playback as an Android service that can be both bound and started, handing each
 * Player method it implements to the player that MusicPlayer.getInstance() returns in onCreate. It
 * registers itself as that player's callback. When playback starts or pauses, it rebuilds a
 * foreground notification whose compact and expanded custom views show the current audio's title
 * and author and a play or pause icon. The notification buttons send PendingIntents back to this
 * same service with a PLAY_TOGGLE or STOP_SERVICE action, and onStartCommand handles them. Bound
 * clients reach the instance through LocalBinder.
 */
package br.com.velrerix.presentation.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import br.com.velrerix.format.AppLogger;
import br.com.velrerix.models.player.Audio;
import br.com.velrerix.models.player.MusicPlayer;
import br.com.velrerix.models.player.Player;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.activities.SplashActivity;

public class MediaPlayerService extends Service implements Player, Player.Callback {

    private static final String LOG_TAG = AppLogger.getTag(MediaPlayerService.class);

    /**
     * Assigned in onCreate and null before it, which is why getCurrentAudio and stop check for
     * null while the other delegating methods do not.
     */
    private Player player;
    private final Binder binder = new LocalBinder();
    /**
     * Set only by onStarted and read by both view builders, so a notification rebuilt on pause
     * still shows the audio from the last start.
     */
    private Audio currentAudio;

    /**
     * Each RemoteViews is created lazily on first use and then reused, and every rebuild
     * overwrites its text, click intents and icon.
     */
    private RemoteViews expandedViews;
    private RemoteViews compactViews;

    @Override
    public void change(Audio audio) {
        player.change(audio);
    }

    @Override
    public void changeToDisk(Audio audio) {
        player.changeToDisk(audio);
    }

    @Override
    public void onPrepareStatusChange(boolean prepared) {

    }

    @Override
    public void onStarted(Audio audio) {
        // Stored before the notification is built because buildCompactViews and buildExpandedViews
        // read the title and author from it.
        currentAudio = audio;

        showForegroundNotification();
    }

    @Override
    public void onPaused() {
        // The builders choose the icon from player.isPlaying() at the moment of this call, so the
        // rebuilt notification reflects the paused state.
        showForegroundNotification();
    }

    @Override
    public void onStopped() {

    }

    @Override
    public Audio getCurrentAudio() {
        return player != null ? player.getCurrentAudio() : null;
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public int getProgress() {
        return player.getProgress();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public boolean isPlaying(final Audio audio) {
        return player.isPlaying(audio);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Hands out one shared LocalBinder; its getService returns this object directly, so it can
        // only be used by clients in the same process.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppLogger.log(LOG_TAG, "Creating player service.");

        player = MusicPlayer.getInstance();
        // Registered right after the player is obtained so that onStarted and onPaused can drive
        // the notification.
        player.registerCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AppLogger.log(LOG_TAG, "Destroying player service.");

        player.releasePlayer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system can restart the service and pass a null intent, which is
        // ignored here.
        if (intent != null) {
            final String action = intent.getAction();

            // Sent by the notification's play/pause button, which toggles based on the player's
            // current state rather than on the icon that was shown.
            if ("br.com.velrerix.pibmontenegro.ACTION.PLAY_TOGGLE".equals(action)) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
            } else if ("br.com.velrerix.pibmontenegro.ACTION.STOP_SERVICE".equals(action)) {
                // The callback is removed before stopping so that no further player callbacks
                // reach this service while it shuts down. stopForeground(true) removes the
                // notification, and stopSelf then ends the service, which leads to onDestroy
                // releasing the player.
                player.unregisterCallback(this);
                player.stop();
                stopForeground(true);
                stopSelf();
            }
        }

        return START_STICKY;
    }

    @Override
    public boolean pause() {
        return player.pause();
    }

    @Override
    public void play() {
        player.play();
    }

    @Override
    public void prepare(final Audio audio) {
        player.prepare(audio);
    }

    @Override
    public void registerCallback(final Player.Callback callback) {
        player.registerCallback(callback);
    }

    @Override
    public void releasePlayer() {
        player.releasePlayer();
    }

    @Override
    public void seekTo(long position) {
        player.seekTo(position);
    }

    @Override
    public boolean stop() {
        // Reports false instead of failing when onCreate has not yet set the player.
        return player != null && player.stop();
    }

    @Override
    public void unregisterCallback(final Player.Callback callback) {
        player.unregisterCallback(callback);
    }

    /**
     * Lets bound components obtain this exact service instance and call Player methods on it.
     */
    public class LocalBinder extends Binder {

        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    private RemoteViews buildExpandedViews() {
        if (expandedViews == null) {
            expandedViews = new RemoteViews(getPackageName(), R.layout.remote_view_music_player);
        }

        expandedViews.setTextViewText(R.id.remote_view_music_player_txt_title, currentAudio.getTitle());
        expandedViews.setTextViewText(R.id.remote_view_music_player_txt_author, currentAudio.getAuthor());

        expandedViews.setOnClickPendingIntent(R.id.remote_view_music_player_layout_close, createActionIntent("br.com.velrerix.pibmontenegro.ACTION.STOP_SERVICE"));
        expandedViews.setOnClickPendingIntent(R.id.remote_view_music_player_layout_play_or_pause, createActionIntent("br.com.velrerix.pibmontenegro.ACTION.PLAY_TOGGLE"));

        // While audio plays, the button shows pause, and otherwise it shows play, which matches
        // what PLAY_TOGGLE will do on the next tap.
        if (player.isPlaying()) {
            expandedViews.setImageViewResource(R.id.remote_view_music_player_img_play_or_pause, R.drawable.ic_pause_black_36dp);
        } else {
            expandedViews.setImageViewResource(R.id.remote_view_music_player_img_play_or_pause, R.drawable.ic_play_arrow_black_36dp);
        }

        return expandedViews;
    }

    private RemoteViews buildCompactViews() {
        if (compactViews == null) {
            compactViews = new RemoteViews(getPackageName(), R.layout.remote_view_music_player_small);
        }

        compactViews.setTextViewText(R.id.remote_view_music_player_small_txt_title, currentAudio.getTitle());
        compactViews.setTextViewText(R.id.remote_view_music_player_small_txt_author, currentAudio.getAuthor());

        compactViews.setOnClickPendingIntent(R.id.remote_view_music_player_small_btn_stop, createActionIntent("br.com.velrerix.pibmontenegro.ACTION.STOP_SERVICE"));
        compactViews.setOnClickPendingIntent(R.id.remote_view_music_player_small_btn_play_or_pause, createActionIntent("br.com.velrerix.pibmontenegro.ACTION.PLAY_TOGGLE"));

        if (player.isPlaying()) {
            compactViews.setImageViewResource(R.id.remote_view_music_player_small_img_play_or_pause, R.drawable.ic_pause_black_24dp);
        } else {
            compactViews.setImageViewResource(R.id.remote_view_music_player_small_img_play_or_pause, R.drawable.ic_play_arrow_black_24dp);
        }

        return compactViews;
    }

    private void showForegroundNotification() {
        // Tapping the notification body opens SplashActivity.
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O. The channel is recreated on every
            // rebuild, and reusing the same id updates it instead of adding a second one.
            createNotificationChannel();
        }

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_play_music");
        builder.setSmallIcon(R.drawable.ic_music_note_white_24dp);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(pendingIntent);
        builder.setCustomContentView(buildCompactViews());
        builder.setCustomBigContentView(buildExpandedViews());
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // Ongoing keeps the user from swiping it away, and only-alert-once keeps repeated rebuilds
        // from alerting again.
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);

        // The fixed id 1 means each start or pause replaces the same notification instead of
        // posting a new one.
        startForeground(1, builder.build());
    }

    private void createNotificationChannel() {
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel = new NotificationChannel("channel_play_music", "Áudio",
                NotificationManager.IMPORTANCE_HIGH);

        channel.setDescription("Esse canal é responsável por tocar áudios.");
        channel.setShowBadge(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        notificationManager.createNotificationChannel(channel);
    }

    private PendingIntent createActionIntent(final String action) {
        final Intent intent = new Intent(this, MediaPlayerService.class).setAction(action);
        // Both actions use request code 0, but their intents differ by action, so Android keeps
        // them as two separate PendingIntents.
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
