/*
 * Declares the binding for the prayer request screen: typed references to its buttons, inputs,
 * feedback image and state layouts, plus a slot for the view model that a subclass fills through
 * setViewModel. Callers create it with inflate, which inflates the layout detached from any parent
 * through the shared data binding machinery and casts the result to this type.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** @noinspection ALL*/
@SuppressWarnings("ALL")
public abstract class LiveDetailAskForPrayerFragmentBinding extends ViewDataBinding {
  /**
   * Held here so getViewModel can return it; nothing in this class assigns it, so it stays null
   * until the subclass's setViewModel does.
   */
  protected LiveDetailAskForPrayerViewModel mViewModel;
  @NonNull
  public final MaterialButton cancelButton;
  @NonNull
  public final MaterialButton doneButton;
  @NonNull
  public final MaterialButton newRequestButton;
  @NonNull
  public final MaterialButton sendButton;
  @NonNull
  public final TextInputEditText prayerRequestInput;
  @NonNull
  public final ImageView imgFeedback;
  @NonNull
  public final FrameLayout progressLayout;
  @NonNull
  public final AutoCompleteTextView categoryInput;
  @NonNull
  public final TextInputLayout categoryLayout;
  @NonNull
  public final TextInputLayout requestLayout;
  @NonNull
  public final ScrollView contentScroll;
  @NonNull
  public final ConstraintLayout errorLayout;
  @NonNull
  public final ConstraintLayout successLayout;
  /**
   * Binding of an included loading view, kept so its own views can be reached from this screen's
   * binding.
   */
  @NonNull
  public final ViewLoadBinding viewLoad;

  /**
   * Passes the component, root and local field count to ViewDataBinding first, then stores the
   * views in their final fields, including the nested viewLoad binding.
   */
  protected LiveDetailAskForPrayerFragmentBinding(@NonNull Object _bindingComponent,
        @NonNull View root, int localFieldCount
        , @NonNull MaterialButton cancelButton
        , @NonNull MaterialButton doneButton
        , @NonNull MaterialButton newRequestButton
        , @NonNull MaterialButton sendButton
        , @NonNull TextInputEditText prayerRequestInput
        , @NonNull ImageView imgFeedback
        , @NonNull FrameLayout progressLayout
        , @NonNull AutoCompleteTextView categoryInput
        , @NonNull TextInputLayout categoryLayout
        , @NonNull TextInputLayout requestLayout
        , @NonNull TextView labelText
        , @NonNull TextView explicitText
        , @NonNull TextView confidentialityText
        , @NonNull ScrollView contentScroll
        , @NonNull ConstraintLayout errorLayout
        , @NonNull ConstraintLayout successLayout
        , @NonNull ViewLoadBinding viewLoad) {
    super(_bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.newRequestButton = newRequestButton;
    this.sendButton = sendButton;
    this.prayerRequestInput = prayerRequestInput;
    this.imgFeedback = imgFeedback;
    this.progressLayout = progressLayout;
    this.categoryInput = categoryInput;
    this.categoryLayout = categoryLayout;
    this.requestLayout = requestLayout;
    this.contentScroll = contentScroll;
    this.errorLayout = errorLayout;
    this.successLayout = successLayout;
    this.viewLoad = viewLoad;
  }
  /**
   * Left to the subclass; null is allowed by the annotation, and getViewModel returns whatever
   * mViewModel holds afterwards.
   */
  public abstract void setViewModel(@Nullable LiveDetailAskForPrayerViewModel viewModel);

  @Nullable
  public LiveDetailAskForPrayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveDetailAskForPrayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component from DataBindingUtil, which is null unless one
    // has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveDetailAskForPrayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false for attachToRoot, so the inflated view is not added to any
    // container and the caller must attach it.
    return (LiveDetailAskForPrayerFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.live_detail_ask_for_prayer_fragment, null, false, bindingComponent);
  }
}
