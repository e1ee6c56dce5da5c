/*
 * Loads the config payload asset and applies its logging settings to the SDK. The class plugs
 * config-specific pieces into the ObsaLinFetcher base: an asset name, a ConfigPayloadCallback
 * serializer, a loader and a bridge built from that serializer and name, and a persisted-config
 * precondition. Construction calls load(). When an asset arrives, onAssetLoaded passes the payload
 * to the three apply methods in turn, and each reads an optional branch of the configuration and
 * pushes its values into Logger or the analytics Config. getOrCreate keeps a single shared
 * instance.
 */
package com.quanenix.mobile.sdk.core.io.assets.fetchers.config

import app.strings.StringLookup
import checkout.ResourceEndpoint
import com.quanenix.mobile.sdk.core.analytics.Config
import com.quanenix.mobile.sdk.core.analytics.EventName
import app.sdk.core.di.ParentComponent
import io.obsalin.AssetName
import io.obsalin.BaseLoader
import io.obsalin.ConfigResult
import io.obsalin.ConfigResult2
import io.obsalin.ObsaLinFetcher
import com.quanenix.mobile.sdk.core.io.assets.bridge.Bridge
import com.quanenix.mobile.sdk.core.io.assets.bridge.ConfigBridge
import f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.io.w2ccf2d82.i40838e70.j10b4dc13.config.PersistedConfigLoader
import app.asset.loader.AssetLoader
import com.quanenix.mobile.sdk.core.io.assets.loader.ConfigAssetLoader
import com.quanenix.mobile.sdk.core.io.assets.serializer.ConfigPayloadCallback
import app.telvono.serializer.Serializer
import com.quanenix.mobile.sdk.core.io.configs.models.ConfigPayload
import com.quanenix.mobile.sdk.core.io.configs.models.config.parseAccessLevel
import com.quanenix.mobile.sdk.core.io.configs.models.config.parseLoggingLevel
import sdk.logging.LogModifier
import sdk.logging.Logger
import com.quanenix.mobile.sdk.core.logging.debug
import kotlin.jvm.JvmStatic

internal class ConfigLoader(parentComponent: ParentComponent) :
    ObsaLinFetcher<ConfigPayload>(parentComponent) {
    override var environment: AssetName = AssetName.ConfigFile
    override var assetStore: Serializer<ConfigPayload> = ConfigPayloadCallback(this)
    /**
     * The loader and the bridge reuse the serializer and asset name set on the lines above.
     * Property initializers run in declaration order, so these lines must stay below them.
     */
    override var loader: AssetLoader<ConfigPayload> = ConfigAssetLoader(this, assetStore, environment)
    override var loaderHelper: Bridge<ConfigPayload> = ConfigBridge(this, assetStore, environment)
    override var precondition: BaseLoader<ConfigResult> = PersistedConfigLoader.getOrCreate(this)
    override val state: EventName = EventName.LOADED_PERSISTED_CONFIG_SUCCESS
    /**
     * This is computed on every read, so it follows the component's current resource endpoint.
     * When the component or its endpoint is null, the default endpoint's config URL is used.
     */
    override val configUrl: String get() = (klarnaComponent?.resourceEndpoint ?: ResourceEndpoint.defaultEndpoint()).configUrl
    override val loadFailureKey: String = StringLookup.lookupStringFlagged("14271")
    override val failureKey: String = "failedToFetchConfig"
    override val failureState: EventName = EventName.FETCH_CONFIG_FAILED
    override val successState: EventName = EventName.UPDATE_CONFIG_SUCCESS

    /**
     * The base handling runs first, and the settings are applied only when both the result and its
     * value are non-null. The order is analytics, then console, then overrides, so the override
     * values reach Logger after the config-file ones.
     */
    override fun onAssetLoaded(assetData: ConfigResult2<ConfigPayload>?) {
        super.onAssetLoaded(assetData)
        assetData?.value?.let { config ->
            applyAnalyticsSettings(config)
            applyConsoleSettings(config)
            applyOverrides(config)
        }
    }

    /**
     * Level and privacy sit in separate try blocks, so when one value fails to parse it is logged
     * at debug and the other is still applied. A null payload or any missing branch in the chain
     * leaves Logger unchanged.
     */
    fun applyConsoleSettings(configFile: ConfigPayload?) {
        try {
            configFile?.configuration?.debugToggles?.console?.level?.let {
                Logger.setLevel(
                    it.parseLoggingLevel(),
                    LogModifier.CONFIG
                )
            }
        } catch (t: Throwable) {
            debug("Failed to update console logging level, exception: ${t.message}")
        }
        try {
            configFile?.configuration?.debugToggles?.console?.privacy?.let {
                Logger.setAccessLevel(
                    it.parseAccessLevel()
                )
            }
        } catch (t: Throwable) {
            debug("Failed to update console access level, exception: ${t.message}")
        }
    }

    /**
     * Sets the analytics Config log level from the feature toggles when one is present. Any
     * exception is caught and logged at debug, so it never reaches onAssetLoaded.
     */
    fun applyAnalyticsSettings(configFile: ConfigPayload?) {
        try {
            configFile?.configuration?.featureToggles?.analytics?.logLevel?.let {
                Config.setLogLevel(it)
            }
        } catch (t: Throwable) {
            debug("Failed to update analytics logging level, exception: ${t.message}")
        }
    }

    /**
     * Picks the overrides that apply to the current integration, which is passed as null when
     * optionsController is null. It then applies their console level with the OVERRIDE modifier
     * and their access level, skipping each one that is null.
     */
    fun applyOverrides(configFile: ConfigPayload?) {
        try {
            val overrides = configFile?.configuration?.overrides
            val applicableOverrides = overrides?.getApplicableOverrides(
                integration = optionsController?.getIntegration()
            )
            applicableOverrides?.let {
                val consoleLevelOverride = it.consoleLevelOverride
                consoleLevelOverride?.let { it1 -> Logger.setLevel(it1, LogModifier.OVERRIDE) }
                val consoleAccessOverride = it.consoleAccessOverride
                consoleAccessOverride?.let { it1 -> Logger.setAccessLevel(it1) }
            }
        } catch (t: Throwable) {
            debug(StringLookup.lookupStringFlagged("14272") + t.message)
        }
    }

    companion object {
        private var instance: ConfigLoader? = null

        // Returns the shared instance, creating and keeping it on the first call.
        @JvmStatic
        fun getOrCreate(parentComponent: ParentComponent): ConfigLoader {
            synchronized(this) {
                val newInstance = instance ?: ConfigLoader(parentComponent)
                if (instance == null) {
                    instance = newInstance
                }
                return newInstance
            }
        }
    }

    /**
     * This block sits after all the property initializers, so load() starts with the fields above
     * already set.
     */
    init {
        load()
    }
}
