/*
 * Shows the user's saved credit cards as a single-choice list. Each row gets the card name, the
 * last digits behind four asterisks, a brand icon, and highlight colours when it is the selected
 * row. Cards arrive in bulk through setCards or one at a time through addCard. A row tap is only
 * forwarded to the listener: the highlight moves only when the owner then calls selectCard, which
 * redraws the old and the new row. selectedPosition holds -1 until the first selection.
 */
package br.com.velrerix.presentation.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.CreditCard;
import br.com.velrerix.models.CreditCardFlag;
import br.com.velrerix.pibmontenegro.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CreditCardsOptionsAdapter extends RecyclerView.Adapter<CreditCardsOptionsAdapter.ViewHolder> {

    /**
     * Receives row taps; the adapter never changes the selection on a tap by itself.
     */
    private OnCardClickListener listener;
    private List<CreditCard> cards;
    /**
     * Index of the highlighted row, -1 meaning none; read by onBindViewHolder and moved only by
     * selectCard.
     */
    private int selectedPosition = -1;

    public CreditCardsOptionsAdapter(OnCardClickListener listener) {
        this.listener = listener;

        cards = new ArrayList<>();
    }

    /**
     * Passes the tap on unchanged; the clicked view is not used.
     */
    private void onCardClicked(int position, CreditCard card, View view) {
        listener.onCardClick(position, card);
    }

    /**
     * Appends at the end, so existing rows keep their positions, and returns the new index: with
     * two cards already present, the new card gets index 2.
     */
    public int addCard(CreditCard card) {
        cards.add(card);

        int position = cards.size() - 1;

        notifyItemInserted(position);

        return position;
    }

    /**
     * Replaces the contents and redraws every row; selectedPosition is left as it is, so it now
     * points at whatever card sits at that index in the new list.
     */
    public void setCards(List<CreditCard> list) {
        cards.clear();
        cards.addAll(list);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        CreditCard card = cards.get(position);

        holder.mTxtCardName.setText(card.getName());
        holder.mTxtCardNumber.setText(String.format("****%s", card.getLastDigits()));

        // The captured position is what the listener later hands back to selectCard.
        holder.itemView.setOnClickListener(view -> onCardClicked(position, card, view));

        // Both branches set every colour, so a recycled row never keeps the highlight of the card
        // it showed before.
        if (selectedPosition == position) {
            holder.mCdvContainer.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.credit_card_option_selected));
            holder.mTxtCardName.setTextColor(
                    ContextCompat.getColor(context, R.color.credit_card_option_selected_text_color));
            holder.mTxtCardNumber.setTextColor(
                    ContextCompat.getColor(context, R.color.credit_card_option_selected_text_color));
        } else {
            holder.mCdvContainer.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.surface));
            holder.mTxtCardName.setTextColor(
                    ContextCompat.getColor(context, R.color.on_surface));
            holder.mTxtCardNumber.setTextColor(
                    ContextCompat.getColor(context, R.color.on_surface));
        }

        // A null or UNKNOWN flag gets the default icon; a flag outside the four named brands sets
        // no image in this method.
        if ((card.getFlag() != null) && !CreditCardFlag.UNKNOWN.equals(card.getFlag())) {
            if (CreditCardFlag.MASTERCARD.equals(card.getFlag())) {
                holder.mImgCardFlag.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_master));
            } else if (CreditCardFlag.VISA.equals(card.getFlag())) {
                holder.mImgCardFlag.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_visa));
            } else if (CreditCardFlag.AMEX.equals(card.getFlag())) {
                holder.mImgCardFlag.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_amex));
            } else if (CreditCardFlag.DINERS.equals(card.getFlag())) {
                holder.mImgCardFlag.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_diners));
            }
        } else {
            holder.mImgCardFlag.setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ic_credit_card_flag_default));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_credit_card_option, parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * Highlights the given row and returns its card. Moving from none to row 2 notifies rows -1
     * and 2. Picking the row that is already selected skips the redraw and only returns the card.
     * The position must index an existing card, or the final get throws.
     */
    public CreditCard selectCard(int position) {
        if (selectedPosition != position) {
            int oldPosition = selectedPosition;

            selectedPosition = position;

            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);
        }

        return cards.get(selectedPosition);
    }

    public interface OnCardClickListener {
        void onCardClick(int position, CreditCard card);
    }

    /**
     * Its fields are filled by ButterKnife.bind, which looks up the ViewHolder_ViewBinding class
     * made for this holder.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_credit_card_option_img_card_flag)
        public ImageView mImgCardFlag;

        @BindView(R.id.item_credit_card_option_txt_card_number)
        public TextView mTxtCardNumber;

        @BindView(R.id.item_credit_card_option_view_container)
        public RelativeLayout mCdvContainer;

        @BindView(R.id.item_credit_card_option_txt_card_name)
        public TextView mTxtCardName;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
