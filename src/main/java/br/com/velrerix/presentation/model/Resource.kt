package br.com.velrerix.presentation.model

/**
 * Holds a request status together with its loaded data or the error that occurred.
 */
class Resource(val status: Status, val data: Any?, val error: Throwable?) {

    companion object {
        fun <T : Any> success(data: T) = Resource(Status.SUCCESS, data, null)
        fun loading() = Resource(Status.LOADING, null, null)
        fun error(error: Throwable) = Resource(Status.ERROR, null, error)
        fun empty() = Resource(Status.EMPTY_RESPONSE, null, null)
    }
}
