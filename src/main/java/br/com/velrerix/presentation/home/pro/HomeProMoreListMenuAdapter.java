/*
 * Adapter for the "more" list, with one row per MenuItem and two pieces of shared state that
 * change how rows render: a live flag and a notification count. setLive always refreshes every
 * row, while setNotificationCount refreshes only when the count changes. Each bind sets the title,
 * the live indicator, the trailing icon and the item icon. It also installs a click listener that
 * passes the row's item to the listener given at construction.
 */
package br.com.velrerix.presentation.home.pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.MenuItem;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.live.home.LiveHomeActivity;
import br.com.velrerix.presentation.notification.NotificationListActivity;
import br.com.velrerix.presentation.utils.DrawableUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeProMoreListMenuAdapter extends RecyclerView.Adapter<HomeProMoreListMenuAdapter.ItemViewHolder> {

  private List<MenuItem> items;

  private boolean liveActive;

  private int notificationCount;

  private MenuItemClickListener clickListener;

  public HomeProMoreListMenuAdapter(List<MenuItem> items, MenuItemClickListener clickListener) {
    this.items = items;
    this.clickListener = clickListener;
  }

  private void onItemClicked(MenuItem menuItem, View view) {
    clickListener.onMenuItemClick(menuItem);
  }

  public void setLive(boolean liveActive) {
    this.liveActive = liveActive;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(@NotNull ItemViewHolder holder, int position) {
    MenuItem menuItem = items.get(position);
    // The count appears only on the notification entry and only when positive: a title T with a
    // count of 3 renders as "T (3)".
    if (menuItem.classActivity == NotificationListActivity.class && notificationCount > 0) {
      holder.mTxtTitle.setText(String.format("%s (%d)", menuItem.title, notificationCount));
    } else {
      holder.mTxtTitle.setText(menuItem.title);
    }

    // Both branches set visibility because rows are recycled. The indicator is shown and animated
    // only on the live entry while the live flag is on.
    if (menuItem.classActivity == LiveHomeActivity.class && liveActive) {
      holder.mViewLiveIndicator.setVisibility(View.VISIBLE);
      Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.live_animation);
      holder.mViewLiveIndicator.startAnimation(animation);
    } else {
      holder.mViewLiveIndicator.setVisibility(View.GONE);
    }

    Context context = holder.mViewImageRight.getContext();
    // The trailing icon is set in both cases, so a recycled row never keeps the previous item's
    // icon.
    if (menuItem.isExternalLink) {
      holder.mViewImageRight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_open_external_app));
    } else {
      holder.mViewImageRight.setImageDrawable(DrawableUtils.getTintedDrawable(context, R.drawable.ic_arrow_right, R.color.secondary));
    }
    holder.mImgIcon.setImageResource(menuItem.image);

    // A new listener is set on every bind, so the captured menuItem matches the row's current
    // item.
    holder.itemView.setOnClickListener(v -> onItemClicked(menuItem, v));
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_options, parent, false);
    return new ItemViewHolder(itemView);
  }

  /**
   * Skipping an equal count avoids redrawing the whole list when nothing changed.
   */
  public void setNotificationCount(int count) {
    if (notificationCount != count) {
      notificationCount = count;
      notifyDataSetChanged();
    }
  }

  public interface MenuItemClickListener {
    void onMenuItemClick(MenuItem menuItem);
  }

  static class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_options_icon) protected ImageView mImgIcon;

    @BindView(R.id.item_options_txt_title) protected TextView mTxtTitle;

    @BindView(R.id.item_options_view_live) protected View mViewLiveIndicator;

    @BindView(R.id.item_options_img_right) protected ImageView mViewImageRight;

    public ItemViewHolder(View itemView) {
      super(itemView);

      // ButterKnife.bind finds the matching $ItemViewHolder_ViewBinding class and fills the fields
      // during construction.
      ButterKnife.bind(this, itemView);
    }
  }
}
