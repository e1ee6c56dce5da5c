/*
 * Loads the init script as a String, first from persisted storage and then by fetching it from a
 * URL chosen from the loaded configuration. A ConfigResult precondition loader is supplied
 * alongside it. The serializer, asset loader and bridge are wired together at construction, and
 * load() starts immediately. The companion factory keeps a single instance per process.
 */
package initscript

import app.vendor.mobile.sdk.core.analytics.EventName
import app.sdk.core.di.ParentComponent
import io.obsalin.AssetName
import io.obsalin.BaseLoader
import io.obsalin.ConfigResult
import io.obsalin.ObsaLinFetcher
import app.vendor.mobile.sdk.core.io.assets.bridge.Bridge
import app.vendor.mobile.sdk.core.io.assets.bridge.InitScriptBridge
import precondition.PersistedInitScriptPrecondition
import app.asset.loader.AssetLoader
import app.vendor.mobile.sdk.core.io.assets.loader.InitScriptAssetLoader
import app.telvono.serializer.ComponentSerializer
import app.telvono.serializer.Serializer
import app.vendor.mobile.sdk.core.io.configuration.model.ConfigConstants
import app.vendor.mobile.sdk.core.io.configuration.model.config.endpoint.EndpointUrlResolver
import app.vendor.mobile.sdk.core.io.configuration.model.config.findFeatureByName
import app.vendor.mobile.sdk.core.io.configuration.model.config.findMatching
import app.strings.StringLookup

class InitScriptLoader private constructor(
    parentComponent: ParentComponent,
) : ObsaLinFetcher<String>(parentComponent) {
    override val assetName: AssetName = AssetName.InitScript.DEFAULT

    /**
     * Must come before assetLoader and bridge, which are both built with this serializer.
     */
    override val serializer: Serializer<String> = ComponentSerializer(this)

    override val assetLoader: AssetLoader<String> = InitScriptAssetLoader(this, serializer, assetName)

    override val bridge: Bridge<String> = InitScriptBridge(this, serializer, assetName)

    /**
     * Created in property order, so it exists before the init block calls load().
     */
    override val precondition: BaseLoader<ConfigResult> = PersistedInitScriptPrecondition.create(this)

    override val state: EventName = EventName.LOADED_PERSISTED_INIT_SCRIPT_SUCCESS

    override val failureKey: String = "failedToLoadPersistedInitScript"

    override val fetchFailureKey: String = "failedToFetchInitScript"

    override val fetchSuccessState: EventName = EventName.FETCH_INIT_SCRIPT_SUCCESS

    override val successState: EventName = EventName.SUCCESS

    // URL from the loaded configuration that matches the component's endpoint, environment and region.
    override val configUrl: String
        get() {
            // A custom getter with no backing field, so each read calls configManager.load() again
            // and repeats the whole lookup. A null at any step, such as no config manager, no
            // InitScript feature or no URL matching the endpoint, environment and region, falls
            // through to the string looked up by the fixed key.
            return configManager
                ?.load()
                ?.configuration
                ?.assets
                ?.findFeatureByName(ConfigConstants.Asset.Name.InitScript)
                ?.urls
                ?.findMatching(
                    resourceEndpoint = klarnaComponent?.resourceEndpoint?.alternative,
                    environment = klarnaComponent?.environment?.value,
                    region = klarnaComponent?.region?.value,
                )
                ?.endpoint
                ?.let { url -> EndpointUrlResolver.resolve(endpoint = url) }
                ?: StringLookup.lookup("14303")
        }

    /**
     * Comes after all property initializers, so precondition, bridge and assetLoader are already
     * set when load() runs.
     */
    init {
        load()
    }

    companion object Factory {
        private var instance: InitScriptLoader? = null

        // Returns the remembered loader, creating and remembering it on the first call.
        fun create(parentComponent: ParentComponent): InitScriptLoader {
            synchronized(this) {
                // Constructing under the lock means load() runs while it is held; later calls
                // ignore their parentComponent and return the first instance.
                val localInstance = instance ?: InitScriptLoader(parentComponent = parentComponent)
                if (instance == null) {
                    instance = localInstance
                }
                return localInstance
            }
        }
    }
}
