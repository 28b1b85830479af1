/*
 * Holds typed references to the views of the home_pro_fragment layout, so a fragment can reach
 * each widget without looking it up by id. A caller gets an instance from one of the static
 * inflate methods, which inflate the layout through ViewDataBinding and cast the result to this
 * type. The constructor then stores each view once in a final field. The included empty, error and
 * loading layouts are exposed as their own binding objects rather than as plain views.
 */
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

/**
 * Declared abstract, so instances exist only as a concrete subclass, which is what inflateInternal
 * returns; outside code should get one through inflate rather than by construction.
 */
public abstract class HomeProFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton homeBtnSeeMore;
    @NonNull
    public final ConstraintLayout homeContainerBtnLive;
    @NonNull
    public final FrameLayout homeContainerLastPreach;
    @NonNull
    public final NestedScrollView homeContainerScroll;
    @NonNull
    public final ImageView homeContentImageLogo;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references in the layout,
     * so toggling homeGroupBanner or homeGroupNews shows or hides a whole section in one call.
     */
    @NonNull
    public final Group homeGroupBanner;
    @NonNull
    public final Group homeGroupNews;
    @NonNull
    public final ImageView homeImgLatestPreachCover;
    @NonNull
    public final ImageView homeImgLatestPreachPlayer;
    @NonNull
    public final ImageView homeImgLiveCamera;
    @NonNull
    public final ImageView imageAvatar;
    @NonNull
    public final FragmentContainerView homeRadioFragmentView;
    @NonNull
    public final RecyclerView homeRcvNews;
    @NonNull
    public final RecyclerView homeRcvPreaches;
    @NonNull
    public final TextView homeTxtBannerLabel;
    @NonNull
    public final TextView homeTxtLatestPreachAuthor;
    @NonNull
    public final TextView homeTxtLatestPreachTitle;
    @NonNull
    public final TextView homeTxtLiveTitle;
    @NonNull
    public final TextView homeTxtNewsLabel;
    @NonNull
    public final BannerView bannerCarousel;
    /**
     * The included empty-state layout is its own binding, so its inner views are reached through
     * homeViewEmpty rather than through fields here; homeViewError and homeViewLoading work the
     * same way.
     */
    @NonNull
    public final ViewEmptyBinding homeViewEmpty;
    @NonNull
    public final ViewErrorBinding homeViewError;
    @NonNull
    public final ViewLoadBinding homeViewLoading;
    @NonNull
    public final View homeViewNotificationBadge;
    @NonNull
    public final Toolbar toolbar;

    protected HomeProFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton homeBtnSeeMore,
        ConstraintLayout homeContainerBtnLive,
        FrameLayout homeContainerLastPreach,
        NestedScrollView homeContainerScroll,
        ImageView homeContentImageLogo,
        Group homeGroupBanner,
        Group homeGroupNews,
        ImageView homeImgLatestPreachCover,
        ImageView homeImgLatestPreachPlayer,
        ImageView homeImgLiveCamera,
        ImageView imageAvatar,
        FragmentContainerView homeRadioFragmentView,
        RecyclerView homeRcvNews,
        RecyclerView homeRcvPreaches,
        TextView homeTxtBannerLabel,
        TextView homeTxtLatestPreachAuthor,
        TextView homeTxtLatestPreachTitle,
        TextView homeTxtLiveTitle,
        TextView homeTxtNewsLabel,
        BannerView bannerCarousel,
        ViewEmptyBinding homeViewEmpty,
        ViewErrorBinding homeViewError,
        ViewLoadBinding homeViewLoading,
        View homeViewNotificationBadge,
        Toolbar toolbar) {
        // The superclass receives the root view and the number of observable local fields before
        // any view field is assigned, so ViewDataBinding can size its change tracking for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.homeBtnSeeMore = homeBtnSeeMore;
        this.homeContainerBtnLive = homeContainerBtnLive;
        this.homeContainerLastPreach = homeContainerLastPreach;
        this.homeContainerScroll = homeContainerScroll;
        this.homeContentImageLogo = homeContentImageLogo;
        this.homeGroupBanner = homeGroupBanner;
        this.homeGroupNews = homeGroupNews;
        this.homeImgLatestPreachCover = homeImgLatestPreachCover;
        this.homeImgLatestPreachPlayer = homeImgLatestPreachPlayer;
        this.homeImgLiveCamera = homeImgLiveCamera;
        this.imageAvatar = imageAvatar;
        this.homeRadioFragmentView = homeRadioFragmentView;
        this.homeRcvNews = homeRcvNews;
        this.homeRcvPreaches = homeRcvPreaches;
        this.homeTxtBannerLabel = homeTxtBannerLabel;
        this.homeTxtLatestPreachAuthor = homeTxtLatestPreachAuthor;
        this.homeTxtLatestPreachTitle = homeTxtLatestPreachTitle;
        this.homeTxtLiveTitle = homeTxtLiveTitle;
        this.homeTxtNewsLabel = homeTxtNewsLabel;
        this.bannerCarousel = bannerCarousel;
        this.homeViewEmpty = homeViewEmpty;
        this.homeViewError = homeViewError;
        this.homeViewLoading = homeViewLoading;
        this.homeViewNotificationBadge = homeViewNotificationBadge;
        this.toolbar = toolbar;
    }

    @NonNull
    public static HomeProFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the process-wide default component from DataBindingUtil, which stays null unless
        // the app has set one, so this overload matches the two-argument form called with that
        // default.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeProFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the returned root is detached
        // and the caller must attach it, for example by returning getRoot() from onCreateView. The
        // cast throws ClassCastException if inflateInternal yields a binding of another type.
        return (HomeProFragmentBinding)ViewDataBinding.inflateInternal(inflater, br.com.velrerix.pibmontenegro.R.layout.home_pro_fragment, null, false, _bindingComponent);
    }
}
