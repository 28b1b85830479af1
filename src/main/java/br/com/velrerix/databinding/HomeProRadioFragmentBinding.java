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
    public final LinearLayout root;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView radioLabel;
    @Nullable
    protected HomeProRadioViewModel mViewModel;

    protected HomeProRadioFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , AppCompatImageView iconOne
        , TextView homeRadioLabel
        , AppCompatImageView iconTwo
        , AppCompatImageView iconThree
        , AppCompatImageView iconFour
        , AppCompatImageView iconFive
        , ProgressBar progressBar
        , TextView radioLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.progressBar = progressBar;
        this.radioLabel = radioLabel;
    }

    public abstract void setViewModel(@Nullable HomeProRadioViewModel viewModel);

    @NonNull
    public static HomeProRadioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeProRadioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HomeProRadioFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_pro_radio_fragment, null, false, bindingComponent);
    }
}
