/*
 * Binds the six views of a preach series row to the ViewHolder's fields by id and releases them on
 * unbind. A missing id or a wrong view type throws when the holder is created. Unlike the activity
 * bindings, it has no base binding and sets no click listeners, since the adapter sets the row's
 * click handler itself.
 */
package br.com.velrerix.presentation.preach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PreachSeriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PreachSeriesAdapter.ViewHolder target;

  @UiThread
  public PreachSeriesAdapter$ViewHolder_ViewBinding(PreachSeriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks the view type, so changing a view's class in the row layout fails here
    // rather than later in bind.
    target.mImgThumb = Utils.findRequiredViewAsType(source, R.id.item_preach_series_img_thumb, "field 'mImgThumb'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.item_preach_series_txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtSubtitle = Utils.findRequiredViewAsType(source, R.id.item_preach_series_txt_subtitle, "field 'mTxtSubtitle'", TextView.class);
    target.mImgBooks = Utils.findRequiredViewAsType(source, R.id.item_preach_series_img_books, "field 'mImgBooks'", ImageView.class);
    target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.item_preach_series_img_audio, "field 'mImgAudio'", ImageView.class);
    target.mImgVideo = Utils.findRequiredViewAsType(source, R.id.item_preach_series_img_video, "field 'mImgVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the fields be cleared after this.target is nulled; a
    // second unbind throws.
    PreachSeriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgThumb = null;
    target.mTxtTitle = null;
    target.mTxtSubtitle = null;
    target.mImgBooks = null;
    target.mImgAudio = null;
    target.mImgVideo = null;
  }
}
