/*
 * Shows the user's small-group memberships as a list of rows, each labelled with its group's name,
 * and reports a tap as the tapped row's SmallGroup. setMemberships replaces the adapter's own list
 * and redraws every row. onBindViewHolder reads that list by position, and each row's click
 * handler captures its membership. onItemClicked then passes that membership's group to the
 * listener.
 */
package br.com.velrerix.presentation.membershipcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.smallgroup.SmallGroup;
import br.com.velrerix.models.smallgroup.SmallGroupMembership;
import br.com.velrerix.pibmontenegro.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MembershipCardAdapter extends RecyclerView.Adapter<MembershipCardAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_options_txt_title)
        protected TextView mTxtTitle;

        @BindView(R.id.item_options_icon)
        protected ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnGroupClickListener clickListener;

    private List<SmallGroupMembership> memberships;

    public MembershipCardAdapter(OnGroupClickListener clickListener) {

        this.clickListener = clickListener;
        // The adapter owns this list, and setMemberships copies elements into it. Later changes to
        // the caller's list therefore do not reach the rows until setMemberships is called again.
        memberships = new ArrayList<>();
    }

    public void setMemberships(List<SmallGroupMembership> memberships) {

        // Clearing and then calling addAll replaces the contents. An empty argument leaves no
        // rows, and hasMemberships then returns false.
        this.memberships.clear();
        this.memberships.addAll(memberships);
        notifyDataSetChanged();
    }

    public boolean hasMemberships() {

        return !memberships.isEmpty();
    }

    @Override
    public int getItemCount() {

        return memberships.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final SmallGroupMembership membership = memberships.get(position);

        // The icon is hidden on every bind, so the shared item_options layout shows only the title
        // here.
        holder.icon.setVisibility(View.GONE);
        holder.mTxtTitle.setText(membership.getSmallGroup().getName());
        // The listener is set again on each bind because a recycled row can show a different
        // position. Capturing this membership ties the tap to the row's current item.
        holder.itemView.setOnClickListener(v -> onItemClicked(membership, v));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_options, parent, false);
        return new ViewHolder(view);
    }

    private void onItemClicked(SmallGroupMembership membership, View view) {

        // With a null listener, taps do nothing.
        if (clickListener != null) {
            clickListener.onGroupClick(membership.getSmallGroup());
        }
    }

    public interface OnGroupClickListener {

        void onGroupClick(SmallGroup group);
    }
}
