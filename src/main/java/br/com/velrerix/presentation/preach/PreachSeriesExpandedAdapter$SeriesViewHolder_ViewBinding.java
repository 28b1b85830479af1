/*
 * Binds the six views of one expanded series row into the fields of a
 * PreachSeriesExpandedAdapter.SeriesViewHolder, using Butter Knife. unbind clears them again.
 */
package br.com.velrerix.presentation.preach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PreachSeriesExpandedAdapter$SeriesViewHolder_ViewBinding implements Unbinder {
  private PreachSeriesExpandedAdapter.SeriesViewHolder target;

  public PreachSeriesExpandedAdapter$SeriesViewHolder_ViewBinding(
      PreachSeriesExpandedAdapter.SeriesViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or has another view
    // type. The quoted field name appears in that error message.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.item_preach_series_expanded_img_cover, "field 'mImgCover'", RoundCornerImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.item_preach_series_expanded_txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtSubtitle = Utils.findRequiredViewAsType(source, R.id.item_preach_series_expanded_txt_subtitle, "field 'mTxtSubtitle'", TextView.class);
    target.mImgBooks = Utils.findRequiredViewAsType(source, R.id.item_preach_series_expanded_img_books, "field 'mImgBooks'", ImageView.class);
    target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.item_preach_series_expanded_img_audio, "field 'mImgAudio'", ImageView.class);
    target.mImgVideo = Utils.findRequiredViewAsType(source, R.id.item_preach_series_expanded_img_video, "field 'mImgVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreachSeriesExpandedAdapter.SeriesViewHolder target = this.target;
    // unbind may run only once per binding. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding itself no longer refers to the holder.
    this.target = null;

    target.mImgCover = null;
    target.mTxtTitle = null;
    target.mTxtSubtitle = null;
    target.mImgBooks = null;
    target.mImgAudio = null;
    target.mImgVideo = null;
  }
}
