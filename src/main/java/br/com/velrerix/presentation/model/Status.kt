package br.com.velrerix.presentation.model

/**
 * The state of a request held by a [Resource].
 */
enum class Status { SUCCESS, LOADING, ERROR, EMPTY_RESPONSE }
