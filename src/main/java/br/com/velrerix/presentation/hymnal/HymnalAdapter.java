/*
 * Feeds hymns to a RecyclerView through LoadMoreRecyclerViewAdapter, which asks this class for the
 * data count, new item holders and row binding. Each row shows a formatted title and a text
 * preview, and a click passes that row's Hymnal to the listener given at construction. Pages
 * arrive through updateHymnals, which hides loading and then replaces, refreshes or appends.
 */
package br.com.velrerix.presentation.hymnal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.hymnal.Hymnal;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.adapters.LoadMoreRecyclerViewAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class HymnalAdapter extends LoadMoreRecyclerViewAdapter {

    private List<Hymnal> hymnals;
    private OnHymnalClickListener listener;

    public HymnalAdapter(OnHymnalClickListener listener) {
        this.listener = listener;
        this.hymnals = new ArrayList<>();
    }

    private void onHymnalClicked(Hymnal hymnal, View v) {
        listener.onHymnalSelected(hymnal);
    }

    @Override
    protected int getDataItemCount() {
        // Only the hymns themselves are counted here.
        return hymnals.size();
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof HymnalViewHolder) {
            HymnalViewHolder hymnalHolder = (HymnalViewHolder) holder;

            Context context = holder.itemView.getContext();
            Hymnal hymnal = hymnals.get(position);

            // The title combines code and title through the hymnal_hint_title format string.
            hymnalHolder.mTxtTitle.setText(context.getString(R.string.hymnal_hint_title, hymnal.getCode(), hymnal.getTitle()));
            hymnalHolder.mTxtSubtitle.setText(HtmlCompat.fromHtml(hymnal.getTextPreview(), HtmlCompat.FROM_HTML_MODE_COMPACT));

            // The lambda captures this row's hymnal, so the listener receives the item bound at
            // this position.
            holder.itemView.setOnClickListener(v -> onHymnalClicked(hymnal, v));
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hymnal, parent, false);
        return new HymnalViewHolder(v);
    }

    public void updateHymnals(List<Hymnal> data, boolean clear) {
        // Loading is hidden first on every path.
        hideLoading();

        // For example, with 20 rows, clear=false and 10 new items, the list grows to 30 and
        // notifyItemRangeInserted(20, 10) runs. With clear=true the 10 replace all 20 and the
        // whole list is refreshed.
        if (clear) {
            hymnals.clear();
            hymnals.addAll(data);

            notifyDataSetChanged();
        } else if (data == null || data.isEmpty()) {
            // An empty page adds nothing and only triggers a full refresh.
            notifyDataSetChanged();
        } else {
            int current = hymnals.size();

            hymnals.addAll(data);

            notifyItemRangeInserted(current, data.size());
        }
    }

    static class HymnalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_hymnal_txt_title)
        protected TextView mTxtTitle;

        @BindView(R.id.item_hymnal_txt_subtitle)
        protected TextView mTxtSubtitle;

        public HymnalViewHolder(View itemView) {
            super(itemView);

            // Fills mTxtTitle and mTxtSubtitle from itemView, which bindItem relies on.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnHymnalClickListener {
        void onHymnalSelected(Hymnal hymnal);
    }
}
