// Stand-in for the YouTube Android Player API's YouTubePlayerView (the YouTube player is a renderer
// behind a Google service, not served here). It renders no video: initialize hands over a player
// that keeps the cued video id, the playing state and the position, and the view shows that id.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView label;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setMinimumHeight((int) (200 * getResources().getDisplayMetrics().density));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key is ignored; success is always reported on the next main-loop turn.
        handler.post(() -> listener.onInitializationSuccess(this, new Player(), false));
    }

    private class Player implements YouTubePlayer {
        private YouTubePlayer.PlayerStateChangeListener stateListener;
        private int position;
        private long playingSince = -1;

        /**
         * Only saves the position and stops the clock; the player stays usable, unlike a released
         * library player.
         */
        @Override
        public void release() {
            position = getCurrentTimeMillis();
            playingSince = -1;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
        }

        @Override
        public void cueVideo(String videoId) {
            label.setText("YouTube: " + videoId);
            position = 0;
            playingSince = -1;
            // Only onLoaded is ever sent here; play() raises no onVideoStarted as the library's
            // player does.
            handler.post(() -> {
                if (stateListener != null) stateListener.onLoaded(videoId);
            });
        }

        @Override
        public void setPlayerStateChangeListener(YouTubePlayer.PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void seekToMillis(int milliSeconds) {
            position = milliSeconds;
            if (playingSince >= 0) playingSince = SystemClock.uptimeMillis();
        }

        @Override
        public void play() {
            if (playingSince < 0) playingSince = SystemClock.uptimeMillis();
        }

        @Override
        public int getCurrentTimeMillis() {
            return playingSince < 0 ? position : position + (int) (SystemClock.uptimeMillis() - playingSince);
        }

        @Override
        public boolean isPlaying() {
            return playingSince >= 0;
        }
    }
}
