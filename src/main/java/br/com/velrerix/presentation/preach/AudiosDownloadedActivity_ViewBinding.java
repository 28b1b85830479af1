/*
 * Extends the base activity binding: the constructor lets BaseOldActivity_ViewBinding bind its
 * views first, then binds the audio list. unbind clears this class's field before calling
 * super.unbind, and throws on a second call because the target has already been nulled.
 */
package br.com.velrerix.presentation.preach;

import android.view.View;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.Utils;

public class AudiosDownloadedActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private AudiosDownloadedActivity target;

  public AudiosDownloadedActivity_ViewBinding(AudiosDownloadedActivity target, View view) {
    super(target, view);
    this.target = target;

    target.mRcvAudios = Utils.findRequiredViewAsType(view, R.id.list_audio_prv_audios,
        "field 'mRcvAudios'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    AudiosDownloadedActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.mRcvAudios = null;

      super.unbind();
    }
  }
}
