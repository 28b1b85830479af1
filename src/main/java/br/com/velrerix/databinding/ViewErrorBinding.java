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
  public final ImageView errorImage;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialButton retryButton;

  protected ViewErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton retryButton, ImageView errorImage, TextView errorText,
      LinearLayout errorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.errorLayout = errorLayout;
  }
}
