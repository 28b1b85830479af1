/*
 * Observes Event2 values and hands the content to the callback only the first time it is taken, so
 * events delivered again are ignored.
 */
package br.com.velrerix.events

import androidx.lifecycle.Observer

/**
 * [EventObserver] usa o [Event2<T>] para garantir que apenas o **conteúdo não consumido seja enviado** ao observador.
 */
class EventObserver<T>(
    private val onEventUnconsumedContent: (T) -> Unit
) : Observer<Event2<T>> {

    override fun onChanged(event: Event2<T>?) {
        event?.getContentIfNotHandled()?.let { onEventUnconsumedContent(it) }
    }
}
