/*
 * Holds a prayer request as three non-null strings: user, description and request type.
 */
package br.com.velrerix.prayer.model

data class RequestPrayer(
    val user: String,
    val description: String,
    val requestType: String
)
