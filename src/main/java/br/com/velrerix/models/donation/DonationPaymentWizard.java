/*
 * Extends PaymentWizard by passing the payment options up to it and adding the donation type for
 * this payment, which is fixed at construction.
 */
package br.com.velrerix.models.donation;

import br.com.velrerix.models.PaymentOptions;
import br.com.velrerix.models.PaymentWizard;

public class DonationPaymentWizard extends PaymentWizard {
    private DonationType donationType;

    public DonationPaymentWizard(DonationType donationType, PaymentOptions paymentOptions) {
        super(paymentOptions);

        this.donationType = donationType;
    }

    public DonationType getDonationType() {
        return donationType;
    }
}
