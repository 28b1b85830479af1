/*
 * Screen where the user picks a payment type for a PaymentWizard passed in through the fragment
 * arguments. newInstance stores the wizard in the Bundle, onCreate reads it back, and setupViews
 * fills the option list from it. A tap sets the chosen type on the wizard and hands that same
 * wizard to the host through PaymentWizardListener. onAttach must have run before any tap, because
 * the listener comes from the attached context.
 */
package br.com.velrerix.presentation.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.format.AppLogger;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.models.PaymentType;
import br.com.velrerix.models.PaymentWizard;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.ui.base.BaseFragment;
import br.com.velrerix.ui.decoration.GridEdgeDecoration;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;
import br.com.velrerix.ui.decoration.SpacingDecoration;
import br.com.velrerix.presentation.pagination.PaymentWizardListener;

import butterknife.BindView;

public class PaymentOptionsFragment extends BaseFragment {
  public static final String TAG = AppLogger.makeTag(PaymentOptionsFragment.class);

  @BindView(R.id.donation_choice_txt_explain) protected TextView mTxtExplain;
  @BindView(R.id.donation_choice_rcv_options) protected PowerfulRecyclerView mRcvTypes;

  protected PaymentWizardListener listener;
  protected PaymentOptionsAdapter adapter;

  protected PaymentWizard wizard;

  /**
   * Changes the wizard in place and then passes it on, so the listener receives it with the chosen
   * type already set.
   */
  private void onPaymentTypeSelected(PaymentType type) {
    wizard.setPaymentType(type);
    listener.onPaymentWizardSelected(wizard);
  }

  public static Fragment newInstance(PaymentWizard wizard) {
    Bundle args = new Bundle();
    // This key must match the one read in onCreate.
    args.putSerializable("ARG_PAYMENT_WIZARD", wizard);

    Fragment fragment = new PaymentOptionsFragment();
    fragment.setArguments(args);

    return  fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host context must implement PaymentWizardListener, or this cast throws
    // ClassCastException on attach.
    this.listener = (PaymentWizardListener) context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ScreenTracker.trackScreen(requireActivity(), "Inscricao - Pagamento");

    // Relies on newInstance having set the arguments with this key.
    wizard = (PaymentWizard) getArguments().getSerializable("ARG_PAYMENT_WIZARD");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.createContentView(inflater, container, savedInstanceState,
        R.layout.fragment_donation_types);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }

  /**
   * Called from onViewCreated, after the bound views exist.
   */
  protected void setupViews() {
    mTxtExplain.setText(getString(R.string.payment_options_choose_payment_type));

    mRcvTypes.setLayoutManager(new LinearLayoutManager(requireContext()));

    // getDimension returns pixels as a float, and the cast drops the fraction.
    int spacing = (int) getResources().getDimension(R.dimen.padding_or_margin_small);
    mRcvTypes.getRecyclerView().addItemDecoration(new RowSpacingDecoration(
        (int) getResources().getDimension(R.dimen.padding_or_margin_tiny),
        false)
    );

    mRcvTypes.getRecyclerView().addItemDecoration(new SpacingDecoration(spacing, true));
    mRcvTypes.getRecyclerView().addItemDecoration(new GridEdgeDecoration(spacing, 0));

    // A tap in the adapter calls onPaymentTypeSelected with the row's type.
    adapter = new PaymentOptionsAdapter(this::onPaymentTypeSelected);
    mRcvTypes.setAdapter(adapter);

    // Without a wizard the adapter stays empty and no options are shown.
    if (wizard != null) {
      adapter.setOptions(wizard.getPaymentOptions());
    }
  }
}
