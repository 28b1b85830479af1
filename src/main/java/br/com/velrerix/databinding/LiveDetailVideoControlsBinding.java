/*
 * Base binding for the live detail video controls layout. It holds typed references to the
 * layout's three material buttons, close and play/pause buttons, containers, title, loading bar
 * and overlay, plus six nested reaction item bindings. The view model and video controls variables
 * are stored in protected fields that the getters return, while the setters that fill them are
 * left to the subclass. Callers obtain an instance through inflate, which funnels into
 * inflateInternal with this layout's resource id and casts the result.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;
import br.com.velrerix.presentation.live.detail.LiveVideoControls;

import com.google.android.material.button.MaterialButton;

public abstract class LiveDetailVideoControlsBinding extends ViewDataBinding {

    /**
     * Read only by getViewModel here, so it holds whatever the implementing setViewModel stores.
     */
    protected LiveDetailViewModel mViewModel;
    /**
     * Same pattern as mViewModel, returned by getVideoControls.
     */
    protected LiveVideoControls mVideoControls;

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;

    public final ImageButton closeButton;
    public final LinearLayout exomediaControlsInteractiveButtons;
    public final LinearLayout exomediaControlsTextContainer;

    public final ConstraintLayout rootLayout;

    public final ImageButton exomediaControlsPlayPauseBtn;

    public final LinearLayout exomediaControlsInteractiveContainer;
    public final TextView exomediaControlsTitle;
    public final ProgressBar exomediaControlsVideoLoading;
    public final View exomediaControlsOverlay;

    /**
     * One nested binding for each of the six included reaction items, each exposing that item's
     * own views.
     */
    public final LiveDetailReactionItemBinding controlItem1;
    public final LiveDetailReactionItemBinding controlItem2;
    public final LiveDetailReactionItemBinding controlItem3;
    public final LiveDetailReactionItemBinding controlItem4;
    public final LiveDetailReactionItemBinding controlItem5;
    public final LiveDetailReactionItemBinding controlItem6;

    /**
     * Views are assigned by position, so the argument in each slot lands in the field shown in the
     * body whatever the parameter is called; for example, buttonContinue becomes primaryButton and
     * imageButtonFullscreen becomes closeButton. Callers must keep this argument order.
     */
    protected LiveDetailVideoControlsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton buttonContinue, MaterialButton buttonCancel, MaterialButton buttonError, ImageButton imageButtonFullscreen, LinearLayout layoutControls, LinearLayout layoutTopControls, ConstraintLayout rootLayout, ImageButton topControlButton, LinearLayout layoutBottomControls, TextView textTimeAndLength, ProgressBar progressBar, View overlay, HorizontalScrollView mainControlsScroll, LiveDetailReactionItemBinding controlItem1, LiveDetailReactionItemBinding controlItem2, LiveDetailReactionItemBinding controlItem3, LiveDetailReactionItemBinding controlItem4, LiveDetailReactionItemBinding controlItem5, LiveDetailReactionItemBinding controlItem6) {
        // localFieldCount tells ViewDataBinding how many observable local fields to track for this
        // binding.
        super(bindingComponent, root, localFieldCount);

        this.primaryButton = buttonContinue;
        this.secondaryButton = buttonCancel;
        this.tertiaryButton = buttonError;

        this.closeButton = imageButtonFullscreen;
        this.exomediaControlsInteractiveButtons = layoutControls;
        this.exomediaControlsTextContainer = layoutTopControls;

        this.rootLayout = rootLayout;

        this.exomediaControlsPlayPauseBtn = topControlButton;

        this.exomediaControlsInteractiveContainer = layoutBottomControls;
        this.exomediaControlsTitle = textTimeAndLength;
        this.exomediaControlsVideoLoading = progressBar;
        this.exomediaControlsOverlay = overlay;

        this.controlItem1 = controlItem1;
        this.controlItem2 = controlItem2;
        this.controlItem3 = controlItem3;
        this.controlItem4 = controlItem4;
        this.controlItem5 = controlItem5;
        this.controlItem6 = controlItem6;
    }

    /**
     * Abstract, so getViewModel only reflects a value after a subclass implementation writes
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable LiveDetailViewModel viewModel);
    public abstract void setVideoControls(@Nullable LiveVideoControls videoControls);

    @Nullable
    public LiveDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public LiveVideoControls getVideoControls() {
        return mVideoControls;
    }

    /**
     * Convenience overload that passes DataBindingUtil's default component, which is null unless
     * one was set globally.
     */
    public static LiveDetailVideoControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload kept for callers that supply their own binding component.
     */
    @Deprecated
    public static LiveDetailVideoControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {

        // The cast holds only if the binding produced for R.layout.live_detail_video_controls is a
        // subclass of this type. When attachToParent is true, the inflated view is also added to
        // parent.
        return (LiveDetailVideoControlsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_detail_video_controls, parent, attachToParent, bindingComponent);

    }

}
