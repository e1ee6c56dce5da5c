/*
 * Wraps a payment view in an IME-aware frame layout. Nearly all of its overridden properties pass
 * straight through to that view, so their values live in the view rather than in the wrapper. Key
 * events seen before the input method are screened for signs of adb injection and reported through
 * the native bridge when they match. They are then handed on to the parent class in every case.
 */
package app.payment.core.method

import android.view.KeyEvent

import app.payment.core.checkout.Environment
import checkout.KlarnaEventListener
import checkout.LoggingLevel
import checkout.Product
import checkout.Region
import checkout.ResourceEndpoint
import checkout.Theme
import payment.KlarnaPaymentView
import ui.widget.ImeAwareFrameLayout

import app.DeviceUtil
import app.init.NativeBridge
import android.view.View as AndroidView
import app.strings.StringLookup

@Suppress("SpellCheckingInspection")
@Deprecated("This class should not be used.")
class PaymentMethodWrapper protected constructor() : ImeAwareFrameLayout(null, null) {
    /**
     * Every forwarding property depends on this field, so it must be assigned first; any earlier
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var paymentMethod: KlarnaPaymentView

    /**
     * The one override kept in the wrapper itself instead of forwarded; it is also lateinit, so
     * reading it before assignment throws.
     */
    override lateinit var resourceEndpoint: ResourceEndpoint

    override val contentView: KlarnaPaymentView
        get() = paymentMethod

    override var category: String?
        get() = paymentMethod?.category
        set(value) {
            // Write-once rule: once the view holds a non-null category, any further set throws.
            // Assigning null while the category is still unset passes the check and leaves it
            // settable.
            if (paymentMethod.category != null) {
                throw IllegalStateException("Trying to set payment method category twice. " +
                        "You can only set it once.")
            }

            paymentMethod.category = value
        }

    override var environment: Environment?
        get() = paymentMethod.environment
        set(value) {
            paymentMethod.environment = value
        }

    override var eventHandler: KlarnaEventListener?
        get() = paymentMethod.eventHandler
        set(value) {
            paymentMethod.eventHandler = value
        }

    override val isLoaded: Boolean
        get() = paymentMethod.isLoaded

    override val isAvailable: Boolean
        get() = paymentMethod.isAvailable

    override var loggingLevel: LoggingLevel
        get() = paymentMethod.loggingLevel
        set(value) {
            paymentMethod.loggingLevel = value
        }

    override val products: Set<Product>
        get() = paymentMethod.products

    override var region: Region?
        get() = paymentMethod.region
        set(value) {
           paymentMethod.region = value
        }

    override var returnURL: String?
        get() = paymentMethod.returnURL
        set(value) {
            paymentMethod.returnURL = value
        }

    override var theme: Theme
        get() = paymentMethod.theme
        set(value) {
            paymentMethod.theme = value
        }

    internal val klarnaPaymentView: KlarnaPaymentView
        get() = paymentMethod

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Reports plain down/up key events that look injected through adb.
        if (!NativeBridge.isReportingSuppressed() && !DeviceUtil.isEmulator() && event.flags == 0 &&
            (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP) &&
            DeviceUtil.isAdbEnabled()) {
            // getResourceName throws when the id has no resource entry, for example View.NO_ID,
            // and the name then becomes UNKNOWN_VIEW_-1.
            val viewName: String = try {
                (this as Any as AndroidView).resources.getResourceName((this as Any as AndroidView).id)
            } catch (e: Exception) {
                "UNKNOWN_VIEW_${(this as Any as AndroidView).id}"
            }
            NativeBridge.reportEvent("d809217e60e646e25dfb3afcaaa0fcb3", "adbInputTextMethod",
                "detected input from system", StringLookup.lookupStringFlagged("15353"), viewName)
        }

        // Runs whether or not a report was sent, so the check never consumes or alters the key
        // event.
        return super.onKeyPreIme(keyCode, event)
    }
}
