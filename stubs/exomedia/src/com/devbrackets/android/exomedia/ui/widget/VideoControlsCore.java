// Stand-in for ExoMedia's VideoControlsCore (ExoMedia, a video renderer library, is not served here):
// the contract between a VideoView and the controls shown over it.
package com.devbrackets.android.exomedia.ui.widget;

public interface VideoControlsCore {
    void onAttachedToView(VideoView videoView);

    void onDetachedFromView(VideoView videoView);

    void show();

    void hide(boolean delayed);

    void setDuration(long duration);

    void updatePlaybackState(boolean isPlaying);

    void showLoading(boolean initialLoad);

    void finishLoading();

    boolean isVisible();
}
