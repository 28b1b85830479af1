/*
 * Shows reading plans as a paged RecyclerView list in which each row has a cover image, a title
 * and a reading-progress bar. The base LoadMoreRecyclerViewAdapter calls getDataItemCount,
 * createItemViewHolder and bindItem. Callers feed data through setItems, which appends or
 * replaces, and refresh single rows through updatePlan. The plans list is the only data state, and
 * the positions passed to bindItem, updatePlan and the click listener all index into it directly.
 * Row taps go to the PlanClickListener given at construction.
 */
package br.com.velrerix.presentation.reading;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.ReadingPlan;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.adapters.LoadMoreRecyclerViewAdapter;
import br.com.velrerix.presentation.base.components.CustomizableProgressBar;
import br.com.velrerix.presentation.utils.DrawableUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import java.util.ArrayList;
import java.util.List;

public class ReadingPlanAdapter extends LoadMoreRecyclerViewAdapter {
  /**
   * Starts empty, so the list shows no plan rows until setItems adds some.
   */
  private List<ReadingPlan> plans = new ArrayList<>();

  private PlanClickListener listener;

  public ReadingPlanAdapter(PlanClickListener listener) {
    this.listener = listener;
  }

  /**
   * The clicked view is accepted but not passed on; only the plan and its position reach the
   * listener.
   */
  private void handlePlanClick(ReadingPlan plan, int position, View view) {
    listener.onPlanClick(plan, position);
  }

  @Override
  protected int getDataItemCount() {
    return plans.size();
  }

  @Override
  protected void bindItem(RecyclerView.ViewHolder holder, int position) {
    final Context context = holder.itemView.getContext();
    ReadingPlanViewHolder itemHolder = (ReadingPlanViewHolder)(holder);

    final ReadingPlan plan = plans.get(position);

    // Every bind sets the progress again, so a recycled row never keeps an earlier plan's value.
    itemHolder.mCustomizableProgressBar.setProgress(plan.getPercentRead());
    itemHolder.mTxtTitle.setText(plans.get(position).getName());

    // The placeholder icon is tinted with the on_background color before it is handed to the image
    // load below.
    final Drawable placeholder = DrawableUtils.getTintedDrawable(
      context, R.drawable.ic_placeholder_readingplan, R.color.on_background
    );

    // Loads the plan's image URI into the cover view, with the tinted placeholder as one of the
    // chain's arguments.
    Glide
      .with(context)
      .asBitmap()
      .load(plan.getImgUri())
      .transition(BitmapTransitionOptions.withCrossFade())
      .centerCrop()
      .diskCacheStrategy(DiskCacheStrategy.DATA)
      .placeholder(placeholder)
      .into(itemHolder.mImgCover);

    // The lambda captures plan and position from this bind, so a tap reports the values from the
    // row's most recent bind.
    holder.itemView.setOnClickListener(view -> handlePlanClick(plan, position, view));
  }

  @Override
  protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reading_plan, parent, false);
    return new ReadingPlanViewHolder(v);
  }

  /**
   * hideLoading runs first on every call. With override, the plans are replaced wholesale and the
   * whole list refreshes. Without it, the new items are appended and only the inserted range is
   * announced; for example, 10 plans plus 5 more gives notifyItemRangeInserted(10, 5). An empty
   * items list only triggers a full refresh and leaves plans unchanged.
   */
  public void setItems(List<ReadingPlan> items, boolean override) {
    hideLoading();

    if (items == null || items.isEmpty()) {
      // nada a ser feito
      notifyDataSetChanged();
    } else if (override) {
      plans.clear();
      plans.addAll(items);
      notifyDataSetChanged();
    } else {
      int initialLength = plans.size();
      plans.addAll(items);
      notifyItemRangeInserted(initialLength, items.size());
    }
  }

  /**
   * position must already exist in plans, since List.set replaces an element and never grows the
   * list.
   */
  public void updatePlan(int position, ReadingPlan plan) {
    plans.set(position, plan);
    notifyItemChanged(position);
  }

  /**
   * Holds the three views that each row binds, filled from the item view by ButterKnife.bind.
   */
  static class ReadingPlanViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_reading_plan_img_cover) protected ImageView mImgCover;
    @BindView(R.id.item_reading_plan_txt_title) protected TextView mTxtTitle;
    @BindView(R.id.item_reading_plan_progress) protected CustomizableProgressBar mCustomizableProgressBar;

    public ReadingPlanViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Receives row taps with the tapped plan and its adapter position.
   */
  public interface PlanClickListener {
    void onPlanClick(ReadingPlan plan, int position);
  }
}
