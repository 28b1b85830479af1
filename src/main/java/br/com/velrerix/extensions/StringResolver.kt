/*
 * Lets an AndroidViewModel read string resources from its Application, formatting them only when
 * arguments are given.
 */
package br.com.velrerix.extensions

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/**
 * Creates a formatted string with [formatArgs] by acquiring [id] using the [getApplication] function of [AndroidViewModel].
 *
 * If [formatArgs] is empty, a normal string is returned.
 */
fun AndroidViewModel.getString(@StringRes id: Int, vararg formatArgs: Any): String {
    // With no args the one-argument getString is used, so a lone % in the text is not parsed as a
    // format specifier.
    return takeIf { formatArgs.isEmpty() }?.let {
        getApplication<Application>().getString(id)
    } ?: getApplication<Application>().getString(id, *formatArgs)
}

/** The same helper in the forms `StringResolver.getString(viewModel, id, ...)` and `resolve(...)`. */
object StringResolver {
    fun getString(viewModel: AndroidViewModel, @StringRes id: Int, vararg formatArgs: Any): String =
        viewModel.getString(id, *formatArgs)

    fun resolve(viewModel: AndroidViewModel, @StringRes id: Int, vararg formatArgs: Any): String =
        viewModel.getString(id, *formatArgs)
}
