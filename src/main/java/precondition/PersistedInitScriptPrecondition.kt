/*
 * Loads the persisted init script as a ConfigResult through the BaseLoader machinery. The class
 * supplies the InitScript asset name, a ConfigLoadCallback serializer, and a loader and a bridge
 * built from that serializer and name. Loading starts in the constructor, so creating an instance
 * is what triggers it.
 */
package precondition

import com.quanenix.mobile.sdk.core.analytics.EventName
import app.sdk.core.di.ParentComponent
import io.obsalin.AssetName
import io.obsalin.BaseLoader
import io.obsalin.ConfigResult
import com.quanenix.mobile.sdk.core.io.assets.bridge.Bridge
import com.quanenix.mobile.sdk.core.io.assets.bridge.BridgeImpl
import app.asset.loader.AssetLoader
import com.quanenix.mobile.sdk.core.io.assets.loader.PreconditionAssetLoader
import app.telvono.serializer.ConfigLoadCallback
import app.telvono.serializer.Serializer

internal class PersistedInitScriptPrecondition(parentComponent: ParentComponent) :
    BaseLoader<ConfigResult>(parentComponent) {

    override var environment: AssetName = AssetName.InitScript
    override var assetStore: Serializer<ConfigResult> = ConfigLoadCallback(this)
    override var loader: AssetLoader<ConfigResult> = PreconditionAssetLoader(this, assetStore, environment)
    override var loaderHelper: Bridge<ConfigResult> = BridgeImpl(this, assetStore, environment)
    override val state: EventName = EventName.LOADED_PERSISTED_INIT_SCRIPT_PRECONDITION_SUCCESS
    override val loadFailureKey: String = "failedToLoadPersistedInitScriptPrecondition"

    companion object {
        private var instance: PersistedInitScriptPrecondition? = null

        // Always returns a new instance; only the first one created is kept as the shared instance.
        fun getOrCreate(parentComponent: ParentComponent): PersistedInitScriptPrecondition {
            synchronized(this) {
                // Construction here runs init, so every getOrCreate call starts a load, not only
                // the first one.
                val newInstance = PersistedInitScriptPrecondition(parentComponent)
                if (instance == null) {
                    instance = newInstance
                }
                return newInstance
            }
        }
    }

    /**
     * Runs after the overrides above are initialized, so load() uses this class's asset name,
     * serializer, loader and bridge.
     */
    init {
        load()
    }
}
