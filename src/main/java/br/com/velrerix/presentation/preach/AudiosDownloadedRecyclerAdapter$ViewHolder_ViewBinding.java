/*
 * Binds a downloaded-audio row's title, author and play/pause views onto
 * AudiosDownloadedRecyclerAdapter.ViewHolder. Each lookup throws when the holder is created if the
 * row layout lacks the id or the view has another type. unbind nulls the three fields and the
 * target, so a second call throws.
 */
package br.com.velrerix.presentation.preach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AudiosDownloadedRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudiosDownloadedRecyclerAdapter.ViewHolder target;

  public AudiosDownloadedRecyclerAdapter$ViewHolder_ViewBinding(
      final AudiosDownloadedRecyclerAdapter.ViewHolder target, View view) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(view, R.id.item_audio_download_txt_title,
        "field 'mTxtTitle'", TextView.class);
    target.mTxtAuthor = Utils.findRequiredViewAsType(view, R.id.item_audio_download_txt_author,
        "field 'mTxtAuthor'", TextView.class);
    // Bound as an ImageView because the adapter swaps its drawable between the play and pause
    // icons.
    target.mBtnPlayOrPause = Utils.findRequiredViewAsType(view, R.id.item_audio_download_btn_play_or_pause,
        "field 'mBtnPlayOrPause'", ImageView.class);
  }

  @Override
  public void unbind() {
    AudiosDownloadedRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.mTxtTitle = null;
      target.mTxtAuthor = null;
      target.mBtnPlayOrPause = null;
    }
  }
}
