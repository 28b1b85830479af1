/*
 * Drives the home screen's radio card by linking a view model with the RadioPlayer that lives
 * inside RadioPlayerService. Before any service is bound, the list comes from the shared home view
 * model's seriesItems, and next or previous only move the view model's index. Once bound, commands
 * go to the player. The player reports each status through onStatusChange into playerStatus, whose
 * observer plays on PREPARED and unbinds and stops the service on STOPPED. startPending and
 * serviceBound decide whether a new connection pushes the view model's list into the player or
 * reads the running player's list back.
 */
package br.com.velrerix.presentation.home.pro

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import br.com.velrerix.databinding.HomeProRadioFragmentBinding
import br.com.velrerix.events.postNotifyObserver
import br.com.velrerix.home.HomeRadio
import br.com.velrerix.models.player.MediaPlayerObserver
import br.com.velrerix.models.player.MediaPlayerStatus
import br.com.velrerix.models.player.RadioPlayer
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.preach.PreachRadio
import br.com.velrerix.presentation.service.RadioPlayerService
import br.com.velrerix.presentation.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeProRadioFragment : Fragment(), MediaPlayerObserver {
    private lateinit var binding: HomeProRadioFragmentBinding

    private val homeViewModel: HomeProViewModel by sharedViewModel()
    private val radioViewModel: HomeProRadioViewModel by viewModel()

    private var player: RadioPlayer? = null
    /**
     * Holds the result of bindService, which is set before onServiceConnected arrives, so it is
     * also true while a connection is still pending; it keeps the home list from overwriting the
     * radio list and stops a second start.
     */
    private var serviceBound = false
    /**
     * True means this fragment has just started the service, so the connection must load the view
     * model's list and selection into the player; false means the service was already running and
     * its state is copied back.
     */
    private var startPending = true

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            val binder = service as RadioPlayerService.LocalBinder

            player = binder.getService().getPlayer()
            player?.registerObserver(this@HomeProRadioFragment)
            serviceBound = true

            // A freshly started player has no queue yet: give it the list and index (0 when unset)
            // and prepare it; the later PREPARED status triggers play in observeViewModel.
            if (startPending) {
                player?.radioList = radioViewModel.preachesList.value.orEmpty()
                player?.selectedRadioPos = radioViewModel.selectedIndex.value ?: 0
                radioViewModel.playerStatus.value = player?.getPlayerStatus()
                player?.prepareRadio()
            } else {
                // Rebuilds the view model's list from the running player, wrapping each entry with
                // id 0, since only title, image and resource are kept.
                radioViewModel.preachesList.value = player?.radioList?.map { PreachRadio(HomeRadio(0, it.title, it.image, it.resource)) }
                radioViewModel.selectedIndex.value = player?.selectedRadioPos
                radioViewModel.playerStatus.value = player?.getPlayerStatus()
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            player?.removeObserver(this@HomeProRadioFragment)
            player = null
            serviceBound = false
        }
    }

    /**
     * Binds without starting and clears startPending, so the connection adopts the existing
     * player's queue instead of replacing it.
     */
    private fun bindRadioService() {
        if (RadioPlayerService.isRunning()) {
            val intent = Intent(requireActivity().applicationContext, RadioPlayerService::class.java)

            serviceBound = requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            startPending = false
        }
    }

    private fun bindIfRunning() {
        if (isServiceRunning()) bindRadioService()
    }

    private fun isServiceRunning() = RadioPlayerService.isRunning()

    /**
     * Starts the service in the foreground so it outlives the fragment, then binds; the
     * serviceBound guard keeps repeated PLAY presses from starting it twice while a bind is
     * pending.
     */
    private fun startAndBindService() {
        if (!serviceBound) {
            val intent = Intent(requireActivity().applicationContext, RadioPlayerService::class.java)
            ContextCompat.startForegroundService(requireActivity().applicationContext, intent)

            serviceBound = requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            startPending = true
        }
    }

    private fun observeViewModel() {
        radioViewModel.playerStatus.observe(viewLifecycleOwner, Observer { status: MediaPlayerStatus? ->
            when (status) {
                // Playback starts only after preparation, and the status is set to PLAYING
                // straight after play().
                MediaPlayerStatus.PREPARED -> {
                    player?.play()
                    radioViewModel.playerStatus.value = MediaPlayerStatus.PLAYING
                }

                MediaPlayerStatus.CHANGED_RADIO -> radioViewModel.selectedIndex.value = player?.selectedRadioPos
                MediaPlayerStatus.STOPPED -> {
                    // Detaches, unbinds and stops the service, then resets the flags so the next
                    // PLAY starts a new service that receives the view model's list.
                    player?.removeObserver(this)

                    if (serviceBound) {
                        requireActivity().unbindService(serviceConnection)
                        requireActivity().stopService(Intent(requireContext(), RadioPlayerService::class.java))

                        player = null
                        startPending = true
                        serviceBound = false
                    }
                }

                MediaPlayerStatus.FAIL_PREPARED -> ToastUtils.showToast(requireActivity(), R.string.remote_view_radio_player_error)

                else -> {}
            }
        })

        // The home list feeds the radio list only while no service is bound, so a running player's
        // queue is kept; selectedIndex is then notified through postNotifyObserver.
        homeViewModel.getSeriesItems().observe(viewLifecycleOwner, Observer { value ->
            if (!value.isNullOrEmpty() && !serviceBound) {
                radioViewModel.preachesList.postValue(value)
                radioViewModel.selectedIndex.postNotifyObserver()
            }
        })
    }

    private fun observeButtons() {
        // Unavailable directions are dimmed to half opacity rather than disabled.
        radioViewModel.hasNext.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.homeRadioNextButton.alpha = 1f
            } else {
                binding.homeRadioNextButton.alpha = .5f
            }
        })

        radioViewModel.hasPrevious.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.homeRadioPreviousButton.alpha = 1f
            } else {
                binding.homeRadioPreviousButton.alpha = .5f
            }
        })

        radioViewModel.actionsLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                // With no player, start and bind the service; a FREE player is prepared again with
                // its current queue; otherwise playback resumes.
                HomeProRadioFragmentActions.PLAY -> {
                    if (player == null) startAndBindService()
                    else if (player?.getPlayerStatus() == MediaPlayerStatus.FREE) player?.prepareRadio()
                    else player?.play()
                }

                HomeProRadioFragmentActions.PAUSE -> player?.pause()
                HomeProRadioFragmentActions.NEXT_RADIO -> {
                    // Without a player, only the view model's index moves, for example 2 becomes 3
                    // on next; a null index stays null.
                    if (player != null) player?.nextRadio()
                    else radioViewModel.selectedIndex.value = radioViewModel.selectedIndex.value?.plus(1)
                }
                HomeProRadioFragmentActions.PREVIOUS_RADIO -> {
                    if (player != null) player?.previousRadio()
                    else radioViewModel.selectedIndex.value = radioViewModel.selectedIndex.value?.minus(1)
                }

                else -> {}
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeProRadioFragmentBinding.inflate(inflater).apply {
            // Giving the binding the view's lifecycle owner lets LiveData in the layout
            // expressions update the views.
            lifecycleOwner = this@HomeProRadioFragment.viewLifecycleOwner
            viewModel = radioViewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        observeButtons()

        // Observers are registered before binding, so the status pushed when the connection
        // arrives is handled.
        bindIfRunning()
    }

    /**
     * Called by the player as its observer; setting value directly requires the call to come on
     * the main thread.
     */
    override fun onStatusChange(status: MediaPlayerStatus) {
        radioViewModel.playerStatus.value = status
    }

    /**
     * Only unbinds, leaving the service running so playback continues; a later instance reattaches
     * through bindIfRunning.
     */
    override fun onDestroy() {
        player?.removeObserver(this)
        player = null

        if (serviceBound) requireActivity().unbindService(serviceConnection)
        startPending = true
        serviceBound = false

        super.onDestroy()
    }
}
