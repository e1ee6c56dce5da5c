package postpurchase.model

import com.elvevo.mobile.sdk.checkout.Environment
import checkout.LoggingLevel
import checkout.Product
import checkout.Region
import checkout.ResourceEndpoint
import com.elvevo.mobile.sdk.checkout.SdkEventListener
import checkout.Theme
import component.ComponentOptions
import sdk.logging.Logger
import app.util.WeakReferenceDelegate

/**
 * Options of a post-purchase SDK instance
 */
class SdkConfig(
// Required parameters
    override var products: Set<Product>,
    override var environment: Environment,
    override var returnURL: String,
    override var region: Region,

// Optional parameters
    override var resourceEndpoint: ResourceEndpoint = ResourceEndpoint.DEFAULT,
    override var theme: Theme = Theme.Light,

// Event handlers
    override var eventHandler: SdkEventListener? = null,
    callback: PostPurchaseCallback? = null
) : ComponentOptions {

    /**
     * Not stored per instance: always reads the shared Logger.logger, so every config reports the
     * same level, and changing Logger changes them all.
     */
    override val loggingLevel: LoggingLevel
        get() = Logger.logger

    // Held weakly so the SDK does not keep the caller alive
    internal val callback: PostPurchaseCallback? by WeakReferenceDelegate(callback)
}
