/*
 * Loads the persisted config precondition as a ConfigResult by giving BaseLoader a config
 * serializer, fetcher and updater, plus the event and message to report. Factory keeps one
 * instance, and building it calls fetchAsset, so the first create call starts the load.
 */
package f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.io.w2ccf2d82.i40838e70.j10b4dc13.config

import com.quanenix.mobile.sdk.core.analytics.Analytics.EventName
import app.sdk.core.di.ParentComponent
import io.obsalin.AssetName
import io.obsalin.BaseLoader
import io.obsalin.ConfigResult
import app.asset.loader.AssetLoader
import app.asset.loader.ConfigFetcher
import app.telvono.serializer.ConfigLoadCallback
import app.telvono.serializer.Serializer
import com.quanenix.mobile.sdk.core.io.assets.updater.AssetUpdater
import com.quanenix.mobile.sdk.core.io.assets.updater.ConfigUpdater

internal class PersistedConfigLoader private constructor(
    parentComponent: ParentComponent
) : BaseLoader<ConfigResult>(parentComponent) {
    override val state: AssetName = AssetName.ConfigPrecondition

    override val serializer: Serializer<ConfigResult> = ConfigLoadCallback(this)

    /**
     * Properties initialize in declaration order, so state and serializer above are already set
     * when they are handed to the fetcher and updater.
     */
    override val fetchResult: AssetLoader<ConfigResult> = ConfigFetcher(this, serializer, state)

    override val fallbackResult: AssetUpdater<ConfigResult> = ConfigUpdater(this, serializer, state)

    override val successStatus: EventName
        get() = EventName.LOADED_PERSISTED_CONFIG_PRECONDITION_SUCCESS

    override val failureMessage: String
        get() = "failedToLoadPersistedConfigPrecondition"

    init {
        fetchAsset()
    }

    companion object Factory {
        private var instance: PersistedConfigLoader? = null

        // Returns the shared loader, creating and keeping it on the first call.
        fun create(parentComponent: ParentComponent): PersistedConfigLoader = synchronized(Factory) {
            // Later calls return the stored loader and ignore their parentComponent, so fetchAsset
            // in init runs only once.
            val newInstance = instance ?: PersistedConfigLoader(parentComponent)
            if (instance == null) {
                instance = newInstance
            }
            return@synchronized newInstance
        }
    }
}
