/*
 * Plays a YouTube video whose URL arrives as an intent extra, in a YouTubePlayerView handled
 * through YouTubeFailureRecoveryActivity. Each onResume initialises the player view and sizes it
 * for the current orientation. The first successful initialisation extracts the video id, cues it
 * and, once loaded, seeks to the saved position and resumes play if it had been playing. onStop
 * records position and playing state before releasing the player, and onSaveInstanceState writes
 * the same two values so that onCreate can read them back after recreation.
 */
package br.com.velrerix.presentation.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.DimensionUtils;
import br.com.velrerix.presentation.utils.ToastUtils;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class YoutubeActivity extends YouTubeFailureRecoveryActivity {

    private final static String URL_DATA_PARAM = "PARAM_URL_VIDEO";
    private final static String SAVE_INSTANCE_TIME = "SAVE_INSTANCE_TIME";
    private final static String SAVE_INSTANCE_WAS_PLAYING = "SAVE_INSTANCE_WAS_PLAYING";
    private final static String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    private String videoUrl;
    private YouTubePlayerView playerView;
    private YouTubePlayer player;

    /**
     * savedPosition and wasPlaying are filled by onStop or from the saved bundle, and used in
     * onLoaded.
     */
    private int savedPosition;
    private boolean wasPlaying;

    private String extractVideoId(String videoUrl) {
        if (StringUtils.endsWith(videoUrl, "/live")) {
            return null;
        } else if (StringUtils.contains(videoUrl, "youtu.be/")) {
            return StringUtils.substringBefore(StringUtils.substringAfter(videoUrl, "youtu.be/"), "?");
        } else {
            String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";

            Pattern compiledPattern = Pattern.compile(pattern);
            Matcher matcher = compiledPattern.matcher(videoUrl);

            if (matcher.find()) {
                return matcher.group();
            }
        }

        return null;
    }

    private void onCloseClicked(View sender) {
        finish();
    }

    private void readArguments(Bundle savedInstanceState) {
        videoUrl = getIntent().getStringExtra(URL_DATA_PARAM);

        // On a fresh start the fields keep their defaults: position 0 and not playing.
        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getInt(SAVE_INSTANCE_TIME);
            wasPlaying = savedInstanceState.getBoolean(SAVE_INSTANCE_WAS_PLAYING);
        }
    }

    private void setupCloseButton() {
        findViewById(R.id.youtube_img_close).setOnClickListener(view -> YoutubeActivity.this.onCloseClicked(view));
    }

    private void initPlayerView() {
        // The view is looked up only on the first call; later resumes reuse it and just initialise
        // it again.
        if (playerView == null && player == null) {
            playerView = (YouTubePlayerView) getYouTubePlayerProvider();
            playerView.initialize(YOUTUBE_API_KEY, this);
        } else {
            playerView.initialize(YOUTUBE_API_KEY, this);
        }


        // Width fills the parent and height wraps the content, centred. Landscape has no side
        // margins; portrait has 16 dp on each side, converted to pixels by DimensionUtils.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.rightMargin = 0;
            params.leftMargin = 0;
        } else {
            params.leftMargin = params.rightMargin = DimensionUtils.dpToPx(this, 16);
        }

        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        playerView.setLayoutParams(params);
    }

    public static void start(Context context, String videoUrl) {
        Intent i = new Intent(context, YoutubeActivity.class);
        i.putExtra(URL_DATA_PARAM, videoUrl);
        context.startActivity(i);
    }

    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    @Override
    public void finish() {
        super.finish();
        // The fade is set after super.finish, so it applies to this exit on every close path, the
        // close button included.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void releasePlayer() {
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {

            }
        }
        // player becomes null whether or not release threw, so later callers see no player.
        player = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_youtube);
        setupCloseButton();
        readArguments(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The player is released before the superclass teardown runs.
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Only a callback that arrives while no player is held is used. onStop's release resets
        // player to null, so the initialisation started by the next onResume is accepted with the
        // new player.
        if (this.player == null) {
            this.player = player;
            String videoId = extractVideoId(videoUrl);
            // Fullscreen follows the current orientation: true in landscape, false in portrait.
            if (StringUtils.isNotBlank(videoId)) {
                this.player.setFullscreen(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
                // cueVideo prepares the video without starting it; play is called in onLoaded only
                // if wasPlaying was set.
                this.player.cueVideo(videoId);
                this.player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {

                    @Override
                    public void onLoaded(String videoId) {
                        if (YoutubeActivity.this.player != null) {
                            YoutubeActivity.this.player.seekToMillis(savedPosition);
                        }

                        if (YoutubeActivity.this.wasPlaying) {
                            YoutubeActivity.this.player.play();
                        }
                    }

                    @Override
                    public void onAdStarted() {

                    }

                    @Override
                    public void onVideoStarted() {

                    }

                    @Override
                    public void onLoading() {

                    }

                    @Override
                    public void onVideoEnded() {

                    }

                    @Override
                    public void onError(YouTubePlayer.ErrorReason errorReason) {

                    }
                });
            } else {
                // A blank or missing id, including every /live URL, shows the toast and closes the
                // screen.
                ToastUtils.showToast(this, "Não foi possível reproduzir o vídeo, tente novamente mais tarde.");
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initPlayerView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Without a player, the values last captured in onStop or read from the bundle are saved.
        if (player != null) {
            outState.putInt(SAVE_INSTANCE_TIME, player.getCurrentTimeMillis());
            outState.putBoolean(SAVE_INSTANCE_WAS_PLAYING, player.isPlaying());
        } else {
            outState.putInt(SAVE_INSTANCE_TIME, savedPosition);
            outState.putBoolean(SAVE_INSTANCE_WAS_PLAYING, wasPlaying);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (this.player != null) {
            // Captured before releasePlayer drops the reference; the player created on the next
            // onResume reads these values in onLoaded.
            this.savedPosition = this.player.getCurrentTimeMillis();
            this.wasPlaying = this.player.isPlaying();
        }

        releasePlayer();
    }
}
