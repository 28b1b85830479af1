/*
 * Provides the playback controls drawn over a live video, built on the ExoMedia VideoControlsCore
 * interface: the view adds itself to a VideoView, keeps its play/pause icon in step with the
 * player, and animates its title, overlay and bottom controls in and out. The visible flag records
 * whether the controls are shown, and the loading flag records the loading state; while loading,
 * hiding and the bottom animations are suppressed. One Handler holds the pending auto-hide, which
 * show(), hideControls() and detaching cancel. Button taps go out through the goFullScreen and
 * goToFragment callbacks, and setFullScreenState switches the extra interactive buttons on or off.
 */
package br.com.velrerix.presentation.live.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import br.com.velrerix.extensions.hide
import br.com.velrerix.extensions.show
import br.com.velrerix.databinding.LiveDetailVideoControlsBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel.LiveScreen
import br.com.velrerix.presentation.utils.DrawableUtils
import com.devbrackets.android.exomedia.ui.animation.BottomViewHideShowAnimation
import com.devbrackets.android.exomedia.ui.animation.TopViewHideShowAnimation
import com.devbrackets.android.exomedia.ui.widget.VideoControlsCore
import com.devbrackets.android.exomedia.ui.widget.VideoView

@SuppressLint("ViewConstructor")
class LiveVideoControls(
    context: Context,
    attrs: AttributeSet?,
    val goFullScreen: () -> Unit,
    val goToFragment: (LiveDetailViewModel.LiveScreen) -> Unit,
    val viewModel: LiveDetailViewModel,
    val lifecycleOwner: LifecycleOwner
) : RelativeLayout(context, attrs), VideoControlsCore {

    /**
     * Starts true, so setControlsVisible(true) does nothing until the controls have been hidden
     * once.
     */
    private var visible: Boolean = true
    private var autoHideEnabled = true
    /**
     * Delay before auto-hide while playing; scheduleAutoHide overwrites it with any delay it is
     * given.
     */
    private var hideDelayMillis: Long = 2500
    private val animationDurationMillis: Long = 300
    private var titleAnimationEnabled = true
    /**
     * Set only by showLoading and cleared only by finishLoading; while true, hideControls and
     * scheduleAutoHide do nothing.
     */
    private var loading = false
    private val binding: LiveDetailVideoControlsBinding

    /**
     * Set on attach and read by finishLoading and togglePlayback; while null, finishLoading treats
     * playback as paused and togglePlayback does nothing.
     */
    private var videoView: VideoView? = null

    /**
     * Lazy, so each tinted white icon is built once, on first use.
     */
    private val playDrawable: Drawable by lazy {
        DrawableUtils.getTintedDrawable(context, R.drawable.ic_play, R.color.white)
    }

    private val pauseDrawable: Drawable by lazy {
        DrawableUtils.getTintedDrawable(context, R.drawable.ic_pause, R.color.white)
    }

    private val fullScreenOpenDrawable: Drawable by lazy {
        DrawableUtils.getTintedDrawable(context, R.drawable.ic_fullscreen_24px, R.color.white)
    }

    private val fullScreenExitDrawable: Drawable by lazy {
        DrawableUtils.getTintedDrawable(context, R.drawable.ic_fullscreen_exit_24px, R.color.white)
    }

    override fun setDuration(duration: Long) {
        /* No-Op */
    }

    override fun isVisible(): Boolean = visible

    /**
     * Adds itself as a child of the player and sets the icon from the current state, e.g. a player
     * that is already running shows the pause icon.
     */
    override fun onAttachedToView(videoView: VideoView) {
        videoView.addView(this)
        this.videoView = videoView
        updatePlayPauseIcon(videoView.isPlaying)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromView(videoView: VideoView) {
        // Drops any pending auto-hide so it does not fire after removal.
        handler.removeCallbacksAndMessages(null)
        videoView.removeView(this)
        super.onDetachedFromWindow()
    }

    /**
     * While playing, a hide is scheduled after hideDelayMillis (2500 ms by default); when paused,
     * show() runs, which also cancels a pending hide.
     */
    override fun updatePlaybackState(playing: Boolean) {
        updatePlayPauseIcon(playing)
        if (playing) {
            scheduleAutoHide(hideDelayMillis)
        } else {
            show()
        }
    }

    /**
     * While playing, the hide waits for the auto-hide timer instead of happening at once.
     */
    override fun hide(playing: Boolean) {
        if (playing) {
            scheduleAutoHide(hideDelayMillis)
        } else {
            hideControls()
        }
    }

    override fun showLoading(hideInteractive: Boolean) {
        // Repeated calls during loading are ignored, so the hideInteractive choice from the first
        // call stays in effect.
        if (loading) {
            return
        }

        loading = true

        binding.exomediaControlsVideoLoading.visibility = VISIBLE
        // Either removes the interactive views from the layout or keeps them visible with the
        // play/pause button disabled.
        if (hideInteractive) {
            binding.exomediaControlsInteractiveContainer.visibility = GONE
            binding.exomediaControlsPlayPauseBtn.visibility = GONE
            binding.exomediaControlsOverlay.visibility = GONE
        } else {
            binding.exomediaControlsPlayPauseBtn.isEnabled = false
        }

        show()
    }

    override fun finishLoading() {
        if (!loading) {
            return
        }

        loading = false

        // Undoes both showLoading branches by showing every view either branch may have hidden and
        // re-enabling the button.
        binding.exomediaControlsVideoLoading.hide()

        binding.exomediaControlsInteractiveContainer.show()
        binding.exomediaControlsPlayPauseBtn.show()
        binding.exomediaControlsTextContainer.show()
        binding.exomediaControlsOverlay.show()

        binding.exomediaControlsPlayPauseBtn.isEnabled = true

        // With no player attached, this counts as paused, so the controls are shown and stay up.
        val isPlaying = videoView?.isPlaying ?: false
        updatePlayPauseIcon(isPlaying)

        if (isPlaying) {
            scheduleAutoHide(hideDelayMillis)
        } else {
            show()
        }
    }

    /**
     * Only scheduleAutoHide posts to this handler, so removeCallbacksAndMessages(null) cancels
     * exactly the pending hides.
     */
    private val handler = Handler()

    init {
        // attachToParent is true, so the inflated views become children of this RelativeLayout.
        binding = LiveDetailVideoControlsBinding.inflate(LayoutInflater.from(context), this, true)

        bindClickListeners()

        // Below API 21, the loading indicator is tinted white through a color filter.
        if (Build.VERSION.SDK_INT < 21) {
            val drawable = binding.exomediaControlsVideoLoading.indeterminateDrawable
            drawable.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
        }

        // Starts outside full screen, with the extra buttons hidden and the open icon shown.
        setFullScreenState(false)

        // Exposes the view model and this view to the layout's binding expressions; the lifecycle
        // owner lets LiveData used in those expressions update the views.
        binding.viewModel = viewModel
        binding.videoControls = this
        binding.executePendingBindings()
        binding.lifecycleOwner = lifecycleOwner
    }

    private fun setControlsVisible(controlsVisible: Boolean) {
        // This guard stops repeated calls from replaying the animations.
        if (visible == controlsVisible) {
            return
        }

        if (controlsVisible) {
            binding.exomediaControlsOverlay.show()
        } else {
            binding.exomediaControlsOverlay.hide()
        }

        // The title bar animates unless title animation is on and the title is empty, e.g. with
        // the default flag and no title set, it is left alone.
        if (!titleAnimationEnabled || !isTitleEmpty()) {
            val startAnimation =
                TopViewHideShowAnimation(binding.exomediaControlsTextContainer, controlsVisible, animationDurationMillis)
            binding.exomediaControlsTextContainer.startAnimation(startAnimation)
        }

        // While loading, the bottom controls keep whatever state showLoading gave them.
        if (!loading) {
            binding.exomediaControlsInteractiveContainer.startAnimation(BottomViewHideShowAnimation(binding.exomediaControlsInteractiveContainer, controlsVisible, animationDurationMillis))

            binding.exomediaControlsPlayPauseBtn.startAnimation(
                BottomViewHideShowAnimation(binding.exomediaControlsPlayPauseBtn, controlsVisible, animationDurationMillis)
            )
        }

        visible = controlsVisible
        onControlsVisibilityChanged()
    }

    private fun scheduleAutoHide(delay: Long) {
        hideDelayMillis = delay
        // The delay is stored before this check, so even a rejected call changes the delay that
        // later calls use.
        if (delay < 0 || !autoHideEnabled || loading) {
            return
        }

        handler.postDelayed({
            hideControls()
        }, delay)
    }

    private fun onControlsVisibilityChanged() {
        /* No-Op */
    }

    private fun isTitleEmpty(): Boolean {
        // Null text counts as empty.
        return binding.exomediaControlsTitle.text?.isEmpty() ?: true
    }

    override fun show() {
        // Cancels any pending auto-hide first so it cannot undo this show right away.
        handler.removeCallbacksAndMessages(null)
        clearAnimation()
        setControlsVisible(true)
    }

    fun hideControls() {
        // With auto-hide disabled, or while loading, this call does not hide the controls.
        if (autoHideEnabled && !loading) {
            handler.removeCallbacksAndMessages(null)
            clearAnimation()
            setControlsVisible(false)
        }
    }

    fun setTitle(text: String) {
        binding.exomediaControlsTitle.text = text
    }

    private fun updatePlayPauseIcon(playing: Boolean) {
        binding.exomediaControlsPlayPauseBtn.setImageDrawable(if (playing) pauseDrawable else playDrawable)
    }

    private fun bindClickListeners() {
        // closeButton hands off to the full-screen callback; the other three buttons each open a
        // fixed screen.
        binding.exomediaControlsPlayPauseBtn.setOnClickListener { togglePlayback() }
        binding.closeButton.setOnClickListener { goFullScreen() }
        binding.tertiaryButton.setOnClickListener { goToFragment(LiveScreen.DONATION) }
        binding.primaryButton.setOnClickListener { goToFragment(LiveScreen.ACCEPT_JESUS) }
        binding.secondaryButton.setOnClickListener { goToFragment(LiveScreen.ASK_FOR_PRAYER) }
    }

    /**
     * In full screen the extra interactive buttons appear and the close button shows the exit
     * icon; otherwise the buttons are hidden and the open icon is shown.
     */
    fun setFullScreenState(fullScreen: Boolean) {
        if (fullScreen) {
            binding.exomediaControlsInteractiveButtons.show()
            binding.closeButton.setImageDrawable(fullScreenExitDrawable)
        } else {
            binding.exomediaControlsInteractiveButtons.hide()
            binding.closeButton.setImageDrawable(fullScreenOpenDrawable)
        }
    }

    private fun togglePlayback(): Boolean {
        // Returns false if no player is attached; otherwise pauses or starts the player based on
        // isPlaying.
        val videView = this.videoView ?: return false
        if (videView.isPlaying) {
            videView.pause()
        } else {
            videView.start()
        }

        return true
    }
}
