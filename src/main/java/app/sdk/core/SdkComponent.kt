/*
 * Ties one SDK session together. Construction logs an initialization event and builds a message
 * queue controller. It then builds a web view registry and a state controller that share that
 * queue, and finally asks the update checker for the latest version. Web views are registered with
 * the registry, a global holder and the controller's state. Incoming messages, components and
 * delegates are forwarded to the state controller.
 */
package app.sdk.core

import android.webkit.WebView
import app.sdk.core.analytics.EventName
import app.bridge.payload.CommonSdkControllerPayload
import app.bridge.payload.ReturnUrlPayload
import app.sdk.core.controller.Components
import app.sdk.core.controller.ControllerDelegate
import app.sdk.core.controller.NativeFunctionsController
import updates.UpdateChecker
import app.sdk.core.di.ParentComponent
import app.sdk.core.di.createEvent
import app.sdk.core.di.createEventBuilder
import app.sdk.core.di.logEvent
import app.sdk.core.logging.debug
import app.sdk.core.logging.error
import app.webview.message.MessageQueueController
import app.webview.message.WebViewMessage
import app.sdk.core.util.RandomUtil
import app.util.WeakReferenceDelegate
import app.sdk.core.webview.UrlRouteResult
import app.sdk.core.webview.WebViewRegistry
import app.sdk.core.webview.WebViewRegistryHolder
import app.strings.StringLookup
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.security.InvalidParameterException

/**
 * A single SDK instance with its own session id, web view registry and state controller.
 */
class SdkComponent(parentComponent: ParentComponent) :
    ParentComponent {
    private val parentDelegate = WeakReferenceDelegate(parentComponent)
    /**
     * Reads and writes of the parent pass through parentDelegate, which is built from the
     * constructor's parent, rather than through a plain backing field.
     */
    override var parentComponent by parentDelegate
    private val webViewHandler = MessageQueueController(this)
    private val lifecycle: UpdateChecker = UpdateChecker(this)
    /**
     * Each instance generates its own random UUID, so every component carries a separate session
     * id.
     */
    val sessionId: String = RandomUtil.UUID().toString()

    /**
     * Kotlin runs initializers in declaration order, so this block runs before webViewRegistry and
     * stateController exist and must not touch them.
     */
    init {
        apiFeaturesManager?.refresh()
        logEvent(createEvent(EventName.INITIALIZED).withData(CommonSdkControllerPayload.of(this)))
    }

    //sub-components
    private val webViewRegistry = WebViewRegistry(this, WeakReference(webViewHandler))
    /**
     * The controller gets weak references to the queue and registry, while this component keeps
     * the strong references in its own fields. The parent is assigned only after construction.
     */
    private val stateController = NativeFunctionsController(WeakReference(webViewHandler), WeakReference(webViewRegistry)).also { it.parentComponent = this }

    /**
     * Declared after the sub-components, so the version check starts only once they are built.
     */
    init {
        lifecycle.checkLatestVersion()
    }

    fun resetState() {
        stateController.reset()
    }

    fun addPrimaryOwnedWebView(webView: WebView, category: String?) {
        // Any exception from registration is swallowed by runCatching. A null result from register
        // is logged as an error instead.
        runCatching {
            // The registered entry goes to the process-wide holder first, then to the controller's
            // state, before the attach event is logged.
            webViewRegistry.register(webView, UrlRouteResult.PRIMARYOWNED, category)?.let {
                WebViewRegistryHolder.getInstance().register(it)
                stateController.state().addWebView(it)
                logEvent(createEvent(EventName.ATTACH_WEB_VIEW).withWebView(webView))
                debug(this, StringLookup.lookupString("14569"))
            } ?: error(this, "Failed to add primary owned webView. Error: Failed adding the webView to state controller")
        }
    }

    fun handleMessage(message: WebViewMessage) {
        stateController.dispatchMessage(message)
    }

    fun setComponents(components: Components) {
        stateController.setComponents(components)
    }

    fun setDelegate(delegate: ControllerDelegate) {
        stateController.setDelegate(delegate)
    }

    fun getWebViewOwnership(webView: WebView?): UrlRouteResult? {
        // Returns null both for a null web view and for one the registry has no entry for.
        webView ?: return null
        return webViewRegistry.find(webView)?.routeResult()
    }

    fun validateReturnUrl(returnURL: String?): Throwable? {
        val name = StringLookup.lookupString("14570")

        when {
            returnURL == null -> {
                val message = "Invalid returnURL, it can not be null."
                logEvent(createEventBuilder(name, message).withData(ReturnUrlPayload.of(returnURL)))

                return InvalidParameterException(message)
            }

            returnURL.isBlank() -> {
                val message = "Invalid returnURL, it can not be blank."
                logEvent(createEventBuilder(name, message).withData(ReturnUrlPayload.of(returnURL)))

                return InvalidParameterException(message)
            }

            // Only the presence of "://" is checked; the rest of the URL is not parsed.
            !returnURL.contains("://") -> {
                val message = "Invalid returnURL, it must contain \"://\"."
                logEvent(createEventBuilder(name, message).withData(ReturnUrlPayload.of(returnURL)))

                return MalformedURLException(message)
            }

            else -> {
                // A valid URL logs its own success event, while each failure branch uses the
                // builder named by the looked-up string.
                logEvent(createEvent(EventName.RETURN_URL_VALID).withData(ReturnUrlPayload.of(returnURL)))

                return null
            }
        }
    }

    fun onNewPageWillLoad(webView: WebView) {
        // The event is logged before the registry is told about the new page.
        logEvent(createEvent(EventName.NEW_PAGE_WILL_LOAD).withWebView(webView))
        webViewRegistry.onNewPageWillLoad(webView)
    }

    companion object
}
