package br.com.velrerix.presentation.donation.report.single;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.donation.Donation;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.donation.report.DonationReportAdapter;
import br.com.velrerix.presentation.donation.report.DonationReportFragment;
import br.com.velrerix.ui.dialog.BilletDialog;

import retrofit2.Call;

public class SingleDonationFragment extends DonationReportFragment {
    // Factory.

    /**
     * 'Factory' method da classe.
     *
     * @return SingleDonationFragment Novo fragmento.
     */
    public static SingleDonationFragment newInstance() {
        Bundle bundle = new Bundle();
        SingleDonationFragment fragment = new SingleDonationFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Apresenta o código de barras da doação em diálogo.
     *
     * @param donation Doação que o usuário selecionou para cópia.
     */
    private void showBarcodeDialog(Donation donation) {
        BilletDialog.Builder builder = new BilletDialog.Builder(requireContext());

        builder.setCode(donation.getDigits());
        builder.setConfirmationTextRes(R.string.donation_report_type_single_barcode_dialog_extra_info);

        Dialog dialog = builder.build();

        dialog.show();
    }

    /**
     * Cria a 'Adapter' requerida pelo respectivo 'Fragment', que por sua vez é uma implementação especifica de 'DonationReportAdapter'.
     *
     * @return Implementação da 'Adapter' referente a esse 'Fragment'.
     */
    @NonNull
    @Override
    protected DonationReportAdapter createAdapter() {
        return new SingleDonationAdapter(
                (donation) -> showBarcodeDialog(donation)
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

        return service.getReportDonations(false, offset);
    }

    /**
     * Recebe uma mensagem específica para quando não houver dados.
     *
     * @return Recurso de string com a mensagem.
     */
    @Override
    protected int getEmptyMessageRes() {
        return R.string.donation_report_type_single_msg_fetch_empty;
    }

    /**
     * Recebe uma mensagem de erro específica para quando não obtiver sucesso ao buscar dados.
     *
     * @return Recurso de string com a mensagem de erro.
     */
    @Override
    protected int getErrorMessageRes() {
        return R.string.donation_report_type_single_msg_fetch_error;
    }
}
