/*
 * Makes a MutableLiveData notify its observers again with its current value.
 */
package br.com.velrerix.events

import androidx.lifecycle.MutableLiveData

/**
 * Notifica os observadores reenviando o valor atual, mesmo que ele não tenha sido alterado.
 */
fun <T> MutableLiveData<T>.notifyObserver() {
    // This uses setValue, so it must run on the main thread.
    this.value = this.value
}

/**
 * Notifica os observadores reenviando o valor atual através de postValue.
 */
fun <T> MutableLiveData<T>.postNotifyObserver() {
    // This can be called from any thread, and delivery happens later on the main thread.
    this.postValue(this.value)
}
