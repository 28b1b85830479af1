/*
 * Feeds report rows to a RecyclerView. setItems splits the items into approved and pending lists
 * using isApproved. The filter picks which of the two lists is shown. getItemCount and
 * onBindViewHolder check the same filter, so a row position always indexes the visible list.
 * setItems and setFilter both call notifyDataSetChanged. Each row gets alternating colors and
 * hides an empty name or ticket type. A tap passes the row's item to the listener.
 */
package br.com.velrerix.presentation.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.report.ReportDetailItem;
import br.com.velrerix.pibmontenegro.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ReportsDetailAdapter extends RecyclerView.Adapter<ReportsDetailAdapter.ViewHolder> {
  /**
   * These lists are final and are refilled in place by setItems.
   */
  private final List<ReportDetailItem> approvedItems;
  private final List<ReportDetailItem> pendingItems;
  /**
   * Starts as APPROVED. It must not be null, since getItemCount and onBindViewHolder call
   * filter.equals.
   */
  private ReportFilter filter;

  public void setFilter(ReportFilter filter) {
    this.filter = filter;
    notifyDataSetChanged();
  }

  public enum ReportFilter {
    APPROVED,
    PENDING
  }

  public interface OnItemClickListener {
    void onItemClick(ReportDetailItem item);
  }

  /**
   * The listener may be null; onItemClicked checks for that before calling it.
   */
  public ReportsDetailAdapter(OnItemClickListener listener) {
    this.listener = listener;
    this.approvedItems = new ArrayList<>();
    this.pendingItems = new ArrayList<>();
    this.filter = ReportFilter.APPROVED;
  }

  private OnItemClickListener listener;

  private void onItemClicked(ReportDetailItem item, View v) {
    if (listener != null) {
      listener.onItemClick(item);
    }
  }

  /**
   * Both lists are emptied first so earlier items don't remain. Input order is kept within each
   * list: for example, the input A approved, B pending, C approved gives approved [A, C] and
   * pending [B].
   */
  public void setItems(List<? extends ReportDetailItem> items) {
    approvedItems.clear();
    pendingItems.clear();
    for (ReportDetailItem item: items) {

      if (item.isApproved()) {
        approvedItems.add(item);
      } else {
        pendingItems.add(item);
      }
    }

    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    if (filter.equals(ReportFilter.APPROVED)) {
      return approvedItems.size();
    }
    else {
      return pendingItems.size();
    }
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {

    Context context = holder.itemView.getContext();

    ReportDetailItem item;

    // This must select the same list that getItemCount used, or position could run past its end.
    if (filter.equals(ReportFilter.APPROVED)) {
      item = approvedItems.get(position);
    } else {
      item = pendingItems.get(position);
    }

    // Odd rows use the primary colors, even rows the secondary ones
    boolean highlight = position % 2 != 0;

    // Example: position 3 gives 3 % 2 = 1, so highlight is true and the row uses background and
    // on_background. Position 0 gets the secondary colors.
    int backgroundColorRes = highlight ? R.color.background : R.color.background_secondary;
    int textColorRes = highlight ? R.color.on_background : R.color.on_background_secondary;
    int infoTextColorRes = highlight ? R.color.on_background_variant : R.color.on_background_secondary_variant;

    holder.itemView.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes));
    holder.mTxtTitle.setTextColor(ContextCompat.getColor(context, textColorRes));
    holder.mTxtSubtitle.setTextColor(ContextCompat.getColor(context, infoTextColorRes));
    holder.mTxtName.setTextColor(ContextCompat.getColor(context, infoTextColorRes));
    holder.mTxtDate.setTextColor(ContextCompat.getColor(context, infoTextColorRes));
    holder.mTxtPaymentType.setTextColor(ContextCompat.getColor(context, infoTextColorRes));
    holder.mTxtTicketType.setTextColor(ContextCompat.getColor(context, infoTextColorRes));

    // Holders are reused, so each bind sets every visibility again rather than relying on the
    // state left by the last row.
    holder.mTxtTitle.setVisibility(View.VISIBLE);
    holder.mTxtPaymentType.setVisibility(View.VISIBLE);

    holder.mTxtTitle.setText(item.getTitle());
    holder.mTxtSubtitle.setText(item.getAmount());
    holder.mTxtPaymentType.setText(item.getPaymentType());
    holder.mTxtDate.setText(item.getDate());

    // isNotBlank treats null, empty and whitespace-only names the same way: the view becomes GONE.
    if (StringUtils.isNotBlank(item.getName())) {
      holder.mTxtName.setVisibility(View.VISIBLE);
      holder.mTxtName.setText(item.getName());
    } else {
      holder.mTxtName.setVisibility(View.GONE);
    }

    if (StringUtils.isNotBlank(item.getTicketType())) {
      holder.mTxtTicketType.setVisibility(View.VISIBLE);
      holder.mTxtTicketType.setText(item.getTicketType());
    } else {
      holder.mTxtTicketType.setVisibility(View.GONE);
    }

    // The lambda captures the item bound now. Rebinding the holder replaces the listener, so a tap
    // always reports the current row.
    holder.itemView.setOnClickListener(v -> onItemClicked(item, v));
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView attaches the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_detail, parent, false);

    return new ViewHolder(view);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_report_detail_txt_title) public TextView mTxtTitle;
    @BindView(R.id.item_report_detail_txt_name) public TextView mTxtName;
    @BindView(R.id.item_report_detail_txt_subtitle) public TextView mTxtSubtitle;
    @BindView(R.id.item_report_detail_txt_payment_type) public TextView mTxtPaymentType;
    @BindView(R.id.item_report_detail_txt_date) public TextView mTxtDate;
    @BindView(R.id.item_report_detail_txt_ticket_type) public TextView mTxtTicketType;

    /**
     * ButterKnife.bind runs the generated ViewHolder binding, which fills the six fields from this
     * view.
     */
    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
