/*
 * Runs the event sign-up flow. The Event arrives in the launching intent, and the ticket-type
 * picker is shown first. Callbacks from the picker, form and payment fragments then decide which
 * screen comes next: after tickets are picked, the activity sends the registration at once, opens
 * the per-ticket form, or opens payment options, depending on whether the event has ticket fields
 * and whether the total is zero. The total from the picker is kept in a field so the form callback
 * can make the same free-or-paid choice later. The pending registration call is cancelled in
 * onDestroy.
 */
package br.com.velrerix.presentation.event;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.util.ResponseUtils;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.PaymentWizard;
import br.com.velrerix.models.event.Event;
import br.com.velrerix.models.event.EventTicket;
import br.com.velrerix.models.event.EventTicketTypePicked;
import br.com.velrerix.models.event.SigningUpEventPaymentWizard;
import br.com.velrerix.models.event.SigningUpEventRequest;
import br.com.velrerix.models.event.SigningUpEventWizard;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.payment.PaymentFragment;
import br.com.velrerix.presentation.payment.PaymentOptionsFragment;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.presentation.pagination.PaymentWizardListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SigningUpEventActivity extends BaseOldActivity implements SigningUpEventPickTypeTicketFragment.TicketPickListener, SigningUpEventFillFormTicketFragment.FormListener, PaymentWizardListener {

    /**
     * Only the latest registration call is held, so onDestroy can cancel it; a later call
     * overwrites an earlier one.
     */
    private Call<String> enrollCall;
    private Event event;
    private SigningUpEventWizard wizard;
    /**
     * Set in onTicketsPicked and read again in onFormCompleted. An exact comparison with 0.0 is
     * what marks the sign-up as free.
     */
    private double totalPrice;

    /**
     * Both buttons dismiss the dialog and finish this activity; the first one also opens the
     * report screen.
     */
    private void showSuccessDialog(String message) {
        DialogFactory.createTwoButtonDialog(this, "Sucesso", message,
                (dialog1, which) -> openReport(dialog1, which),
                "CLIQUE AQUI", (dialog12, which) -> closeDialog(dialog12, which), "VER DEPOIS").show();
    }

    /**
     * The event travels as a serializable extra under "ARG_EVENT_ITEM", the key onCreate reads
     * back. Any result reaches the caller under requestCode.
     */
    public static void start(Activity activity, Event event, int requestCode) {
        Intent intent = new Intent(activity, SigningUpEventActivity.class);
        intent.putExtra("ARG_EVENT_ITEM", event);

        activity.startActivityForResult(intent, requestCode);
    }

    private void openReport(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // finish() only marks this activity to close, so the report activity still starts
        // afterwards and takes its place.
        finish();
        SigningUpEventReportActivity.start(this);
    }

    private void closeDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        finish();
    }

    /**
     * Shows a progress dialog and posts the tickets with the event's resource URI. A successful
     * response opens the success dialog. An HTTP error shows the server's message, with a fixed
     * fallback text. A network failure shows a generic toast. Every path calls showContentState to
     * leave the loading state.
     */
    public void sendRegistration(List<EventTicket> eventTicketList) {
        showProgressDialog("Enviando sua inscrição...");

        SigningUpEventRequest body = new SigningUpEventRequest(event.getResourceUri(), null, eventTicketList);
        // The field is assigned before enqueue so the cancel in onDestroy covers the call in
        // flight.
        enrollCall = RetrofitClient.create2(VelreRixApi.class).sendSigningUpEvent(body);
        enrollCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                showContentState();

                if (response.isSuccessful()) {
                    showSuccessDialog(getString(R.string.signing_up_event_msg_sent_successfully));

                } else {
                    Message message = ResponseUtils.getErrorMessage(response, "Ocorreu um erro ao realizar sua inscrição. Tente novamente mais tarde.");
                    ToastUtils.showErrorMessage(SigningUpEventActivity.this, message.getError().getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showContentState();
                ToastUtils.showErrorMessage(SigningUpEventActivity.this, "Ocorreu um erro. Tente novamente.");
            }
        }, this));
    }

    /**
     * Swaps whatever fills signing_up_event_layout_root. The animations are set before replace so
     * they apply to this transaction, including the reverse pair used when popping. With
     * addToBackStack, Back returns to the previous step instead of closing the activity.
     */
    protected void replaceFragment(Fragment fragment, String tag, boolean addToBackStack, boolean applyAnimation) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (applyAnimation) {
                        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        }
        if (addToBackStack)
            fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.replace(R.id.signing_up_event_layout_root, fragment, tag);
        fragmentTransaction.commit();
    }

    @Override
    public void onPaymentWizardSelected(PaymentWizard paymentWizard) {
        replaceFragment(SigningUpEventPaymentFragment.newInstance(paymentWizard), PaymentFragment.LOG_TAG, true, true);
    }

    @Override
    public void onFormCompleted(List<EventTicket> eventTicketList) {
        if (totalPrice == 0.0) {
            sendRegistration(eventTicketList);
        } else {
            replaceFragment(PaymentOptionsFragment.newInstance(new SigningUpEventPaymentWizard(event.getPaymentOptions(), eventTicketList, event.getResourceUri(), totalPrice)), PaymentOptionsFragment.TAG, true, true);
        }
    }

    @Override
    public void onTicketsPicked(List<EventTicketTypePicked> ticketTypesPicked, double totalPrice) {
        this.totalPrice = totalPrice;
        if (event.getTicketFields() == null || event.getTicketFields().isEmpty()) {
            if (totalPrice == 0.0) {
                sendRegistration(toEventTickets(ticketTypesPicked));
            } else {
                replaceFragment(PaymentOptionsFragment.newInstance(new SigningUpEventPaymentWizard(event.getPaymentOptions(), toEventTickets(ticketTypesPicked), event.getResourceUri(), totalPrice)), PaymentOptionsFragment.TAG, true, true);
            }
        } else {
            this.wizard = new SigningUpEventWizard(event.getBuyerTicketFields(), event.getTicketFields(), ticketTypesPicked);

            replaceFragment(SigningUpEventFillFormTicketFragment.newInstance(wizard, event.getResourceUri(), totalPrice == 0.0), SigningUpEventFillFormTicketFragment.TAG, true, true);
        }
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.signing_up_title);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_signing_up_event;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBar();

        // Requires the extra set by start(); event is used right below without a null check.
        event = (Event) getIntent().getSerializableExtra("ARG_EVENT_ITEM");

        setTitle(event.getName());

        // Only on a fresh create. After recreation the fragment manager restores the existing
        // steps, and adding the picker again would stack a duplicate.
        if (savedInstanceState == null) {
            // The first step is not put on the back stack, so Back from it closes the activity.
            replaceFragment(SigningUpEventPickTypeTicketFragment.newInstance(event), SigningUpEventPickTypeTicketFragment.TAG, false, false);
        } else {
            totalPrice = savedInstanceState.getDouble("STATE_TOTAL_PRICE");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putDouble("STATE_TOTAL_PRICE", totalPrice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        CallCanceller.cancelCalls(enrollCall);
    }

    /**
     * Expands each picked type into one EventTicket per unit. For example, type A with amount 2
     * and type B with amount 1 give three tickets with ids [A, A, B]; an amount of 0 adds nothing.
     */
    public List<EventTicket> toEventTickets(List<EventTicketTypePicked> list) {
        List<EventTicket> result = new ArrayList<>();

        for (EventTicketTypePicked ticket : list) {
            for (int index = 0; index < ticket.getAmount(); index++) {
                result.add(new EventTicket(ticket.getTicket().getId()));
            }
        }

        return result;
    }
}
