package br.com.velrerix.presentation.pagination;

import br.com.velrerix.models.PaymentWizard;

/**
 * Declares a single callback that receives a PaymentWizard.
 */
public interface PaymentWizardListener {

    void onPaymentWizardSelected(PaymentWizard wizard);

}
