/*
 * Assigns the activity's view fields to views found by id in the inflated layout, and connects the
 * three buttons to the activity's font and info handlers; unbind undoes all of it. The constructor
 * first lets the base binding handle its own views, then resolves each view this screen requires.
 * The description strings passed to Utils name the field or method in the error raised when a
 * required view is missing or has the wrong type.
 */
package br.com.velrerix.presentation.hymnal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HymnalDetailActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  /**
   * Cleared in unbind. Null afterwards means the binding has already been released.
   */
  private HymnalDetailActivity activity;

  /**
   * Views that carry click listeners are kept so unbind can detach those listeners.
   */
  private View decreaseFontSizeButton;
  private View increaseFontSizeButton;
  private View moreInfoButton;

  public HymnalDetailActivity_ViewBinding(final HymnalDetailActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mViewContainer = Utils.findRequiredView(source, R.id.hymnal_detail_view_container, "field 'mViewContainer'");
    activity.mViewContainerText = Utils.findRequiredView(source, R.id.hymnal_detail_view_container_text, "field 'mViewContainerText'");
    activity.mViewContainerBottom = Utils.findRequiredView(source, R.id.hymnal_detail_view_container_bottom, "field 'mViewContainerBottom'");

    activity.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.hymnal_detail_txt_title, "field 'mTxtTitle'", TextView.class);
    activity.mTxtText = Utils.findRequiredViewAsType(source, R.id.hymnal_detail_txt_text, "field 'mTxtText'", TextView.class);

    View decreaseFontButton = Utils.findRequiredView(source, R.id.hymnal_detail_img_decrease_text, "field 'mImgDecreaseFontSize' and method 'onDecreaseFontSizePressed'");
    activity.mImgDecreaseFontSize = Utils.castView(decreaseFontButton, R.id.hymnal_detail_img_decrease_text, "field 'mImgDecreaseFontSize'", ImageView.class);
    this.decreaseFontSizeButton = decreaseFontButton;
    // ButterKnife's debouncing listener drops a click that closely follows another, so a quick
    // double tap runs the handler only once.
    decreaseFontButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onDecreaseFontSizePressed();
      }
    });

    View increaseFontSizeButton = Utils.findRequiredView(source, R.id.hymnal_detail_img_increase_text, "field 'mImgIncreaseFontSize' and method 'onIncreaseFontSizePressed'");
    activity.mImgIncreaseFontSize = Utils.castView(increaseFontSizeButton, R.id.hymnal_detail_img_increase_text, "field 'mImgIncreaseFontSize'", ImageView.class);
    this.increaseFontSizeButton = increaseFontSizeButton;
    increaseFontSizeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onIncreaseFontSizePressed();
      }
    });

    View moreInfoButton = Utils.findRequiredView(source, R.id.hymnal_detail_img_more_info, "field 'mImgMoreInfo' and method 'onMoreInfoPressed'");
    activity.mImgMoreInfo = Utils.castView(moreInfoButton, R.id.hymnal_detail_img_more_info, "field 'mImgMoreInfo'", ImageView.class);
    this.moreInfoButton = moreInfoButton;
    moreInfoButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onMoreInfoPressed();
      }
    });

    activity.mViewLoading = Utils.findRequiredView(source, R.id.view_container_load, "field 'mViewLoading'");
    activity.mViewError = Utils.findRequiredView(source, R.id.view_container_error, "field 'mViewError'");
  }

  @Override
  public void unbind() {
    HymnalDetailActivity activity = this.activity;
    // A second unbind throws instead of doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.activity = null;

    activity.mViewContainer = null;
    activity.mViewContainerText = null;
    activity.mViewContainerBottom = null;

    activity.mTxtTitle = null;
    activity.mTxtText = null;

    activity.mImgDecreaseFontSize = null;
    activity.mImgIncreaseFontSize = null;
    activity.mImgMoreInfo = null;

    activity.mViewLoading = null;
    activity.mViewError = null;

    // Removing the listeners drops each view's reference to the activity, which is held through
    // the anonymous listener.
    decreaseFontSizeButton.setOnClickListener(null);
    decreaseFontSizeButton = null;

    increaseFontSizeButton.setOnClickListener(null);
    increaseFontSizeButton = null;

    moreInfoButton.setOnClickListener(null);
    moreInfoButton = null;

    // The base binding's views are released last, after this class's own fields.
    super.unbind();
  }
}
