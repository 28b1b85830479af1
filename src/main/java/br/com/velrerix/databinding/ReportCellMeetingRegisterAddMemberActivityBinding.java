/*
 * Abstract base for the add-member form binding. It holds references to the form layout, the three
 * text inputs and their layouts, the photo image, the save button and the included toolbar
 * binding, plus the current view model. A subclass fills these through the protected constructor
 * and implements setViewModel. getViewModel returns mViewModel, which stays null until
 * setViewModel runs.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ReportCellMeetingRegisterAddMemberActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat formLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final CircleImageView photoImage;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Written by the subclass's setViewModel and read by getViewModel, by the subclass's bindings
   * and by its click and text callbacks at the moment they fire.
   */
  protected ReportCellMeetingRegisterAddMemberViewModel mViewModel;

  @NonNull
  public final ToolbarDefaultBinding toolbarInclude;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields the subclass
   * dispatches in onFieldChange.
   */
  protected ReportCellMeetingRegisterAddMemberActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout formInclude, TextInputLayout phoneInputLayout,
      LinearLayout photoInclude, TextInputLayout emailInputLayout,
      TextInputLayout nameInputLayout, CircleImageView photoImage,
      LinearLayoutCompat formLayout, TextInputEditText phoneInput, TextInputEditText emailInput,
      TextInputEditText nameInput, MaterialButton saveButton, ToolbarDefaultBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formLayout = formLayout;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.photoImage = photoImage;
    this.saveButton = saveButton;
    this.toolbarInclude = toolbarInclude;
  }

  /**
   * In the Impl class, this stores the model, marks its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(
      @Nullable ReportCellMeetingRegisterAddMemberViewModel viewModel);

  @Nullable
  public ReportCellMeetingRegisterAddMemberViewModel getViewModel() {
    return mViewModel;
  }
}
