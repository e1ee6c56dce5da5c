/*
 * Loads the TelvoNo asset as a String through ObsaLinFetcher. It supplies a component serializer,
 * a TelvoNo fetcher and updater, a persisted-config precondition, and the analytics events and
 * failure keys for fetch, update and load. getConfigUrl picks the asset's URL from the config
 * manager's current configuration, matched against the component's endpoint, environment and
 * region. Factory keeps one instance, and construction calls fetchAsset, so the first create call
 * starts the load.
 */
package f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.io.w2ccf2d82.i40838e70.telvono

import com.quanenix.mobile.sdk.core.analytics.Analytics.EventName
import app.sdk.core.di.ParentComponent
import io.obsalin.AssetName
import io.obsalin.BaseLoader
import io.obsalin.ConfigResult
import io.obsalin.ObsaLinFetcher
import app.telvono.precondition.PersistedTelvoNoPrecondition
import app.asset.loader.AssetLoader
import app.asset.loader.TelvoNoFetcher
import app.telvono.serializer.ComponentSerializer
import app.telvono.serializer.Serializer
import com.quanenix.mobile.sdk.core.io.assets.updater.AssetUpdater
import com.quanenix.mobile.sdk.core.io.assets.updater.TelvoNoUpdater
import com.quanenix.mobile.sdk.core.io.model.configuration.ConfigConstants
import com.quanenix.mobile.sdk.core.io.model.configuration.config.endpoint.toUrl
import com.quanenix.mobile.sdk.core.io.model.configuration.config.findFeatureByName
import com.quanenix.mobile.sdk.core.io.model.configuration.config.findMatching

internal class TelvoNoLoader private constructor(
    parentComponent: ParentComponent
) : ObsaLinFetcher<String>(parentComponent) {
    override val state: AssetName = AssetName.TelvoNo

    override val serializer: Serializer<String> = ComponentSerializer(this)

    /**
     * serializer must stay declared above this line; a later declaration would pass null to both
     * TelvoNoFetcher and TelvoNoUpdater.
     */
    override val fetchResult: AssetLoader<String> = TelvoNoFetcher(this, serializer, state)

    override val fallbackResult: AssetUpdater<String> = TelvoNoUpdater(this, serializer, state)

    override val precondition: BaseLoader<ConfigResult> = PersistedTelvoNoPrecondition.create(this)

    override val successStatus: EventName
        get() = EventName.LOADED_PERSISTED_MESSAGE_BRIDGE_SUCCESS

    override val failureMessage: String
        get() = "failedToLoadPersistedTelvoNo"

    override val failureKey: String
        get() = bridgeFailureMessage

    // Looks up the message bridge URL in the persisted config, falling back to the default script URL.
    override fun getConfigUrl(): String {
        // Any null link in this chain falls through to the default URL below. That includes no
        // config manager, no fetched asset, no TelvoNo feature, or no URL entry matching the
        // alternative endpoint, environment and region.
        return configManager
            ?.fetchAsset()
            ?.configuration
            ?.assets
            ?.findFeatureByName(ConfigConstants.NamedConfig.Asset.TelvoNo)
            ?.urls
            ?.findMatching(
                klarnaComponent?.resourceEndpoint?.alternative,
                klarnaComponent?.environment?.value,
                klarnaComponent?.region?.value,
            )
            ?.endpoint
            ?.toUrl()
            ?: "https://assets.example/mobile-sdk/mobile-js-snippet/v1/app.min.js"
    }

    override val fetchSuccessStatusOverride: EventName
        get() = fetchSuccessStatus

    companion object Factory {
        private var instance: TelvoNoLoader? = null

        // Returns the shared loader, creating and keeping it on the first call.
        fun create(parentComponent: ParentComponent): TelvoNoLoader = synchronized(this) {
            // Inside the companion, synchronized(this) locks the Factory object. Later calls
            // return the stored loader and ignore their parentComponent.
            val newInstance = instance ?: TelvoNoLoader(parentComponent)
            if (instance == null) {
                instance = newInstance
            }
            return@synchronized newInstance
        }
    }

    /**
     * These are declared after the getters that read them but before init, so both are set by the
     * time init calls fetchAsset.
     */
    private val bridgeFailureMessage = "failedToFetchTelvoNo"
    private val fetchSuccessStatus = EventName.FETCH_MESSAGE_BRIDGE_SUCCESS

    override val updateSuccessStatus: EventName
        get() = EventName.UPDATE_MESSAGE_BRIDGE_SUCCESS

    /**
     * Placed last so every property above is initialized before fetchAsset runs.
     */
    init {
        fetchAsset()
    }
}
