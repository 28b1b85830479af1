/*
 * Declares typed references to the live detail screen's views, which a subclass constructor passes
 * in: three option buttons, six reaction item bindings, a player frame, a fragment container and a
 * separator. It also holds a view model slot. Callers read the view fields directly. setViewModel
 * is left to the subclass, while getViewModel only returns whatever reference is stored in
 * mViewModel.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class LiveDetailActivityBinding extends ViewDataBinding {
  public final MaterialButton acceptJesusButton;

  public final MaterialButton askForPrayerButton;

  public final MaterialButton donationButton;

  public final LiveDetailReactionItemBinding reactionAmen;

  public final LiveDetailReactionItemBinding reactionGlory;

  public final LiveDetailReactionItemBinding reactionLike;

  public final LiveDetailReactionItemBinding reactionLove;

  public final LiveDetailReactionItemBinding reactionCry;

  public final LiveDetailReactionItemBinding reactionWow;

  public final FragmentContainerView viewContainerContent;

  public final FrameLayout viewPlayer;

  /**
   * Written only by subclasses and null until a view model is set, so getViewModel can return
   * null.
   */
  protected LiveDetailViewModel mViewModel;

  public final View viewSeparatorActions;

  /**
   * Every view argument arrives already located and cast by the caller. The integer is the number
   * of local observable ids the subclass registers, and the base constructor receives it with the
   * component and root.
   */
  protected LiveDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton acceptJesusButton, MaterialButton askForPrayerButton,
      MaterialButton donationButton, HorizontalScrollView layoutLiveReactionOptions,
      LinearLayout layoutLiveReactionOptionsLayout, HorizontalScrollView layoutLiveScreenOptions,
      LiveDetailReactionItemBinding reactionAmen, LiveDetailReactionItemBinding reactionGlory,
      LiveDetailReactionItemBinding reactionLike, LiveDetailReactionItemBinding reactionLove,
      LiveDetailReactionItemBinding reactionCry, LiveDetailReactionItemBinding reactionWow,
      FragmentContainerView viewContainerContent, FrameLayout viewPlayer, View viewSeparatorActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptJesusButton = acceptJesusButton;
    this.askForPrayerButton = askForPrayerButton;
    this.donationButton = donationButton;
    this.reactionAmen = reactionAmen;
    this.reactionGlory = reactionGlory;
    this.reactionLike = reactionLike;
    this.reactionLove = reactionLove;
    this.reactionCry = reactionCry;
    this.reactionWow = reactionWow;
    this.viewContainerContent = viewContainerContent;
    this.viewPlayer = viewPlayer;
    this.viewSeparatorActions = viewSeparatorActions;
  }

  /**
   * Implementations must store the view model in mViewModel, because getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(LiveDetailViewModel viewModel);

  /**
   * Returns the stored reference as is, with no rebind or check.
   */
  public LiveDetailViewModel getViewModel() {
    return mViewModel;
  }
}
