/*
 * Binds a LiveChannelUI to the channel card. setChannel stores the channel and marks it dirty. The
 * library then calls executeBindings, which reads the title and live state and pushes them onto
 * the views. Dirty bits live in dirtyFlags under the object lock, and executeBindings snapshots
 * and zeroes them first, so a channel set while binding runs schedules a fresh pass. The title
 * goes to titleText, the image and animation go through LiveChannelImageBinder, and four views
 * share one visibility value taken from isLive.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.velrerix.presentation.live.LiveChannelUI;
import br.com.velrerix.presentation.live.home.LiveChannelImageBinder;

import com.google.android.material.card.MaterialCardView;

public class LiveHomeChannelItemBindingImpl extends LiveHomeChannelItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView statusView;
    @NonNull
    private final View imageView;
    // bit 0: liveChannel, bit 1: invalidate all, bits 2-3: liveChannel not live / live
    private  long dirtyFlags = -1L;

    public LiveHomeChannelItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the tagged views of root; with sIncludes and
        // sViewsWithIds null, no include or id lookup adds slots. Slots 3 and 4 are kept here as
        // statusView and imageView because the base class has no fields for them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LiveHomeChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (MaterialCardView) bindings[0]
            );
        // Clearing each tag after mapping frees the views' tags; setRootTag then links the root
        // view to this binding.
        this.channelImage.setTag(null);
        this.animationView.setTag(null);
        this.statusView = (ImageView) bindings[3];
        this.statusView.setTag(null);
        this.imageView = (View) bindings[4];
        this.imageView.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.viewContainer.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first executeBindings pass binds the views even if setChannel is never
        // called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setChannel or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so a channel cannot be passed through setVariable;
        // setChannel is the entry point.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setChannel(@Nullable LiveChannelUI LiveChannel) {
        this.mChannel = LiveChannel;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the scheduled pass sees bit
            // 0.
            dirtyFlags |= 0x1L;
        }
        // Property id 1 is the id listeners on this binding receive for the channel.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then zero under one lock: any flag set after this point belongs to the next
            // pass, not this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String liveChannelTitle = null;
        boolean liveChannelLive = false;
        int animationViewVDchannelLiveVIEWVISIBLEVIEWGONE = 0;
        LiveChannelUI liveChannel = this.mChannel;

        // Only bits 0 and 1 trigger work. With a null channel the title stays null and
        // liveChannelLive stays false, so the indicators end up GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (liveChannel != null) {
                    liveChannelTitle = liveChannel.getTitle();
                    liveChannelLive = liveChannel.isLive();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(liveChannelLive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // live channels show their indicators, others hide them
                animationViewVDchannelLiveVIEWVISIBLEVIEWGONE = ((liveChannelLive) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image binder and the animation starter receive the channel even when it is null;
            // the animation view's visibility is set before startChannelAnimation is called.
            LiveChannelImageBinder.bindChannelImage(this.channelImage, liveChannel);
            this.animationView.setVisibility(animationViewVDchannelLiveVIEWVISIBLEVIEWGONE);
            LiveChannelImageBinder.startChannelAnimation(this.animationView, liveChannel);
            this.statusView.setVisibility(animationViewVDchannelLiveVIEWVISIBLEVIEWGONE);
            this.imageView.setVisibility(animationViewVDchannelLiveVIEWVISIBLEVIEWGONE);
            this.descriptionText.setVisibility(animationViewVDchannelLiveVIEWVISIBLEVIEWGONE);
            TextViewBindingAdapter.setText(this.titleText, liveChannelTitle);
        }
    }
}
