/*
 * Declares the holder for one live channel card. It exposes the card, image, animation and text
 * views as final fields, and keeps the bound channel in mChannel. Instances are built by inflating
 * the live_home_channel_item layout through the data binding library, and subclasses supply
 * setChannel.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.live.LiveChannelUI;

import com.google.android.material.card.MaterialCardView;

public abstract class LiveHomeChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView channelImage;
    @NonNull
    public final ImageView animationView;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialCardView viewContainer;

    /**
     * Protected so the concrete binding can store the channel passed to setChannel; getChannel
     * returns it, null before any channel is set.
     */
    protected LiveChannelUI mChannel;

    protected LiveHomeChannelItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView channelImage
        , ImageView animationView
        , TextView descriptionText
        , TextView titleText
        , MaterialCardView viewContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.channelImage = channelImage;
        this.animationView = animationView;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.viewContainer = viewContainer;
    }

    public abstract void setChannel(@Nullable LiveChannelUI channel);

    @Nullable
    public LiveChannelUI getChannel() {
        return mChannel;
    }

    @NonNull
    public static LiveHomeChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, so callers without a custom component can
        // use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiveHomeChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root, attaching only when attachToRoot is true,
        // and returns the binding created for it cast to this class.
        return ViewDataBinding.<LiveHomeChannelItemBinding>inflateInternal(inflater, R.layout.live_home_channel_item, root, attachToRoot, bindingComponent);
    }
}
