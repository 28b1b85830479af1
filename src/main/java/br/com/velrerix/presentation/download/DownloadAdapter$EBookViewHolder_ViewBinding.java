/*
 * Fills the holder's four view fields by looking up their ids in the inflated row, and clears them
 * again on unbind. The lookups run in the constructor, which the holder reaches through
 * ButterKnife.bind. A row layout that lacks any of these ids, or holds the wrong view type for
 * one, therefore fails when the holder is created.
 */
package br.com.velrerix.presentation.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DownloadAdapter$EBookViewHolder_ViewBinding implements Unbinder {
    private DownloadAdapter.EBookViewHolder target;

    public DownloadAdapter$EBookViewHolder_ViewBinding(DownloadAdapter.EBookViewHolder target, View source) {
        this.target = target;

        target.btnDownload = Utils.findRequiredViewAsType(source, R.id.item_download_btn_download, "field 'btnDownload'", ImageView.class);
        target.imgCoverPhoto = Utils.findRequiredViewAsType(source, R.id.item_download_img_cover_photo, "field 'imgCoverPhoto'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.item_download_txt_title, "field 'txtTitle'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.item_download_txt_description, "field 'txtDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        DownloadAdapter.EBookViewHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnDownload = null;
        target.imgCoverPhoto = null;
        target.txtTitle = null;
        target.txtDescription = null;
    }
}
