/*
 * Declares the two views of the reaction item layout and the title, view-model and position slots
 * that the concrete binding fills. The Impl stores the setIcon value in mPosition and uses it as
 * the icon's drawable resource in executeBindings.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class LiveDetailReactionItemBinding extends ViewDataBinding {
  public final LinearLayoutCompat summaryLayout;

  public final MaterialTextView summaryText;

  protected String mTitle;

  protected LiveDetailViewModel mViewModel;

  protected Integer mPosition;

  /**
   * The subclass passes bindings[0] as summaryLayout and bindings[2] as summaryText in this order.
   */
  protected LiveDetailReactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat summaryLayout, MaterialTextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
  }

  public abstract void setTitle(String title);

  public abstract void setViewModel(LiveDetailViewModel viewModel);

  public abstract void setIcon(Integer icon);
}
