/*
 * Lists downloaded audios and controls their playback through a bound MediaPlayerService.
 * setupViews builds the list and posts an AudioRequestEvent, and results and errors come back as
 * EventBus events handled on the main thread. Tapping an audio starts and binds the service when
 * no player is connected; otherwise it pauses, resumes or switches track. A long press asks for
 * confirmation and then posts an AudioDeleteEvent, first stopping playback if that audio is
 * playing. The Player.Callback methods keep the adapter's playing marker in step, and player,
 * currentAudio and isBound are shared by the connection, click and callback paths.
 */
package br.com.velrerix.presentation.preach;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.audio.events.messages.AudioDeleteEvent;
import br.com.velrerix.audio.events.messages.AudioListEvent;
import br.com.velrerix.audio.events.messages.AudioRequestEvent;
import br.com.velrerix.audio.events.messages.AudioPlaybackEvent;
import br.com.velrerix.audio.events.messages.DownloadsLoadErrorEvent;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.models.player.Audio;
import br.com.velrerix.models.player.Player;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.service.MediaPlayerService;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.ui.decoration.GridEdgeDecoration;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;
import br.com.velrerix.ui.decoration.SpacingDecoration;

import butterknife.BindView;

import de.greenrobot.event.EventBus;

public class AudiosDownloadedActivity extends BaseOldActivity implements Player.Callback {
  @BindView(R.id.list_audio_prv_audios) protected PowerfulRecyclerView mRcvAudios;

  private Player player;
  /**
   * The audio the user last chose: it is prepared as soon as the service connects, and
   * onAudioClicked compares against it to choose between resume and change.
   */
  private Audio currentAudio;
  /**
   * True only while bindService has succeeded, so unbindService runs only for a live binding.
   */
  private boolean isBound;

  private AudiosDownloadedRecyclerAdapter adapter;

  private ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
      // The cast assumes the binder comes from MediaPlayerService in this process.
      player = ((MediaPlayerService.LocalBinder)service).getService();
      player.registerCallback(AudiosDownloadedActivity.this);

      // A pending choice wins: an audio tapped before the connection existed is prepared now, and
      // onPrepareStatusChange then plays it. Otherwise a service that is already playing is
      // adopted, so the list marks its audio.
      if (currentAudio != null) {
        player.prepare(currentAudio);
      } else if (player.isPlaying()) {
        currentAudio = player.getCurrentAudio();
        if (adapter != null) {
          adapter.setPlayingAudio(currentAudio);
        }
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
      // Android calls this only when the connection is lost unexpectedly, not after unbindService.
      player.unregisterCallback(AudiosDownloadedActivity.this);
      player = null;
    }
  };

  /**
   * Runs for the remove dialog's yes button: it stops playback if this audio is the one playing,
   * then posts the delete request. The dialog and button arguments are unused.
   */
  private void onPlayClicked(Audio audio, DialogInterface dialog, int which) {
    if (player != null && player.isPlaying(audio)) {
      player.stop();
      currentAudio = null;
    }

    EventBus.getDefault().post(new AudioDeleteEvent(audio));
  }

  private void showRemoveDialog(Audio audio) {
    // The no button only dismisses the dialog.
    DialogFactory.createTwoButtonDialog(this,
        getString(R.string.audios_downloaded_dialog_remove_title),
        getString(R.string.audios_downloaded_dialog_remove_msg),
        (d, w) -> d.dismiss(),
        getString(R.string.label_no),
        (d, w) -> onPlayClicked(audio, d, w),
        getString(R.string.label_yes)).show();
  }

  private void setupEmptyView(View view) {
    TextView txtEmpty = view.findViewById(R.id.txt_empty);
    txtEmpty.setText(getString(R.string.audios_downloaded_list_empty));
  }

  private void setupViews() {
    adapter = new AudiosDownloadedRecyclerAdapter(this::onAudioClicked,
        this::showRemoveDialog);
    mRcvAudios.setLayoutManager(new LinearLayoutManager(this));

    // Runs when the list inflates its empty view and fills in the empty-list message.
    mRcvAudios.setOnEmptyInflate(this::setupEmptyView);

    int microSpacing = (int) getResources().getDimension(R.dimen.padding_or_margin_micro);
    int smallSpacing = (int) getResources().getDimension(R.dimen.padding_or_margin_small);
    mRcvAudios.getRecyclerView().addItemDecoration(new SpacingDecoration(smallSpacing, true));
    mRcvAudios.getRecyclerView().addItemDecoration(
        new GridEdgeDecoration(microSpacing, microSpacing));

    mRcvAudios.getRecyclerView().addItemDecoration(new RowSpacingDecoration(
        (int) getResources().getDimension(R.dimen.padding_or_margin_medium)));

    mRcvAudios.setAdapter(adapter);
    mRcvAudios.s();

    // Requests the downloaded audios; the list is filled when a reply event arrives.
    EventBus.getDefault().post(new AudioRequestEvent());
  }

  /**
   * FLAG_ACTIVITY_NEW_TASK lets start be called from a context that is not an activity.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, AudiosDownloadedActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  private void startAndBindPlayer() {
    Intent playerIntent = new Intent(getBaseContext(), MediaPlayerService.class);
    // Starting the service before binding keeps it running after an unbind until stopService is
    // called.
    startService(playerIntent);
    // BIND_AUTO_CREATE creates the service if needed; onServiceConnected runs later, not within
    // this call.
    isBound = bindService(playerIntent, serviceConnection, Context.BIND_AUTO_CREATE);
  }

  private void onAudioClicked(Audio audio) {
    // Computed before currentAudio is overwritten, so it compares against the previous choice.
    boolean isFromSameAudio = currentAudio != null && currentAudio.equals(audio);
    currentAudio = audio;

    // Example: the first tap on audio A with no player shows loading and starts and binds the
    // service, which then prepares A. Tapping A while it plays pauses it. Tapping A again resumes
    // it, since isFromSameAudio is true. Tapping B calls change(B).
    if (player == null) {
      showLoading(getString(R.string.audios_downloaded_starting_audio));
      startAndBindPlayer();
    } else {
      if (player.isPlaying(audio)) {
        player.pause();
      } else {
        if (isFromSameAudio) {
          player.play();
        } else {
          player.change(currentAudio);
        }
      }
    }
  }

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.audios_downloaded_title_toolbar);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_list_audio;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ScreenTracker.trackScreen(this, "Downloads de Audios");

    setupToolbar();
    // Registered here, and onStart registers again only when not registered, so the subscription
    // is never doubled.
    EventBus.getDefault().register(this);
    setupViews();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Checked so that unregistering never happens for an activity that is not registered.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }

    if (player != null) {
      player.unregisterCallback(this);
    }

    // The callback is removed first, then the binding is released, and only if bindService had
    // succeeded.
    if (isBound) {
      unbindService(serviceConnection);
      isBound = false;
    }
  }

  /**
   * Replaces the list when the event carries audios. With null or empty audios it stops there;
   * otherwise it shows a toast and starts and binds the player.
   */
  public void onEventMainThread(AudioPlaybackEvent event) {
    if (event.audios != null) adapter.setAudios(event.audios);
    mRcvAudios.f();

    if (event.audios == null || event.audios.isEmpty()) {
      return;
    }

    ToastUtils.show(this, R.string.audios_downloaded_alert_remove_msg);
    startAndBindPlayer();
  }

  @Override
  public void onPaused() {
    adapter.setPlayingAudio(null);
  }

  @Override
  public void onPrepareStatusChange(boolean isPrepared) {
    // The loading indicator shown in onAudioClicked is hidden whether or not preparation
    // succeeded; playback starts only on success.
    hideLoading();
    if (isPrepared) {
      player.play();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Registers again when the activity restarts, without doubling the registration made in
    // onCreate.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onStarted(Audio audio) {
    adapter.setPlayingAudio(audio);
  }

  @Override
  public void onStopped() {
    // Clears the pause marker first, so no row shows as playing after a stop.
    adapter.setPlayingAudio(null);

    // Drops the binding, the callback and currentAudio, so the next connection does not prepare
    // the stopped audio again.
    if (player != null) {
      currentAudio = null;

      unbindService(serviceConnection);
      isBound = false;
      player.unregisterCallback(this);
      player = null;
    }

    // Stops the service and then starts and binds a new one, so a connected player is ready for
    // the next tap.
    stopService(new Intent(getBaseContext(), MediaPlayerService.class));
    startAndBindPlayer();
  }

  /**
   * Shows an error toast for a failed load without changing the list contents.
   */
  public void onEventMainThread(DownloadsLoadErrorEvent event) {
    mRcvAudios.f();
    ToastUtils.show(this, R.string.audios_downloaded_list_msg_error);
  }

  /**
   * Replaces the list with the event's audios and confirms the removal with a toast.
   */
  public void onEventMainThread(AudioListEvent event) {
    adapter.setAudios(event.audios);
    ToastUtils.show(this, R.string.audios_downloaded_alert_remove_msg_success);
  }
}
