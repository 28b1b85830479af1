/*
 * Drives a reading plan's detail list: a header row with the plan's name, description and
 * progress, followed by one row per day. The AdapterStatus field decides what the list shows.
 * While LOADING or ERROR it reports a single row drawn as a loading or error view, and only when
 * LOADED does it render the header and the days. Callers switch between these with setStatus,
 * supply days with setDays, and refresh the header or a single day with setProgress2 and
 * updateDay. Day taps and taps on the error row go to the listeners passed to the constructor.
 */
package br.com.velrerix.presentation.reading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.ReadingPlanDaily;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.adapters.LoadMoreRecyclerViewAdapter;
import br.com.velrerix.presentation.base.components.CustomizableProgressBar;

import java.util.ArrayList;
import java.util.List;

public class ReadingPlanDailyAdapter extends LoadMoreRecyclerViewAdapter {
  /**
   * Starts as LOADING, so a new adapter shows one loading row until setStatus changes it.
   */
  private AdapterStatus status = AdapterStatus.LOADING;
  /**
   * After a replacing setDays, index 0 holds a placeholder day built from the plan name and
   * description, so the header and the day rows share this list's indexes.
   */
  private List<ReadingPlanDaily> days = new ArrayList<>();
  private DayClickListener dayClickListener;
  private RetryListener retryListener;
  private String planName;
  private String planDescription;
  private int progress;


  public ReadingPlanDailyAdapter(DayClickListener itemClickListener, RetryListener retryListener, String planName, String planDescription, int progress) {
    this.dayClickListener = itemClickListener;
    this.retryListener = retryListener;
    this.planName = planName;
    this.planDescription = planDescription;
    this.progress = progress;
  }

  private void bindErrorView(RecyclerView.ViewHolder holder) {
    holder.itemView.setVisibility(View.VISIBLE);
    holder.itemView.setOnClickListener(view -> handleRetryClick(view));
  }

  /**
   * Header views are looked up by id on each bind because the shared view holder keeps no fields.
   * The values come from the constructor or from setProgress2.
   */
  private void bindHeader(RecyclerView.ViewHolder holder) {
    TextView txtPlanName = (holder.itemView.findViewById(R.id.reading_plan_detail_plan_name));
    TextView txtPlanDescription = holder.itemView.findViewById(R.id.reading_plan_detail_plan_description);
    CustomizableProgressBar mCustomizableProgressBar = holder.itemView.findViewById(R.id.reading_plan_detail_reading_progress);

    mCustomizableProgressBar.setProgress(progress);
    txtPlanName.setText(planName);
    txtPlanDescription.setText(planDescription);
  }

  private void bindLoadingView(RecyclerView.ViewHolder holder) {
    holder.itemView.setVisibility(View.VISIBLE);
    holder.itemView.getLayoutParams(); // TODO Ajustar tamanho dinamicamente
  }

  /**
   * position indexes days directly; position 0 never reaches here while loaded, because bindItem
   * sends it to bindHeader.
   */
  private void bindDay(RecyclerView.ViewHolder holder, int position) {
    ReadingPlanDailyViewHolder itemHolder = (ReadingPlanDailyViewHolder)(holder);

    final ReadingPlanDaily day = days.get(position);
    ((TextView)(holder.itemView.findViewById(R.id.readingplan_detail_day))).setText(day.getDay().toString());
    final TextView txtReadingTitle = (holder.itemView.findViewById(R.id.readingplan_detail_daily_title));
    // The title first receives the day number but is overwritten below with the day's name, so the
    // name is what shows.
    txtReadingTitle.setText(day.getDay().toString());
    ImageView imgMark = holder.itemView.findViewById(R.id.reading_plan_check_icon);

    txtReadingTitle.setText(day.getName());

    itemHolder.itemView.setOnClickListener(view -> handleDayClick(day, position, view));

    // INVISIBLE rather than GONE keeps the check icon's space, so read and unread rows line up.
    if (day.getWasRead())
      imgMark.setVisibility(View.VISIBLE);
    else
      imgMark.setVisibility(View.INVISIBLE);
  }

  @Override
  protected int getDataItemCount() {
    // Any status other than LOADED yields exactly one row for the loading or error view. Once
    // loaded, the count is days.size(), which includes the header entry; for example, a plan with
    // 7 days has 8 rows.
    return status != AdapterStatus.LOADED ? 1 : days.size();
  }

  @Override
  public int getItemViewType(int position) {

    // Status takes priority over position. While loading or in error, every row gets type 11 or
    // 13. Only in the loaded state is row 0 given header type 10, with the remaining rows left to
    // the base adapter.
    switch (status) {
      case LOADING:
        return 11; // carregando
      case ERROR:
        return 13; // erro
      default:
        if (position == 0)
          return 10; // cabeçalho
        else
          return super.getItemViewType(position);
    }
  }

  @Override
  protected void bindItem(RecyclerView.ViewHolder holder, int position) {
    // The three checks are independent, but status holds one value at a time, so exactly one kind
    // of binding runs.
    if (status == AdapterStatus.LOADED) {
      if (position == 0) {
        bindHeader(holder);
      }
      else
        bindDay(holder, position);
    }

    if (status == AdapterStatus.ERROR)
      bindErrorView(holder);

    if (status == AdapterStatus.LOADING)
      bindLoadingView(holder);
  }

  @Override
  protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    View v;

    // Each type chosen in getItemViewType maps to its own layout. Any other type, including
    // whatever the base adapter returns for day rows, inflates the day row layout.
    switch (viewType) {
      case 11: // carregando
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load, parent, false);
        break;
      case 13: // erro
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_error, parent, false);
        break;
      case 10: // cabeçalho
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reading_plan_daily_header, parent, false);
        break;
      default:
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reading_plan_daily, parent, false);
        break;

    }

    return new ReadingPlanDailyViewHolder(v);
  }

  /**
   * With override, the list is rebuilt with a header placeholder in front; for example, 7 incoming
   * days become 8 entries. Without override, items are appended with no header and the appended
   * range is announced with notifyItemRangeInserted. An empty items list only refreshes the list.
   */
  public void setDays(List<ReadingPlanDaily> items, boolean override) {
    hideLoading();

    if (items == null || items.isEmpty()) {
      // nada a ser feito
      notifyDataSetChanged();
    } else if (override) {
      days.clear();
      items.add(0, new ReadingPlanDaily(planName, planDescription));
      days.addAll(items);
      notifyDataSetChanged();
    } else {
      int initialLength = days.size();
      days.addAll(items);
      notifyItemRangeInserted(initialLength, items.size());
    }
  }

  public AdapterStatus getStatus() {
    return status;
  }

  public ReadingPlanDaily getDay(int position) {
    return days.get(position);
  }

  /**
   * A full refresh is needed because a status change alters both the row count and every row's
   * view type.
   */
  public void setStatus(AdapterStatus status) {
    this.status = status;
    notifyDataSetChanged();
  }

  /**
   * Only row 0, the header, is redrawn, and bindHeader then reads the new progress.
   */
  public void setProgress2(int progress) {
    this.progress = progress;
    notifyItemChanged(0);
  }

  /**
   * position uses the same indexing as bindDay, so the header counts as 0.
   */
  public void updateDay(int position, ReadingPlanDaily day) {
    days.set(position, day);
    notifyItemChanged(position);
  }

  private void handleRetryClick(View view) {
    this.retryListener.onRetry();
  }

  private void handleDayClick(ReadingPlanDaily day, int position, View view) {
    this.dayClickListener.onDayClick(day, position);
  }

  public enum AdapterStatus {
    LOADED,
    ERROR,
    LOADING,
  }

  public interface DayClickListener {
    void onDayClick(ReadingPlanDaily day, int position);
  }

  public interface RetryListener {
    void onRetry();
  }

  static class ReadingPlanDailyViewHolder extends RecyclerView.ViewHolder {

    public ReadingPlanDailyViewHolder(View itemView) {
      super(itemView);
    }
  }
}
