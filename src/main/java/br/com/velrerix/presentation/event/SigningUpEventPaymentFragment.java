/*
 * Shows the payment step for an event sign-up: the wizard passed through the fragment arguments
 * supplies a fixed total that fills a read-only amount field. On submit, it sends the wizard's
 * resource URI, the payment data and the event tickets as one sign-up request. A billet payment
 * opens the billet success screen with the returned digits and closes this screen. Any other
 * payment type shows a dialog that either closes the screen or also opens the sign-up reports. The
 * pending request is kept in a field so it can be cancelled when the fragment is destroyed.
 */
package br.com.velrerix.presentation.event;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import br.com.velrerix.format.CurrencyFormatter;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.util.ResponseUtils;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.PaymentData;
import br.com.velrerix.models.PaymentType;
import br.com.velrerix.models.PaymentWizard;
import br.com.velrerix.models.donation.PaymentBilletSuccess;
import br.com.velrerix.models.event.SigningUpEventPaymentWizard;
import br.com.velrerix.models.event.SigningUpEventRequest;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.payment.PaymentBilletSuccessActivity;
import br.com.velrerix.presentation.payment.PaymentFragment;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.ToastUtils;

import com.google.gson.Gson;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public class SigningUpEventPaymentFragment extends PaymentFragment {
    /**
     * The last sign-up request sent, kept so onDestroy can cancel it; it stays null until a
     * payment is submitted.
     */
    private Call<String> signingUpCall;

    /**
     * The wizard is stored under the same key that onCreate reads back, so the fragment must be
     * built here; created any other way, its arguments are null and onCreate throws.
     */
    public static Fragment newInstance(PaymentWizard paymentWizard) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_PAYMENT_WIZARD", paymentWizard);

        Fragment fragment = new SigningUpEventPaymentFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void setupAmountHint() {
        // Replaces the base label with one for sign-up payments, because the amount here is a
        // computed total rather than a value the payer types.
        mTxtLabelAmount.setText(R.string.signing_up_event_payment_amount_label);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenTracker.trackScreen(requireActivity(), "Inscricao - Pagamento");

        // Restores the wizard before the view exists, so onViewCreated and submitPayment can cast
        // it to the sign-up wizard type.
        paymentWizard = (PaymentWizard) getArguments().getSerializable("ARG_PAYMENT_WIZARD");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the sign-up request if it is still running when the fragment goes away.
        CallCanceller.cancelCalls(signingUpCall);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setWizard(paymentWizard);

        // The wizard must be a SigningUpEventPaymentWizard, or this cast throws a
        // ClassCastException.
        double value = ((SigningUpEventPaymentWizard) paymentWizard).getTotalAmountValue();

        // The base text watcher is removed before the text is set, so writing the formatted total
        // does not trigger the base amount handling; the field is then locked against edits and
        // focus.
        mEdtAmount.removeTextChangedListener(amountTextWatcher);
        mEdtAmount.setText(CurrencyFormatter.format(value));
        mEdtAmount.setEnabled(false);
        mEdtAmount.setFocusable(false);
    }

    @Override
    protected void submitPayment(final PaymentData paymentData) {
        // No amount is sent with the payment data; the request carries the wizard's tickets
        // instead.
        paymentData.setValue(null);

        SigningUpEventPaymentWizard wizard = (SigningUpEventPaymentWizard) paymentWizard;
        SigningUpEventRequest request = new SigningUpEventRequest(
                wizard.getResourceUri(),
                paymentData,
                wizard.getEventTickets());

        signingUpCall = RetrofitClient.createService(VelreRixApi.class).sendSigningUpEvent(request);
        signingUpCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                // The progress dialog is closed first, so it goes away on every outcome.
                dismissProgressDialog();

                if (response.isSuccessful()) {
                    if (PaymentType.BILLET.equals(paymentWizard.getPaymentType())) {
                        // The stored user's CPF is updated only with a non-blank value, so an
                        // empty entry never overwrites a saved one.
                        if (StringUtils.isNotBlank(paymentData.getCpf()))
                            PreferencesWrapper.getInstance().getUser().setCpf(paymentData.getCpf());

                        // The string body is parsed as JSON into the billet result, whose digits
                        // are shown on the next screen.
                        PaymentBilletSuccess donationBilletSuccess = new Gson().fromJson(response.body(), PaymentBilletSuccess.class);
                        // The amount shown on the billet screen is the same wizard total that
                        // filled the amount field.
                        double amount = ((SigningUpEventPaymentWizard) paymentWizard).getTotalAmountValue();

                        String title = getString(R.string.signing_up_title);
                        String message = getString(R.string.signing_up_event_msg_billet_start_sent_successfully);
                        String message2 = getString(R.string.signing_up_event_msg_billet_end_sent_successfully);
                        PaymentBilletSuccessActivity.start(
                                requireContext(), title, message, message2, donationBilletSuccess.getDigits(), amount);

                        // This screen closes once the billet screen is started, so going back
                        // skips the filled-in payment form.
                        requireActivity().finish();
                    } else {
                        String message = getString(R.string.signing_up_event_msg_sent_successfully);
                        showSuccessDialog(message);
                    }
                } else {
                    // The error text is read from the failed response, with the generic sign-up
                    // error string as the fallback.
                    Message msg = ResponseUtils.getErrorMessage(response, getString(R.string.signing_up_event_payment_msg_error));
                    ToastUtils.showMessage(requireActivity(), msg.getError().getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissProgressDialog();

                // Every failure, whatever its cause, is reported as missing internet.
                ToastUtils.showMessageRes(requireActivity(), R.string.error_internet_unavailable);
            }
        }, this));
    }

    /**
     * Builds a two-button dialog where each listener is followed by its label: "see later" only
     * closes the screen, and "see now" closes it and then opens the sign-up reports.
     */
    private void showSuccessDialog(String message) {
        DialogFactory.createTwoButtonDialog(requireContext(), getString(R.string.label_success), message,
                (dialogInterface, i) -> dismissAndFinish(dialogInterface, i),
                getString(R.string.label_see_later),
                (dialogInterface, i) -> dismissAndOpenReports(dialogInterface, i),
                getString(R.string.label_see_now))
                .show();
    }

    private void dismissAndFinish(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        requireActivity().finish();
    }

    private void dismissAndOpenReports(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        requireActivity().finish();

        SigningUpEventReportActivity.start(requireContext());
    }
}
