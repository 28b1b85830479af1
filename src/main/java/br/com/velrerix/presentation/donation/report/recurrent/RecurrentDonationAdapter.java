package br.com.velrerix.presentation.donation.report.recurrent;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import br.com.velrerix.format.DateUtils2;
import br.com.velrerix.models.donation.Donation;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.donation.report.DonationReportAdapter;

/**
 * {@link br.com.velrerix.presentation.donation.report.DonationReportAdapter} para o relatório de doações recorrentes.
 */
public class RecurrentDonationAdapter extends DonationReportAdapter {
    // Fields.

    /**
     * Listener de cancelamento de doação.
     */
    @NonNull
    private CancelListener listener;

    // Callback interfaces.

    /**
     * Interface de callback para resposta de cancelamento de doação.
     */
    public interface CancelListener {
        /**
         * Notifica que houve solicitação de cancelamento para a doação.
         *
         * @param donation Doação que o usuário selecionou para cancelamento.
         * @param position Posição da doação na lista.
         */
        void onCancel(Donation donation, int position);
    }

    // Lifecycle.

    /**
     * Cria uma instância de um novo {@link RecurrentDonationAdapter}
     *
     * @param listener Listener de cancelamento de doação.
     */
    public RecurrentDonationAdapter(@NonNull CancelListener listener) {
        this.listener = listener;
    }

    // Views listeners.

    /**
     * Repassa a solicitação de cancelamento ao {@link #listener}.
     *
     * @param donation Doação que o usuário selecionou para cancelamento.
     * @param position Posição da doação na lista.
     */
    private void onCancelClick(Donation donation, int position, View view) {
        listener.onCancel(donation, position);
    }

    @Override
    protected void bindActions(@NonNull DonationViewHolder holder, @NonNull Donation donation, int position) {
        final Context context = holder.itemView.getContext();
        Donation.PaymentStatus status = donation.getStatus();

        String type;
        float statusAlpha;
        boolean canceled;

        // Os status ACTIVE e PAYED são apresentados da mesma forma, como recorrência ativa.
        if (Donation.PaymentStatus.ACTIVE.equals(status) || Donation.PaymentStatus.PAYED.equals(status)) {
            // Último estado está ativo.
            type = context.getString(R.string.donation_report_status_active_label);
            statusAlpha = 1f;
            canceled = false;
        } else {
            // Recorrência inativa.
            type = context.getString(R.string.donation_report_status_canceled_label);
            statusAlpha = 0.5f;
            canceled = true;
        }

        // Configuração do botão de cancelar recorrência.
        holder.mBtnAction.setVisibility(View.GONE);
        holder.mBtnAction.setStrokeColorResource(R.color.on_surface_variant);
        holder.mBtnAction.setTextColor(ContextCompat.getColor(context, R.color.on_surface_variant));
        holder.mBtnAction.setIconTintResource(R.color.on_surface_variant);
        holder.mBtnAction.setText(R.string.donation_report_type_recurrent_btn_cancel_recurrent);

        // Ativo para exibir alteração status de recorrência.
        if (!canceled) {
            // Doação recorrente ativa.
            holder.mBtnAction.setVisibility(View.VISIBLE);
        } else {
            // Configuração da label para cancelada.
            holder.mBtnAction.setStrokeColorResource(R.color.transparent);
            holder.mBtnAction.setVisibility(View.VISIBLE);
            holder.mBtnAction.setText(R.string.donation_report_type_recurrent_btn_canceled);
        }

        // Formatação da data do pagamento anterior ou do próximo pagamento.
        String nextDate = context.getString(R.string.donation_report_type_recurrent_date_format);
        String freq;

        if (Donation.PaymentStatus.CANCELED.equals(status)) {
            nextDate = DateUtils2.format(donation.getPreviousPaymentDate(), nextDate);
        } else {
            nextDate = DateUtils2.format(donation.getNextPaymentDate(), nextDate);
        }

        if (Donation.PaymentStatus.CANCELED.equals(status)) {
            // Recorrência cancelada: último pagamento.
            freq = context.getString(R.string.donation_report_type_recurrent_last_label, nextDate);
        } else {
            // Próximo pagamento.
            freq = context.getString(R.string.donation_report_type_recurrent_next_label, nextDate);
        }

        // Configuração das formatações obtidas acima.
        holder.mTxtDonationStatus.setText(context.getString(R.string.donation_report_type_recurrent_status_label, type));
        holder.mTxtDonationDate.setText(context.getString(
                R.string.donation_report_type_recurrent_start_label,
                DateUtils2.format(donation.getDatetime(), context.getString(R.string.donation_report_type_recurrent_date_format))
        ));
        holder.mTxtDonationDescription.setText(freq);

        // Atualização do alpha de acordo com o estado de cancelamento.
        holder.mTxtDonationType.setAlpha(statusAlpha);
        holder.mTxtDonationValue.setAlpha(statusAlpha);
        holder.mTxtDonationStatus.setAlpha(statusAlpha);
        holder.mTxtDonationDate.setAlpha(statusAlpha);
        holder.mTxtDonationDescription.setAlpha(statusAlpha);
        holder.mBtnAction.setAlpha(statusAlpha);

        // Configuração dos listeners de click.
        holder.mBtnAction.setOnClickListener(
                canceled ? null : view-> onCancelClick(donation, position, view)
        );
    }
}
