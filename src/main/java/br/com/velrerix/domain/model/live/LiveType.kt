/*
 * Names the live types as three plain constants with no extra data.
 */
package br.com.velrerix.domain.model.live

enum class LiveType {
    MULTIPLIER,
    YOUTUBE,
    UNKNOWN
}
