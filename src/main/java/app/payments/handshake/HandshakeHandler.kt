/*
 * Answers the web content's handshake request with a description of the native side. handle
 * refreshes experiments first. It then builds a map of app, device, SDK, feature and theme values,
 * plus a JSON string of options chosen by integration type and sender. It sends this as a
 * handshakeResponse to whoever asked. Afterwards a device-data event is logged, but only for the
 * payments wrapper sender and only while that component is registered.
 */
package app.payments.handshake

import com.elvevo.mobile.sdk.core.Integration
import com.elvevo.mobile.sdk.core.analytics.AnalyticsEvent.EventName
import com.elvevo.mobile.sdk.core.analytics.model.payload.DeviceInfoPayload
import checkout.Theme
import checkout.options.CheckoutOptions
import com.elvevo.mobile.sdk.core.api.options.PaymentOptions
import app.sdk.core.di.ParentComponent
import app.sdk.core.di.createEvent
import app.sdk.core.di.logEvent
import app.webview.message.WebViewMessage
import com.elvevo.mobile.sdk.core.natives.ControllerDelegate
import com.elvevo.mobile.sdk.core.natives.NativeFunctionsController
import app.util.AppInfo
import app.util.JsonSerializer
import app.util.WeakReferenceDelegate
import app.strings.jbf6758ac
import org.json.JSONArray
import com.google.gson.JsonObject

class HandshakeHandler(parentComponent: ParentComponent? = null) : ControllerDelegate, ParentComponent {

    override var parentComponent: ParentComponent? by WeakReferenceDelegate(parentComponent)

    /**
     * Both keys are always written. With no checkout options, each key holds a JSON null, because
     * Gson stores a null Boolean as JsonNull.
     */
    private fun JsonObject.putCheckoutOptions(checkoutOptions: CheckoutOptions?) {
        addProperty("merchantHandlesEPM", checkoutOptions?.merchantHandlesEPM)
        addProperty("merchantHandlesValidationErrors",
            checkoutOptions?.merchantHandlesValidationErrors)
    }

    // Payment options go out as a JSON object when they parse as one, otherwise as the raw string.
    private fun JsonObject.putPaymentOptions(paymentOptions: PaymentOptions?) {
        val paymentOptionsKey = jbf6758ac.k304859ae("14970")
        val optionsJson = paymentOptions?.json
        if (optionsJson != null) {
            val payload = JsonSerializer.instance.parseJson(optionsJson)
            if (payload is JsonObject) {
                add(paymentOptionsKey, payload)
            } else {
                addProperty(paymentOptionsKey, optionsJson)
            }
        } else {
            // The key is still present when there are no options, holding a JSON null.
            add(paymentOptionsKey, null)
        }
    }

    /**
     * A wrapper integration gets payment options whatever the sender. Otherwise the two payments
     * senders get payment options, the checkout sender gets checkout options, and any other sender
     * yields "{}".
     */
    private fun buildHandshakeOptions(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController): String {
        val storedOptions = nativeFunctionsController.optionsController?.store

        return JsonObject().apply {
            // The integration known to this handler's own optionsController wins, and the native
            // controller's is used only when that is null.
            val integration = optionsController?.integration ?: nativeFunctionsController.optionsController?.integration

            if (integration is Integration.Wrapper) {
                putPaymentOptions(storedOptions?.paymentOptions)
            } else {
                if (message.sender == "KlarnaPaymentsWrapper" || message.sender == "KlarnaPayments") {
                    putPaymentOptions(storedOptions?.paymentOptions)
                }

                if (message.sender == "KCO") {
                    putCheckoutOptions(storedOptions?.checkoutOptions)
                }
            }
        }.toString()
    }

    override fun handle(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        experimentsManager?.refresh()

        val supportedFeatures = NativeFunctionsController.supportedFeatures
        val supportedFeaturesJson = JSONArray().apply {
            for (supportedFeature in supportedFeatures) {
                put(supportedFeature)
            }
        }

        // The features list and the options block are embedded as JSON text rather than as nested
        // objects, so the receiver has to parse them again. The theme falls back to
        // Theme.default() when there is no component or theme.
        val content = mapOf(
            "nativeName" to nativeFunctionsController.optionsController?.integration?.nativeName?.toString(),
            "nativeVersion" to AppInfo.nativeVersion,
            "nativeBuildNumber" to AppInfo.nativeBuildNumber.toString(),
            jbf6758ac.k304859ae("14972") to AppInfo.appName,
            "merchantAppID" to AppInfo.merchantAppId,
            "merchantAppVersion" to AppInfo.merchantAppVersion,
            "merchantAppBuildNumber" to AppInfo.merchantAppBuildNumber,
            "merchantReturnURL" to klarnaComponent?.returnURL,
            jbf6758ac.k304859ae("14973") to AppInfo.packageName,
            "osVersion" to AppInfo.osVersion,
            "deviceName" to AppInfo.deviceName,
            "Klarna-In-App-SDK" to AppInfo.getInAppSdkVersion(this),
            "features" to supportedFeaturesJson.toString(),
            jbf6758ac.k304859ae("14974") to buildHandshakeOptions(message, nativeFunctionsController),
            "theme" to (nativeFunctionsController.klarnaComponent?.theme ?: Theme.default()).value
        )

        // The reply goes back to the request's sender and keeps its messageId, which ties it to
        // the request it answers.
        val newMessage = WebViewMessage(
            action = "handshakeResponse",
            target = message.sender,
            sender = nativeFunctionsController.targetName,
            messageId = message.messageId,
            content = content
        )
        nativeFunctionsController.sendMessage(newMessage)

        // The reply has already been sent, so it does not depend on this check. The event requires
        // both the wrapper sender name and that component being present in the message queue
        // controller.
        if (message.sender == "KlarnaPaymentsWrapper" && isComponentEnabled(nativeFunctionsController, message.sender)) {
            logEvent(createEvent(EventName.DEVICE_DATA_SENT).withPayload(DeviceInfoPayload.create()))
        }
    }

    /**
     * Only messages whose action equals this stored string are routed to handle.
     */
    override fun canHandle(message: WebViewMessage): Boolean {
        return message.action == jbf6758ac.k304859ae("14975")
    }

    /**
     * Returns false when get() yields no message queue controller, or when that controller does
     * not contain the component.
     */
    fun isComponentEnabled(nativeFunctionsController: NativeFunctionsController, component: String): Boolean {
        val messageQueueController = nativeFunctionsController.messageQueueControllerReference.get()
        return messageQueueController?.containsComponent(component) ?: false
    }
}
