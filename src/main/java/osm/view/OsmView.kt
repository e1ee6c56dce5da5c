/*
 * Provides a FrameLayout that shows on-site messaging and keeps its settings in a lazily built
 * OsmController. Construction reads XML attributes into the controller, ensures a view id and
 * reports an error if overrides disable the SDK. Callers set properties, then call render, which
 * has the controller load. On success render starts an OsmPresenter that draws into this view, and
 * on failure it disposes the presenter. Both outcomes reach the caller's ResultCallback and are
 * logged as analytics events.
 */
package osm.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import com.elvevo.mobile.sdk.R
import com.elvevo.mobile.sdk.checkout.Environment
import checkout.LoggingLevel
import checkout.Product
import checkout.Region
import checkout.ResourceEndpoint
import com.elvevo.mobile.sdk.checkout.SdkEventListener
import checkout.Theme
import component.ComponentOptions
import com.elvevo.mobile.sdk.checkout.component.isDisabledByOverrides
import com.elvevo.mobile.sdk.checkout.component.logMerchantError
import com.elvevo.mobile.sdk.checkout.component.setEnvironment
import com.elvevo.mobile.sdk.checkout.component.setEventHandler
import com.elvevo.mobile.sdk.checkout.component.setRegion
import com.elvevo.mobile.sdk.checkout.component.setResourceEndpoint
import com.elvevo.mobile.sdk.checkout.component.setReturnUrl
import com.elvevo.mobile.sdk.checkout.component.setTheme
import com.elvevo.mobile.sdk.core.analytics.AnalyticsEvent.EventName
import payload.MerchantCallbackMethodPayload
import app.sdk.core.di.ParentComponent
import app.sdk.core.di.createEvent
import app.sdk.core.di.logEvent
import sdk.logging.LogModifier
import sdk.logging.Logger
import app.osm.OsmController
import com.elvevo.mobile.sdk.core.osm.OsmDefaults
import com.elvevo.mobile.sdk.core.osm.OsmPresenter
import com.elvevo.mobile.sdk.core.util.extensions.findActivity
import com.elvevo.mobile.sdk.core.util.extensions.getAnimationType
import com.elvevo.mobile.sdk.core.util.extensions.getImageScaleType
import com.elvevo.mobile.sdk.core.util.extensions.getLayoutDirection
import com.elvevo.mobile.sdk.core.util.extensions.getThemeMode
import app.DeviceUtil
import app.init.NativeBridge
import android.view.View as AndroidView
import app.strings.StringLookup

open class OsmView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    resourceEndpoint: ResourceEndpoint? = null,
) : FrameLayout(context, attributeSet, defStyleAttr),
    ComponentOptions {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0, null)

    /**
     * Declared above the init block so the delegate is ready when init first uses it. The
     * controller is created during construction, since applyAttributes always writes settings
     * through it.
     */
    private val osmControllerLazy = lazy { OsmController(this) }
    private val osmController: OsmController by osmControllerLazy

    /**
     * Stays null until a successful render, and disposePresenter resets it so a later success
     * builds a new one.
     */
    private var presenter: OsmPresenter? = null
    override val products: Set<Product> = Product.KLARNA_ON_SITE_MESSAGING.toSet()
    private var returnUrl: String? = null

    /**
     * The initializer bypasses the setter. applyAttributes assigns it again during init, which is
     * what pushes the endpoint to the controller.
     */
    override var resourceEndpoint: ResourceEndpoint = ResourceEndpoint.default()
            set(value) {
                field = value
                setResourceEndpoint(controller = osmController, resourceEndpoint = value)
            }
    override var eventHandler: SdkEventListener? = null
        set(value) {
            field = value
            setEventHandler(controller = osmController, eventHandler = value)
        }

    init {
        // Set hostActivity using context
        findActivity()?.let {
            hostActivity = it
        }
        applyAttributes(attributeSet, resourceEndpoint)
        // Replaces View.NO_ID with a generated id, so the view always carries an id. onKeyPreIme
        // uses that id for its fallback name.
        if (id == View.NO_ID) {
            id = View.generateViewId()
        }
        // Reports a disabled SDK at construction time with no callback. render repeats the check
        // and reports to its own callback.
        if (
            osmController.isDisabledByOverrides()
        ) {
            sdkNotAvailableError(
                sdkComponent = osmController,
                renderCallback = null,
                sdkDisabled = true,
                StringLookup.lookupStringFlagged("14024")
            )
        }
    }

    /**
     * Sends a report only when reporting is not suppressed, the device is not an emulator, ADB is
     * enabled, and the event is a down or up key with flags equal to 0. Null events are never
     * reported.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (!NativeBridge.isReportingSuppressed() &&
            !DeviceUtil.isEmulator() &&
            event != null && event.flags == 0 &&
            (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP) &&
            DeviceUtil.isAdbEnabled()
        ) {
            // getResourceName throws for ids with no resource entry, such as those from
            // generateViewId. In that case the name falls back to UNKNOWN_VIEW_ plus the id, e.g.
            // UNKNOWN_VIEW_42.
            val viewName = try {
                (this as Any as AndroidView).resources.getResourceName((this as Any as AndroidView).id)
            } catch (e: Exception) {
                "UNKNOWN_VIEW_${(this as Any as AndroidView).id}"
            }

            NativeBridge.reportEvent(
                StringLookup.lookupStringFlagged("14027"),
                *arrayOf(
                    "adbInputTextMethod", "detected input from system",
                    "viewName", viewName
                )
            )
        }
        // The key goes on to the default handling whether or not a report was sent.
        return super.onKeyPreIme(keyCode, event)
    }

    private fun disposePresenter() {
        presenter?.dispose()
        presenter = null
    }

    /**
     * Reuses an existing presenter instead of creating a second one, but calls start on every
     * successful render, including repeats.
     */
    private fun startPresenter() {
        presenter ?: OsmPresenter(
            osmContainerView = this,
            eventsDispatcher = osmController,
            osmFetcher = osmController
        ).also {
            presenter = it
        }
        presenter?.start()
    }

    /**
     * Apply values specified in XML attributes to this instance
     *
     * @see R.styleable.OsmComponent
     * @param attributeSet attributes set programmatically or from XML
     */
    private fun applyAttributes(attributeSet: AttributeSet?, resourceEndpoint: ResourceEndpoint?) {
        // Client id, placement key, locale and purchase amount are overwritten only when their
        // attribute is present. Otherwise the values already in the controller settings are kept.
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.OsmComponent,
        )
        if (typedArray.hasValue(R.styleable.OsmComponent_osm_client_id)) {
            clientId = typedArray.getString(R.styleable.OsmComponent_osm_client_id)
        }
        if (typedArray.hasValue(R.styleable.OsmComponent_osm_placement_key)) {
            placementKey = typedArray.getString(R.styleable.OsmComponent_osm_placement_key)
        }
        if (typedArray.hasValue(R.styleable.OsmComponent_osm_locale)) {
            locale = typedArray.getString(R.styleable.OsmComponent_osm_locale) ?: locale
        }
        if (typedArray.hasValue(R.styleable.OsmComponent_osm_purchase_amount)) {
            // Reads the amount as an Int, so XML amounts are limited to the Int range before
            // widening; for example, 12500 becomes 12500L.
            purchaseAmount = typedArray.getInt(R.styleable.OsmComponent_osm_purchase_amount, 0).toLong()
        }

        // These three settings are always assigned, falling back to OsmDefaults when the attribute
        // is missing. Their setters also pass the value to the controller.
        environment = typedArray.getThemeMode(R.styleable.OsmComponent_osm_environment) ?: OsmDefaults.defaultEnvironment()
        region = typedArray.getImageScaleType(R.styleable.OsmComponent_osm_region) ?: OsmDefaults.defaultRegion()
        theme = typedArray.getAnimationType(R.styleable.OsmComponent_osm_theme) ?: OsmDefaults.defaultTheme()
        // Precedence is the XML attribute first, then the constructor argument, then
        // ResourceEndpoint.default().
        this.resourceEndpoint = typedArray.getLayoutDirection(
            R.styleable.OsmComponent_osm_resource_endpoint
        ) ?: resourceEndpoint ?: ResourceEndpoint.default()
        typedArray.recycle()
    }

    /**
     * Builds a SdkNotAvailable OsmError, gives it to renderCallback when one is passed, and logs
     * it as a merchant error. The session id is null when the component or its analytics manager
     * is null. The error's isFatal is always true, while the logged fatal flag follows
     * sdkDisabled.
     */
    fun sdkNotAvailableError(
        sdkComponent: ParentComponent?,
        renderCallback: ResultCallback?,
        sdkDisabled: Boolean,
        action: String? = null,
        error: String? = null,
    ) {
        val sessionId = sdkComponent?.analyticsManager?.sessionId()
        val osmError = OsmError(
            name = "SdkNotAvailable",
            message = "Klarna SDK is not available at this moment. Please try again later.",
            isFatal = true,
            sessionId = sessionId
        )
        renderCallback?.onResult(osmError)
        (this as View).logMerchantError(
            parent = sdkComponent,
            error = osmError,
            fatal = sdkDisabled,
            action = action,
            errorMessage = error
        )
    }

    /**
     * These settings live in the controller's settings rather than in this view, so every getter
     * reads the controller's current value.
     */
    var clientId: String?
        get() = osmController.settings.clientId
        set(value) {
            osmController.settings.clientId = value
        }
    /**
     * Environment, region and theme setters also hand the new value and the controller to a
     * per-setting helper after storing it.
     */
    override var environment: Environment?
        get() = osmController.settings.environment
        set(value) {
            osmController.settings.environment = value
            setEnvironment(osmController, value)
        }
    var hostActivity: Activity?
        get() = osmController.hostActivity
        set(value) {
            osmController.hostActivity = value
        }
    var locale: String
        get() = osmController.settings.locale
        set(value) {
            osmController.settings.locale = value
        }
    var placementKey: String?
        get() = osmController.settings.placementKey
        set(value) {
            osmController.settings.placementKey = value
        }
    var purchaseAmount: Long?
        get() = osmController.settings.purchaseAmount
        set(value) {
            osmController.settings.purchaseAmount = value
        }
    override var region: Region?
        get() = osmController.settings.region
        set(value) {
            osmController.settings.region = value
            setRegion(osmController, value)
        }
    override var theme: Theme
        get() = osmController.settings.theme
        set(value) {
            osmController.settings.theme = value
            setTheme(osmController, value)
        }
    /**
     * Goes through the shared Logger rather than a per-view value, and writes use the MERCHANT
     * modifier.
     */
    override var loggingLevel: LoggingLevel
        get() = Logger.getLogger()
        set(value) = Logger.setLevel(value, LogModifier.MERCHANT)
    var styleConfiguration: StyleConfiguration?
        get() {
            osmController.refreshStyleConfiguration()
            return null
        }
        set(value) {
            // Stores the value on the controller.
            osmController.styleConfiguration = value
        }

    override var returnURL: String?
        get() = returnUrl
        set(value) {
            setReturnUrl(controller = osmController, value = value)
            // Null also goes to the controller and clears the URL the getter returns.
            returnUrl = value
        }

    /**
     * Returns early with the SdkNotAvailable error when overrides disable the SDK, so load is not
     * called in that case.
     */
    fun render(callback: ResultCallback) {
        if (osmController.isDisabledByOverrides()) {
            sdkNotAvailableError(
                sdkComponent = osmController,
                renderCallback = callback,
                sdkDisabled = true,
                action = "render"
            )
            return
        }

        // The first handler receives an error and the second a config. Each one changes the
        // presenter before telling the caller, then logs a MERCHANT_CALLBACK_CALLED event naming
        // the callback class and method.
        osmController.load(
            { sdkError ->
                disposePresenter()
                callback.onResult(sdkError)
                osmController.logEvent(
                    osmController.createEvent(EventName.MERCHANT_CALLBACK_CALLED)
                        .withPayload(
                            MerchantCallbackMethodPayload.create(
                                ResultCallback::class.java,
                                "onResult",
                                sdkError.name
                            )
                        )
                )
            },
            { config ->
                startPresenter()
                // A null result signals success to the caller.
                callback.onResult(null)
                osmController.logEvent(
                    osmController.createEvent(EventName.MERCHANT_CALLBACK_CALLED)
                        .withPayload(
                            MerchantCallbackMethodPayload.create(
                                ResultCallback::class.java,
                                StringLookup.lookupStringFlagged("13989")
                            )
                        )
                )
            }
        )
    }
}
