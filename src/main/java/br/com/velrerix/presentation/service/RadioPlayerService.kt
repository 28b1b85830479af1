/*
 * Runs radio playback as a started and bound Android service and mirrors the player state in a
 * foreground media notification. onCreate builds a RadioPlayerImpl and registers the service as
 * its observer. Notification buttons send PendingIntents back to onStartCommand, which maps each
 * action string to a player call. The player then reports status changes through onStatusChange,
 * which either rebuilds the notification through updateNotification or cancels it, and on some
 * paths stops the service. Bound clients reach the same player through LocalBinder and getPlayer,
 * and the companion flag lets other code check whether an instance currently exists.
 */
package br.com.velrerix.presentation.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.app.NotificationCompat
import br.com.velrerix.models.player.MediaPlayerObserver
import br.com.velrerix.models.player.MediaPlayerStatus
import br.com.velrerix.models.player.Radio
import br.com.velrerix.models.player.RadioPlayer
import br.com.velrerix.models.player.RadioPlayerImpl
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.module.GlideRequestsProvider
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.NotificationTarget

class RadioPlayerService : Service(),
    MediaPlayerObserver {

    companion object {

        /**
         * Process-wide flag living in the companion object, set true in onCreate and false in
         * onDestroy, so it reflects whether a service instance is currently alive.
         */
        private var isRunning = false

        fun isRunning() = isRunning
    }

    //*****************************************************************************
    //** PROPERTIES
    //*****************************************************************************

    private var player: RadioPlayer? = null
    /**
     * Filled lazily by getNotificationManager; createNotificationChannel fetches its own manager
     * instead of using this field.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * The same id is passed to startForeground, to every cancel call and to the Glide
     * NotificationTarget, so image loads and cancellations act on the notification that is on
     * screen; changing it in one place only would leave them pointing at different notifications.
     */
    private val notificationId = 123
    private val channelId = "channel_play_radio_2"

    /**
     * Actions sent back into onStartCommand by the notification buttons; each string must equal a
     * branch of the when there, or the tap is silently ignored.
     */
    private val playAction = "br.com.velrerix.pibmontenegro.ACTION.PLAY_RADIO"
    private val pauseAction = "br.com.velrerix.pibmontenegro.ACTION.PAUSE_RADIO"
    private val previousAction = "br.com.velrerix.pibmontenegro.ACTION.PREVIOUS_RADIO"
    private val nextAction = "br.com.velrerix.pibmontenegro.ACTION.NEXT_RADIO"
    private val stopAction = "br.com.velrerix.pibmontenegro.ACTION.STOP_SERVICE_RADIO"

    //*****************************************************************************
    //** BIND
    //*****************************************************************************

    private val binder = LocalBinder()

    /**
     * Returned from onBind so clients in the same process can call getService and then use
     * getPlayer directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): RadioPlayerService = this@RadioPlayerService
    }

    //*****************************************************************************
    //** METHODS
    //*****************************************************************************

    private fun getUiNightMode(): Int = baseContext.resources.configuration.uiMode and
                                        Configuration.UI_MODE_NIGHT_MASK

    /**
     * Returns null only before onCreate has assigned the player.
     */
    fun getPlayer() = this.player

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {

        super.onCreate()

        player = RadioPlayerImpl()

        // Registering here, before any start command arrives, means the first status change from
        // the player already reaches onStatusChange.
        player?.registerObserver(this)

        isRunning = true
    }

    override fun onDestroy() {

        // Removes the notification on every destroy path, including when the system ends the
        // service rather than the stop action.
        getNotificationManager().cancel(notificationId)

        player?.releasePlayer()

        isRunning = false

        super.onDestroy()
    }

    /**
     * PREPARED starts playback and then also falls into the else branch, so the notification is
     * rebuilt. For example, a play action on a FREE player calls prepareRadio; PREPARED then
     * arrives here, play() runs and updateNotification shows the new state.
     */
    override fun onStatusChange(status: MediaPlayerStatus) {

        if (status == MediaPlayerStatus.PREPARED) player?.play()

        when (status) {

            // A failed preparation tears the service down: the notification is cancelled,
            // foreground state is dropped, then stopSelf ends the service.
            MediaPlayerStatus.FAIL_PREPARED -> {

                getNotificationManager().cancel(notificationId)

                this.stopForeground(true)

                this.stopSelf()

            }
            // This branch only cancels the notification and leaves the service running, so a later
            // play action can reuse the same player.
            MediaPlayerStatus.STOPPED, MediaPlayerStatus.FREE -> {

                getNotificationManager().cancel(notificationId)
            }
            else -> {

                updateNotification()
            }
        }
    }

    /**
     * A null intent or an unrecognised action changes nothing. START_STICKY still asks the system
     * to recreate the service if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (intent != null) {

            val action = intent.action

            when (action) {

                playAction -> {

                    // A FREE player has nothing loaded, so it is prepared first, and playback then
                    // starts from onStatusChange when PREPARED arrives; any other status resumes
                    // directly.
                    if (player?.getPlayerStatus() == MediaPlayerStatus.FREE) {

                        player?.prepareRadio()

                    } else {

                        player?.play()
                    }
                }
                pauseAction -> {

                    player?.pause()
                }
                stopAction -> {

                    player?.stop()

                    // Because this runs after stop(), a STOPPED report from stop() still reaches
                    // onStatusChange and cancels the notification, while statuses raised later,
                    // such as during releasePlayer in onDestroy, are no longer handled.
                    player?.removeObserver(this)

                    this.stopForeground(true)

                    this.stopSelf()
                }
                previousAction -> {

                    player?.previousRadio()
                }
                nextAction -> {

                    player?.nextRadio()
                }
            }
        }

        return Service.START_STICKY
    }

    /**
     * Rebuilds both layouts from the current player status on every call, then posts them through
     * startForeground, which promotes the service and replaces any notification already shown
     * under notificationId.
     */
    private fun updateNotification() {

        val radio = player?.getSelectedRadio()

        // With no selected radio there is nothing to display, so the service shuts itself down
        // instead of posting an empty notification.
        if (radio == null) {

            getNotificationManager().cancel(notificationId)

            this.stopForeground(true)

            this.stopSelf()

            return
        }

        // Channels exist only from Android O. Registering an existing channel id again does not
        // add a duplicate, so this runs on each update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel()

        val remoteViews = buildBigRemoteViews(radio)
        val remoteViewSmall = buildSmallRemoteViews(radio)

        val notification = NotificationCompat.Builder(this, channelId).apply {

            setSmallIcon(R.drawable.ic_music_note_white_24dp)
            setWhen(System.currentTimeMillis())
            setCustomContentView(remoteViewSmall)
            setCustomBigContentView(remoteViews)
            setPriority(NotificationCompat.PRIORITY_LOW)
            // Ongoing keeps the notification from being swiped away, and only-alert-once stops
            // each rebuild from alerting again.
            setOngoing(true)
            setOnlyAlertOnce(true)

        }.build()

        val imageUrl = radio.image

        // The target re-posts the notification under notificationId once each bitmap is ready, so
        // the image can appear after startForeground below has shown the notification without it.
        loadImageIntoNotification(remoteViewSmall, R.id.remote_view_radio_player_image_view, imageUrl, notification)
        loadImageIntoNotification(remoteViews, R.id.remote_view_radio_player_image_view, radio.image, notification)

        this.startForeground(notificationId, notification)
    }

    /**
     * Fetches the system manager on first use and caches it in the field; later calls return the
     * cached instance.
     */
    private fun getNotificationManager() = if (notificationManager != null) notificationManager!!
    else {

        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager!!
    }

    /**
     * The night layout is chosen only when the night bits equal UI_MODE_NIGHT_YES; any other
     * value, including undefined, gets the day layout.
     */
    private fun buildSmallRemoteViews(radioPlayer: Radio): RemoteViews = when(getUiNightMode()) {

        Configuration.UI_MODE_NIGHT_YES -> {

            buildRemoteViews(radioPlayer, R.layout.remote_view_radio_player_small_night_mod)
        }
        else -> {

            buildRemoteViews(radioPlayer, R.layout.remote_view_radio_player_small)
        }
    }

    private fun buildBigRemoteViews(radioPlayer: Radio): RemoteViews = when(getUiNightMode()) {

            Configuration.UI_MODE_NIGHT_YES -> {

                buildRemoteViews(radioPlayer, R.layout.remote_view_radio_player_big_night_mod)
            }
            else -> {

                buildRemoteViews(radioPlayer, R.layout.remote_view_radio_player_big)
            }
        }

    /**
     * Wires each button to its action, sets the title and icons, then shows or hides views
     * according to the player status read at build time. Both the small and the big layouts go
     * through here, so each uses the same view ids.
     */
    private fun buildRemoteViews(radioPlayer: Radio, layoutId: Int): RemoteViews {

        val remoteViews = RemoteViews(packageName, layoutId)

        remoteViews.setOnClickPendingIntent(R.id.remote_view_radio_player_play_button,
            createPendingIntent(playAction)
        )

        remoteViews.setOnClickPendingIntent(R.id.remote_view_radio_player_pause_button,
            createPendingIntent(pauseAction)
        )

        remoteViews.setOnClickPendingIntent(R.id.remote_view_radio_player_close_button,
            createPendingIntent(stopAction)
        )

        remoteViews.setOnClickPendingIntent(R.id.remote_view_radio_player_back_button,
            createPendingIntent(previousAction)
        )

        remoteViews.setOnClickPendingIntent(R.id.remote_view_radio_player_next_button,
            createPendingIntent(nextAction)
        )

        remoteViews.setTextViewText(R.id.remote_view_radio_player_txt_title, radioPlayer.title)

        // setRemoteImage decides by API level whether the icon is set by resource id or as a
        // rendered bitmap.
        setRemoteImage(remoteViews, R.id.remote_view_radio_player_play_button, R.drawable.remote_view_radio_player_ic_play)

        setRemoteImage(remoteViews, R.id.remote_view_radio_player_pause_button, R.drawable.remote_view_radio_player_ic_pause)

        setRemoteImage(remoteViews, R.id.remote_view_radio_player_next_button, R.drawable.remote_view_radio_player_ic_next)

        setRemoteImage(remoteViews, R.id.remote_view_radio_player_next_button_disabled, R.drawable.remote_view_radio_player_ic_next_disabled)

        setRemoteImage(remoteViews, R.id.remote_view_radio_player_back_button, R.drawable.remote_view_radio_player_ic_back)

        setRemoteImage(
            remoteViews,
            R.id.remote_view_radio_player_back_button_disabled,
            R.drawable.remote_view_radio_player_ic_back_disabled
        )

        setRemoteImage(remoteViews, R.id.remote_view_radio_player_close_button, R.drawable.remote_view_radio_player_ic_close)

        // PLAYING shows pause, LOADING shows only the progress bar, and any other status shows
        // play. A null status leaves the layout's own default visibilities.
        when (player?.getPlayerStatus()) {

            MediaPlayerStatus.PLAYING -> {

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_progress_bar, View.GONE)

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_play_button, View.GONE)

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_pause_button, View.VISIBLE)
            }
            MediaPlayerStatus.LOADING -> {

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_progress_bar, View.VISIBLE)

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_play_button, View.GONE)

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_pause_button, View.GONE)
            }
            null -> {
            }
            else -> {

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_progress_bar, View.GONE)

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_play_button, View.VISIBLE)

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_pause_button, View.GONE)
            }
        }

        // While loading, both the enabled and the disabled variants of next and back are hidden.
        // Otherwise exactly one variant of each is visible: when hasNextRadio returns false, the
        // disabled next icon shows and the clickable one is gone.
        if (player?.getPlayerStatus() == MediaPlayerStatus.LOADING) {

            remoteViews.setViewVisibility(R.id.remote_view_radio_player_next_button, View.GONE)

            remoteViews.setViewVisibility(R.id.remote_view_radio_player_next_button_disabled, View.GONE)

            remoteViews.setViewVisibility(R.id.remote_view_radio_player_back_button, View.GONE)

            remoteViews.setViewVisibility(R.id.remote_view_radio_player_back_button_disabled, View.GONE)

        } else {

            if (player?.hasNextRadio() == true) {

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_next_button, View.VISIBLE)

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_next_button_disabled, View.GONE)
            }
            else {

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_next_button, View.GONE)

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_next_button_disabled, View.VISIBLE)
            }

            if (player?.hasPreviousRadio() == true) {

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_back_button, View.VISIBLE)

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_back_button_disabled, View.GONE)
            }
            else {

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_back_button, View.GONE)

                remoteViews.setViewVisibility(R.id.remote_view_radio_player_back_button_disabled, View.VISIBLE)
            }
        }

        return remoteViews
    }

    /**
     * Every button uses request code 0, but the intents differ by action, which counts toward
     * Intent equality, so each button keeps its own PendingIntent.
     */
    private fun createPendingIntent(action: String): PendingIntent {

        val intent = Intent(this, RadioPlayerService::class.java).setAction(action)

        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Loads url as a bitmap, center-cropped and then rounded with a 16 px corner radius, into
     * viewId of the given remoteViews.
     */
    private fun loadImageIntoNotification(remoteViews: RemoteViews, viewId: Int, url: String, notification: Notification) {

        val imageTarget = NotificationTarget(this, viewId, remoteViews, notification, notificationId)

        GlideRequestsProvider.withContext(applicationContext)
            .asBitmap()
            .load(url)
            .transforms(CenterCrop(), RoundedCorners(16))
            .into(imageTarget)
    }

    /**
     * The id must match channelId passed to the builder in updateNotification. The channel shows
     * no launcher badge and shows full content on the lock screen.
     */
    private fun createNotificationChannel() {

        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notificationChannel =
            NotificationChannel(channelId, "Áudio", NotificationManager.IMPORTANCE_HIGH)

        notificationChannel.description =
            "Esse canal é responsável por tocar áudios."

        notificationChannel.setShowBadge(false)

        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun setRemoteImage(remoteViews: RemoteViews, viewId: Int, drawableId: Int) {

        // From Lollipop the resource id is set directly; older versions get the drawable rendered
        // to a bitmap by drawableToBitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            remoteViews.setImageViewResource(viewId, drawableId)
        }
        else {

            val bitmap = drawableToBitmap(this, drawableId)

            remoteViews.setImageViewBitmap(viewId, bitmap)
        }
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap, with bounds covering
     * the whole canvas so it fills the bitmap; for example, a 24 by 24 drawable yields a 24 by 24
     * bitmap.
     */
    fun drawableToBitmap(context: Context?, vectorDrawableId: Int): Bitmap? {

        val vectorDrawable = AppCompatDrawableManager.get()
            .getDrawable(context!!, vectorDrawableId)

        val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)

        vectorDrawable.draw(canvas)

        return bitmap
    }
}
