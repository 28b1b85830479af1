/*
 * Holds typed references to the views of the home_main_fragment layout, so fragment code can reach
 * its button, banner, menu grid, three visibility groups, list, fragment container and nested
 * error binding without looking them up. Instances come only from the static inflate methods,
 * which hand the layout id to ViewDataBinding; the protected constructor then stores each view
 * once in a final field.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.AutoMeasureGridView;
import br.com.velrerix.presentation.base.components.BannerView;

import com.google.android.material.button.MaterialButton;

public abstract class HomeMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton homeBtnSeeMore;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final AutoMeasureGridView homeMainGdvMenu;

  @NonNull
  public final Group homeMainGrpHighlightGroup;

  @NonNull
  public final Group homeMainGrpLoadingGroup;

  @NonNull
  public final Group homeMainGrpNewsGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final FragmentContainerView homeRadioFragmentView;

  /**
   * Nested binding rather than a View, so the child views it covers are reached through its own
   * fields.
   */
  @NonNull
  public final ViewErrorBinding homeViewError;

  protected HomeMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, BannerView banner, AutoMeasureGridView gridView, Group groupFirst,
      Group groupSecond, Group groupThird, ProgressBar loadingBar, RecyclerView recyclerView,
      NestedScrollView scrollView, TextView txtFirst, TextView txtSecond, TextView txtThird,
      View viewFirst, View viewSecond, FragmentContainerView contentFragment, ViewErrorBinding loadingView) {
    // _localFieldCount tells ViewDataBinding how many observable local fields it must track for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBtnSeeMore = button;
    this.banner = banner;
    this.homeMainGdvMenu = gridView;
    this.homeMainGrpHighlightGroup = groupFirst;
    this.homeMainGrpLoadingGroup = groupSecond;
    this.homeMainGrpNewsGroup = groupThird;
    this.recyclerView = recyclerView;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.homeRadioFragmentView = contentFragment;
    this.homeViewError = loadingView;
  }

  @NonNull
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which is null unless one has been registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view whose XML layout params
    // are not applied, so the caller must add it to a container itself, for example by returning
    // it from onCreateView.
    return ViewDataBinding.<HomeMainFragmentBinding>inflateInternal(inflater, R.layout.home_main_fragment, null, false, component);
  }
}
