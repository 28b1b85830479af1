/*
 * Declares the typed view fields of the page_state_item layout and a static inflate that builds
 * the binding. Callers go through inflate, which hands the layout id and the default binding
 * component to ViewDataBinding.inflateInternal. They then reach the retry button, progress bar and
 * title directly through the final fields.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import br.com.velrerix.pibmontenegro.R;

/** Binding of layout page_state_item: the loading / error row at the end of a paged list. */
public abstract class PageStateItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnRetry;
    @NonNull
    public final ProgressBar pgbLoading;
    @NonNull
    public final TextView txtTitle;

    /**
     * Each field is final and set once here; the subclass passes the views from its bindings
     * array, so each argument must already be of the declared view type.
     */
    protected PageStateItemBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton btnRetry, ProgressBar pgbLoading, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnRetry = btnRetry;
        this.pgbLoading = pgbLoading;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static PageStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as in LayoutInflater, deciding whether the inflated row is added to
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.page_state_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
