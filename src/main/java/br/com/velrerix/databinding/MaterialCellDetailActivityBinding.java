/*
 * Abstract binding for the material detail screen. It exposes the action button, divider,
 * container, three text views and three included bindings, and keeps the
 * MaterialCellDetailViewModel bound through setViewModel, which the concrete binding implements.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialCellDetailActivityBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final View divider;

  public final LinearLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final ToolbarDefaultBinding toolbarDefault;

  public final ViewErrorBindingBinding summary;

  public final ViewLoadBinding loading;

  /**
   * Protected so setViewModel in the concrete binding can store it; getViewModel returns it, null
   * before the first set.
   */
  protected MaterialCellDetailViewModel mViewModel;

  /**
   * Views are passed by position, so the parameter order must match the casts in the concrete
   * constructor.
   */
  protected MaterialCellDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, View divider, LinearLayout container, LinearLayout footer,
      TextView titleText, TextView subtitleText, TextView descriptionText, ScrollView scrollView,
      ToolbarDefaultBinding toolbarDefault, ViewErrorBindingBinding summary, ViewLoadBinding loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.divider = divider;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.toolbarDefault = toolbarDefault;
    this.summary = summary;
    this.loading = loading;
  }

  public abstract void setViewModel(MaterialCellDetailViewModel viewModel);

  public MaterialCellDetailViewModel getViewModel() {
    return mViewModel;
  }
}
