/*
 * Data-binding base for the horizontal news "see more" item layout, exposing its card view as a
 * field. The three-argument inflate supplies the default binding component and delegates to the
 * four-argument form, which inflates the layout and casts the binding it returns.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

import com.google.android.material.card.MaterialCardView;

public abstract class HomeProHorizontalNewsSeeMoreItemBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  protected HomeProHorizontalNewsSeeMoreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  public static HomeProHorizontalNewsSeeMoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeProHorizontalNewsSeeMoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent decides whether the inflated root is added to parent; the cast throws if the
    // layout yields a different binding type.
    return (HomeProHorizontalNewsSeeMoreItemBinding)inflateInternal(inflater, R.layout.home_pro_horizontal_news_see_more_item, parent, attachToParent, component);
  }
}
