package br.com.velrerix.presentation.donation.report.single;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import br.com.velrerix.format.DateUtils2;
import br.com.velrerix.models.donation.Donation;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.donation.report.DonationReportAdapter;
import br.com.velrerix.presentation.utils.DrawableUtils;

import org.apache.commons.lang.StringUtils;

/**
 * {@link br.com.velrerix.presentation.donation.report.DonationReportAdapter} para o relatóro de doações únicas.
 */
public class SingleDonationAdapter extends DonationReportAdapter {
    // Fields.

    /**
     * Listener de click em copia código de barras.
     */
    @NonNull
    private CopyListener listener;

    // Callback interfaces.

    /**
     * Interface de callback para resposta de click em copiar código de barras.
     */
    public interface CopyListener {
        /**
         * Notifica usuário requisitou cópia para determinada doação.
         *
         * @param donation Doação que o usuário selecionou para cópia.
         */
        void onCopy(Donation donation);
    }

    // Lifecycle.

    /**
     * Cria uma instância de um novo {@link SingleDonationAdapter}
     *
     * @param listener Listener de cópia do código de barras.
     */
    public SingleDonationAdapter(@NonNull CopyListener listener) {
        this.listener = listener;
    }

    // Views listeners.

    /**
     * Notifica usuário requisitou cópia para determinada doação.
     *
     * @param donation Doação que o usuário selecionou para cópia.
     */
    private void onCopyClick(Donation donation, View view) {
        listener.onCopy(donation);
    }

    @Override
    protected void bindActions(@NonNull DonationViewHolder holder, @NonNull Donation donation, int position) {
        final Context context = holder.itemView.getContext();
        Donation.PaymentStatus status = donation.getStatus();
        Donation.PaymentType paymentType = donation.getPaymentType();

        String type;
        String msgPayment;
        float statusAlpha = 0.5f;

        if (Donation.PaymentStatus.PAYED.equals(status)) {
            // Estado aprovado.
            type = context.getString(R.string.donation_report_status_approved_label);
            // Atualiza o alpha da "label" conforme as informacoes de relatório.
            statusAlpha = 1f;
        } else if (Donation.PaymentStatus.PENDING.equals(status)) {
            // Estado pendente.
            type = context.getString(R.string.donation_report_status_pending_label);
            // Atualiza o alpha da "label" conforme as informacoes de relatório.
            statusAlpha = 1f;
        } else {
            // Estado não processado.
            type = context.getString(R.string.donation_report_status_unprocessed_label);
        }

        if (Donation.PaymentType.CREDIT.equals(paymentType)) {
            // Método de pagamento via crédito.
            msgPayment = context.getString(R.string.donation_report_type_single_payment_method_card_label);
        } else if (Donation.PaymentType.BILLET.equals(paymentType)) {
            msgPayment = context.getString(R.string.donation_report_type_single_payment_method_billet_label);
        } else if (Donation.PaymentType.DEBIT.equals(paymentType)) {
            msgPayment = context.getString(R.string.donation_report_type_single_payment_method_debit_label);
        } else {
            msgPayment = context.getString(R.string.donation_report_type_single_payment_method_unknown_label);
        }

        // Configura que o botão não esteja disponível.
        holder.mBtnAction.setVisibility(View.GONE);
        holder.mBtnAction.setStrokeColorResource(R.color.secondary);
        holder.mBtnAction.setTextColor(ContextCompat.getColor(context, R.color.secondary));
        holder.mBtnAction.setIconTintResource(R.color.secondary);
        holder.mBtnAction.setIcon(DrawableUtils.getDrawable(context, R.drawable.ic_copy));
        holder.mBtnAction.setText(R.string.donation_report_type_single_btn_copy);

        if (Donation.PaymentStatus.PENDING.equals(status) && Donation.PaymentType.BILLET.equals(paymentType) && StringUtils.isNotBlank(donation.getDigits())) {
            // Situação é pendente, donation com case de billet e status de digitos preenchido.
            holder.mBtnAction.setVisibility(View.VISIBLE);
        }

        // Configura os labels do relatório.
        holder.mTxtDonationStatus.setText(context.getString(R.string.donation_report_type_single_status_label, type));
        holder.mTxtDonationDate.setText(context.getString(R.string.donation_report_type_single_date_label,
                DateUtils2.format(donation.getDatetime(), context.getString(R.string.donation_report_type_single_date_format))));
        holder.mTxtDonationDescription.setText(context.getString(R.string.donation_report_type_single_payment_method_label, msgPayment));

        // Atualiza o alpha conforme as informacoes transmitidas nas labels
        holder.mTxtDonationType.setAlpha(statusAlpha);
        holder.mTxtDonationValue.setAlpha(statusAlpha);
        holder.mTxtDonationStatus.setAlpha(statusAlpha);
        holder.mTxtDonationDate.setAlpha(statusAlpha);
        holder.mTxtDonationDescription.setAlpha(statusAlpha);
        holder.mBtnAction.setAlpha(statusAlpha);

        // Configura os listeners de click.
        holder.mBtnAction.setOnClickListener(
                view -> onCopyClick(donation, view)
        );
    }
}
