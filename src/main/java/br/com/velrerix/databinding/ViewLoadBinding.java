/*
 * Holds a progress bar, its message and their container as final fields set once through the
 * protected constructor, so a subclass must pass all three views when it is built.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_load: a progress bar and a message in a centred container. */
public abstract class ViewLoadBinding extends ViewDataBinding {
  @NonNull public final ProgressBar pgbLoad;

  @NonNull public final TextView txtLoad;

  @NonNull public final LinearLayout viewContainerLoad;

  /**
   * _localFieldCount goes straight to the base, which tracks that many observable fields.
   */
  protected ViewLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pgbLoad, TextView txtLoad, LinearLayout viewContainerLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pgbLoad = pgbLoad;
    this.txtLoad = txtLoad;
    this.viewContainerLoad = viewContainerLoad;
  }
}
