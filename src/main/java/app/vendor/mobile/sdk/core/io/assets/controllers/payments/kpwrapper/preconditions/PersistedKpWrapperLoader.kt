/*
 * Builds a persisted-precondition loader for the KpWrapper asset and starts its load as soon as it
 * is constructed. The serializer is shared with both the asset loader and the bridge. The
 * companion factory keeps one instance per process, so every caller after the first gets the
 * loader that is already loading or has loaded.
 */
package app.vendor.mobile.sdk.core.io.assets.controllers.payments.kpwrapper.preconditions

import app.vendor.mobile.sdk.core.analytics.EventName
import app.sdk.core.di.ParentComponent
import io.obsalin.AssetName
import io.obsalin.BaseLoader
import io.obsalin.ConfigResult
import app.vendor.mobile.sdk.core.io.assets.bridge.Bridge
import app.vendor.mobile.sdk.core.io.assets.bridge.KpWrapperBridge
import app.asset.loader.AssetLoader
import app.vendor.mobile.sdk.core.io.assets.loader.KpWrapperAssetLoader
import app.telvono.serializer.ConfigLoadCallback
import app.telvono.serializer.Serializer

class PersistedKpWrapperLoader private constructor(
    parentComponent: ParentComponent,
) : BaseLoader<ConfigResult>(parentComponent) {

    override val assetName: AssetName = AssetName.KpWrapper.PRECONDITION
    /**
     * Declared before assetLoader and bridge because both receive this serializer, and Kotlin runs
     * property initializers top to bottom.
     */
    override val serializer: Serializer<ConfigResult> = ConfigLoadCallback(this)
    override val assetLoader: AssetLoader<ConfigResult> = KpWrapperAssetLoader(this, serializer, assetName)
    override val bridge: Bridge<ConfigResult> = KpWrapperBridge(this, serializer, assetName)
    override val state: EventName = EventName.INITIAL
    override val failureKey: String = "failedToLoadPersistedKpWrapperPrecondition"

    /**
     * Placed after every property so that load() runs with all the overrides already assigned
     * rather than still null.
     */
    init {
        load()
    }

    companion object Factory {
        private var instance: PersistedKpWrapperLoader? = null

        // Returns the remembered loader, creating and remembering it on the first call.
        fun create(parentComponent: ParentComponent): PersistedKpWrapperLoader {
            synchronized(this) {
                // The lock is held while the constructor runs, so load() also runs under it; on
                // any later call the parentComponent argument is ignored and the first instance is
                // returned.
                val localInstance = instance ?: PersistedKpWrapperLoader(parentComponent = parentComponent)
                if (instance == null) {
                    instance = localInstance
                }
                return localInstance
            }
        }
    }
}
