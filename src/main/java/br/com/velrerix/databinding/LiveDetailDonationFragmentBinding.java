/*
 * Gives typed access to the single view pager in the live_detail_donation_fragment layout; callers
 * get an instance through the static inflate methods, which delegate to ViewDataBinding before the
 * constructor stores the pager in a final field.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.WrapContentHeightViewPager;

public abstract class LiveDetailDonationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WrapContentHeightViewPager viewPager;

  protected LiveDetailDonationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WrapContentHeightViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static LiveDetailDonationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveDetailDonationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false yield a detached root that the caller must place in a
    // container itself.
    return ViewDataBinding.<LiveDetailDonationFragmentBinding>inflateInternal(inflater, R.layout.live_detail_donation_fragment, null, false, component);
  }
}
