/*
 * Exposes the card, cover image, description text and title text of a grid news item. The inflate
 * overloads create it from the home_pro_grid_news_item layout through
 * ViewDataBinding.inflateInternal, passing the default binding component when none is supplied.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

public abstract class HomeProGridNewsItemBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ImageView itemHomeNewsImgCover;

  public final TextView itemHomeNewsTxtDescription;

  public final TextView itemHomeNewsTxtTitle;

  /**
   * The parameters coverImage, descriptionText and titleText are stored in the itemHomeNews fields
   * in the order cover, description, title; callers must pass views in that order.
   */
  protected HomeProGridNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView coverImage, TextView descriptionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.itemHomeNewsImgCover = coverImage;
    this.itemHomeNewsTxtDescription = descriptionText;
    this.itemHomeNewsTxtTitle = titleText;
  }

  public static HomeProGridNewsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeProGridNewsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The root is inflated against parent for its layout parameters and attached to it only when
    // attachToParent is true.
    return ViewDataBinding.<HomeProGridNewsItemBinding>inflateInternal(inflater, R.layout.home_pro_grid_news_item, parent, attachToParent, component);
  }
}
