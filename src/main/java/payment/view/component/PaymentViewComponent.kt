/*
 * Sets up one payment web view and routes messages between it and a set of handlers. Construction
 * creates the managers and the web view, then registers every handler with a bridge. It gives the
 * bridge weak references to the host view and the web view, installs the web clients and loads a
 * local wrapper page. Each incoming page message is first dispatched as a pending action and then
 * passed to the bridge. Merchant listeners are added and removed through the callback registry,
 * with an analytics event each time, while the loading and availability flags are plain fields
 * read back by the public getters.
 */
package payment.view.component

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import app.strings.StringLookup
import com.quanenix.mobile.sdk.api.ApplicationHolder
import checkout.ResourceEndpoint
import component.ComponentOptions
import payment.PaymentListener
import com.quanenix.mobile.sdk.api.payments.PaymentView
import com.quanenix.mobile.sdk.core.Bridge
import com.quanenix.mobile.sdk.core.Integration
import com.quanenix.mobile.sdk.core.actions.ActionType
import com.quanenix.mobile.sdk.core.analytics.AnalyticsEvent.EventName
import com.quanenix.mobile.sdk.core.analytics.AnalyticsManager
import com.quanenix.mobile.sdk.core.analytics.Config
import payload.MerchantCallbackInstancePayload
import com.quanenix.mobile.sdk.core.controllers.SessionConfig
import com.quanenix.mobile.sdk.core.controllers.experiments.ExperimentsManager
import features.ApiFeaturesManager
import com.quanenix.mobile.sdk.core.controllers.handlers.CallbackRegistry
import com.quanenix.mobile.sdk.core.controllers.handlers.ComponentLifecycle
import app.payments.handshake.ComponentStatusHandler
import com.quanenix.mobile.sdk.core.controllers.handlers.ErrorHandler
import com.quanenix.mobile.sdk.core.controllers.handlers.FlowState
import app.payments.handshake.FullscreenDialogHandler
import app.payments.handshake.HandshakeHandler
import app.payments.handshake.LogSettings
import app.payments.handshake.OpenExternalBrowserHandler
import com.quanenix.mobile.sdk.core.controllers.handlers.PendingActions
import com.quanenix.mobile.sdk.core.controllers.handlers.Preferences
import com.quanenix.mobile.sdk.core.controllers.handlers.ResultHolder
import com.quanenix.mobile.sdk.core.controllers.handlers.SessionData
import com.quanenix.mobile.sdk.core.controllers.handlers.SessionTracker
import app.payments.handshake.ShareDelegate
import com.quanenix.mobile.sdk.core.controllers.handlers.StateStore
import f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.i526cf0a4.network.NetworkManager
import options.OptionsController
import f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.i526cf0a4.permissions.PermissionsController
import app.webprint.SandboxBrowserController
import app.util.WeakReferenceDelegate
import app.sdk.core.di.Component
import app.sdk.core.di.createEvent
import app.sdk.core.di.createEventBuilder
import app.sdk.core.di.logEvent
import com.quanenix.mobile.sdk.core.io.assets.controller.AssetsControllerImpl
import com.quanenix.mobile.sdk.core.io.assets.fetchers.config.ConfigLoader
import com.elvevo.mobile.sdk.core.io.assets.manager.asset.kpwrapper.KpWrapperAssetLoader
import com.quanenix.mobile.sdk.core.logging.error
import app.webview.message.WebViewMessage
import com.quanenix.mobile.sdk.core.messages.params.getActionType
import com.quanenix.mobile.sdk.core.webview.PaymentWebView
import payment.view.component.WebChromeClientImpl
import com.quanenix.mobile.sdk.core.webview.clients.payments.WebViewClientImpl
import app.webview.download.WebViewDownloadHandler
import ui.widget.ImeAwareFrameLayout
import debug.DebugManager
import java.lang.ref.WeakReference

/**
 * Properties are initialized in declaration order before the init block runs, so every manager
 * below receives `this` while later fields are still unset.
 */
internal class PaymentViewComponent(val paymentView: ImeAwareFrameLayout) : Component {

    // Properties

    override val klarnaComponent by WeakReferenceDelegate<ComponentOptions>(paymentView)

    override val networkManager = NetworkManager(this)

    override val analyticsManager = AnalyticsManager(
        this,
        analyticsManagerConfig = Config.create(this)
    )

    override val configManager = ConfigLoader.create(this)

    override val assetsController = AssetsControllerImpl(parentComponent = this)

    override val debugManager = DebugManager(parentComponent = this)

    /**
     * The integration flag is true exactly when the host layout is not a PaymentView instance, and
     * the web view below reads it, so this line must stay above webView.
     */
    override val optionsController = OptionsController(Integration.Payments(paymentView !is PaymentView))

    override val permissionsController = PermissionsController(parentComponent = this)

    override val experimentsManager = ExperimentsManager(this)

    override val apiFeaturesManager = ApiFeaturesManager(parentComponent = this)

    override val sandboxBrowserController = SandboxBrowserController(parentComponent = this)

    /**
     * The dispatcher receives every action from handleMessage and dispatchAction together with its
     * ActionState.
     */
    private var actionDispatcher = ActionDispatcher(paymentsController = this)

    // Fields

    private val bridge = Bridge(paymentsController = this)

    /**
     * Built from optionsController.integration, so it depends on optionsController being
     * initialized first.
     */
    val webView: WebView = PaymentWebView(paymentView.context, integration = optionsController.integration)

    /**
     * Holds the merchant listeners; like every handler field below, it is registered with the
     * bridge in registerMessageHandlers.
     */
    val callbackRegistry = CallbackRegistry(eventsController = this)

    val sessionData = SessionData()

    val storage = ShareDelegate()

    val cache = HandshakeHandler()

    val preferences = Preferences()

    val stateStore = StateStore()

    val timers = OpenExternalBrowserHandler()

    val flowState = FlowState()

    val tracker = LogSettings()

    val connectivity = FullscreenDialogHandler(autoScroll = true)

    val errorHandler = ErrorHandler()

    val lifecycle = ComponentLifecycle()

    val sessionTracker = SessionTracker()

    val queue = ComponentStatusHandler()

    val resultHolder = ResultHolder()

    val pendingActions = PendingActions()

    /**
     * Changed only through setLoadingFlag and read through isLoading; nothing in this class sets
     * it by itself.
     */
    private var loadingFlag: Boolean = false

    /**
     * Starts true; setAvailable logs an event each time the value actually changes.
     */
    private var available = true

    // Listeners

    private val webViewClient: WebViewClientImpl

    /**
     * Both web clients are declared without initializers and assigned exactly once in init, after
     * the handlers are registered.
     */
    private val webChromeClient: WebChromeClientImpl

    init {
        // A missing application context is turned into an exception so it takes the same logging
        // path as a failed asset initialization; construction continues either way.
        runCatching {
            ApplicationHolder.context?.applicationContext?.run {
                assetsController.initialize()
            } ?: throw NullPointerException("Failed to retrieve application context")
        }.onFailure { error(this, StringLookup.lookup("15008") + it.message) }

        logEvent(this,
            createEvent(paymentsController = this, EventName.PAYMENTS_CONTROLLER_INIT)
                .withPaymentView(paymentView)
                .withWebView(webView))

        bridge.addPrimaryOwnedWebView(webView, paymentView.category)
        // The bridge is reset after the primary web view is added and before the session config is
        // set.
        bridge.resetState()

        // WeakReference does not keep the views reachable, so the bridge session config does not
        // hold them in memory by itself.
        val paymentViewReference = WeakReference(paymentView)
        val webViewReference = WeakReference<WebView?>(webView)
        val callbacks = paymentView.contentView?.getCallbacks()
        val bridgeSessionConfig = SessionConfig(paymentViewReference, webViewReference, callbacks)
        bridge.setComponents(bridgeSessionConfig)

        // Handlers are registered before the clients exist and before the page loads, so messages
        // from the page reach a fully registered bridge.
        registerMessageHandlers()

        webViewClient = WebViewClientImpl(bridge, paymentView)
        webViewClient.parentComponent = this
        webChromeClient = WebChromeClientImpl(paymentsController = this)

        loadPage()
    }

    // Methods

    /**
     * Attaches the web view to the payment view and loads the local wrapper page.
     */
    private fun loadPage() {
        // addView throws if the view already has a parent, so this guard turns a repeated call
        // into a no-op.
        if (webView.parent == null) {
            webView.webViewClient = webViewClient
            webView.webChromeClient = webChromeClient
            webView.setDownloadListener(WebViewDownloadHandler(paymentsController = this, webView, false))
            // Attached invisible; nothing in this class makes it visible again.
            webView.visibility = View.INVISIBLE

            // Both -1 values are MATCH_PARENT, so the web view fills the host layout.
            paymentView.addView(webView, FrameLayout.LayoutParams(-1, -1))

            // Without a wrapper file path, an error is logged and no page loads, but the web view
            // stays attached.
            KpWrapperAssetLoader.getFilePath()?.let { filePath ->
                val uriBuilder = Uri.parse("file://$filePath").buildUpon()
                uriBuilder.appendQueryParameter("mockkp", "true")
                uriBuilder.appendQueryParameter("storeall", "true")
                uriBuilder.appendQueryParameter(StringLookup.lookup("15009"), "0")

                // With no component options available, ResourceEndpoint.Default is used and its
                // alternative's wrapperName becomes the endpoint parameter.
                val endpoint = klarnaComponent?.resourceEndpoint ?: ResourceEndpoint.Default
                uriBuilder.appendQueryParameter("endpoint", endpoint.alternative.wrapperName)

                // appendQueryParameter adds rather than replaces, so a debug key equal to an
                // earlier one appears twice in the URL.
                debugManager.getQueryParams(paymentView.context)?.forEach { (key, value) ->
                    uriBuilder.appendQueryParameter(key, value)
                }

                runCatching {
                    webView.settings.allowFileAccess = true
                    webView.loadUrl(uriBuilder.build().toString())
                }.onFailure {
                    error(this, "Failed to load url, exception: ${it.message}")
                }
            } ?: run {
                error(this, StringLookup.lookup("15010"))
            }
        }
    }

    // Registers every message handler with the bridge
    private fun registerMessageHandlers() {
        // Each handler is registered in a fixed order, and all sixteen handler fields are
        // included.
        bridge.registerHandler(callbackRegistry)
        bridge.registerHandler(cache)
        bridge.registerHandler(preferences)
        bridge.registerHandler(stateStore)
        bridge.registerHandler(sessionData)
        bridge.registerHandler(storage)
        bridge.registerHandler(flowState)
        bridge.registerHandler(timers)
        bridge.registerHandler(tracker)
        bridge.registerHandler(connectivity)
        bridge.registerHandler(errorHandler)
        bridge.registerHandler(lifecycle)
        bridge.registerHandler(sessionTracker)
        bridge.registerHandler(queue)
        bridge.registerHandler(resultHolder)
        bridge.registerHandler(pendingActions)
    }

    /**
     * The logged payload describes the PaymentListener class, not the instance that was added.
     */
    fun addCallback(c: PaymentListener) {
        callbackRegistry.add(c)
        logEvent(paymentsController = this,
            createEvent(paymentsController = this, EventName.MERCHANT_CALLBACK_SET)
                .withPayload(MerchantCallbackInstancePayload.create(PaymentListener::class.java)))
    }

    fun handleMessage(message: WebViewMessage) {
        // A message that carries an action type is dispatched as PENDING before the bridge handles
        // it; a message without one goes straight to the bridge.
        message.params.getActionType()?.let { dispatchAction(action = it, state = ActionState.PENDING) }
        bridge.handleMessage(message)
    }

    fun dispatchAction(action: ActionType?, state: ActionState) {
        // A null action is ignored without reaching the dispatcher.
        action?.let { actionDispatcher.dispatch(action = it, state = state) }
    }

    fun setLoadingFlag(value: Boolean) {
        loadingFlag = value
    }

    fun isLoading(): Boolean = loadingFlag

    fun removeCallback(c: PaymentListener) {
        callbackRegistry.remove(c)
        logEvent(paymentsController = this,
            createEvent(paymentsController = this, EventName.MERCHANT_CALLBACK_REMOVED)
                .withPayload(MerchantCallbackInstancePayload.create(PaymentListener::class.java)))
    }

    fun setAvailable(value: Boolean) {
        // Moving from false back to true logs a warning event, yet the new value is still stored;
        // for example, true→false logs one change event, and a later false→true logs the warning
        // plus another change event.
        if (!available && value) {
            logEvent(this,
                createEventBuilder(this,
                    StringLookup.lookup("15011"),
                    "Once `isAvailable` becomes false, it will not become true again."))
        }

        // Setting the same value again logs nothing and leaves the field unchanged.
        if (available != value) {
            logEvent(paymentsController = this,
                createEvent(paymentsController = this, EventName.PAYMENT_VIEW_AVAILABILITY_CHANGED)
                    .withPaymentView(paymentView))
        }

        available = value
    }

    /**
     * Validation is delegated entirely to the bridge.
     */
    fun validateReturnUrl(returnURL: String) = bridge.validateReturnUrl(returnURL)

    fun isAvailable(): Boolean = available

}
