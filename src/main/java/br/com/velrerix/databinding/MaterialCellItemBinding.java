/*
 * Gives a list cell showing a material item typed access to its attachment group, attachment
 * image, title, subtitle and status indicator. inflate and inflateWithComponent create it from the
 * cell layout, with the caller choosing the parent and whether to attach, and the concrete
 * subclass supplies the views through the constructor.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

import com.google.android.material.button.MaterialButton;

/** @noinspection ALL*/
@SuppressWarnings("ALL")
public abstract class MaterialCellItemBinding extends ViewDataBinding {
  public final Group grpMaterialAttachment;
  public final ImageView imgMaterialAttachment;
  public final TextView txtMaterialTitle;
  public final TextView txtMaterialSubtitle;
  public final View viewStatusIndicator;

  /**
   * Stores five of the views it is given; the parameter named imageView is the one kept as
   * imgMaterialAttachment.
   */
  protected MaterialCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton actionButton,Group grpMaterialAttachment,Guideline borderEnd,Guideline borderStart,Guideline guideline1,Guideline guideline2,ImageView imageView,TextView labelText,TextView txtMaterialSubtitle,TextView txtMaterialTitle,View viewStatusIndicator) {
    super(_bindingComponent, _root, _localFieldCount );

    this.grpMaterialAttachment =grpMaterialAttachment;
    this.imgMaterialAttachment =imageView;
    this.txtMaterialTitle =txtMaterialTitle;
    this.txtMaterialSubtitle =txtMaterialSubtitle;
    this.viewStatusIndicator =viewStatusIndicator;
  }

  @NonNull
  public static MaterialCellItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil; when attachToRoot is false, a
    // given parent is used only for layout parameters and the view is not added to it.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaterialCellItemBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (MaterialCellItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.material_cell_item, root, attachToRoot, bindingComponent);
  }
}
