/*
 * Lists menu entries as RecyclerView rows showing their titles, and forwards a tapped entry to an
 * OnOptionClickListener. The adapter copies the given list once in the constructor and never
 * changes it afterwards, so the item count and positions stay fixed for its lifetime.
 */
package br.com.velrerix.presentation.institutionalpage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu;
import br.com.velrerix.pibmontenegro.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PagesCatalogOptionsAdapter extends RecyclerView.Adapter<PagesCatalogOptionsAdapter.ViewHolder> {

    /**
     * The adapter's own copy, so later changes to the caller's list are not seen here.
     */
    private List<InstitutionalPageGroupMenu> items = new ArrayList<>(0);

    private OnOptionClickListener listener;

    public PagesCatalogOptionsAdapter(List<InstitutionalPageGroupMenu> items, OnOptionClickListener listener) {
        // Copies elements in the caller's order; position 0 is the caller's first menu.
        this.items.addAll(items);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_institutional_pages_catalog_options, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final InstitutionalPageGroupMenu model = items.get(position);

        holder.mTxtTitle.setText(model.getTitle());

        // The click listener is set on every bind, so a recycled row always reports the model it
        // currently shows.
        holder.itemView.setOnClickListener(view -> onItemClicked(model, view));
    }

    @Override
    public int getItemCount() { return items.size(); }

    private void onItemClicked(InstitutionalPageGroupMenu model, View view) {
        // The listener receives only the menu model.
        listener.onOptionClick(model);
    }

    /**
     * Holds one row's title view; ButterKnife.bind fills mTxtTitle from the item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_institutional_pages_catalog_options_txt_title)
        protected TextView mTxtTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for a tapped row, receiving that row's menu.
     */
    public interface OnOptionClickListener {
        void onOptionClick(InstitutionalPageGroupMenu menu);
    }
}
