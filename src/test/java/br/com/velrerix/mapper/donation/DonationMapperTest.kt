/*
 * Checks that donation requests are built from a CPF (billet) payment or a credit-card payment,
 * with punctuation stripped from the CPF and card number. It also checks that a billet response
 * maps its two codes into a Billet while a credit response has none.
 */
package br.com.velrerix.mapper.donation

import br.com.velrerix.data.network.model.donation.DonationResponse
import br.com.velrerix.domain.model.donation.DonationPayment
import br.com.velrerix.domain.model.payment.Billet
import br.com.velrerix.domain.model.payment.CpfPayment
import br.com.velrerix.domain.model.payment.CreditCard2
import br.com.velrerix.domain.model.payment.CreditCardPayment
import br.com.velrerix.domain.model.payment.Flag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DonationMapperTest {

    @Test
    fun billetRequestCarriesTheBareCpf() {
        // A CpfPayment becomes method "billet", and the masked CPF 123.456.789-09 is sent as its
        // 11 bare digits.
        val request = DonationRequestMapper().map(DonationPayment("/api/v1/donation_type/1/", CpfPayment(25.0, "123.456.789-09")))

        assertEquals("/api/v1/donation_type/1/", request.type)
        assertEquals("billet", request.payment.method)
        assertEquals("12345678909", request.payment.cpf)
        assertEquals(25.0, request.payment.value, 0.0)
    }

    @Test
    fun creditCardRequestCarriesCardInstallmentsAndChargeDay() {
        val card = CreditCard2(null, "Fulano de Tal", "4111 1111 1111 1111", 2030, 12, "123", Flag.VISA)
        // The asserts below read back the arguments of CreditCardPayment: value 50.0, the card, 3
        // installments, the recurrent flag and charge day 10.
        val payment = DonationRequestMapper().map(DonationPayment("/t/", CreditCardPayment(50.0, card, 3, true, 10))).payment

        assertEquals("credit", payment.method)
        // The spaces in the card number are dropped.
        assertEquals("4111111111111111", payment.cardNumber)
        assertEquals(2030, payment.cardExpirationYear)
        assertEquals(3, payment.installments)
        assertEquals(true, payment.isRecurrent)
        assertEquals(10, payment.chargeDay)
    }

    @Test
    fun onlyBilletResponsesCarryABillet() {
        val mapper = DonationResponseMapper()

        // The last two response fields become the Billet's two strings, in the same order.
        assertEquals(Billet("0001 2", "00012"), mapper.map(DonationResponse(7, "billet", "0001 2", "00012")).billet)
        assertNull(mapper.map(DonationResponse(8, "credit", null, null)).billet)
    }
}
