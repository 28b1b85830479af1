/*
 * Abstract base for the base layout binding: it exposes the included toolbar as its own binding in
 * a public final field. It passes the binding component, root and number of observed local fields
 * up to ViewDataBinding.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/** @noinspection ALL*/
@SuppressWarnings("ALL")
public abstract class BaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarDefaultBinding baseLayoutToolbar;

  protected BaseLayoutBinding(@NonNull Object _bindingComponent, @NonNull View root,
        int localFieldCount
        , @NonNull ToolbarDefaultBinding baseLayoutToolbar
        , @NonNull FragmentContainerView fragmentContainerView) {
    super(_bindingComponent, root, localFieldCount);
    this.baseLayoutToolbar = baseLayoutToolbar;
  }
}
