/*
 * Shows stored credit cards as rows with a flag icon, a name and a masked number, and reports taps
 * on a row's delete icon. setItems replaces the whole list and redraws it; removeItem deletes one
 * row and rebinds the rows after it. The adapter never deletes on its own. A delete tap only calls
 * the OnDeleteListener, and the owner decides whether to call removeItem.
 */
package br.com.velrerix.presentation.creditcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.CreditCard;
import br.com.velrerix.models.CreditCardFlag;
import br.com.velrerix.pibmontenegro.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CreditCardsAdapter extends RecyclerView.Adapter<CreditCardsAdapter.ViewHolder> {

    /**
     * Holds the four row views, filled by ButterKnife from each inflated row.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_credit_card_img_card_flag) public ImageView mImgCardFlag;
        @BindView(R.id.item_credit_card_txt_card_name) public TextView mTxtCardName;
        @BindView(R.id.item_credit_card_txt_card_number) public TextView mTxtCardNumber;
        @BindView(R.id.item_credit_card_img_delete) public ImageView mImgDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDeleteListener {
        /**
         * Receives the position the row had when it was bound, together with the card shown there.
         */
        void onItemDelete(int position, CreditCard card);
    }

    private OnDeleteListener listener;
    private List<CreditCard> items;

    public CreditCardsAdapter(OnDeleteListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    private void notifyDeleteClicked(int position, CreditCard card, View view) {
        // With a null listener delete taps do nothing.
        if (listener != null) {
            listener.onItemDelete(position, card);
        }
    }

    public void setItems(List<CreditCard> items) {
        // The adapter copies into its own list, so later changes to the passed list do not reach
        // it; an empty list clears all rows.
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        final CreditCard card = items.get(position);

        holder.mTxtCardName.setText(card.getName());
        // Only the last digits are shown, behind a fixed four-asterisk prefix, e.g. "****1234".
        holder.mTxtCardNumber.setText("****" + card.getLastDigits());

        // The position is captured when the row is bound, which is why removeItem rebinds every
        // row after a removal.
        holder.mImgDelete.setOnClickListener(view -> notifyDeleteClicked(position, card, view));

        // A null or UNKNOWN flag falls back to the default icon.
        if (card.getFlag() == null || CreditCardFlag.UNKNOWN.equals(card.getFlag())) {
            holder.mImgCardFlag.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_default));
        } else if (CreditCardFlag.MASTERCARD.equals(card.getFlag())) {
            holder.mImgCardFlag.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_master));
        } else if (CreditCardFlag.VISA.equals(card.getFlag())) {
            holder.mImgCardFlag.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_visa));
        } else if (CreditCardFlag.AMEX.equals(card.getFlag())) {
            holder.mImgCardFlag.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_amex));
        } else if (CreditCardFlag.DINERS.equals(card.getFlag())) {
            holder.mImgCardFlag.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_diners));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credit_card, parent, false);

        return new ViewHolder(view);
    }

    public void removeItem(int position) {
        // items.remove(int) throws IndexOutOfBoundsException for a position outside the list.
        items.remove(position);
        notifyItemRemoved(position);
        if (! items.isEmpty()) {
            // Rebinding from position to the end refreshes the positions captured by the delete
            // listeners; e.g. removing index 1 of 4 leaves 3 items and rebinds indices 1 and 2.
            notifyItemRangeChanged(position, items.size() - position);
        } else {
            // With nothing left there is no range to rebind, so a full data change is signalled
            // instead.
            notifyDataSetChanged();
        }
    }
}
