package com.elvevo.mobile.sdk.core.io.assets.manager.asset.kpwrapper

import com.elvevo.mobile.sdk.api.ApplicationHolder
import com.elvevo.mobile.sdk.core.analytics.AnalyticsEvent.EventName
import app.sdk.core.di.ParentComponent
import io.obsalin.AssetName
import io.obsalin.BaseLoader
import io.obsalin.ConfigResult
import io.obsalin.ObsaLinFetcher
import app.asset.loader.AssetLoader
import app.asset.loader.CacheAssetLoader
import app.vendor.mobile.sdk.core.io.assets.controllers.payments.kpwrapper.preconditions.PersistedKpWrapperLoader
import com.elvevo.mobile.sdk.core.io.assets.persistence.Bridge
import com.elvevo.mobile.sdk.core.io.assets.persistence.PersistedAssetLoader
import app.telvono.serializer.ComponentSerializer
import app.telvono.serializer.Serializer
import com.elvevo.mobile.sdk.core.io.network.remote.ConfigConstants
import com.elvevo.mobile.sdk.core.io.network.remote.config.endpoint.EndpointUrlResolver
import com.elvevo.mobile.sdk.core.io.network.remote.config.findFeatureByName
import com.elvevo.mobile.sdk.core.io.network.remote.config.findMatching
import com.elvevo.mobile.sdk.core.logging.error
import util.text.StringDecoder
import java.io.File

/**
 * Asset loader for the KP wrapper.
 *
 * It is responsible for loading and caching the KP wrapper HTML.
 * The cached copy is kept in the files dir of the app.
 * When the remote configuration has no matching endpoint, a default URL is used.
 */
internal class KpWrapperAssetLoader private constructor(parentComponent: ParentComponent?) :
    ObsaLinFetcher<String>(parentComponent) {

    override var assetName: AssetName = AssetName.KpWrapper.instance
        private set

    /**
     * Declared before the loaders below: property initializers run in order, and those loaders
     * take parser and assetName.
     */
    override var parser: Serializer<String> = ComponentSerializer(this)
        private set

    override var wrapperLoader: AssetLoader<String> = CacheAssetLoader(this, parser, assetName)
        private set

    override var persistedLoader: Bridge<String> = PersistedAssetLoader(this, parser, assetName)
        private set

    override var wrapperState: BaseLoader<ConfigResult> =
        PersistedKpWrapperLoader.factory.create(this)
        private set

    override val loadedStatus: EventName = EventName.LOADED_PERSISTED_KP_WRAPPER_SUCCESS

    override val loadFailureKey: String = "failedToLoadPersistedKpWrapper"

    override val resourceKey: String = StringDecoder.decode("14398")

    override val fetchStatus: EventName = EventName.FETCH_KP_WRAPPER_SUCCESS

    override val updateStatus: EventName = EventName.UPDATE_KP_WRAPPER_SUCCESS

    /**
     * Runs after all property initializers, so loadAsset sees the loaders and keys already set.
     */
    init {
        // Start loading the asset as soon as the loader is created
        loadAsset()
    }

    override fun getWrapperUrl(): String {
        // A missing config, asset or endpoint, or no URL matching the alternative endpoint,
        // environment and region, falls back to the default URL below.
        val payload = configManager?.loadAsset()
        val dynamicKpWrapperUrl = payload?.configuration
            ?.assets
            ?.findFeatureByName(ConfigConstants.NamedConfig.Asset.KpWrapper)
            ?.urls
            ?.findMatching(
                klarnaComponent?.resourceEndpoint?.alternative,
                klarnaComponent?.environment?.value,
                klarnaComponent?.region?.value
            )
            ?.endpoint
            ?.let {
                EndpointUrlResolver.resolve(it)
            }

        return dynamicKpWrapperUrl ?: "https://cdn.example/mobile-sdk/mobile-sdk-payments-wrapper-v2/v1/index.html"
    }


    companion object {
        private var instance: KpWrapperAssetLoader? = null

        /**
         * Returns the shared loader, creating and keeping it if none is kept yet
         * @param parentComponent The [ParentComponent] holding dependencies
         * @return The shared [KpWrapperAssetLoader]
         */
        internal fun obtain(parentComponent: ParentComponent?): KpWrapperAssetLoader =
            synchronized(this) {
                // Only the first call builds a loader and so starts a load; later calls get it back.
                val loader = instance ?: KpWrapperAssetLoader(parentComponent)
                instance = instance ?: loader
                loader
            }

        /**
         * Returns the absolute path of the cached KP wrapper file, or null if it can't be resolved
         */
        fun resolveCachedFilePath(): String? {
            var cachedFilePath: String? = null
            try {
                // With no context held, the chain yields null and so does the path. Any Throwable
                // is logged and also yields null.
                val cachedFile = ApplicationHolder.applicationHolder.context
                    ?.applicationContext
                    ?.let { appContext ->
                        val filesDir = appContext.filesDir
                        // Uses the same AssetName as this loader's assetName.
                        File(filesDir, AssetName.KpWrapper.instance.fileName())
                    }
                cachedFilePath = cachedFile?.absolutePath
            } catch (err: Throwable) {
                error(this, "${StringDecoder.decode("14366")}${err.message}")
            }
            return cachedFilePath
        }
    }
}
