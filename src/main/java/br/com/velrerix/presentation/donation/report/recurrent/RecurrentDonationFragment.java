/*
 * Runs the recurrent-donation report screen on top of DonationReportFragment, supplying the list
 * request, the empty and error messages, and an adapter whose cancel button starts a cancellation
 * flow. The flow goes from a confirmation dialog to an asynchronous cancel request shown under a
 * loading dialog, and then to either a success dialog plus a local status update of the row, or an
 * error dialog that can retry the same request. The loadingDialog and cancelCall fields are shared
 * between the request, its callbacks and onDestroyView.
 */
package br.com.velrerix.presentation.donation.report.recurrent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import br.com.velrerix.format.CurrencyFormatter;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.util.ResponseUtils;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.donation.Donation;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.donation.report.DonationReportAdapter;
import br.com.velrerix.presentation.donation.report.DonationReportFragment;
import br.com.velrerix.ui.dialog.CustomDialog;
import br.com.velrerix.ui.dialog.LoadingDialog;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fragmento do relatório de doações recorrentes.
 */
public class RecurrentDonationFragment extends DonationReportFragment {

    /**
     * Set by showLoadingDialog and reset to null by dismissProgressDialog once it has been
     * dismissed, so null means no loading dialog is active.
     */
    protected LoadingDialog loadingDialog;

    /**
     * Holds only the most recent cancel request; each retry replaces it, and it stays null until
     * the first cancellation starts.
     */
    private Call<String> cancelCall;

    /**
     * Realiza a chamada HTTP de cancelamento de recorrência.
     *
     * @param donation Doação que o usuário selecionou para cancelamento.
     * @param position Posição da doação na lista.
     */
    private void cancelRecurrentDonation(@NonNull Donation donation, int position) {
        // Shown before the request is built and dismissed first thing in both callbacks;
        // showLoadingDialog makes it non-cancelable, so the user waits for the result.
        showLoadingDialog(
                R.string.donation_report_type_recurrent_loading_dialog_title,
                R.string.donation_report_type_recurrent_loading_dialog_message
        );

        VelreRixApi service = RetrofitClient.create(VelreRixApi.class);
        // Builds the request from the donation id; nothing is sent until enqueue.
        cancelCall = service.cancelRecurrentDonation(donation.getId());

        // The request runs asynchronously; onSuccess handles any HTTP response and onFailure
        // handles a call that produced no response.
        cancelCall.enqueue(new CallbackWrapper<>(
                new CallbackWrapper.ResultListener<String>() {
                    @Override
                    public void onSuccess(@NonNull Call<String> call, @NonNull Response<String> response) {
                        dismissProgressDialog();

                        // Retrofit passes non-2xx responses to onSuccess too, so the status range
                        // 200-299 is checked here and anything else takes the error branch.
                        if (response.isSuccessful()) {
                            // Cancelado com sucesso.
                            showCancelSuccessDialog(donation);
                            // Updates the row in place instead of reloading the list, which relies
                            // on position still pointing to the same donation.
                            markCanceled(donation, position);
                        } else {
                            // Algum erro retornado do servidor.
                            Message message = ResponseUtils.getErrorMessage(
                                    response,
                                    getString(R.string.donation_report_type_recurrent_cancel_error_dialog_message)
                            );

                            // Passes donation and position along so the dialog's try-again button
                            // can repeat this exact request.
                            showErrorDialog(
                                    getString(R.string.donation_report_type_recurrent_cancel_error_dialog_title),
                                    message.getError().getMessage(),
                                    donation,
                                    position
                            );
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable error) {
                        // Erro na chamada web.
                        dismissProgressDialog();
                        // Every transport failure is shown with the internet-unavailable text,
                        // whatever the throwable was.
                        showErrorDialog(getString(R.string.donation_report_type_recurrent_cancel_error_dialog_title),
                                getString(R.string.error_internet_unavailable), donation, position);
                    }
                },
                RecurrentDonationFragment.this
        ));
    }

    /**
     * Wired to the confirmation dialog's negative button, which is the one that confirms the
     * cancellation; the positive button only closes that dialog.
     */
    private void onCancelDismissed(Donation donation, int position, DialogInterface dialog, int which) {
        dialog.dismiss();
        cancelRecurrentDonation(donation, position);
    }

    /**
     * Each retry builds a new call and a new loading dialog, and it overwrites cancelCall.
     */
    private void onRetryCancel(Donation donation, int position, DialogInterface dialog, int which) {
        dialog.dismiss();
        cancelRecurrentDonation(donation, position);
    }

    /**
     * 'Factory' method da classe.
     *
     * @return RecurrentDonationFragment Novo fragmento.
     */
    public static RecurrentDonationFragment newInstance() {
        // The fragment takes no arguments, so the bundle stays empty.
        Bundle bundle = new Bundle();
        RecurrentDonationFragment fragment = new RecurrentDonationFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    private void showCancelDialog(Donation donation, int position) {
        CustomDialog.Builder builder = new CustomDialog.Builder(requireContext());

        // The message is formatted with the donation value through CurrencyFormatter and with the
        // donation type name, e.g. the value and type of the row that was tapped.
        builder.setTitleAndMessage(
                getString(R.string.donation_report_type_recurrent_cancel_dialog_title),
                getString(R.string.donation_report_type_recurrent_cancel_dialog_message, CurrencyFormatter.format(donation.getValue()), donation.getType().getName())
        );
        builder.setCloseVisible(true);
        builder.setPositiveButton(
                getString(R.string.donation_report_type_recurrent_cancel_dialog_btn_positive),
                (dialog, which) -> dialog.dismiss()
        );
        builder.setNegativeButton(
                getString(R.string.donation_report_type_recurrent_cancel_dialog_btn_negative),
                (dialog, which) -> onCancelDismissed(donation, position, dialog, which)
        );

        Dialog dialog = builder.build();

        dialog.show();
    }

    private void showCancelSuccessDialog(Donation donation) {
        CustomDialog.Builder builder = new CustomDialog.Builder(requireContext());

        builder.setTitleAndMessage(
                getString(R.string.donation_report_type_recurrent_cancel_success_dialog_title, donation.getType().getName()),
                getString(R.string.donation_report_type_recurrent_cancel_success_dialog_message)
        );
        builder.setCloseVisible(true);
        builder.setPositiveButton(
                getString(R.string.donation_report_type_recurrent_cancel_success_dialog_btn_positive),
                (dialog, which) -> dialog.dismiss()
        );

        Dialog dialog = builder.build();

        dialog.show();
    }

    /**
     * Keeps the built dialog in loadingDialog so dismissProgressDialog can later close that same
     * instance.
     */
    private void showLoadingDialog(@StringRes int title, @StringRes int message) {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(requireContext());

        builder.setCancelable(false);
        builder.setTitleAndMessageRes(title, message);

        loadingDialog = builder.build();
        loadingDialog.show();
    }

    private void showErrorDialog(String title, String message, Donation donation, int position) {
        CustomDialog.Builder builder = new CustomDialog.Builder(requireContext());

        builder.setTitleAndMessage(title, message);
        builder.setCloseVisible(true);
        builder.setPositiveButton(getString(R.string.label_later), (dialog, which) -> dialog.dismiss());
        builder.setNegativeButton(getString(R.string.label_try_again), (dialog, which) -> onRetryCancel(donation, position, dialog, which));

        Dialog dialog = builder.build();

        dialog.show();
    }

    /**
     * Changes the Donation object itself and then asks the adapter to rebind only that position,
     * so the row is redrawn with its new status.
     */
    private void markCanceled(Donation donation, int position) {
        donation.changeStatusToCanceled();
        adapter.updateDonation(donation, position);
    }

    @Override
    public void dismissProgressDialog() {
        // The check lets this run when no dialog exists or after it was already closed; clearing
        // the field turns a second call into a no-op.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Hands the latest cancel call to CallCanceller when the view goes away; the call is null
        // here if no cancellation was ever started.
        CallCanceller.cancelCalls(cancelCall);
    }

    /**
     * Cria a 'Adapter' requerida pelo respectivo 'Fragment', que por sua vez é uma implementação especifica de 'DonationReportAdapter'.
     *
     * @return Implementação da 'Adapter' referente a esse 'Fragment'.
     */
    @NonNull
    @Override
    protected DonationReportAdapter createAdapter() {
        // The adapter's cancel button opens the confirmation dialog rather than sending the
        // request directly.
        return new RecurrentDonationAdapter(
                (donation, position) -> showCancelDialog(donation, position)
        );
    }

    /**
     * Recebe um chamada de API que retorna uma lista de doações.
     *
     * @return Chamada de busca de doações.
     */
    @NonNull
    @Override
    protected Call<BaseListResponse<Donation>> createDonationCall() {
        VelreRixApi service = RetrofitClient.create(VelreRixApi.class);

        // Passes true here, where the single-donation report passes false, along with the paging
        // offset kept by the base class.
        return service.getReportDonations(true, offset);
    }

    /**
     * Recebe uma mensagem específica para quando não houver dados.
     *
     * @return Recurso de string com a mensagem.
     */
    @Override
    protected int getEmptyMessageRes() {
        return R.string.donation_report_type_recurrent_msg_fetch_empty;
    }

    /**
     * Recebe uma mensagem de erro específica para quando não obtiver sucesso ao buscar dados.
     *
     * @return Recurso de string com a mensagem de erro.
     */
    @Override
    protected int getErrorMessageRes() {
        return R.string.donation_report_type_recurrent_msg_fetch_error;
    }
}
