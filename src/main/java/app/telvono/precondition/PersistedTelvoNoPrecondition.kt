/*
 * Sets up a persisted config loader on top of BaseLoader, using the default asset scope. It wires
 * one ConfigLoadCallback serializer into both a LoaderImpl and a BridgeImpl. It names the
 * analytics event and the failure key, then calls initialize() once construction is done.
 * Instances come only from create.
 */
package app.telvono.precondition

import com.example.mobile.sdk.core.analytics.Analytics
import app.sdk.core.di.ParentComponent
import io.obsalin.AssetName
import io.obsalin.BaseLoader
import io.obsalin.ConfigResult
import com.example.mobile.sdk.core.io.assets.bridge.Bridge
import com.example.mobile.sdk.core.io.assets.bridge.BridgeImpl
import app.asset.loader.AssetLoader
import app.asset.loader.LoaderImpl
import app.telvono.serializer.ConfigLoadCallback
import app.telvono.serializer.Serializer

internal class PersistedTelvoNoPrecondition private constructor(
    parentComponent: ParentComponent
) : BaseLoader<ConfigResult>(parentComponent) {

    companion object {
        /**
         * Holds the first precondition built, written only inside create while holding the
         * companion lock.
         */
        private var instance: PersistedTelvoNoPrecondition? = null

        // Every call builds a new precondition; the first one built is kept as the shared instance.
        fun create(parentComponent: ParentComponent): PersistedTelvoNoPrecondition = synchronized(this) {
            PersistedTelvoNoPrecondition(parentComponent).apply {
                if (instance == null) {
                    instance = this
                }
            }
        }
    }

    override val scope: AssetName = AssetName.DEFAULT
    override val serializer: Serializer<ConfigResult> = ConfigLoadCallback(this)
    /**
     * Both loader and bridge take the serializer from the line above, so serializer has to stay
     * declared before them or they would receive it unset.
     */
    override val loader: AssetLoader<ConfigResult> = LoaderImpl(this, serializer, scope)
    override val bridge: Bridge<ConfigResult> = BridgeImpl(this, serializer, scope)
    override val loadState: Analytics.EventName = Analytics.EventName.LOADED_PERSISTED_MESSAGE_BRIDGE_PRECONDITION_SUCCESS
    override val failureKey: String = "failedToLoadPersistedTelvoNoPrecondition"

    /**
     * Runs after every property initializer above, so initialize() sees all overrides already
     * assigned.
     */
    init {
        initialize()
    }
}
