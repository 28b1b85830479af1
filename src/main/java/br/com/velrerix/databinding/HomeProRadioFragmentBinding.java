/*
 * Abstract data-binding type for the home radio layout: it keeps typed references to the layout's
 * nine views and a nullable HomeProRadioViewModel, and offers static inflate methods.
 * HomeProRadioFragmentBindingImpl fills the view fields, implements setViewModel, and turns model
 * state into view state. Callers inflate through this type, then attach a model before any values
 * are bound.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.home.pro.HomeProRadioViewModel;
import br.com.velrerix.pibmontenegro.R;

public abstract class HomeProRadioFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout homeRadioContainer;
    @NonNull
    public final AppCompatImageView homeRadioImage;
    @NonNull
    public final TextView homeRadioLabel;
    @NonNull
    public final AppCompatImageView homeRadioNextButton;
    @NonNull
    public final AppCompatImageView homeRadioPauseButton;
    @NonNull
    public final AppCompatImageView homeRadioPlayButton;
    @NonNull
    public final AppCompatImageView homeRadioPreviousButton;
    @NonNull
    public final ProgressBar homeRadioProgress;
    @NonNull
    public final TextView homeRadioTitle;
    /**
     * Holds the last model given to setViewModel and starts as null; the implementation's bindings
     * and click handlers treat null as having no model.
     */
    @Nullable
    protected HomeProRadioViewModel mViewModel;

    /**
     * Receives views the subclass has already located and stores each in a final field.
     * localFieldCount tells the base class how many observable slots to reserve;
     * HomeProRadioFragmentBindingImpl passes six.
     */
    protected HomeProRadioFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout homeRadioContainer
        , AppCompatImageView homeRadioImage
        , TextView homeRadioLabel
        , AppCompatImageView homeRadioNextButton
        , AppCompatImageView homeRadioPauseButton
        , AppCompatImageView homeRadioPlayButton
        , AppCompatImageView homeRadioPreviousButton
        , ProgressBar homeRadioProgress
        , TextView homeRadioTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.homeRadioContainer = homeRadioContainer;
        this.homeRadioImage = homeRadioImage;
        this.homeRadioLabel = homeRadioLabel;
        this.homeRadioNextButton = homeRadioNextButton;
        this.homeRadioPauseButton = homeRadioPauseButton;
        this.homeRadioPlayButton = homeRadioPlayButton;
        this.homeRadioPreviousButton = homeRadioPreviousButton;
        this.homeRadioProgress = homeRadioProgress;
        this.homeRadioTitle = homeRadioTitle;
    }

    @Nullable
    public HomeProRadioViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind. Null is accepted:
     * every flag then binds as false and the title and image as null.
     */
    public abstract void setViewModel(@Nullable HomeProRadioViewModel viewModel);

    @NonNull
    public static HomeProRadioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, using DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeProRadioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent set to false, so the caller must add the
        // returned root view itself.
        return (HomeProRadioFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_pro_radio_fragment, null, false, bindingComponent);
    }
}
