/*
 * Holds the full list of selectable groups plus an optional filtered subset, and draws whichever
 * is active as rows with a name and an address. updateGroups replaces the full list, and
 * filterGroups builds the subset from the search text. A tap on a row reports its group through
 * OnGroupSelectedListener. In both getItemCount and onBindViewHolder, a non-empty filtered list
 * always takes priority over the full list.
 */
package br.com.velrerix.presentation.tertiarygroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.models.TertiaryGroup;
import br.com.velrerix.pibmontenegro.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ChooseYourGroupAdapter extends RecyclerView.Adapter<ChooseYourGroupAdapter.ViewHolder> {

    private OnGroupSelectedListener listener;

    /**
     * Shown whenever filteredGroups is empty, including after a search that matched nothing.
     */
    private List<TertiaryGroup> allGroups;
    /**
     * Rebuilt by filterGroups; empty means the full list is shown.
     */
    private List<TertiaryGroup> filteredGroups;

    public ChooseYourGroupAdapter(OnGroupSelectedListener listener) {
        this.listener = listener;

        this.allGroups = new ArrayList<>(0);
        this.filteredGroups = new ArrayList<>(0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_your_church, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChooseYourGroupAdapter.ViewHolder holder, int position) {
        TertiaryGroup group;
        // Must pick the list the same way getItemCount does, or a position could run past the end
        // of the list on screen.
        if (!filteredGroups.isEmpty()) {
            group = filteredGroups.get(position);
        } else {
            group = allGroups.get(position);
        }

        holder.mTxtName.setText(group.getName());
        holder.mTxtAddress.setText(group.getAddressFull());

        final TertiaryGroup clickedGroup = group;
        // A new listener on each bind captures the group for this position, so recycled rows
        // report the group they currently show.
        holder.itemView.setOnClickListener((clickedView) -> onItemClicked(clickedGroup, clickedView));
    }

    @Override
    public int getItemCount() {
        if (!filteredGroups.isEmpty()) {
            return filteredGroups.size();
        } else {
            return allGroups.size();
        }
    }

    /**
     * Keeps groups that are not hidden and whose resource URI differs from excludeGroup, ignoring
     * case; for example, excludeGroup "/g/7/" also drops a group with URI "/G/7/".
     */
    public void updateGroups(List<TertiaryGroup> groups, String excludeGroup) {
        allGroups.clear();

        for (TertiaryGroup tertiaryGroup :
                groups) {
            if(!tertiaryGroup.hide() && !StringUtils.equalsIgnoreCase(excludeGroup, tertiaryGroup.getResourceUri())) {
                allGroups.add(tertiaryGroup);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns false when a non-empty search matched no group.
     */
    public boolean filterGroups(String askedGroupName) {
        filteredGroups.clear();

        // A group matches when the query appears, ignoring case, in its name-and-address text or
        // in that text after normalizeToAscii.
        if (StringUtils2.isNotNullOrEmpty(askedGroupName)) {
            for (TertiaryGroup group : allGroups) {
                if (StringUtils.containsIgnoreCase(group.getNameAndAddressFormatted(), askedGroupName) ||
                        StringUtils.containsIgnoreCase(StringUtils2.normalizeToAscii(group.getNameAndAddressFormatted()), askedGroupName)) {
                    filteredGroups.add(group);
                }
            }
        }

        notifyDataSetChanged();

        // An empty query counts as success. A non-empty one fails only when nothing matched: "zzz"
        // with no hits returns false, and the full list stays on screen.
        if (StringUtils2.isNullOrEmpty(askedGroupName)) {
            return true;
        } else {
            return !filteredGroups.isEmpty();
        }
    }

    private void onItemClicked(TertiaryGroup group, View view) {
        listener.onGroupSelected(group);
    }

    /**
     * ButterKnife.bind in the constructor fills the text views, so they are ready before
     * onBindViewHolder uses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_choose_your_church_txt_name)
        TextView mTxtName;

        @BindView(R.id.item_choose_your_church_txt_address)
        TextView mTxtAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The activity supplies this through createGroupClickListener; it is called once for each row
     * tap.
     */
    public interface OnGroupSelectedListener {
        void onGroupSelected(TertiaryGroup group);
    }
}
