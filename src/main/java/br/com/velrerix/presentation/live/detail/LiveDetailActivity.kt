/*
 * The live screen: the stream's player on top, the reaction buttons, the buttons that open the
 * accept-Jesus, prayer and donation screens, and below them the screen that LiveScreenFragmentFactory
 * makes for the view model's current screen (fragments are shown and hidden, so each keeps its
 * state). Reactions are sent by LiveDetailSendReactionWorker; the outcome of each send goes back
 * to the view model, which holds the send lock until then.
 */
package br.com.velrerix.presentation.live.detail

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import br.com.velrerix.databinding.LiveDetailActivityBinding
import br.com.velrerix.events.EventObserver
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel.LiveScreen
import com.devbrackets.android.exomedia.ui.widget.VideoView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LiveDetailActivity : AppCompatActivity(), LiveDetailNavigationListener {

    companion object {
        private const val EXTRA_CHANNEL = "br.com.velrerix.live_detail_channel_key"

        /**
         * LiveChannelUI travels as a Parcelable extra under EXTRA_CHANNEL, where the viewModel
         * delegate reads it.
         */
        fun start(activity: Activity, channel: LiveChannelUI) {
            val intent = Intent(activity, LiveDetailActivity::class.java)
            intent.putExtra(EXTRA_CHANNEL, channel)
            activity.startActivity(intent)
        }
    }

    /**
     * Built on first access, which is the binding assignment in onCreate; the channel from the
     * intent becomes the only parameter for LiveDetailViewModelDefinition, and is null if the
     * extra is missing.
     */
    private val viewModel: LiveDetailViewModel by viewModel {
        parametersOf(intent.getParcelableExtra<LiveChannelUI>(EXTRA_CHANNEL))
    }

    private lateinit var binding: LiveDetailActivityBinding
    private lateinit var videoView: VideoView
    private lateinit var videoControls: LiveVideoControls
    private var fullScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.live_detail_activity)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        setupPlayer()
        bindScreen()
        bindReactionsWork()

        // Back leaves full screen first; otherwise the view model's resetToHome decides: a true
        // result keeps the activity open, false finishes it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    fullScreen -> toggleFullScreen()
                    !viewModel.resetToHome() -> finish()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    // Reactions still waiting for the next send go out when the screen is left.
    override fun onStop() {
        super.onStop()
        viewModel.sendReactionsInstantly()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.release()
    }

    // The prayer, accept-Jesus and donation screens call this when they are done.
    override fun onAction() {
        viewModel.resetToHome()
    }

    private fun setupPlayer() {
        // The player is created in code and fills viewPlayer, whose size toggleFullScreen changes.
        videoView = VideoView(this)
        binding.viewPlayer.addView(
            videoView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // The controls get the full-screen toggle and a screen-pick callback that leaves full
        // screen before switching, since in full screen the screen below the player is pushed out
        // of view.
        videoControls = LiveVideoControls(
            this,
            null,
            { toggleFullScreen() },
            { screen ->
                if (fullScreen) toggleFullScreen()
                viewModel.setScreen(screen)
            },
            viewModel,
            this
        )
        videoView.setControls(videoControls)
        // Playback starts as soon as the stream is prepared.
        videoView.setOnPreparedListener { videoView.start() }

        // The channel is read once here; a channel without url gets its title but no video source.
        viewModel.channelSelected.value?.let { channel ->
            videoControls.setTitle(channel.title)
            channel.url?.let { videoView.setVideoURI(Uri.parse(it)) }
        }
    }

    private fun toggleFullScreen() {
        fullScreen = !fullScreen

        // In full screen the player takes the whole screen; the views below it are pushed out.
        (binding.viewPlayer.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Example: outside full screen the ratio H,16:9 sets the height from the width and the
            // bottom is unconstrained; in full screen the ratio is dropped and the bottom is tied
            // to the parent.
            dimensionRatio = if (fullScreen) null else "H,16:9"
            bottomToBottom = if (fullScreen) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
        }
        binding.viewPlayer.requestLayout()

        // Full screen locks to landscape, either way round by the sensor; leaving it hands
        // orientation back to the system.
        requestedOrientation = if (fullScreen) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        window.decorView.systemUiVisibility = if (fullScreen) {
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            View.SYSTEM_UI_FLAG_VISIBLE
        }

        videoControls.setFullScreenState(fullScreen)
    }

    private fun bindScreen() {
        viewModel.screen.observe(this, EventObserver { showScreen(it) })
    }

    private fun showScreen(screen: LiveScreen) {
        val transaction = supportFragmentManager.beginTransaction()

        // All other screens' fragments that already exist are hidden in the same transaction, so
        // only the chosen screen is visible after commit.
        LiveScreen.values().filter { it != screen }.forEach { other ->
            supportFragmentManager.findFragmentByTag(other.name)?.let { transaction.hide(it) }
        }

        val fragment = supportFragmentManager.findFragmentByTag(screen.name)
        // A screen's fragment is created once and tagged with its enum name, so later switches
        // find it and only show it again.
        if (fragment == null) {
            transaction.add(R.id.viewContainerContent, LiveScreenFragmentFactory.createFragment(screen), screen.name)
        } else {
            transaction.show(fragment)
        }

        transaction.commit()
    }

    private fun bindReactionsWork() {
        // Each work request the view model posts gets an observer of its own WorkInfo.
        viewModel.sendWork.observe(this, Observer { request ->
            val workInfo = WorkManager.getInstance(this).getWorkInfoByIdLiveData(request.id)

            // An object rather than a lambda, so this refers to the observer itself when it
            // removes itself below.
            workInfo.observe(this, object : Observer<WorkInfo> {
                override fun onChanged(info: WorkInfo?) {
                    // Only end states are handled: success passes the worker's output to the view
                    // model, and failure or cancellation releases the send lock; any other state,
                    // or a null info, returns and keeps listening.
                    when (info?.state) {
                        WorkInfo.State.SUCCEEDED -> viewModel.onReactionsReceived(info.outputData)
                        WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> viewModel.releaseMutex()
                        else -> return
                    }
                    // Removed after the first end state, so each request reaches the view model
                    // once.
                    workInfo.removeObserver(this)
                }
            })
        })
    }
}
