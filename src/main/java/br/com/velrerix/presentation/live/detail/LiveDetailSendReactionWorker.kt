/*
 * Sends a batch of live reactions for one transmission as background work and hands the server's
 * reply back as work output. Callers build the input with createInputData, which stores each
 * reaction as a JSON string next to the transmission id. doWork decodes the reactions with Gson
 * and sends them through the use case from Koin. On success it encodes the returned page into
 * output data under the same reaction key, and on error it retries until the attempt count reaches
 * the limit.
 */
package br.com.velrerix.presentation.live.detail

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import br.com.velrerix.live.usecase.LiveReactionUseCase
import br.com.velrerix.domain.model.live.LiveReaction
import br.com.velrerix.domain.model.live.LiveReactionSummaryPage
import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent

class LiveDetailSendReactionWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    private val reactionRepository: LiveReactionUseCase by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<LiveReactionUseCase>()
    }

    /**
     * Compared with runAttemptCount, which starts at 0. Runs with counts 0, 1 and 2 retry on error
     * and the run with count 3 fails, so at most four sends happen.
     */
    private val maxAttempts = 3

    companion object {
        private const val REACTIONS_ARRAY_KEY = "br.com.velrerix.reactions_array_key"
        private const val REACTIONS_TRANSMISSION_ID_KEY = "br.com.velrerix.reactions_transmission_id_key"
        private const val REACTIONS_NEW_TRANSMISSION_KEY = "br.com.velrerix.reactions_new_transmission_key"

        fun createInputData(transmissionId: Long, reactions: List<LiveReaction>): Data {
            val gson = Gson()
            val builder = Data.Builder()

            builder.putStringArray(
                REACTIONS_ARRAY_KEY,
                reactions.map {
                    gson.toJson(it)
                }.toTypedArray()
            )
            builder.putLong(REACTIONS_TRANSMISSION_ID_KEY, transmissionId)

            return builder.build()
        }
    }

    // Output data carrying the page's reactions and its new transmission, if present.
    private fun buildInputData(page: LiveReactionSummaryPage): Data {
        val gson = Gson()

        return workDataOf(
            REACTIONS_ARRAY_KEY to page.objects.map {
                gson.toJson(it)
            }.toTypedArray(),
            REACTIONS_NEW_TRANSMISSION_KEY to page.newTransmission?.let {
                gson.toJson(it)
            }
        )
    }

    override suspend fun doWork(): Result = coroutineScope {
        val gson = Gson()

        val reactionsArray = inputData.getStringArray(REACTIONS_ARRAY_KEY)
        // A missing id reads back as 0L, which is still passed to the use case.
        val transmissionId = inputData.getLong(REACTIONS_TRANSMISSION_ID_KEY, 0L)

        // No reaction array means there is nothing to send, so the work ends as successful with
        // empty output.
        if (reactionsArray == null) return@coroutineScope Result.success()

        val reactions = reactionsArray.map {
            gson.fromJson(it, LiveReaction::class.java)
        }

        when (val result = reactionRepository.sendReaction(transmissionId, reactions)) {
            is br.com.velrerix.common.model.Result.Success ->
                Result.success(buildInputData(result.data))
            is br.com.velrerix.common.model.Result.Error -> {
                if (runAttemptCount >= maxAttempts) {
                    Result.failure()
                } else {
                    Result.retry()
                }
            }
        }
    }
}
