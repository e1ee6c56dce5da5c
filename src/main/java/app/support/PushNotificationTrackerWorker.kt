/*
 * Records push-notification opens in the background: the enqueue helper serializes the
 * notification extras to JSON and schedules a one-off job, and the worker later hands that JSON to
 * the analytics tracker. The job waits for a network connection, and its unique name means a newer
 * enqueue replaces a still-pending one.
 */
package app.support

import android.content.Context
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.analytics.kochava.AnalyticsTracker
import app.support.dispatchers.CoroutineDispatchers
import encoded.strings.ResourceStrings
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PushNotificationTrackerWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {
    private val trackingRepository: AnalyticsTracker by inject()
    private val dispatchers: CoroutineDispatchers by inject()

    override suspend fun doWork(): Result {
        return withContext(dispatchers.io) {
            try {
                // A missing or blank payload fails the job outright, since a retry could not make
                // it appear.
                val payloadString: String = inputData.getString(KEY_PAYLOAD)
                    ?.takeIf(String::isNotBlank)
                    ?: return@withContext Result.failure()

                trackingRepository.trackPushOpen(JSONObject(payloadString))
                return@withContext Result.success()
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext Result.failure()
            }
        }
    }

    companion object {
        private const val KEY_PAYLOAD = "payload"
        private val WORK_TAG =
            ResourceStrings.lookupStringFlagged("12144")

        fun enqueuePushNotificationEvent(context: Context, extras: Bundle) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // Every extra becomes a JSON field; Data caps its total size, so extras whose JSON
            // passes that cap make build throw.
            val jsonString = JSONObject(app.util2.ValueConverter.bundleToMap(extras)).toString()

            val data = Data.Builder()
                .putString(KEY_PAYLOAD, jsonString)
                .build()

            val request = OneTimeWorkRequestBuilder<PushNotificationTrackerWorker>()
                .setInputData(data)
                .setConstraints(constraints)
                .addTag("PushNotificationTracker")
                .build()

            val workManager = WorkManager.getInstance(context)
            // REPLACE cancels any pending job under this name, so only the latest notification's
            // payload is sure to be tracked.
            workManager.enqueueUniqueWork("PushNotificationTracker", ExistingWorkPolicy.REPLACE, request)
        }
    }
}
