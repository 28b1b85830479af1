/*
 * Shows one preach: series, title, description and Bible reference (copied to the clipboard or
 * kept as a note), the audio player bound to MediaPlayerService (play/pause, seek, forward, rewind,
 * times), the audio download (storage permission through PreachDetailPermissions), after which
 * the audio plays from disk and the download link opens the downloaded audios, the video (YouTube
 * or plain video screen) and sharing (WhatsApp, Facebook or any app).
 */
package br.com.velrerix.presentation.preach;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import br.com.velrerix.audio.download.AudioDownloader;
import br.com.velrerix.audio.events.messages.AudioPlaybackEvent;
import br.com.velrerix.audio.events.messages.AudioRequestEvent;
import br.com.velrerix.audio.events.messages.NoteAddedEvent;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.models.Note;
import br.com.velrerix.models.player.Audio;
import br.com.velrerix.models.player.Player;
import br.com.velrerix.models.preach.Preach;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.activity.VideoPlayerActivity;
import br.com.velrerix.presentation.base.activity.YoutubeActivity;
import br.com.velrerix.presentation.service.MediaPlayerService;
import br.com.velrerix.presentation.utils.ClipboardUtils;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.ShareHelper;
import br.com.velrerix.presentation.utils.ToastUtils;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.greenrobot.event.EventBus;

import java.io.File;

import permissions.dispatcher.PermissionRequest;

/**
 * Builds one Audio from the preach in the intent and drives it through a Player from the bound
 * MediaPlayerService. The Player.Callback methods update the play button and the progress bar. The
 * DownloadListener methods update the download link while the audio is saved to a file.
 */
public class PreachDetailActivity extends BaseOldActivity implements Player.Callback, AudioDownloader.DownloadListener {
  private static final String EXTRA_PREACH = "EXTRA_PREACH";
  private static final String EXTRA_SERIES_TITLE = "EXTRA_SERIES_TITLE";
  private static final String EXTRA_AUTO_PLAY = "EXTRA_AUTO_PLAY";
  /**
   * The step for forward and rewind, in milliseconds (15 seconds).
   */
  private static final int SKIP_MILLIS = 15000;

  @BindView(R.id.preach_detail_ctl_collapsing_toolbar) protected CollapsingToolbarLayout mCollapsingToolbar;
  @BindView(R.id.preach_detail_abl_toolbar_layout) protected AppBarLayout mToolbarLayout;
  @BindView(R.id.words_detail_txt_series) protected TextView mTxtSeries;
  @BindView(R.id.words_detail_txt_title) protected TextView mTxtTitle;
  @BindView(R.id.words_detail_txt_description) protected TextView mTxtDescription;
  @BindView(R.id.words_detail_txt_reference_text) protected TextView mTxtReferenceText;
  @BindView(R.id.words_audio_skb_progress_audio) protected SeekBar mSkbProgressAudio;
  @BindView(R.id.words_audio_txt_time_progress_audio) protected TextView mTxtTimeEndProgressAudio;
  @BindView(R.id.words_audio_txt_time_start_progress_audio) protected TextView mTxtTimeStartProgressAudio;
  @BindView(R.id.words_detail_txt_download_audio) protected TextView mTxtDownloadAudio;
  @BindView(R.id.words_detail_lav_download_audio_animate) protected LottieAnimationView mLavDownloadAnimation;
  @BindView(R.id.words_detail_btn_play) protected ImageView mBtnPlay;
  @BindView(R.id.words_detail_container_youtube_player) protected View mLayoutYoutubePlayer;
  @BindView(R.id.words_detail_img_copy_reference_text_to_notes) protected TextView mTxtNotes;
  @BindView(R.id.words_detail_img_copy_reference_text) protected TextView mTxtCopyReferenceText;
  @BindView(R.id.words_detail_grp_reference_text) protected Group mGrpReferenceText;
  @BindView(R.id.words_detail_grp_play_audio) protected Group mGrpPlayAudio;
  @BindView(R.id.words_detail_grp_share) protected Group mGrpShare;
  @BindView(R.id.words_detail_btn_whatsapp_share) protected View mWhatsAppShareBtn;
  @BindView(R.id.words_detail_btn_facebook_share) protected View mFacebookShareBtn;

  private Preach preach;
  /**
   * Built once in onCreate. Its disk path is filled in when a downloaded copy of this audio is
   * reported.
   */
  private Audio audio;
  /**
   * Non-null only between onServiceConnected and releasePlayer or a disconnect.
   */
  private Player player;
  /**
   * Set when play is pressed before any player is connected, and used up on the next connection.
   */
  private boolean playWhenConnected;
  /**
   * Follows the result of bindService, so unbindService is called only for a binding that
   * succeeded.
   */
  private boolean bound;
  /**
   * Created on the main thread with the activity, so progress ticks run there and may touch views.
   */
  private final Handler progressHandler = new Handler();

  /**
   * Registers for callbacks first. Then it either plays as requested, or, if the service is
   * already playing this audio, shows the pause state and starts the progress ticks.
   */
  private final ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      player = ((MediaPlayerService.LocalBinder) service).getService();
      player.registerCallback(PreachDetailActivity.this);

      if (playWhenConnected) {
        playWhenConnected = false;
        playAudio();
      } else if (player.isPlaying(audio)) {
        onStarted(audio);
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      player = null;
    }
  };

  /**
   * Ticks once a second while this audio plays and stops re-posting itself as soon as it does not.
   * onPaused and releasePlayer also remove it.
   */
  private final Runnable progressUpdater = new Runnable() {
    @Override
    public void run() {
      if (player != null && player.isPlaying(audio)) {
        showProgress(player.getProgress(), player.getDuration());
        progressHandler.postDelayed(this, 1000);
      }
    }
  };

  public static void start(Activity activity, Preach preach) {
    activity.startActivity(createIntent(activity, preach));
  }

  public static void startAutoPlay(Activity activity, Preach preach) {
    activity.startActivity(createIntent(activity, preach).putExtra(EXTRA_AUTO_PLAY, true));
  }

  public static void startWithSeries(Activity activity, Preach preach, String seriesTitle) {
    activity.startActivity(createIntent(activity, preach).putExtra(EXTRA_SERIES_TITLE, seriesTitle));
  }

  /**
   * The preach goes in as a Serializable extra and is read back in onCreate.
   */
  private static Intent createIntent(Activity activity, Preach preach) {
    return new Intent(activity, PreachDetailActivity.class).putExtra(EXTRA_PREACH, preach);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_preach_detail;
  }

  @Override
  protected String getActivityTitle() {
    // Empty because the collapsing toolbar is given the preach title in showPreach.
    return "";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupActionBar();
    ScreenTracker.trackScreen(this, "Detalhe da Palavra");

    preach = (Preach) getIntent().getSerializableExtra(EXTRA_PREACH);
    // The Long id is narrowed with intValue, so an id above the int range wraps; for example,
    // 4294967297 becomes 1.
    audio = new Audio(preach.getId().intValue(), preach.getTitle(), preach.getAuthor(), preach.getUrlAudio(), preach.getStreamingUrl());

    showPreach(getIntent().getStringExtra(EXTRA_SERIES_TITLE));

    mSkbProgressAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar counts milliseconds. For example, progress 125000 becomes 125 seconds and
        // shows as "2:05".
        mTxtTimeStartProgressAudio.setText(DateUtils.formatElapsedTime(progress / 1000));
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only when the finger lifts, not on every step of the drag.
        seekAudio(seekBar.getProgress());
      }
    });

    EventBus.getDefault().register(this);
    // The cache answers with the downloaded copy of this audio, if there is one.
    EventBus.getDefault().post(new AudioRequestEvent(audio.getId()));

    // Autoplay runs only when the audio group is visible, that is, when there is a streaming URL.
    // Here player is still null, so onPressedPlay starts and binds the service, and playback
    // begins on connection.
    if (getIntent().getBooleanExtra(EXTRA_AUTO_PLAY, false) && mGrpPlayAudio.getVisibility() == View.VISIBLE) {
      onPressedPlay();
    }
  }

  private void showPreach(String seriesTitle) {
    mCollapsingToolbar.setTitle(preach.getTitle());
    mTxtTitle.setText(preach.getTitle());
    // The series title, when given, replaces the author.
    mTxtSeries.setText(StringUtils2.isNotNullOrEmpty(seriesTitle) ? seriesTitle : preach.getAuthor());
    mTxtDescription.setText(preach.getDescription());
    mTxtReferenceText.setText(preach.getText());

    mGrpReferenceText.setVisibility(StringUtils2.isNotNullOrEmpty(preach.getText()) ? View.VISIBLE : View.GONE);
    // The player shows whenever there is a streaming URL, whether or not a download exists.
    mGrpPlayAudio.setVisibility(StringUtils2.isNotNullOrEmpty(preach.getStreamingUrl()) ? View.VISIBLE : View.GONE);
    mLayoutYoutubePlayer.setVisibility(StringUtils2.isNotNullOrEmpty(preach.getUrlVideo()) ? View.VISIBLE : View.GONE);
    mGrpShare.setVisibility(preach.isCanShare() ? View.VISIBLE : View.GONE);
    mLavDownloadAnimation.setVisibility(View.GONE);

    mLayoutYoutubePlayer.setOnClickListener(v -> openVideo());
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Attaches to a player that is already running, without starting one.
    if (!bound) {
      bound = bindService(new Intent(this, MediaPlayerService.class), serviceConnection, 0);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();

    // Releasing on every stop and binding again in onStart keeps callbacks from reaching a stopped
    // screen.
    releasePlayer();
  }

  /**
   * Ticks stop first, then the callback is removed, then the service is unbound.
   */
  private void releasePlayer() {
    progressHandler.removeCallbacks(progressUpdater);

    if (player != null) {
      player.unregisterCallback(this);
      player = null;
    }

    if (bound) {
      unbindService(serviceConnection);
      bound = false;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    EventBus.getDefault().unregister(this);
  }

  public void onEventMainThread(AudioPlaybackEvent event) {
    // The event is accepted only for this same audio, marked as on disk, with its file present.
    // The disk path is then copied into the local audio.
    if (event.audio != null && event.audio.equals(audio) && event.audio.isInDisk()
        && new File(event.audio.getUrlDisk()).exists()) {
      audio.setUrlDisk(event.audio.getUrlDisk());
      showDownloaded();
    }
  }

  private void showDownloaded() {
    mLavDownloadAnimation.cancelAnimation();
    mLavDownloadAnimation.setVisibility(View.GONE);
    mTxtDownloadAudio.setEnabled(true);
    mTxtDownloadAudio.setText(R.string.preaches_detail_audio_downloaded);
  }

  /**
   * There are three cases: no player yet (start and bind the service, play on connect), this audio
   * playing (pause), or otherwise play.
   */
  protected void onPressedPlay() {
    if (player == null) {
      playWhenConnected = true;
      startService(new Intent(this, MediaPlayerService.class));
      // If onStart already bound, no second binding is made; the pending play is served when that
      // connection arrives.
      if (!bound) {
        bound = bindService(new Intent(this, MediaPlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
      }
    } else if (player.isPlaying(audio)) {
      player.pause();
    } else {
      playAudio();
    }
  }

  /**
   * Needs a non-null player. The same audio resumes where it was; any other audio is swapped in.
   */
  private void playAudio() {
    if (audio.equals(player.getCurrentAudio())) {
      player.play();
    } else {
      player.change(audio);
    }
  }

  private void seekAudio(int position) {
    if (player != null && audio.equals(player.getCurrentAudio())) {
      // The target is clamped to the track. For example, rewinding from 5000 asks for -10000 and
      // seeks to 0; forwarding from 50000 on a 60000 track asks for 65000 and seeks to 60000.
      player.seekTo(Math.max(0, Math.min(position, player.getDuration())));
      showProgress(player.getProgress(), player.getDuration());
    }
  }

  protected void onPressedForward() {
    if (player != null) {
      seekAudio(player.getProgress() + SKIP_MILLIS);
    }
  }

  protected void onPressedRewind() {
    if (player != null) {
      seekAudio(player.getProgress() - SKIP_MILLIS);
    }
  }

  /**
   * The bar's max is the duration in milliseconds. Its start time text follows through the seek
   * bar listener whenever setProgress changes the value.
   */
  private void showProgress(int progress, int duration) {
    mSkbProgressAudio.setMax(duration);
    mSkbProgressAudio.setProgress(progress);
    mTxtTimeEndProgressAudio.setText(DateUtils.formatElapsedTime(duration / 1000));
  }

  @Override
  public void onPaused() {
    progressHandler.removeCallbacks(progressUpdater);
    mBtnPlay.setImageResource(R.drawable.ic_play);
  }

  @Override
  public void onPrepareStatusChange(boolean prepared) {
    if (!prepared) {
      ToastUtils.showError(this, R.string.preaches_detail_msg_audio_error);
    }
  }

  /**
   * When the service starts another audio, this screen shows its own audio as paused.
   */
  @Override
  public void onStarted(Audio startedAudio) {
    if (audio.equals(startedAudio)) {
      mBtnPlay.setImageResource(R.drawable.ic_pause);
      // The pending tick is removed before posting, so two progress loops never run at once.
      progressHandler.removeCallbacks(progressUpdater);
      progressHandler.post(progressUpdater);
    } else {
      onPaused();
    }
  }

  @Override
  public void onStopped() {
    // A 0/0 progress resets the bar and shows "0:00" as the end time.
    onPaused();
    showProgress(0, 0);
    // The stopped player is released with its service; the next play starts a new one.
    releasePlayer();
  }

  /**
   * Once the audio reports a disk copy, the link opens the downloaded audios instead of
   * downloading again. Otherwise the storage request goes through PreachDetailPermissions, which
   * can reach the package-private methods below.
   */
  protected void onPressedDownload() {
    if (audio.isInDisk()) {
      AudiosDownloadedActivity.start(this);
    } else {
      PreachDetailPermissions.requestStoragePermission(this);
    }
  }

  void downloadAudio() {
    // The file goes in the app's own music folder, named by the audio id; for example, id 42 gives
    // preach_42.mp3.
    File file = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), "preach_" + audio.getId() + ".mp3");

    // The link is disabled while the download runs, so repeated taps start no second download.
    mTxtDownloadAudio.setEnabled(false);
    mTxtDownloadAudio.setText(R.string.audios_downloaded_downloading);
    mLavDownloadAnimation.setVisibility(View.VISIBLE);
    mLavDownloadAnimation.playAnimation();

    // The manager answers through the downloader, which starts the download once the manager is
    // ready and keeps the finished audio in the cache.
    f.a.a.a.b.c(this).a(new AudioDownloader(this, file.getAbsolutePath(), audio, this));
  }

  @Override
  public void onProgress(String downloadId, int progress) {
    // progress is formatted into the download text.
    mTxtDownloadAudio.setText(getString(R.string.preaches_detail_audio_downloading_progress, progress));
  }

  @Override
  public void onSuccess(String downloadId, String fileUrl) {
    showDownloaded();

    // If this audio is playing when its download finishes, playback switches to the file on disk.
    if (player != null && player.isPlaying(audio)) {
      player.changeToDisk(audio);
    }
  }

  @Override
  public void onError(String downloadId) {
    // Puts the link back into its download state so the user can try again.
    mLavDownloadAnimation.cancelAnimation();
    mLavDownloadAnimation.setVisibility(View.GONE);
    mTxtDownloadAudio.setEnabled(true);
    mTxtDownloadAudio.setText(R.string.preaches_detail_audio_download);
    ToastUtils.showError(this, R.string.preaches_detail_msg_download_error);
  }

  void showPermissionRationale(PermissionRequest request) {
    // "No" cancels the permission request and "Yes" continues it.
    DialogFactory.createTwoButtonDialog(this,
        getString(R.string.preaches_detail_permission_title),
        getString(R.string.preaches_detail_permission_message),
        (dialog, which) -> request.cancel(),
        getString(R.string.label_no),
        (dialog, which) -> request.proceed(),
        getString(R.string.label_yes)).show();
  }

  void onWriteStoragePermissionDenied() {
    ToastUtils.showWarning(this, R.string.preaches_detail_msg_permission_denied);
  }

  void onWriteStoragePermissionNeverAsk() {
    ToastUtils.showWarning(this, R.string.preaches_detail_msg_permission_never_ask);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Hands the result to PreachDetailPermissions, which runs the matching handler above.
    PreachDetailPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  protected void onPressedCopyReferenceText() {
    // The title becomes the clipboard label and the reference text the copied content.
    ClipboardUtils.copyText(this, preach.getTitle(), preach.getText());
    ToastUtils.show(this, R.string.preaches_detail_msg_reference_copied);
  }

  protected void onPressedCopyReferenceTextToNotes() {
    // Posts the same event that saving a new note posts on the notes screen.
    EventBus.getDefault().post(new NoteAddedEvent(new Note(preach.getText())));
    ToastUtils.show(this, R.string.preaches_detail_msg_reference_saved_to_notes);
  }

  protected void onPressedShare(View view) {
    // The tapped view decides the target app; any other view shares plain text through a chooser.
    if (view == mWhatsAppShareBtn) {
      ShareHelper.sharePreach(preach, ShareHelper.getWhatsAppPackages(), this);
    } else if (view == mFacebookShareBtn) {
      ShareHelper.sharePreach(preach, ShareHelper.getFacebookPackages(), this);
    } else {
      ShareHelper.shareText(this, preach.getTitle(), ShareHelper.buildPreachText(preach),
          getString(R.string.preaches_detail_share_title));
    }
  }

  private void openVideo() {
    // Any URL containing "youtu", such as a youtube.com or youtu.be link, opens the YouTube
    // screen; other URLs use the plain video player.
    if (preach.getUrlVideo().contains("youtu")) {
      YoutubeActivity.start(this, preach.getUrlVideo());
    } else {
      VideoPlayerActivity.start(this, preach.getUrlVideo(), preach.getTitle());
    }
  }
}
