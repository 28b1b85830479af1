/*
 * Copies billet, credit card and installments from PaymentOptions into a new InstallmentsInfo,
 * where installments becomes currentInstallments, unchanged.
 */
package br.com.velrerix.converters

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.domain.model.payment.PaymentOptions
import br.com.velrerix.presentation.payment.InstallmentsInfo

class PaymentOptionsMapper : Mapper<PaymentOptions, InstallmentsInfo> {
  override fun map(input: PaymentOptions): InstallmentsInfo {
    return InstallmentsInfo(billet = input.billet, creditCard = input.creditCard, currentInstallments = input.installments)
  }
}
