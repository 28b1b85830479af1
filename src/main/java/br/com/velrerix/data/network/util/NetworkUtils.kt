/*
 * Wraps suspending network calls so that thrown errors come back as typed Result.Error values
 * instead of exceptions. For HTTP failures, the status code and an error body parsed into Message
 * are kept.
 */
package br.com.velrerix.data.network.util

import br.com.velrerix.common.model.Result
import br.com.velrerix.models.Message
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Returns null when the error body is missing or is not a JSON object. JSONObject and Gson throw
 * in those cases, and the catch absorbs it.
 */
private fun HttpException.errorMessage(): Message? {
    return try {
        val json = response()?.errorBody()?.string() ?: ""

        Gson().fromJson(
            JSONObject(json).toString(),
            Message::class.java
        )
    } catch (ex: Throwable) {
        null
    }
}

/**
 * Runs [call] on the IO dispatcher and turns any thrown error into a [Result.Error].
 */
suspend fun <T : Any> safeApiCall(call: suspend () -> Result<T>): Result<T> = withContext(Dispatchers.IO) {
    try {
        call()
    } catch (throwable: Throwable) {
        // IOException is checked before HttpException. Any other throwable maps to GENERIC,
        // including one thrown directly by call.
        when (throwable) {
            is IOException -> Result.Error(Result.Error.Type.NETWORK)
            is HttpException -> Result.Error(
                Result.Error.Type.HTTP,
                throwable.code(),
                throwable.errorMessage()
            )
            else -> Result.Error(Result.Error.Type.GENERIC)
        }
    }
}
