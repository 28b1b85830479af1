/*
 * Connects PreachDetailActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's handler methods. The clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners later. The constructor must run on the UI
 * thread once the layout exists. unbind must be called at most once; it clears the activity fields
 * and listeners before handing off to the base binding's unbind.
 */
package br.com.velrerix.presentation.preach;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PreachDetailActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PreachDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity reaches the same view through
   * mTxtDownloadAudio.
   */
  private View viewDownloadAudio;

  private View viewPlay;

  private View viewCopyReferenceTextToNotes;

  private View viewCopyReferenceText;

  private View viewWhatsAppShare;

  private View viewFacebookShare;

  /**
   * Forward, rewind and the generic share button have no activity field, so these references are
   * the only handle unbind has on them.
   */
  private View viewPlayForward;

  private View viewPlayRewind;

  private View viewShare;

  @UiThread
  public PreachDetailActivity_ViewBinding(PreachDetailActivity target, View source) {
    // The base binding runs first, so the views it binds for the shared base screen are set before
    // this subclass's fields.
    super(target, source);

    this.target = target;

    // Reused for every clickable view: each one is looked up once, cast into the activity field,
    // and then given its listener.
    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.preach_detail_ctl_collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.preach_detail_abl_toolbar_layout, "field 'mToolbarLayout'", AppBarLayout.class);
    target.mTxtSeries = Utils.findRequiredViewAsType(source, R.id.words_detail_txt_series, "field 'mTxtSeries'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.words_detail_txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtDescription = Utils.findRequiredViewAsType(source, R.id.words_detail_txt_description, "field 'mTxtDescription'", TextView.class);
    target.mTxtReferenceText = Utils.findRequiredViewAsType(source, R.id.words_detail_txt_reference_text, "field 'mTxtReferenceText'", TextView.class);
    target.mSkbProgressAudio = Utils.findRequiredViewAsType(source, R.id.words_audio_skb_progress_audio, "field 'mSkbProgressAudio'", SeekBar.class);
    target.mTxtTimeEndProgressAudio = Utils.findRequiredViewAsType(source, R.id.words_audio_txt_time_progress_audio, "field 'mTxtTimeEndProgressAudio'", TextView.class);
    target.mTxtTimeStartProgressAudio = Utils.findRequiredViewAsType(source, R.id.words_audio_txt_time_start_progress_audio, "field 'mTxtTimeStartProgressAudio'", TextView.class);
    // findRequiredView followed by castView is used here because the raw View is needed both for
    // the activity field and for the listener holder.
    view = Utils.findRequiredView(source, R.id.words_detail_txt_download_audio, "field 'mTxtDownloadAudio' and method 'onPressedDownload'");
    target.mTxtDownloadAudio = Utils.castView(view, R.id.words_detail_txt_download_audio, "field 'mTxtDownloadAudio'", TextView.class);
    viewDownloadAudio = view;
    // The debouncing listener collapses repeated taps, so one press triggers onPressedDownload
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPressedDownload();
      }
    });
    target.mLavDownloadAnimation = Utils.findRequiredViewAsType(source, R.id.words_detail_lav_download_audio_animate, "field 'mLavDownloadAnimation'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.words_detail_btn_play, "field 'mBtnPlay' and method 'onPressedPlay'");
    target.mBtnPlay = Utils.castView(view, R.id.words_detail_btn_play, "field 'mBtnPlay'", ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPressedPlay();
      }
    });
    // Bound as a plain View, so no type check is made on the YouTube player container.
    target.mLayoutYoutubePlayer = Utils.findRequiredView(source, R.id.words_detail_container_youtube_player, "field 'mLayoutYoutubePlayer'");
    view = Utils.findRequiredView(source, R.id.words_detail_img_copy_reference_text_to_notes, "field 'mTxtNotes' and method 'onPressedCopyReferenceTextToNotes'");
    target.mTxtNotes = Utils.castView(view, R.id.words_detail_img_copy_reference_text_to_notes, "field 'mTxtNotes'", TextView.class);
    viewCopyReferenceTextToNotes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPressedCopyReferenceTextToNotes();
      }
    });
    view = Utils.findRequiredView(source, R.id.words_detail_img_copy_reference_text, "field 'mTxtCopyReferenceText' and method 'onPressedCopyReferenceText'");
    target.mTxtCopyReferenceText = Utils.castView(view, R.id.words_detail_img_copy_reference_text, "field 'mTxtCopyReferenceText'", TextView.class);
    viewCopyReferenceText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPressedCopyReferenceText();
      }
    });
    target.mGrpReferenceText = Utils.findRequiredViewAsType(source, R.id.words_detail_grp_reference_text, "field 'mGrpReferenceText'", Group.class);
    target.mGrpPlayAudio = Utils.findRequiredViewAsType(source, R.id.words_detail_grp_play_audio, "field 'mGrpPlayAudio'", Group.class);
    target.mGrpShare = Utils.findRequiredViewAsType(source, R.id.words_detail_grp_share, "field 'mGrpShare'", Group.class);
    // WhatsApp, Facebook and the generic share button all call the same onPressedShare and pass
    // the clicked view, so the activity tells them apart by that view.
    view = Utils.findRequiredView(source, R.id.words_detail_btn_whatsapp_share, "field 'mWhatsAppShareBtn' and method 'onPressedShare'");
    target.mWhatsAppShareBtn = view;
    viewWhatsAppShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPressedShare(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.words_detail_btn_facebook_share, "field 'mFacebookShareBtn' and method 'onPressedShare'");
    target.mFacebookShareBtn = view;
    viewFacebookShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPressedShare(clickedView);
      }
    });
    // The description names only a method, because this view and the two after it have no activity
    // field.
    view = Utils.findRequiredView(source, R.id.words_audio_img_play_forward, "method 'onPressedForward'");
    viewPlayForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPressedForward();
      }
    });
    view = Utils.findRequiredView(source, R.id.words_audio_img_play_rewind, "method 'onPressedRewind'");
    viewPlayRewind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPressedRewind();
      }
    });
    view = Utils.findRequiredView(source, R.id.words_detail_btn_share, "method 'onPressedShare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPressedShare(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before clearing, so the fields below can still be nulled after this.target
    // is reset.
    PreachDetailActivity target = this.target;
    // Guards against a double unbind; on a second call the listener holders below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollapsingToolbar = null;
    target.mToolbarLayout = null;
    target.mTxtSeries = null;
    target.mTxtTitle = null;
    target.mTxtDescription = null;
    target.mTxtReferenceText = null;
    target.mSkbProgressAudio = null;
    target.mTxtTimeEndProgressAudio = null;
    target.mTxtTimeStartProgressAudio = null;
    target.mTxtDownloadAudio = null;
    target.mLavDownloadAnimation = null;
    target.mBtnPlay = null;
    target.mLayoutYoutubePlayer = null;
    target.mTxtNotes = null;
    target.mTxtCopyReferenceText = null;
    target.mGrpReferenceText = null;
    target.mGrpPlayAudio = null;
    target.mGrpShare = null;
    target.mWhatsAppShareBtn = null;
    target.mFacebookShareBtn = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through its views.
    viewDownloadAudio.setOnClickListener(null);
    viewDownloadAudio = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewCopyReferenceTextToNotes.setOnClickListener(null);
    viewCopyReferenceTextToNotes = null;
    viewCopyReferenceText.setOnClickListener(null);
    viewCopyReferenceText = null;
    viewWhatsAppShare.setOnClickListener(null);
    viewWhatsAppShare = null;
    viewFacebookShare.setOnClickListener(null);
    viewFacebookShare = null;
    viewPlayForward.setOnClickListener(null);
    viewPlayForward = null;
    viewPlayRewind.setOnClickListener(null);
    viewPlayRewind = null;
    viewShare.setOnClickListener(null);
    viewShare = null;

    // Base fields are cleared last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
