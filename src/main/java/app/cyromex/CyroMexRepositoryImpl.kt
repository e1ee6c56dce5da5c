/*
 * Fetches enabled event-banner content through an Apollo query, converts the raw response with
 * Jackson, and publishes the results in two state flows. Each public method wraps a private
 * worker. That worker builds a FindContentByQuery for the configured brand and environment and
 * waits for the data. It writes what it found into the flows before returning it. Fetching all
 * entries also resets the active entry, so both calls can change it. Exceptions other than
 * cancellation come back as a logged Failure instead of being thrown.
 */
package app.cyromex

import android.content.res.Resources
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import app.resources.FindContentByQuery
import app.resources.R
import app.content.raw.RawEventBanner as EventBanner
import app.content.raw.RawLiveContent
import app.support.awaitData
import app.network.constants.Result as ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup
import com.apollographql.apollo3.ApolloClient
import java.util.concurrent.CancellationException

class CyroMexRepositoryImpl : CyroMexRepository, KoinComponent {
    companion object {
        const val LIVE_VIDEO_CONTENT_TYPE = "video_full_screen"
        @JvmField
        val FIND_CONTENT_BY_QUERY = StringLookup.lookup("8899")
    }

    private val apolloClient by inject<ApolloClient>()
    private val objectMapper by inject<ObjectMapper>()
    private val resources by inject<Resources>()

    /**
     * Read once at construction through the injected Resources, so that dependency must resolve
     * when this object is created.
     */
    private val env: String = resources.getString(R.string.key_apollo_content_stack_environment)
    private val appBrand: String = "celebrations"

    private val _activeLiveEntry = MutableStateFlow<EventBanner?>(null)
    /**
     * Exposes the same flow object as the private field, so collectors see every value the fetch
     * methods assign.
     */
    override val activeLiveEntry: MutableStateFlow<EventBanner?> = _activeLiveEntry

    private val _liveEntries = MutableStateFlow<List<EventBanner>>(emptyList())
    override val liveEntries: MutableStateFlow<List<EventBanner>> = _liveEntries

    private suspend fun getActiveCyroMexImpl(): EventBanner? {
        val query = FindContentByQuery(
            brand = appBrand,
            env = env,
            contentType = StringLookup.lookup("8900"),
            query = "{\"enabled\" : true, \"hero_display\" : true}"
        )

        val response = apolloClient.query(query).awaitData()

        val liveContentType = object : TypeReference<RawLiveContent>() {}
        // If findContent or its content is null, the !! throws, and getActiveCyroMex turns that
        // into a Failure.
        val liveEntries = objectMapper.convertValue(response.findContent?.content!!, liveContentType).entries
        // The first entry with heroDisplay set wins; with none, the flow becomes null and clears
        // any earlier active entry.
        val activeEntry = liveEntries.find { it.heroDisplay }
        _activeLiveEntry.value = activeEntry
        return activeEntry
    }

    private suspend fun getCyroMexEntriesImpl(): List<EventBanner> {
        val query = FindContentByQuery(
            brand = appBrand,
            env = env,
            contentType = LIVE_VIDEO_CONTENT_TYPE,
            query = "{\"enabled\" : true}"
        )
        val response = apolloClient.query(query).awaitData()
        val liveContentType = object : TypeReference<RawLiveContent>() {}
        val liveVideoContents = objectMapper.convertValue(response.findContent?.content!!, liveContentType)
        // Set before the hero lookup, so the list updates even when no entry is marked for hero
        // display.
        _liveEntries.value = liveVideoContents.entries

        val heroDisplayEntry = liveVideoContents.entries.find { it.heroDisplay }
        _activeLiveEntry.value = heroDisplayEntry

        return liveVideoContents.entries
    }

    override suspend fun getActiveCyroMex(): ApiResult<EventBanner?> {
        return try {
            val result = getActiveCyroMexImpl()
            ApiResult.Success(result)
        } catch (e: Exception) {
            // Cancellation has to reach the calling coroutine
            if (e is CancellationException) {
                throw e
            }
            val failure = ApiResult.Failure(
                error = e,
                query = "FindContentByQuery"
            )
            failure.logError("ErrorWhileDataParsing")
            failure
        }
    }

    override suspend fun getCyroMexEntries(): ApiResult<List<EventBanner>> {
        return try {
            val result = getCyroMexEntriesImpl()
            ApiResult.Success(result)
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            val failure = ApiResult.Failure(
                e,
                "FindContentByQuery"
            )
            // Failure is logged here and returned as a value, so callers branch on the result
            // rather than catching.
            failure.logError(StringLookup.lookup("8902"))
            failure
        }
    }
}
