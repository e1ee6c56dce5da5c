/*
 * Loads an OSM placement config for a host Activity and opens its links in an in-app browser. The
 * controller builds its managers on construction. `load` then clears the last placement, checks
 * the remote feature toggle and validates the client parameters. Only if both pass does it fetch
 * the placement through `PlacementLoader` on the IO dispatcher. After the fetch, outcomes reach
 * the caller through the fail and success callbacks on the main dispatcher, while the two checks
 * call the fail callback directly on the caller's thread. Each outcome also logs an analytics
 * event.
 */
package app.osm

import android.app.Activity

import debug.DebugManager

import app.payment.core.SdkError
import osm.view.OsmError
import osm.view.StyleConfiguration
import app.payments.mobile.sdk.api.ApplicationHolder
import component.ComponentOptions
import app.payments.mobile.sdk.api.Environment

import app.sdk.core.di.Component
import app.sdk.core.di.DispatcherProvider
import app.sdk.core.di.createErrorEvent
import app.sdk.core.di.createEvent
import app.sdk.core.di.logEvent

import app.util.BrowserInfo
import app.util.WeakReferenceDelegate

import options.OptionsController
import features.ApiFeaturesManager
import app.webprint.SandboxBrowserController
import f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.i526cf0a4.permissions.PermissionsController
import f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.i526cf0a4.network.NetworkManager
import app.payments.mobile.sdk.core.controller.experiments.ExperimentsManager

import app.placement.PlacementConfig
import app.payments.mobile.sdk.core.io.model.common.ConfigPayload
import app.payments.mobile.sdk.core.io.loaders.remote.configuration.ConfigManager
import app.payments.mobile.sdk.core.io.loaders.base.currentData
import app.payments.mobile.sdk.core.io.loaders.assets.AssetsController
import app.payments.mobile.sdk.core.io.loaders.assets.DefaultAssetsController
import app.payments.mobile.sdk.core.io.osm.PlacementLoader

import app.payments.mobile.sdk.core.log.logError
import app.payments.mobile.sdk.core.log.logWarning

import app.payments.mobile.sdk.core.Integration
import app.payments.mobile.sdk.core.analytics.Analytics
import app.payments.mobile.sdk.core.analytics.AnalyticsManager
import app.payments.mobile.sdk.core.analytics.Config
import app.payments.mobile.sdk.core.analytics.common.payload.osm.OsmPayload
import app.payments.mobile.sdk.core.ui.web.browser.InAppBrowser

import app.strings.jbf6758ac

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as its own coroutine scope, so a `launch` without an explicit dispatcher runs on the IO
 * dispatcher under the one `Job` created here.
 */
internal class OsmController(klarnaComponent: ComponentOptions) : Component, CoroutineScope {

    override val klarnaComponent: ComponentOptions by WeakReferenceDelegate(klarnaComponent)

    override var analyticsManager: AnalyticsManager =
        AnalyticsManager(this, Config.create(this))
        private set

    override val configManager: ConfigManager = ConfigManager.getInstance(this)

    override var networkManager: NetworkManager = NetworkManager(this)
        private set

    override val assetsController: AssetsController = DefaultAssetsController(this)

    override val debugManager: DebugManager = DebugManager(this)

    override val optionsController: OptionsController =
        OptionsController(Integration.Osm)

    override val permissionsController: PermissionsController = PermissionsController(this)

    override val experimentsManager: ExperimentsManager = ExperimentsManager(this)

    override val apiFeaturesManager: ApiFeaturesManager = ApiFeaturesManager(this)

    override val sandboxBrowserController: SandboxBrowserController =
        SandboxBrowserController(this)

    /**
     * One shared `Job` parents every coroutine this controller launches, including the
     * main-dispatcher ones that replace only the dispatcher.
     */
    override val coroutineContext: CoroutineContext = DispatcherProvider.ioDispatcher + Job()

    val placementLoader = PlacementLoader(this)

    /**
     * The setter is private, so only this class can replace it; `validationError` reads its
     * `clientId`, `placementKey`, `region` and `environment` before every fetch.
     */
    var config: ClientConfig = ClientConfig(
        null,
        null,
        "en-US",
        null,
        ClientDefaults.assetsLocale(),
        ClientDefaults.assetsCode(),
        ClientDefaults.osmEnabled()
    )
        private set

    /**
     * Held through `WeakReferenceDelegate`; `validationError` and `openUrl` both handle it being
     * null.
     */
    internal var hostActivity: Activity? by WeakReferenceDelegate<Activity?>()

    /**
     * Cleared at the start of each `load` and assigned on the main dispatcher once the loader
     * answers, even when the answer is null or lacks content.
     */
    var placementConfig: PlacementConfig? = null

    // Styling is not supported, so there is never a style configuration.
    val styleConfiguration: StyleConfiguration?
        get() = null

    /**
     * A missing application context is turned into an exception so that it and any failure of
     * `initializeAssets` share one handler; either is only logged, and the initialized event is
     * sent regardless.
     */
    init {
        try {
            ApplicationHolder.currentContext()?.applicationContext?.let {
                assetsController.initializeAssets()
            } ?: throw NullPointerException("Failed to retrieve application context")
        } catch (t: Throwable) {
            logError("Failed to initialize assets, error: ${t.message}")
        }
        logEvent(createEvent(Analytics.EventName.OSM_CONTROLLER_INITIALIZED))
    }

    // Styling is not supported; the style is ignored.
    fun applyStyle(style: StyleConfiguration) = Unit

    /**
     * The steps run in a fixed order and each check reports its own error, so at most one check
     * error reaches `failCallback`. For example, with the toggle disabled and no host Activity
     * set, only the disabled error is delivered.
     */
    fun load(
        failCallback: (SdkError) -> Unit,
        successCallback: (PlacementConfig) -> Unit
    ) {
        // Cleared first so that a rejected or still-running load never leaves the previous
        // placement visible.
        placementConfig = null

        if (!checkOsmEnabled(failCallback)) return

        if (!validateClientParams(failCallback)) return

        fetchPlacementConfig(failCallback, successCallback)
    }

    private fun fetchPlacementConfig(
        failCallback: (SdkError) -> Unit,
        successCallback: (PlacementConfig) -> Unit
    ) {
        // Runs on the IO dispatcher inherited from `coroutineContext`; the loader's callbacks then
        // hop to the main dispatcher themselves.
        launch {
            placementLoader.load(
                config,
                success = { config ->
                    handlePlacementConfig(config, failCallback, successCallback)
                },
                failure = { error ->
                    reportFailure(error, failCallback)
                }
            )
        }
    }

    /**
     * Switches to the main dispatcher so `onError` runs there like the success path, then logs the
     * error event with the error's message.
     */
    private fun reportFailure(error: OsmError, onError: (SdkError) -> Unit) {
        launch(
            DispatcherProvider.mainDispatcher
        ) {
            onError(error)
            logEvent(createErrorEvent(jbf6758ac.k304859ae("14735"), error.message))
        }
    }

    private fun handlePlacementConfig(
        config: PlacementConfig?,
        failCallback: (SdkError) -> Unit,
        successCallback: (PlacementConfig) -> Unit
    ) {
        // Both branches run on the main dispatcher, so the caller's callbacks and the
        // `placementConfig` write share one thread.
        launch(DispatcherProvider.mainDispatcher) {
            // Assigned before the content check, so a config without content is still stored while
            // the failure is reported.
            placementConfig = config
            // Success requires both the config and its `content` to be non-null. `return@launch`
            // then skips the invalid-placement error below.
            config?.content?.let {
                successCallback(config)

                logEvent(
                    createEvent(Analytics.EventName.OSM_RENDER_SUCCESS)
                        .withPayload(OsmPayload.from(this@OsmController.config))
                )

                return@launch
            }

            val correlationId = analyticsManager.correlationId()
            val errorMessage = jbf6758ac.k304859ae("14758")
            // Marked non-retryable, unlike the disabled error, which allows a retry.
            val osmError = OsmError(
                errorCode = "KlarnaOSMErrorInvalidPlacementConfig",
                errorMessage = errorMessage,
                errorRetry = false,
                correlationId = correlationId
            )
            failCallback(osmError)
            logEvent(createErrorEvent("osmFetchedInvalidPlacement", errorMessage))
        }
    }

    private fun checkOsmEnabled(failCallback: (SdkError) -> Unit): Boolean {
        val remoteConfig = configManager.currentData<ConfigPayload>()
        // Only an explicit `false` disables rendering. A missing remote config or any missing
        // nested field falls back to `true`, for example when no remote config has been loaded
        // yet.
        val osmEnabled = remoteConfig?.configuration?.featureToggles?.osm?.enabled ?: true

        if (!osmEnabled) {
            val correlationId = analyticsManager.correlationId()
            // Marked retryable, unlike the errors for invalid placements and missing parameters.
            val osmError = OsmError(
                errorCode = "KlarnaOSMErrorDisabled",
                errorMessage = jbf6758ac.k304859ae("14796"),
                errorRetry = true,
                correlationId = correlationId
            )
            failCallback(osmError)
            logEvent(
                createEvent(Analytics.EventName.OSM_RENDER_DISABLED)
                    .withPayload(OsmPayload.from(this.config))
            )
            return false
        }
        return true
    }


    /**
     * Returns `true` only when no validation error exists; otherwise it delivers the error once to
     * the callback and logs it as an error event.
     */
    private fun validateClientParams(failCallback: (SdkError) -> Unit): Boolean {
        val error = validationError()
        error?.let {
            failCallback(error)
            logEvent(createErrorEvent("osmInvalidClientParams", error.message))
        }
        return error == null
    }

    /**
     * Checks run in a fixed order and return the first problem found: host Activity, then client
     * ID, placement key and region. With both `clientId` and `region` null, only the client ID
     * error is returned.
     */
    private fun validationError(): OsmError? {
        if (hostActivity == null) {
            return OsmError(
                errorCode = "KlarnaOSMErrorMissingHost",
                errorMessage = "Host Activity was not set or found",
                errorRetry = false,
                correlationId = analyticsManager.correlationId()
            )
        }

        if (config.clientId == null) {
            return OsmError(
                errorCode = "KlarnaOSMErrorMissingClientId",
                errorMessage = "Client ID was not set",
                errorRetry = false,
                correlationId = analyticsManager.correlationId()
            )
        }

        if (config.placementKey == null) {
            val correlationId = analyticsManager.correlationId()
            return OsmError(
                errorCode = jbf6758ac.k304859ae("14799"),
                errorMessage = "Placement Key was not set",
                errorRetry = false,
                correlationId = correlationId
            )
        }

        if (config.region == null) {
            return OsmError(
                errorCode = "KlarnaOSMErrorMissingRegion",
                errorMessage = "Region was not set",
                errorRetry = false,
                correlationId = analyticsManager.correlationId()
            )
        }

        // A missing environment only logs a warning naming the default; it does not block the
        // load.
        if (config.environment == null) {
            logWarning(
                "You have not set the environment parameter for KlarnaOSMView. Using default value... ${Environment.defaultEnvironment().name}"
            )
        }

        return null
    }

    /**
     * Opens the URL only when a host Activity is held and WebView is available. A missing WebView
     * logs an error and an event, then returns before opening anything.
     */
    internal fun openUrl(url: String) {
        hostActivity?.let { activity ->
            if (!BrowserInfo.isWebViewAvailable()) {
                logError("OSM tried to open a url but failed. Error: WebView not available on the device.")
                logEvent(
                    createErrorEvent(
                        "webViewNotAvailable",
                        "OSM tried to open a url but failed. Error: WebView not available on the device."
                    )
                )
                return
            }
            try {
                InAppBrowser.open(
                    activity = activity,
                    component = this,
                    returnUrl = url,
                    payload = null,
                    openWithDefaultBrowser = true
                )

                // The opened event is logged only after `InAppBrowser.open` returns without
                // throwing.
                logEvent(
                    createEvent(Analytics.EventName.OSM_URL_OPENED)
                        .withPayload(OsmPayload.from(config, url))
                )
            } catch (t: Throwable) {
                // Exceptions from opening are caught and turned into an error event carrying the
                // exception message, so `openUrl` does not propagate them.
                val errorMessage = "OSM tried to open a url but failed. Error: ${t.message}"
                logEvent(createErrorEvent(jbf6758ac.k304859ae("14797"), errorMessage))
            }
        } ?: run {
            // Reached when no host Activity is held; it logs an error event under the same event
            // name as an open failure.
            val errorMessage = jbf6758ac.k304859ae("14798")
            logEvent(createErrorEvent(jbf6758ac.k304859ae("14797"), errorMessage))
        }
    }
}
