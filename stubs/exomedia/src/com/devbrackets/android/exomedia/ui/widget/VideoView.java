// Stand-in for ExoMedia's VideoView (ExoMedia, a video renderer library, is not served here). It
// hands the rendering on to the platform's android.widget.VideoView and shows the given controls
// over it; only the members the app calls.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends FrameLayout {
    private final android.widget.VideoView renderer;
    private VideoControlsCore controls;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new android.widget.VideoView(context);
        addView(renderer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setControls(new VideoControls(context));
    }

    public void setControls(VideoControlsCore controls) {
        if (this.controls != null) {
            this.controls.onDetachedFromView(this);
        }
        this.controls = controls;
        if (controls != null) {
            controls.onAttachedToView(this);
        }
    }

    public VideoControls getVideoControls() {
        return controls instanceof VideoControls ? (VideoControls) controls : null;
    }

    public void setVideoURI(Uri uri) {
        if (controls != null) {
            controls.showLoading(true);
        }
        renderer.setVideoURI(uri);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        // The controls leave the loading state and re-enable the play button only inside this
        // wrapper, so only once a prepared listener has been set; ExoMedia's VideoView ends
        // loading on prepare whether or not one is set.
        renderer.setOnPreparedListener(mp -> {
            if (controls != null) {
                controls.setDuration(mp.getDuration());
                controls.finishLoading();
            }
            listener.onPrepared();
        });
    }

    public boolean isPlaying() {
        return renderer.isPlaying();
    }

    public void start() {
        renderer.start();
        if (controls != null) {
            controls.updatePlaybackState(true);
        }
    }

    public void pause() {
        renderer.pause();
        if (controls != null) {
            controls.updatePlaybackState(false);
        }
    }

    public void seekTo(long milliSeconds) {
        renderer.seekTo((int) milliSeconds);
    }

    public void release() {
        renderer.stopPlayback();
    }
}
