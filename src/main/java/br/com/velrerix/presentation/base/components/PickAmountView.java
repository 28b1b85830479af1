/*
 * Counter with plus and minus buttons around a number that starts at 0 and never goes below 0.
 * Construction inflates the layout into this frame, looks up the two buttons and the text, wires
 * their clicks and shows the starting value. Each accepted click updates the text first and then
 * gives the listener the new amount, so rejected clicks report nothing.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.velrerix.pibmontenegro.R;

public class PickAmountView extends FrameLayout {
  private View plusButton;
  private View minusButton;
  private TextView amountText;

  /**
   * -1 means no cap; with a cap of 3 and an amount of 3, further plus clicks are ignored and
   * nothing is reported.
   */
  private int maxAmount = -1;
  private int amount;

  private AmountChangeListener amountChangeListener;

  public PickAmountView(@NonNull Context context) {
    super(context);
    init();
  }

  public PickAmountView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PickAmountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void findViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.component_pick_amount, this);
    plusButton = findViewById(R.id.component_pick_amount_imb_plus);
    minusButton = findViewById(R.id.component_pick_amount_imb_minus);
    amountText = findViewById(R.id.component_pick_amount_txt_amount);
  }

  private void setupListeners() {
    plusButton.setOnClickListener(this::onPlusClick);
    minusButton.setOnClickListener(this::onMinusClick);

    updateAmountText();
  }

  private void onPlusClick(View view) {
    if (maxAmount == -1 || amount < maxAmount) {
      amount++;

      updateAmountText();

      if (amountChangeListener != null) {
        amountChangeListener.onAmountChanged(amount);
      }
    }
  }

  private void onMinusClick(View view) {
    if (amount > 0) {
      amount--;

      updateAmountText();

      if (amountChangeListener != null) {
        amountChangeListener.onAmountChanged(amount);
      }
    }
  }

  private void init() {
    findViews();
    setupListeners();
  }

  private void updateAmountText() {
    amountText.setText(String.valueOf(amount));
  }

  public int getAmount() {
    return amount;
  }

  public int getMaxAmount() {
    return maxAmount;
  }

  /**
   * Only limits later increments; an amount already above the new cap is left as it is.
   */
  public void setMaxAmount(int maxAmount) {
    this.maxAmount = maxAmount;
  }

  public void setOnAmountChange(AmountChangeListener amountChangeListener) {
    this.amountChangeListener = amountChangeListener;
  }

  public interface AmountChangeListener {
    void onAmountChanged(int amount);
  }
}
