/*
 * Abstract data-binding type for the live home layout. It exposes two RecyclerViews, a label, the
 * scrolling content container, and four bindings of included layouts. There is no bound variable;
 * the static inflate methods inflate the layout detached, through the default binding component.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;

public abstract class LiveHomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rcvChannels;
    @NonNull
    public final RecyclerView rcvTransmissions;
    @NonNull
    public final TextView txtNextTransmissionsLabel;
    @NonNull
    public final NestedScrollView viewContent;
    /**
     * These four are bindings for included layouts rather than raw views. Callers reach an
     * included layout's own views through them, for example viewLoading's fields.
     */
    @NonNull
    public final ViewEmptyBinding viewEmpty;
    @NonNull
    public final ViewErrorBinding viewError;
    @NonNull
    public final ViewLoadBinding viewLoading;
    @NonNull
    public final LiveHomeChannelItemBinding viewSingleChannel;

    /**
     * The barrier argument is not stored in any field, so it cannot be reached through this
     * binding. Every other argument is assigned to the field of the same name.
     */
    protected LiveHomeFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier barrier
        , RecyclerView rcvChannels
        , RecyclerView rcvTransmissions
        , TextView txtNextTransmissionsLabel
        , NestedScrollView viewContent
        , ViewEmptyBinding viewEmpty
        , ViewErrorBinding viewError
        , ViewLoadBinding viewLoading
        , LiveHomeChannelItemBinding viewSingleChannel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rcvChannels = rcvChannels;
        this.rcvTransmissions = rcvTransmissions;
        this.txtNextTransmissionsLabel = txtNextTransmissionsLabel;
        this.viewContent = viewContent;
        this.viewEmpty = viewEmpty;
        this.viewError = viewError;
        this.viewLoading = viewLoading;
        this.viewSingleChannel = viewSingleChannel;
    }

    @NonNull
    public static LiveHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, using DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiveHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent set to false. The caller must add the
        // returned root view to a container itself.
        return (LiveHomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_home_fragment, null, false, bindingComponent);
    }
}
