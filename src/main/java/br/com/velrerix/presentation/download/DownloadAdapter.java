/*
 * Lists downloadable files in a paging RecyclerView and reports taps on each row's download button
 * to a listener. The activity adds each fetched page through appendDownloads. The base adapter
 * calls getDataItemCount and createItemViewHolder, and bindItem fills every row from the shared
 * downloads list. Each bind checks the app's external download folder so the button icon matches
 * whether the file is already on disk. getDownloadAt lets the caller force that check again after
 * a download finishes.
 */
package br.com.velrerix.presentation.download;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.models.Download;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.adapters.LoadMoreRecyclerViewAdapter;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;
import br.com.velrerix.presentation.utils.DrawableUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends LoadMoreRecyclerViewAdapter {

    /**
     * Only grows by appending, so positions follow the order in which pages arrived; the activity
     * stores these positions for its running downloads.
     */
    private final List<Download> downloads = new ArrayList<>(0);
    private final DownloadClickListener listener;

    public DownloadAdapter(DownloadClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDataItemCount() {
        return downloads.size();
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder itemHolder, int position) {
        DownloadAdapter.EBookViewHolder holder = ((DownloadAdapter.EBookViewHolder) itemHolder);
        Context context = holder.itemView.getContext();

        Download download =  downloads.get(position);

        // The icon shows whether the file is already in the app's download folder
        String filename = download.getFilename();
        // The existence check runs on every bind, so the icon is only as current as the last time
        // this row was bound.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename);
        if (file.exists()) {
            holder.btnDownload.setBackground(DrawableUtils.getTintedDrawable(context, R.drawable.ic_file_check, R.color.secondary));
        } else {
            holder.btnDownload.setBackground(DrawableUtils.getTintedDrawable(context, R.drawable.ic_file_download, R.color.secondary));
        }

        // The position captured here is the one at bind time, and it is handed back unchanged to
        // the listener.
        holder.btnDownload.setOnClickListener(view -> onDownloadClick(download, position, view));

        holder.txtTitle.setText(download.title);
        holder.txtDescription.setText(download.description);

        // Rows with no image URL get the placeholder directly, which also replaces any cover left
        // over from a recycled row.
        if (StringUtils2.isNotNullOrEmpty(download.imageUrl)) {
            GlideRequestsProvider.withContext(context)
                    .load(download.imageUrl)
                    .placeholder(R.drawable.ic_placeholder_download)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .into(holder.imgCoverPhoto);

        } else {
            holder.imgCoverPhoto.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_placeholder_download));
        }
    }

    private void onDownloadClick(Download download, int position, View view) {
        listener.onDownloadClick(download, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_download, viewGroup, false);

        return new DownloadAdapter.EBookViewHolder(itemView);
    }

    static class EBookViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_download_img_cover_photo)
        public ImageView imgCoverPhoto;

        @BindView(R.id.item_download_txt_title)
        public TextView txtTitle;

        @BindView(R.id.item_download_txt_description)
        public TextView txtDescription;

        @BindView(R.id.item_download_btn_download)
        public ImageView btnDownload;

        public EBookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Calls hideLoading before touching the data. With 10 rows held and 5 new ones, the new rows
     * take positions 10 to 14 and only that range is announced; a null or empty page still
     * triggers a full refresh.
     */
    public void appendDownloads(List<Download> downloads) {
        hideLoading();

        if (downloads == null || downloads.isEmpty()) {
            notifyDataSetChanged();
        } else {
            int initialSize = this.downloads.size();

            this.downloads.addAll(downloads);

            notifyItemRangeInserted(initialSize, downloads.size());
        }
    }

    public interface DownloadClickListener {
        void onDownloadClick(Download download, int position);
    }

    /**
     * Marks the row changed before returning it, so bindItem runs again and the icon can switch to
     * the check mark once the file exists.
     */
    public Download getDownloadAt(Integer position) {
        notifyItemChanged(position);
        return downloads.get(position);
    }
}
