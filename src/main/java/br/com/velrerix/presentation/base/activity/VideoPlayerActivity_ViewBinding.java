/*
 * Binds the video_play_video_view view from the given root into VideoPlayerActivity.videoView, and
 * unbind sets that field to null. unbind clears its own target first, so a second call throws
 * IllegalStateException.
 */
package br.com.velrerix.presentation.base.activity;

import android.view.View;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    private VideoPlayerActivity target;

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_play_video_view, "field 'videoView'", VideoView.class);
    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
    }
}
