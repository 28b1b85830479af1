// Stand-in for ExoMedia's default VideoControls (ExoMedia, a video renderer library, is not served
// here): a title, play/pause, a seek bar and the two times, under the ids ExoMedia gives them
// (declared by the app as exomedia_controls_*).
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class VideoControls extends LinearLayout implements VideoControlsCore {
    private final TextView title;
    private final Button playPause;
    private VideoView videoView;

    public VideoControls(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        title = add(new TextView(context), "exomedia_controls_title");
        title.setTextColor(Color.WHITE);
        playPause = add(new Button(context), "exomedia_controls_play_pause_btn");
        playPause.setOnClickListener(v -> {
            if (videoView == null) return;
            if (videoView.isPlaying()) videoView.pause(); else videoView.start();
        });
        add(new SeekBar(context), "exomedia_controls_video_seek");
        add(new TextView(context), "exomedia_controls_current_time");
        add(new TextView(context), "exomedia_controls_end_time");
        updatePlaybackState(false);
    }

    private <T extends View> T add(T view, String idName) {
        view.setId(getResources().getIdentifier(idName, "id", getContext().getPackageName()));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    @Override
    public void onAttachedToView(VideoView videoView) {
        this.videoView = videoView;
        videoView.addView(this, new VideoView.LayoutParams(VideoView.LayoutParams.MATCH_PARENT, VideoView.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onDetachedFromView(VideoView videoView) {
        videoView.removeView(this);
        this.videoView = null;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * The delayed flag is ignored here and the controls hide at once, unlike ExoMedia, which waits
     * before hiding when it is true.
     */
    @Override
    public void hide(boolean delayed) {
        setVisibility(GONE);
    }

    /**
     * The duration is ignored here, so the end-time text and seek bar stay blank, unlike ExoMedia,
     * which shows the duration in them.
     */
    @Override
    public void setDuration(long duration) {
    }

    @Override
    public void updatePlaybackState(boolean isPlaying) {
        playPause.setText(isPlaying ? "Pausar" : "Tocar");
    }

    @Override
    public void showLoading(boolean initialLoad) {
        playPause.setEnabled(false);
    }

    @Override
    public void finishLoading() {
        playPause.setEnabled(true);
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }
}
