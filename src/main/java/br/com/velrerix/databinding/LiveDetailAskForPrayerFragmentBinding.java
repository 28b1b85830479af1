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
  protected LiveDetailAskForPrayerViewModel mViewModel;
  @NonNull
  public final MaterialButton cancelButton;
  @NonNull
  public final MaterialButton sendButton;
  @NonNull
  public final MaterialButton anonymousButton;
  @NonNull
  public final MaterialButton urgentButton;
  @NonNull
  public final TextInputEditText prayerRequestInput;
  @NonNull
  public final ImageView closeImage;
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
  public final ConstraintLayout mainLayout;
  @NonNull
  public final ConstraintLayout formLayout;
  @NonNull
  public final ViewLoadBinding loadInclude;

  protected LiveDetailAskForPrayerFragmentBinding(@NonNull Object _bindingComponent,
        @NonNull View root, int localFieldCount
        , @NonNull MaterialButton cancelButton
        , @NonNull MaterialButton sendButton
        , @NonNull MaterialButton anonymousButton
        , @NonNull MaterialButton urgentButton
        , @NonNull TextInputEditText prayerRequestInput
        , @NonNull ImageView closeImage
        , @NonNull FrameLayout progressLayout
        , @NonNull AutoCompleteTextView categoryInput
        , @NonNull TextInputLayout categoryLayout
        , @NonNull TextInputLayout requestLayout
        , @NonNull TextView labelText
        , @NonNull TextView explicitText
        , @NonNull TextView confidentialityText
        , @NonNull ScrollView contentScroll
        , @NonNull ConstraintLayout mainLayout
        , @NonNull ConstraintLayout formLayout
        , @NonNull ViewLoadBinding loadInclude) {
    super(_bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.sendButton = sendButton;
    this.anonymousButton = anonymousButton;
    this.urgentButton = urgentButton;
    this.prayerRequestInput = prayerRequestInput;
    this.closeImage = closeImage;
    this.progressLayout = progressLayout;
    this.categoryInput = categoryInput;
    this.categoryLayout = categoryLayout;
    this.requestLayout = requestLayout;
    this.contentScroll = contentScroll;
    this.mainLayout = mainLayout;
    this.formLayout = formLayout;
    this.loadInclude = loadInclude;
  }
  public abstract void setViewModel(@Nullable LiveDetailAskForPrayerViewModel viewModel);

  @NonNull
  public static LiveDetailAskForPrayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveDetailAskForPrayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LiveDetailAskForPrayerFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.live_detail_ask_for_prayer_fragment, null, false, bindingComponent);
  }
}
