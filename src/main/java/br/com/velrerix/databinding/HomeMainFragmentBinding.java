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
  public final MaterialButton button;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final AutoMeasureGridView gridView;

  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final Group groupThird;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final FragmentContainerView contentFragment;

  @NonNull
  public final ViewErrorBinding loadingView;

  protected HomeMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, BannerView banner, AutoMeasureGridView gridView, Group groupFirst,
      Group groupSecond, Group groupThird, ProgressBar loadingBar, RecyclerView recyclerView,
      NestedScrollView scrollView, TextView txtFirst, TextView txtSecond, TextView txtThird,
      View viewFirst, View viewSecond, FragmentContainerView contentFragment, ViewErrorBinding loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.banner = banner;
    this.gridView = gridView;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.groupThird = groupThird;
    this.recyclerView = recyclerView;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.contentFragment = contentFragment;
    this.loadingView = loadingView;
  }

  @NonNull
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeMainFragmentBinding>inflateInternal(inflater, R.layout.home_main_fragment, null, false, component);
  }
}
