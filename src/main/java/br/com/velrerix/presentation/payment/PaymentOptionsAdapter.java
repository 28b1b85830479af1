/*
 * Shows one row for each payment method enabled in a PaymentOptions object, at most a credit-card
 * row followed by a billet row. A tap on a row reports that row's PaymentType to the listener
 * given to the constructor. setOptions rebuilds the item list and redraws every row.
 * onBindViewHolder takes the icon from the item's type and the text from the type's getLabel.
 */
package br.com.velrerix.presentation.payment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.PaymentOptions;
import br.com.velrerix.models.PaymentType;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.DrawableUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PaymentOptionsAdapter extends RecyclerView.Adapter<PaymentOptionsAdapter.ViewHolder> {
  private List<PaymentOptionItem> items;
  private OnPaymentTypeListener typeListener;

  public PaymentOptionsAdapter(OnPaymentTypeListener typeListener) {
    this.typeListener = typeListener;

    this.items = new ArrayList<>();
  }

  /**
   * The clicked view is unused; only the item's type reaches the listener.
   */
  private void onItemClicked(PaymentOptionItem item, View view) {
    typeListener.onTypeSelected(item.type);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    PaymentOptionItem item = items.get(position);
    Context context = holder.itemView.getContext();

    Drawable icon;
    // Any type other than CREDI_CARD gets the billet icon.
    if (item.type == PaymentType.CREDI_CARD) {
      icon = DrawableUtils.getDrawable(context, R.drawable.ic_payment_card);
    } else {
      icon = DrawableUtils.getDrawable(context, R.drawable.ic_payment_billet);
    }

    holder.mImgIcon.setImageDrawable(icon);
    holder.mTxtLabel.setText(item.getType().getLabel());
    // A new listener is set on every bind, replacing the one left by the row's previous item when
    // RecyclerView reuses the view.
    holder.itemView.setOnClickListener(view -> onItemClicked(item, view));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_options,
        parent, false);
    return new ViewHolder(view);
  }

  /**
   * The order of the checks fixes the row order: with both flags true, position 0 is CREDI_CARD
   * and position 1 is BILLET; with both false the list is empty.
   */
  public void setOptions(PaymentOptions options) {
    items.clear();

    if (options.isCreditCard()) {
      items.add(new PaymentOptionItem(PaymentType.CREDI_CARD));
    }

    if (options.isBillet()) {
      items.add(new PaymentOptionItem(PaymentType.BILLET));
    }

    // A full refresh is used because the row count can change anywhere between zero and two.
    notifyDataSetChanged();
  }

  protected static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_options_icon) protected ImageView mImgIcon;
    @BindView(R.id.item_options_txt_title) protected TextView mTxtLabel;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  static class PaymentOptionItem {
    private PaymentType type;

    public PaymentOptionItem(PaymentType type) {
      this.type = type;
    }

    public PaymentType getType() {
      return type;
    }
  }

  public interface OnPaymentTypeListener {
    void onTypeSelected(PaymentType type);
  }
}
