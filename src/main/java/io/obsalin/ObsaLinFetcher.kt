/*
 * Downloads a remote asset over HTTP with OkHttp, decodes it, checks it against a cached
 * Last-Modified precondition and stores both, logging analytics events along the way. A call to
 * fetch first refreshes the on-disk cache files and then builds a GET request that carries
 * If-Modified-Since from the cached precondition. It runs the request on the IO dispatcher and
 * hands a LoadResult back to fetch's callback. That callback decodes the body, wraps the
 * Last-Modified header as a new precondition and runs validateAsset, which reads both stored
 * assets and calls compareAssetDates. It then updates this loader's asset and the cached loader's
 * precondition.
 */
package io.obsalin

import com.elvevo.mobile.sdk.app.ApplicationHolder
import com.elvevo.mobile.sdk.core.analytics.Analytics.EventName
import app.bridge.payload.AssetValidationPayload
import app.sdk.core.di.DispatcherProvider
import app.sdk.core.di.ParentComponent
import app.sdk.core.di.createEvent
import app.sdk.core.di.createEventBuilder
import app.sdk.core.di.logEvent
import com.elvevo.mobile.sdk.core.io.assets.util.AssetFileCache
import com.elvevo.mobile.sdk.core.log.debug
import com.elvevo.mobile.sdk.core.log.error
import f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.i526cf0a4.network.NetworkManager
import com.elvevo.mobile.sdk.core.util.LoadResult
import com.elvevo.mobile.sdk.core.util.ValidationResult
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import app.strings.StringLookup

/**
 * Subclasses supply the event names, the loader that holds the Last-Modified precondition, and the
 * URL to fetch from.
 */
abstract class ObsaLinFetcher<T>(parentComponent: ParentComponent?) : BaseLoader<T>(parentComponent) {

    /**
     * HTTP client of the network manager, or the shared client when there is none.
     */
    private val client: OkHttpClient by lazy {
        // Resolved on first access, which happens inside executeRequest on the IO dispatcher.
        this.networkManager?.client ?: NetworkManager.clientInstance(this)
    }

    abstract fun fetchEventName(): EventName
    abstract fun fetchErrorEventName(): String
    abstract fun lastModifiedEventName(): EventName
    /**
     * Loader that stores the Last-Modified precondition; when it returns null, no
     * If-Modified-Since header is sent and no precondition is stored.
     */
    abstract fun cachedLoader(): BaseLoader<ConfigResult>?
    abstract fun defaultUrl(): String

    /**
     * Tracing the branches: with both dates present, a newer remote date gives SUCCESS, or
     * UNCERTAIN if the contents are unchanged. Equal dates give SUCCESS only when the contents
     * match, otherwise FAILURE. An older remote date gives FAILURE. With only a cached date,
     * matching contents give UNCERTAIN and changed contents give FAILURE. With no dates at all the
     * result is SUCCESS, and with only a remote date it is UNCERTAIN.
     */
    open fun compareAssetDates(
        newPrecondition: ConfigResult2<ConfigResult>?,
        cachedPrecondition: ConfigResult2<ConfigResult>?,
        areContentsTheSame: Boolean
    ): ValidationResult {
        val precondition = cachedPrecondition?.value?.lastModifiedDate
        val newPrecond = newPrecondition?.value?.lastModifiedDate

        return when {
            precondition != null && newPrecond != null -> when {
                newPrecond.after(precondition) ->
                    if (areContentsTheSame) ValidationResult.UNCERTAIN else ValidationResult.SUCCESS
                newPrecond == precondition ->
                    if (areContentsTheSame) ValidationResult.SUCCESS else ValidationResult.FAILURE
                else -> ValidationResult.FAILURE
            }
            precondition != null ->
                if (areContentsTheSame) ValidationResult.UNCERTAIN else ValidationResult.FAILURE
            newPrecond == null -> ValidationResult.SUCCESS
            else -> ValidationResult.UNCERTAIN
        }
    }

    /**
     * Compares with ==, so the result depends on equals of ConfigResult2, and two nulls count as
     * the same.
     */
    open fun areSameContents(asset: ConfigResult2<T>?, other: ConfigResult2<T>?): Boolean = asset == other

    /**
     * Fetches the asset from the remote URL and updates the asset and its
     * Last-Modified precondition.
     */
    internal fun fetch(onComplete: (() -> Unit)? = null) {
        // Update the cache files before fetching
        try {
            // Cache update failures are ignored
            ApplicationHolder.context?.applicationContext?.let {
                // Any exception thrown while saving cache files is swallowed, so the network
                // request is still made.
                if (AssetFileCache.needsUpdate(this, it, cachedLoader()?.assetInfo)) {
                    AssetFileCache.save(it, assetInfo)
                    AssetFileCache.save(it, cachedLoader()?.assetInfo)
                    markFetched(true)
                }
            }
        } catch (ignored: Throwable) {

        }

        executeRequest(createNetworkRequest()) { response ->
            try {
                // The first lambda handles the failure side, the second the success side; a 304
                // reaches the success side with a null response and does nothing there.
                response.fold({
                    logFetchError(it.message)
                    onComplete?.invoke()
                }, { fetched ->
                    fetched?.body?.string()?.also { responseBody ->
                        serializer.decode(responseBody)?.also { decoded ->
                            val asset = ConfigResult2(decoded, responseBody)
                            // If reading or wrapping the header throws, the precondition becomes
                            // null, and validation then treats the remote date as missing.
                            val precondition = try {
                                // Last-Modified precondition
                                fetched?.header("Last-Modified")?.let { lastModified ->
                                    val precondition = ConfigResult(lastModified)
                                    cachedLoader()?.serializer?.wrap(precondition)
                                }
                            } catch (ignored: Throwable) {
                                null
                            }
                            logFetchEvent()

                            // Asset validation
                            validateAsset(asset, precondition)
                            updateAsset(asset)
                            (cachedLoader())?.updateAsset(precondition)
                            debug(this, assetInfo.toString() + StringLookup.lookupStringFlagged("14179") +
                                    (precondition?.value?.lastModified ?: "unknown"))
                            logLastModified(precondition?.value?.lastModified)
                        }
                    }
                    // Called even when the body is missing or decoding returns null, so callers
                    // are always notified on the success side.
                    onComplete?.invoke()
                })
            } catch (e: Throwable) {
                // Exceptions raised while reading or decoding the body are logged like network
                // failures.
                logFetchError(e.message)
                onComplete?.invoke()
            }
        }
    }

    /**
     * Entry point of the last-modified precondition logic.
     *
     */
    internal fun validateAsset(newAsset: ConfigResult2<T>?, newPrecondition: ConfigResult2<ConfigResult>?):
            ValidationResult {
        return try {
            // The cached precondition is read before updateAsset replaces it in fetch, so this
            // comparison uses the previous Last-Modified value.
            val cachedPrecondition = cachedLoader()?.currentAsset()
            val areContentsTheSame = areSameContents(newAsset, currentAsset())
            val result = compareAssetDates(newPrecondition, cachedPrecondition, areContentsTheSame)
            logValidation(result, newPrecondition, cachedPrecondition, areContentsTheSame)
            result
        } catch (e: Throwable) {
            logEvent(
                this,
                createEventBuilder(
                    this, EventName.ASSET_VALIDATION_ERROR.value, StringLookup.lookupStringFlagged("14236") +
                            e.message
                )
            )
            // Any exception during comparison or logging is reported as a validation-error event
            // and turns into UNCERTAIN.
            ValidationResult.UNCERTAIN
        }
    }

    private fun logLastModified(lastModified: String?) =
        logEvent(this, createEvent(this, lastModifiedEventName()).withParam("lastModified" to lastModified))

    private fun logFetchEvent() = logEvent(this, createEvent(this, fetchEventName()))

    private fun logFetchError(error: String?) = logEvent(
        this,
        createEventBuilder(
            this, fetchErrorEventName(), "Failed to fetch ${assetInfo.name} from remote, " +
                    "error: $error"
        )
    )

    private fun logValidation(
        result: ValidationResult,
        newPrecondition: ConfigResult2<ConfigResult>?,
        cachedPrecondition: ConfigResult2<ConfigResult>?,
        areContentsTheSame: Boolean
    ) {
        // A FAILURE event is built with a null message; every outcome carries the same payload of
        // both precondition values and the content-equality flag.
        val sdkEvent = when (result) {
            ValidationResult.SUCCESS -> createEvent(this, EventName.ASSET_VALIDATION_SUCCESS)
            ValidationResult.FAILURE ->
                createEventBuilder(this, EventName.ASSET_VALIDATION_FAILURE.value, null)
            ValidationResult.UNCERTAIN -> createEvent(this, EventName.ASSET_VALIDATION_UNCERTAIN)
        }
        logEvent(
            this, sdkEvent.withPayload(
                AssetValidationPayload(
                    assetInfo, newPrecondition?.value, cachedPrecondition?.value,
                    areContentsTheSame
                )
            )
        )
    }

    private fun createNetworkRequest(manualUrl: String? = null): Request? = try {
        // An invalid URL makes the builder throw, which leads to the catch below returning null.
        val builder = Request.Builder().url(manualUrl ?: defaultUrl())
            .get()
        // The cached Last-Modified value is only sent when no manual URL is given
        if (manualUrl.isNullOrBlank()) {
            cachedLoader()?.currentValue()?.let {
                // Sends the cached Last-Modified value so the server can answer 304 when the asset
                // has not changed.
                builder.header("If-Modified-Since", it.lastModified)
            }
        }
        builder.build()
    } catch (e: Throwable) {
        error(this, "Failed to create a network request to fetch asset, message: ${e.message}")
        null
    }

    private fun executeRequest(
        request: Request?,
        result: ((LoadResult<Throwable, Response>) -> Unit)?
    ) {
        // With a null request no coroutine starts and the callback never runs, so fetch's
        // onComplete is not invoked.
        if (request != null) {
            launch(DispatcherProvider.ioDispatcher) {
                try {
                    // A blocking call, which is why it runs on the IO dispatcher.
                    val response = client.newCall(request).execute()
                    when (response.code) {
                        // The response is left open here; the caller closes it by reading the body
                        // with string().
                        200 -> result?.invoke(LoadResult.success(response))
                        304 -> {
                            debug(this@ObsaLinFetcher, "${assetInfo.label} already up to date")
                            // The response is closed because its body is never read.
                            response.close()
                            result?.invoke(LoadResult.success(null))
                        }
                        else -> {
                            // Any status other than 200 or 304 becomes a failure whose message
                            // includes the asset name, the request URL and the status code.
                            val errorMessage = StringLookup.lookupStringFlagged("14199") + assetInfo.name +
                                " at ${response.request.url}: ${response.code}"
                            response.close()
                            debug(this, errorMessage)
                            result?.invoke(LoadResult.failure(Throwable(errorMessage)))
                        }
                    }
                } catch (exception: Throwable) {
                    // Network and I/O exceptions from execute are passed on as failures rather
                    // than thrown out of the coroutine.
                    result?.invoke(LoadResult.failure(exception))
                    return@launch
                }
            }
        }
    }

    companion object
}
