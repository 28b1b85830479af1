/*
 * Holds final typed references to an error view's container, image, message text and retry button,
 * all assigned once in the constructor by a concrete binding subclass.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgError;

  @NonNull
  public final LinearLayout viewContainerError;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final MaterialButton btnRetry;

  /**
   * The view arguments come in a different order from the field declarations, so subclasses must
   * pass the button, image, text and container in that order.
   */
  protected ViewErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRetry, ImageView imgError, TextView txtError,
      LinearLayout viewContainerError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.imgError = imgError;
    this.txtError = txtError;
    this.viewContainerError = viewContainerError;
  }
}
