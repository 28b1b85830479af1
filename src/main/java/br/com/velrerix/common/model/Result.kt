/*
 * Represents an operation's outcome as either a Success wrapping non-null data or an Error with a
 * category, an optional code and an optional Message. Because Error extends Result<Nothing>, it
 * fits any Result<T>.
 */
package br.com.velrerix.common.model

import br.com.velrerix.models.Message

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    class Error(
        val type: Type,
        private val code: Int? = null,
        private val messageError: Message? = null
    ) : Result<Nothing>() {

        enum class Type {
            NETWORK,
            HTTP,
            GENERIC
        }

        val errorMessage: String?
            get() = messageError?.error?.message

        /**
         * Two errors are equal when type, code and the extracted message text match, even if their
         * Message objects differ; a null text matches only a null text, and hashCode uses the same
         * three values.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Error) {
                this.type == other.type && this.code == other.code && this.errorMessage.equals(
                    other.errorMessage
                )
            } else {
                super.equals(other)
            }
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + (code?.hashCode() ?: 0)
            result = 31 * result + (errorMessage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Error(type=$type, code=$code, messageError=$messageError)"
        }
    }
}
