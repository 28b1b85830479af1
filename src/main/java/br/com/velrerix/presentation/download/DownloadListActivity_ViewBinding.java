/*
 * Binds the download screen's root container and list view by id, on top of the base activity's
 * bindings made by the parent constructor. unbind nulls these two fields and then lets the parent
 * clear its own. A second unbind throws.
 */
package br.com.velrerix.presentation.download;

import android.view.View;
import android.widget.LinearLayout;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.Utils;

public class DownloadListActivity_ViewBinding extends BaseOldActivity_ViewBinding {
    private DownloadListActivity target;

    public DownloadListActivity_ViewBinding(DownloadListActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a wrong view type fails here at bind time rather than on first use.
        target.mViewRoot = Utils.findRequiredViewAsType(source, R.id.download_list_main_container, "field 'mViewRoot'", LinearLayout.class);
        target.mRcvDownloads = Utils.findRequiredViewAsType(source, R.id.download_list_rcv_downloads, "field 'mRcvDownloads'", PowerfulRecyclerView.class);
    }

    @Override
    public void unbind() {
        DownloadListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewRoot = null;
        target.mRcvDownloads = null;

        super.unbind();
    }
}
