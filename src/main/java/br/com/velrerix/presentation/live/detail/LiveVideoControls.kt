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
import br.com.velrerix.core.ui.extensions.ViewUtils
import br.com.velrerix.databinding.LiveDetailVideoControlsBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel.LiveScreen
import br.com.velrerix.presentation.utils.DrawableUtils
import com.devbrackets.android.exomedia.ui.widget.VideoView

@SuppressLint("ViewConstructor")
class LiveVideoControls(
    context: Context,
    attrs: AttributeSet?,
    val goFullScreen: () -> Unit,
    val goToFragment: (LiveDetailViewModel.LiveScreen) -> Unit,
    val viewModel: LiveDetailViewModel,
    val lifecycleOwner: LifecycleOwner
) : RelativeLayout(context, attrs), com.devbrackets.android.exomedia.ui.widget.a {

    private var visible: Boolean = true
    private var autoHideEnabled = true
    private var hideDelayMillis: Long = 2500
    private val animationDurationMillis: Long = 300
    private var titleAnimationEnabled = true
    private var loading = false
    private val binding: LiveDetailVideoControlsBinding

    private var videoView: VideoView? = null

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

    override fun f(videoView: VideoView) {
        videoView.addView(this)
        this.videoView = videoView
        updatePlayPauseIcon(videoView.d())
        super.onAttachedToWindow()
    }

    override fun a(videoView: VideoView) {
        videoView.removeView(this)
        super.onDetachedFromWindow()
    }

    override fun c(playing: Boolean) {
        updatePlayPauseIcon(playing)
        if (playing) {
            scheduleAutoHide(hideDelayMillis)
        } else {
            show()
        }
    }

    override fun b(playing: Boolean) {
        if (playing) {
            scheduleAutoHide(hideDelayMillis)
        } else {
            hideControls()
        }
    }

    override fun e(hideInteractive: Boolean) {
        if (loading) {
            return
        }

        loading = true

        binding.exomediaControlsVideoLoading.visibility = VISIBLE
        if (hideInteractive) {
            binding.exomediaControlsInteractiveContainer.visibility = GONE
            binding.exomediaControlsPlayPauseBtn.visibility = GONE
            binding.exomediaControlsOverlay.visibility = GONE
        } else {
            binding.exomediaControlsPlayPauseBtn.isEnabled = false
        }

        show()
    }

    override fun d() {
        if (!loading) {
            return
        }

        loading = false

        ViewUtils.hide(binding.exomediaControlsVideoLoading)

        ViewUtils.show(binding.exomediaControlsInteractiveContainer)
        ViewUtils.show(binding.exomediaControlsPlayPauseBtn)
        ViewUtils.show(binding.exomediaControlsTextContainer)
        ViewUtils.show(binding.exomediaControlsOverlay)

        binding.exomediaControlsPlayPauseBtn.isEnabled = true

        val isPlaying = videoView?.d() ?: false
        updatePlayPauseIcon(isPlaying)

        if (isPlaying) {
            scheduleAutoHide(hideDelayMillis)
        } else {
            show()
        }
    }

    private val handler = Handler()

    init {
        binding = LiveDetailVideoControlsBinding.inflate(LayoutInflater.from(context), this, true)

        bindClickListeners()

        if (Build.VERSION.SDK_INT < 21) {
            val drawable = binding.exomediaControlsVideoLoading.indeterminateDrawable
            drawable.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
        }

        setFullScreenState(false)

        binding.viewModel = viewModel
        binding.videoControls = this
        binding.executePendingBindings()
        binding.lifecycleOwner = lifecycleOwner
    }

    private fun setControlsVisible(controlsVisible: Boolean) {
        if (visible == controlsVisible) {
            return
        }

        if (controlsVisible) {
            ViewUtils.show(binding.exomediaControlsOverlay)
        } else {
            ViewUtils.hide(binding.exomediaControlsOverlay)
        }

        if (!titleAnimationEnabled || !isTitleEmpty()) {
            val startAnimation = com.devbrackets.android.exomedia.k.a
                .b(binding.exomediaControlsTextContainer, controlsVisible, animationDurationMillis)
            binding.exomediaControlsTextContainer.startAnimation(startAnimation)
        }

        if (!loading) {
            binding.exomediaControlsInteractiveContainer.startAnimation(com.devbrackets.android.exomedia.k.a.a(binding.exomediaControlsInteractiveContainer, controlsVisible, animationDurationMillis))

            binding.exomediaControlsPlayPauseBtn.startAnimation(com.devbrackets.android.exomedia.k.a
                        .a(binding.exomediaControlsPlayPauseBtn, controlsVisible, animationDurationMillis)
            )
        }

        visible = controlsVisible
        onControlsVisibilityChanged()
    }

    private fun scheduleAutoHide(delay: Long) {
        hideDelayMillis = delay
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
        return binding.exomediaControlsTitle.text?.isEmpty() ?: true
    }

    override fun show() {
        handler.removeCallbacksAndMessages(null)
        clearAnimation()
        setControlsVisible(true)
    }

    fun hideControls() {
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
        binding.exomediaControlsPlayPauseBtn.setOnClickListener { togglePlayback() }
        binding.closeButton.setOnClickListener { goFullScreen() }
        binding.tertiaryButton.setOnClickListener { goToFragment(LiveScreen.DONATION) }
        binding.primaryButton.setOnClickListener { goToFragment(LiveScreen.ACCEPT_JESUS) }
        binding.secondaryButton.setOnClickListener { goToFragment(LiveScreen.ASK_FOR_PRAYER) }
    }

    fun setFullScreenState(fullScreen: Boolean) {
        if (fullScreen) {
            ViewUtils.show(binding.exomediaControlsInteractiveButtons)
            binding.closeButton.setImageDrawable(fullScreenExitDrawable)
        } else {
            ViewUtils.hide(binding.exomediaControlsInteractiveButtons)
            binding.closeButton.setImageDrawable(fullScreenOpenDrawable)
        }
    }

    private fun togglePlayback(): Boolean {
        val videView = this.videoView ?: return false
        if (videView.d()) {
            videView.f()
        } else {
            videView.m()
        }

        return true
    }
}
