/*
 * Shows a donation card picker in a RecyclerView. Row 0 is a header that starts adding a new card
 * and can show an error, and the rows after it are saved credit cards with a radio button.
 * submitList rebuilds the list with a placeholder header at index 0, so each card's index in cards
 * equals its adapter position. One selected index is shared by binding, selection taps, removal
 * and getSelectedCard, and it returns to 1, the first real card, on every submit and removal.
 */
package br.com.velrerix.presentation.donation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.extensions.hide
import br.com.velrerix.extensions.show
import br.com.velrerix.databinding.DonationCreditCardHeaderItemBinding
import br.com.velrerix.databinding.DonationCreditCardItemBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.payment.CreditCardUI
import br.com.velrerix.presentation.payment.FlagUI
import br.com.velrerix.presentation.payment.lastDigits
import br.com.velrerix.presentation.utils.DimensionUtils
import br.com.velrerix.presentation.utils.DrawableUtils

class DonationCreditCardsAdapter(
    private val onNewCardListener: () -> Unit,
    private val onRemoveCardListener: (CreditCardUI) -> Unit
) : RecyclerView.Adapter<DonationCreditCardsAdapter.BaseCardViewHolder>() {

    /**
     * After submitList, index 0 holds headerCard and the saved cards follow from index 1.
     */
    private val cards = mutableListOf<CreditCardUI>()
    /**
     * Adapter position of the chosen card; 1 is the first card past the header.
     */
    private var selectedPosition = 1
    private var showError: Boolean = false
    /**
     * Placeholder with id -1 that only fills slot 0 so positions line up; the header holder never
     * reads its fields.
     */
    private val headerCard = CreditCardUI(-1, "", "", "", "", FlagUI.UNKNOWN)

    /**
     * With only the header in cards (count 1) there is nothing to pick, so this returns null; with
     * the header, two cards and selectedPosition 2, it returns the second card.
     */
    fun getSelectedCard(): CreditCardUI? =
        if (cards.count() > 1) cards[selectedPosition] else null

    override fun getItemCount(): Int = cards.count()

    override fun onBindViewHolder(holder: BaseCardViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind(showError, onNewCardListener)
        } else if (holder is CreditCardViewHolder) {
            val selected = position == selectedPosition

            holder.bind(
                cards[position],
                selected,
                {
                    // Selection goes back to the first card before the listener runs, since the
                    // removed row may have been the selected one.
                    selectedPosition = 1
                    onRemoveCardListener.invoke(it)
                },
                {
                    // Tapping the card that is already selected does nothing; otherwise both the
                    // old and new rows are rebound so only one radio button stays checked.
                    if (selectedPosition != position) {
                        val previous = selectedPosition
                        selectedPosition = position
                        // Notify which items have been updated.
                        notifyItemChanged(previous)
                        notifyItemChanged(selectedPosition)
                    }
                })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCardViewHolder {
        return when (viewType) {
            // View types are the layout ids from getItemViewType, so the header layout id picks
            // the header holder and any other type gets a card holder.
            R.layout.donation_credit_card_header_item -> HeaderViewHolder.create(parent)
            else -> CreditCardViewHolder.create(parent)
        }
    }

    fun showHeaderError() {
        // The guard keeps repeat calls from rebinding the header; only submitList clears the flag.
        if (!showError) {
            showError = true
            notifyItemChanged(0)
        }
    }

    fun submitList(list: List<CreditCardUI>?) {
        showError = false
        selectedPosition = 1
        cards.clear()

        cards.add(headerCard)
        // A null list leaves only the header, so getSelectedCard then returns null.
        list?.also { cards.addAll(it) }

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = if (position == 0)
        R.layout.donation_credit_card_header_item
    else R.layout.donation_credit_card_item

    open class BaseCardViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class HeaderViewHolder(private val binding: DonationCreditCardHeaderItemBinding) :
        BaseCardViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): HeaderViewHolder {
                val binding = DonationCreditCardHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)

                return HeaderViewHolder(binding)
            }
        }

        fun bind(showError: Boolean, onNewCardListener: () -> Unit) {
            val context = binding.root.context

            // Both branches set the stroke and the text, so a rebind after submitList clears an
            // error drawn earlier.
            if (showError) {
                binding.cardContainer.strokeWidth = DimensionUtils.dpToPx(context, 1.5f)
                binding.txtError.show()
            } else {
                binding.cardContainer.strokeWidth = 0
                binding.txtError.hide()
            }

            binding.cardContainer.setOnClickListener { onNewCardListener() }

            // Applies the pending binding changes now rather than on the next frame.
            binding.executePendingBindings()
        }
    }

    class CreditCardViewHolder(private val binding: DonationCreditCardItemBinding) :
        BaseCardViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): CreditCardViewHolder {
                val binding = DonationCreditCardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return CreditCardViewHolder(binding)
            }
        }

        fun bind(
            creditCardUI: CreditCardUI,
            isSelected: Boolean,
            onRemoveCardListener: (CreditCardUI) -> Unit,
            onSelectCardListener: () -> Unit
        ) {
            val context = binding.root.context

            binding.cardView.setOnClickListener { onSelectCardListener() }
            binding.rdbSelect.isChecked = isSelected

            binding.flagNameText.setText(creditCardUI.flag.labelResId)
            binding.flagImage.setImageDrawable(
                DrawableUtils.getDrawable(
                    context,
                    creditCardUI.flag.imageResId
                )
            )

            binding.txtCardNumber.text = context.getString(
                R.string.payment_credit_card_last_digits,
                creditCardUI.lastDigits()
            )
            binding.removeImage.setOnClickListener { onRemoveCardListener(creditCardUI) }

            binding.executePendingBindings()
        }
    }
}
