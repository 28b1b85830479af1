/*
 * Closed set of card flags, with UNKNOWN standing beside the four named ones.
 */
package br.com.velrerix.domain.model.payment

enum class Flag {
    VISA, MASTERCARD, DINERS, AMEX, UNKNOWN
}
