/*
 * Defines a contract for event banners, offered both as observable state and as suspending fetches
 * wrapped in ApiResult.
 */
package app.cyromex

import app.content.raw.RawEventBanner
import app.network.constants.Result as ApiResult
import kotlinx.coroutines.flow.StateFlow

interface CyroMexRepository {

    val liveEntries: StateFlow<List<RawEventBanner?>>

    suspend fun getCyroMexEntries(): ApiResult<List<RawEventBanner?>>

    /**
     * Single-banner counterpart of the list fetch, whose banner value may itself be null.
     */
    suspend fun getActiveCyroMex(): ApiResult<RawEventBanner?>

    val activeLiveEntry: StateFlow<RawEventBanner?>
}
