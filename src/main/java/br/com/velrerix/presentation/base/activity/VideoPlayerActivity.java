/*
 * Plays a video URL with a title, both passed as intent extras, in the ExoMedia VideoView.
 * onCreate binds the view, reads the extras, hides the seek bar and time labels, and hands over
 * the URI. The wasPlaying flag links onStop to onResume: pausePlayback sets it, and
 * resumePlayback, finding it set, gives the view the same URI again and clears it.
 */
package br.com.velrerix.presentation.base.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import br.com.velrerix.pibmontenegro.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class VideoPlayerActivity extends AppCompatActivity {

    private static final String PARAM_URL = "PARAM_URL";
    private static final String PARAM_NAME = "PARAM_NAME";

    @BindView(R.id.video_play_video_view)
    protected VideoView videoView;

    private boolean wasPlaying;
    private String videoUrl;
    private String videoName;

    public static void start(Context context, String videoUrl, String videoName) {
        context.startActivity(new Intent(context, VideoPlayerActivity.class)
                .putExtra(PARAM_URL, videoUrl)
                .putExtra(PARAM_NAME, videoName));
    }

    private void resetPlayback() {
        videoView.start();
        wasPlaying = false;
    }

    private void readArguments() {
        videoUrl = getIntent().getStringExtra(PARAM_URL);
        videoName = getIntent().getStringExtra(PARAM_NAME);
    }

    private void releasePlayer() {
        if (videoView != null) {
            videoView.release();
        }
    }

    private void resumePlayback() {
        // Acts only after pausePlayback has set the flag, so the first onResume after onCreate
        // does nothing.
        if (videoView != null && wasPlaying) {
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.seekTo(0);
            wasPlaying = false;
        }
    }

    private void setupVideoView() {
        videoView.getVideoControls().setTitle(videoName);
        // Only the title and the remaining controls stay visible; the seek bar, end time and
        // current time are hidden.
        videoView.getVideoControls().findViewById(R.id.exomedia_controls_video_seek).setVisibility(View.GONE);
        videoView.getVideoControls().findViewById(R.id.exomedia_controls_end_time).setVisibility(View.GONE);
        videoView.getVideoControls().findViewById(R.id.exomedia_controls_current_time).setVisibility(View.GONE);

        // The prepared listener also clears wasPlaying through resetPlayback.
        videoView.setOnPreparedListener(() -> resetPlayback());
        videoView.setVideoURI(Uri.parse(videoUrl));
    }

    private void pausePlayback() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            wasPlaying = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Views must be bound before setupVideoView dereferences videoView.
        ButterKnife.bind(VideoPlayerActivity.this);
        readArguments();
        setupVideoView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumePlayback();
    }

    @Override
    protected void onStop() {
        super.onStop();

        pausePlayback();
    }
}
