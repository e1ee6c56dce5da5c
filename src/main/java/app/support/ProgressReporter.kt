/*
 * A WorkManager job in two steps: buildWorkRequest stores the video URL in the request's input
 * data under KEY_VIDEO_URL, and doWork, run later by WorkManager, reads it back and pulls the
 * first PRELOAD_BYTES of that URL through a cache-backed data source into the injected Cache. A
 * missing URL or any exception while caching ends the work with failure, which WorkManager does
 * not retry.
 */
package app.support

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Loads the start of a video into the app's video cache, so that playing it starts at once. */
class ProgressReporter(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {
    private val cache: Cache by inject()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val videoUrl = inputData.getString(KEY_VIDEO_URL) ?: return@withContext Result.failure()
        val dataSource = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true))
            .createDataSource()
        try {
            // CacheWriter blocks until the range is written, hence Dispatchers.IO; bytes already
            // in the cache are not fetched again.
            CacheWriter(dataSource, DataSpec(Uri.parse(videoUrl), 0, PRELOAD_BYTES), null, null).cache()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        private const val KEY_VIDEO_URL = "video_url"
        /**
         * 2 * 1024 * 1024 = 2,097,152 bytes, counted from position 0.
         */
        private const val PRELOAD_BYTES = 2L * 1024 * 1024

        fun buildWorkRequest(videoUrl: String): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<ProgressReporter>().setInputData(workDataOf(KEY_VIDEO_URL to videoUrl)).build()
    }
}
