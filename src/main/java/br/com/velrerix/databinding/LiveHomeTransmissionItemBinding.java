/*
 * Exposes the views of the live-home transmission item layout as final typed fields, and inflates
 * that layout into a binding. Both inflate overloads lead to ViewDataBinding.inflateInternal with
 * the layout resource, and the concrete subclass does the view lookup. The fields are set once in
 * the constructor and never reassigned.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

public abstract class LiveHomeTransmissionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ConstraintLayout transmissionRoot;

  /**
   * Subclasses pass views already found in the inflated hierarchy; these must be non-null to
   * honour the NonNull fields, and _localFieldCount tells the base class how many observable
   * fields to track.
   */
  protected LiveHomeTransmissionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline gdlEnd, Guideline gdlStart, TextView txtDay,
      TextView txtMonth, TextView txtSubtitle, TextView txtTitle,
      ConstraintLayout transmissionRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDay = txtDay;
    this.txtMonth = txtMonth;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.transmissionRoot = transmissionRoot;
  }

  @NonNull
  public static LiveHomeTransmissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the one without the bindingComponent parameter instead.
   */
  @Deprecated
  @NonNull
  public static LiveHomeTransmissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // inflateInternal inflates the layout into root only when attachToRoot is true, then binds the
    // result; the cast narrows the returned binding to this type.
    return (LiveHomeTransmissionItemBinding)ViewDataBinding.<LiveHomeTransmissionItemBinding>inflateInternal(inflater, R.layout.live_home_transmission_item, root, attachToRoot, _bindingComponent);
  }
}
