/*
 * Holds the three views of an empty-state layout as final fields that a subclass supplies through
 * the protected constructor. The base ViewDataBinding takes the component, the root and the
 * observable field count first.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_empty: an image and a message in a centred container. */
public abstract class ViewEmptyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgEmpty;
    @NonNull
    public final TextView txtEmpty;
    @NonNull
    public final LinearLayout viewContainerEmpty;

    /**
     * localFieldCount tells the base how many observable fields to track.
     */
    protected ViewEmptyBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imgEmpty
        , TextView txtEmpty
        , LinearLayout viewContainerEmpty
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgEmpty = imgEmpty;
        this.txtEmpty = txtEmpty;
        this.viewContainerEmpty = viewContainerEmpty;
    }
}
