/*
 * Data-binding base for a stepper item layout; its constructor takes the image and text views but
 * passes only the root and field count onward.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;

public abstract class StepperItemBinding extends ViewDataBinding {
  protected StepperItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView stepperImageView, TextView stepperTxtView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
