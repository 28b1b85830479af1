// Stand-in for the YouTube Android Player API's YouTubePlayer (the YouTube player is a renderer
// behind a Google service, not served here); only the members the app calls.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void release();

    void setFullscreen(boolean fullscreen);

    void cueVideo(String videoId);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void seekToMillis(int milliSeconds);

    void play();

    int getCurrentTimeMillis();

    boolean isPlaying();

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    enum ErrorReason {
        UNKNOWN
    }
}
