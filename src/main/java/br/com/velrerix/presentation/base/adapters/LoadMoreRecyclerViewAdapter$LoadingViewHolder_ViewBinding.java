/*
 * Looks up the three views of LoadMoreRecyclerViewAdapter.LoadingViewHolder by id in the source
 * view and stores them in its fields; unbind clears them again.
 */
package br.com.velrerix.presentation.base.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;

public class LoadMoreRecyclerViewAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
    private LoadMoreRecyclerViewAdapter.LoadingViewHolder target;

    public LoadMoreRecyclerViewAdapter$LoadingViewHolder_ViewBinding(LoadMoreRecyclerViewAdapter.LoadingViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mContainerLoading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_container_load, "field 'mContainerLoading'", LinearLayout.class);
        target.mPgbLoading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pgb_load, "field 'mPgbLoading'", ProgressBar.class);
        target.mTxtLoading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_load, "field 'mTxtLoading'", TextView.class);
    }

    @Override
    public void unbind() {
        LoadMoreRecyclerViewAdapter.LoadingViewHolder target = this.target;
        // Clearing is allowed once; the target is nulled first so a second unbind reaches this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainerLoading = null;
        target.mPgbLoading = null;
        target.mTxtLoading = null;
    }
}
