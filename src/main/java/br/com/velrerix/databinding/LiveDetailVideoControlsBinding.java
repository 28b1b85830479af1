package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;
import br.com.velrerix.presentation.live.detail.LiveVideoControls;

import com.google.android.material.button.MaterialButton;

public abstract class LiveDetailVideoControlsBinding extends ViewDataBinding {

    protected LiveDetailViewModel viewModel;

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;

    public final ImageButton closeButton;
    public final LinearLayout controlsLayout;

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView iconView;
    public final ImageButton imageButton;

    public final LinearLayout bottomLayout;
    public final TextView timeText;
    public final ProgressBar progressBar;

    public final ControlItemBinding controlItem1;
    public final ControlItemBinding controlItem2;
    public final ControlItemBinding controlItem3;
    public final ControlItemBinding controlItem4;
    public final ControlItemBinding controlItem5;
    public final ControlItemBinding controlItem6;

    protected LiveDetailVideoControlsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton buttonContinue, MaterialButton buttonCancel, MaterialButton buttonError, ImageButton imageButtonFullscreen, LinearLayout layoutControls, LinearLayout layoutTopControls, ConstraintLayout rootLayout, AppCompatImageView topControlIcon, ImageButton topControlButton, LinearLayout layoutBottomControls, TextView textTimeAndLength, ProgressBar progressBar, ImageButton imageButtonPip, HorizontalScrollView mainControlsScroll, ControlItemBinding controlItem1, ControlItemBinding controlItem2, ControlItemBinding controlItem3, ControlItemBinding controlItem4, ControlItemBinding controlItem5, ControlItemBinding controlItem6, TextView textPinnedChat) {
        super(bindingComponent, root, localFieldCount);

        this.primaryButton = buttonContinue;
        this.secondaryButton = buttonCancel;
        this.tertiaryButton = buttonError;

        this.closeButton = imageButtonFullscreen;
        this.controlsLayout = layoutControls;

        this.rootLayout = rootLayout;

        this.iconView = topControlIcon;
        this.imageButton = topControlButton;

        this.bottomLayout = layoutBottomControls;
        this.timeText = textTimeAndLength;
        this.progressBar = progressBar;

        this.controlItem1 = controlItem1;
        this.controlItem2 = controlItem2;
        this.controlItem3 = controlItem3;
        this.controlItem4 = controlItem4;
        this.controlItem5 = controlItem5;
        this.controlItem6 = controlItem6;
    }

    public abstract void setViewModel(@Nullable LiveDetailViewModel viewModel);
    public abstract void setVideoControls(@Nullable LiveVideoControls videoControls);

    public static LiveDetailVideoControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveDetailVideoControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {

        return (LiveDetailVideoControlsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_detail_video_controls, parent, attachToParent, bindingComponent);

    }

}
