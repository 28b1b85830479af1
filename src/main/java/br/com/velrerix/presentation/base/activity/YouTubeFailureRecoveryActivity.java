/*
 * Base of the YouTube player screens: it is the player's initialisation listener, and a failed
 * initialisation is told to the user. Subclasses give the view that holds the player.
 */
package br.com.velrerix.presentation.base.activity;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.ToastUtils;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        ToastUtils.showError(this, getString(R.string.youtube_msg_player_error, result.toString()));
    }

    protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();
}
