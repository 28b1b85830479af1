package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.base.components.BannerView;

import com.google.android.material.button.MaterialButton;

public abstract class HomeProFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton buttonHomeAction;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupHeader;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupFooter;
    @NonNull
    public final ImageView imageBanner;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final ImageView imageAvatar;
    @NonNull
    public final ImageView imageEmpty;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final RecyclerView listFirst;
    @NonNull
    public final RecyclerView listSecond;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final BannerView banner;
    @NonNull
    public final EmptyStateBinding includedEmptyState;
    @NonNull
    public final ViewErrorBinding includedProgressState;
    @NonNull
    public final ViewLoadBinding includedViewLoad;
    @NonNull
    public final View dividerView;
    @NonNull
    public final Toolbar toolbar;

    protected HomeProFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton buttonHomeAction, ConstraintLayout containerLayout,
        FrameLayout frameContainer, NestedScrollView scrollView, ImageView imageIcon, Group groupHeader,
        Group groupFooter, ImageView imageBanner, ImageView imageLogo, ImageView imageAvatar,
        ImageView imageEmpty, FragmentContainerView fragmentContainer, RecyclerView listFirst,
        RecyclerView listSecond, TextView scrollView2, TextView textTitle, TextView textSubtitle,
        TextView scrollView3, TextView scrollView4, BannerView banner,
        EmptyStateBinding includedEmptyState, ViewErrorBinding includedProgressState,
        ViewLoadBinding includedViewLoad, View dividerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonHomeAction = buttonHomeAction;
        this.containerLayout = containerLayout;
        this.frameContainer = frameContainer;
        this.scrollView = scrollView;
        this.imageIcon = imageIcon;
        this.groupHeader = groupHeader;
        this.groupFooter = groupFooter;
        this.imageBanner = imageBanner;
        this.imageLogo = imageLogo;
        this.imageAvatar = imageAvatar;
        this.imageEmpty = imageEmpty;
        this.fragmentContainer = fragmentContainer;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.banner = banner;
        this.includedEmptyState = includedEmptyState;
        this.includedProgressState = includedProgressState;
        this.includedViewLoad = includedViewLoad;
        this.dividerView = dividerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static HomeProFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeProFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        return (HomeProFragmentBinding)ViewDataBinding.inflateInternal(inflater, br.com.velrerix.pibmontenegro.R.layout.home_pro_fragment, null, false, _bindingComponent);
    }
}
