/*
 * Runs the first sign-up step. The event's ticket types are listed through
 * SigningUpEventTypeTicketAdapter, and the adapter's callbacks keep a running total and adjust the
 * screen: they hide the total when nothing paid is selected and hide the continue button when no
 * tickets are available. On continue, the picked types and the total go to the host's
 * TicketPickListener. The event is read from the arguments in onViewCreated, once the views the
 * adapter touches exist.
 */
package br.com.velrerix.presentation.event;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.format.CurrencyFormatter;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.models.event.Event;
import br.com.velrerix.models.event.EventTicketTypePicked;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

public class SigningUpEventPickTypeTicketFragment extends BaseFragment {

    static public final String TAG = SigningUpEventPickTypeTicketFragment.class.getCanonicalName();

    static private final String ARG_EVENT_ITEM = "ARG_EVENT_ITEM";

    @BindView(R.id.signing_up_event_pick_type_ticket_rcv_types) protected PowerfulRecyclerView mRcvTypes;
    @BindView(R.id.signing_up_event_pick_type_ticket_total_container) protected View mViewContainerTotal;
    @BindView(R.id.signing_up_event_pick_type_ticket_txt_total) protected TextView mTxtTotal;
    @BindView(R.id.signing_up_event_pick_type_ticket_btn_continue) protected Button mBtnContinue;

    private SigningUpEventTypeTicketAdapter adapter;
    private Event event;
    /**
     * Changed only by onTotalChanged and reset in loadEvent. If the adapter never reports a total
     * it stays 0, which the activity treats as free.
     */
    private double total = 0d;
    private TicketPickListener listener;

    /**
     * At least one picked entry is required; otherwise a warning toast is shown and continue
     * stops.
     */
    private boolean validateSelection() {
        if (adapter.getPickedTickets().isEmpty()) {
            ToastUtils.showMessage(requireActivity(),  R.string.signing_up_event_pick_ticket_type_warn_pick_amount);

            return false;
        }

        return true;
    }

    public static Fragment newInstance(Event event) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_EVENT_ITEM, event);

        Fragment fragment = new SigningUpEventPickTypeTicketFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void setupAdapter() {
        adapter = new SigningUpEventTypeTicketAdapter(event.getTicketTypes(), new SigningUpEventTypeTicketAdapter.TicketSelectionListener() {
            @Override
            public void onNoPaidTickets() {
                mViewContainerTotal.setVisibility(View.GONE);

                if (event.getTicketFields() == null || event.getTicketFields().isEmpty()) {
                    mBtnContinue.setText(R.string.label_finish);
                }
            }

            @Override
            public void onNoAvailableTickets() {
                mViewContainerTotal.setVisibility(View.GONE);
                mBtnContinue.setVisibility(View.GONE);
            }

            @Override
            public void onTotalChanged(double newTotal) {
                // Stored so onPressedContinue passes the latest total along with the picked
                // tickets.
                total = newTotal;

                mTxtTotal.setText(CurrencyFormatter.formatCurrency(newTotal));
            }
        });

        mRcvTypes.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mRcvTypes.getRecyclerView().setNestedScrollingEnabled(false);
        mRcvTypes.setAdapter(adapter);
    }

    /**
     * The total is reset before a new adapter is built, so a recreated view starts from zero.
     */
    private void loadEvent() {
        total = 0d;

        event = (Event) getArguments().getSerializable(ARG_EVENT_ITEM);

        setupAdapter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            listener = (TicketPickListener) context;

        } catch (Exception error) {
            throw new IllegalStateException("Activity must implement OnFinishListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenTracker.trackScreen(requireActivity(), "Inscricao - Escolha de Ticket");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.createContentView(inflater, container, savedInstanceState, R.layout.fragment_signing_up_event_pick_type_ticket);
    }

    @OnClick
    public void onPressedContinue() {
        if (!validateSelection()) {
            return;
        }

        List<EventTicketTypePicked> pickedTickets = adapter.getPickedTickets();

        listener.onTicketsPicked(pickedTickets, total);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadEvent();
    }

    /**
     * Implemented by the hosting activity; onAttach throws IllegalStateException if the host does
     * not implement it.
     */
    public interface TicketPickListener {
        void onTicketsPicked(List<EventTicketTypePicked> ticketTypesPicked, double totalPrice);
    }
}
