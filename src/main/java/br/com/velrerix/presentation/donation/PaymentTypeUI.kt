/*
 * Two payment kinds, BILLET and CREDIT_CARD, as plain enum constants.
 */
package br.com.velrerix.presentation.donation

enum class PaymentTypeUI {
    BILLET,
    CREDIT_CARD
}
