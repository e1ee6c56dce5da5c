package app.analytics.payload

import app.bridge.payload.BridgeMessagePayload
import app.bridge.payload.DeviceInfoPayload
import app.bridge.payload.EmptyPayload
import app.bridge.payload.ErrorPayload
import app.bridge.payload.MerchantInfoPayload
import app.bridge.payload.TelvoNoPayload
import app.bridge.payload.MessageQueueControllerPayload
import app.bridge.payload.MetadataPayload
import app.bridge.payload.SdkConfigPayload
import app.bridge.payload.SdkInfoPayload
import app.bridge.payload.WebViewMessagePayload
import app.bridge.payload.WebViewPayload
import app.bridge.payload.WebViewWrapperPayload
import app.bridge.payload.payments.PaymentView
import app.bridge.payload.payments.PaymentsErrorPayload
import payload.ComponentPayload
import app.sdk.core.di.ParentComponent
import app.sdk.core.analytics.AnalyticsEvent.EventLevel

/**
 * Data class containing all the payload objects of an analytics event.
 *
 * @property metadata [app.bridge.payload.MetadataPayload].
 * @property device [app.bridge.payload.DeviceInfoPayload].
 * @property merchant [app.bridge.payload.MerchantInfoPayload].
 * @property sdk [app.bridge.payload.SdkInfoPayload].
 * @property component [ComponentPayload].
 * @property sdkConfig [app.bridge.payload.SdkConfigPayload].
 * @property telvoNo [app.bridge.payload.TelvoNoPayload].
 * @property webView [app.bridge.payload.WebViewPayload].
 * @property webViewWrapper [app.bridge.payload.WebViewWrapperPayload].
 * @property webViewMessage [app.bridge.payload.WebViewMessagePayload].
 * @property bridgeMessage [app.bridge.payload.BridgeMessagePayload].
 * @property paymentView [PaymentView].
 * @property messageQueueControllerPayload [app.bridge.payload.MessageQueueControllerPayload].
 * @property errorPayload [app.bridge.payload.ErrorPayload].
 * @property paymentsErrorPayload [PaymentsErrorPayload].
 */
data class AnalyticsEventPayloads(
    var metadata: MetadataPayload,
    var device: DeviceInfoPayload,
    var merchant: MerchantInfoPayload,
    var sdk: SdkInfoPayload,
    var component: ComponentPayload,
    var sdkConfig: SdkConfigPayload,
    var telvoNo: TelvoNoPayload? = null,
    var webView: WebViewPayload? = null,
    var webViewWrapper: WebViewWrapperPayload? = null,
    val message: EmptyPayload? = null,
    var webViewMessage: WebViewMessagePayload? = null,
    var bridgeMessage: BridgeMessagePayload? = null,
    var paymentView: PaymentView? = null,
    var messageQueueControllerPayload: MessageQueueControllerPayload? = null,
    var errorPayload: ErrorPayload? = null,
    var paymentsErrorPayload: PaymentsErrorPayload? = null,
) {

    /**
     * Builds the six required payloads from an event name and level, plus whatever the parent
     * component exposes. Every optional payload starts as null and, being a var, can be assigned
     * afterwards, before toMap is called. With a null parentComponent, the safe calls pass null
     * for the integration, feature set and component to their factories, while
     * MetadataPayload.create and SdkConfigPayload.create receive the null itself.
     */
    constructor(
        parentComponent: ParentComponent?,
        name: String,
        level: EventLevel
    ) : this(
        metadata = MetadataPayload.create(
            name = name,
            level = level,
            parentComponent = parentComponent
        ),
        device = DeviceInfoPayload.create(),
        merchant = MerchantInfoPayload.create(),
        sdk = SdkInfoPayload.fromIntegration(
            integration = parentComponent?.optionsController?.integration,
            features = parentComponent?.apiFeaturesManager?.features
        ),
        component = ComponentPayload.create(parentComponent?.klarnaComponent),
        sdkConfig = SdkConfigPayload.create(parentComponent),
    )

    /**
     * Function to create a map of all the sub payloads.
     *
     */
    fun toMap(): Map<String, Map<String, String>> {
        // Each payload becomes one entry keyed by its own type string, and the entry's value is
        // that payload's flattened string map, giving a two-level map for the analytics event.
        val map = mutableMapOf<String, Map<String, String>>()
        // The six required payloads are written first and unconditionally, so their entries are in
        // every result.
        map[metadata.type] = metadata.toMap()
        map[device.type] = device.toMap()
        map[merchant.type] = merchant.toMap()
        map[sdk.type] = sdk.toMap()
        map[component.type] = component.toMap()
        map[sdkConfig.type] = sdkConfig.toMap()
        // An optional payload adds an entry only when it is set; left null, its type key is simply
        // absent rather than mapped to an empty map. For example, with distinct types and only
        // errorPayload set, the result holds seven entries: the six required ones plus the error
        // one.
        telvoNo?.let { map[it.type] = it.toMap() }
        webView?.let { map[it.type] = it.toMap() }
        webViewWrapper?.let { map[it.type] = it.toMap() }
        webViewMessage?.let { map[it.type] = it.toMap() }
        bridgeMessage?.let { map[it.type] = it.toMap() }
        paymentView?.let { map[it.type] = it.toMap() }
        // Later writes replace earlier ones, so any payload whose type matches a key already
        // present overwrites that entry.
        messageQueueControllerPayload?.let {
            map[it.type] = it.toMap()
        }
        errorPayload?.let {
            map[it.type] = it.toMap()
        }
        paymentsErrorPayload?.let {
            map[it.type] = it.toMap()
        }

        // Returned as the read-only Map type, although the instance is the mutable map built here.
        return map
    }

}
