/*
 * Base binding for the bank account item layout, exposing its account image view. Two static
 * helpers inflate R.layout.item_bank_account through the data-binding library's inflateInternal;
 * the plain inflate overload delegates to the one that takes a component.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

public abstract class ItemBankAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bankAccountImage;

  protected ItemBankAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bankAccountImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankAccountImage = bankAccountImage;
  }

  @NonNull
  public static ItemBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; root may be null, and attachToRoot decides
    // whether the inflated view is added to it.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the one without the bindingComponent parameter instead.
   */
  @Deprecated
  @NonNull
  public static ItemBankAccountBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // inflateInternal inflates the layout and returns its binding; the cast narrows that result to
    // this type.
    return (ItemBankAccountBinding)ViewDataBinding.<ItemBankAccountBinding>inflateInternal(inflater, R.layout.item_bank_account, root, attachToRoot, _bindingComponent);
  }
}
