/*
 * Base binding that keeps the image and the LinearLayout container of a centred empty state as
 * public fields, set by its protected constructor.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptyCentralizedBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    /**
     * This field holds the container passed as rootLayout, not the View parameter named root.
     */
    @NonNull
    public final LinearLayout root;

    protected ViewEmptyCentralizedBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , TextView textView
        , LinearLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.root = rootLayout;
    }
}
