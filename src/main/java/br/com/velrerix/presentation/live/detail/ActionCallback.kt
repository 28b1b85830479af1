package br.com.velrerix.presentation.live.detail

interface ActionCallback {
    fun onAction()
}
