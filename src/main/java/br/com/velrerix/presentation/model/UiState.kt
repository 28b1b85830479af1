/*
 * Screen states in which only Processed carries typed data; the others are UiState<Nothing>, so
 * any UiState<T> can hold them.
 */
package br.com.velrerix.presentation.model

sealed class UiState<out T : Any> {
    data class Idle(val message: String = "") : UiState<Nothing>()
    data class Processing(val message: String = "") : UiState<Nothing>()
    data class Processed<out T : Any>(val data: T) : UiState<T>()
    data class Error(val message: String = "", val info: Any? = null) : UiState<Nothing>()
}
