/*
 * Wraps a LiveData event payload so that getContentIfNotHandled returns it once and null
 * afterwards. peekContent can read it any number of times.
 */
package br.com.velrerix.events

/**
 * Wrapper para o conteúdo de eventos emitidos por LiveData, permitindo consumi-lo uma única vez.
 */
open class Event2<out T>(private val content: T) {

    private var handled: Boolean = false

    /**
     * @return Retorna o conteúdo e impede seu uso novamente.
     */
    fun getContentIfNotHandled(): T? = if (handled) null else {
        handled = true

        content
    }

    /**
     * @return Retorna o conteúdo e não impede seu uso novamente.
     */
    fun peekContent(): T = content
}
