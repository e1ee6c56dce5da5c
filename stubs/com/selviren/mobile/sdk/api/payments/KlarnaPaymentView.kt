package com.selviren.mobile.sdk.api.payments

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.payment.core.SdkError

/**
 * Stand-in for the embedded payment SDK's payment view, whose engine (a web view running the
 * provider's wrapper page against the provider's servers) is not in the tree and is not rebuilt.
 * It shows nothing and authorizes nothing: initializing or loading reports that the SDK is not
 * available, and authorizing, reauthorizing or finalizing answers "not approved" with no token,
 * so a payment made through it always stays unpaid.
 */
class KlarnaPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val callbacks = mutableListOf<KlarnaPaymentViewCallback>()

    /** The payment method category that the view offers. */
    private var category: String? = null

    fun setCategory(category: String) {
        this.category = category
    }

    fun registerPaymentViewCallback(callback: KlarnaPaymentViewCallback) {
        callbacks += callback
    }

    fun unregisterPaymentViewCallback(callback: KlarnaPaymentViewCallback) {
        callbacks -= callback
    }

    /** Initializes the view with the session's client token and the app's return URL. */
    fun n(clientToken: String, returnUrl: String) = reportNotAvailable()

    fun load(sessionData: String?) = reportNotAvailable()

    /** Authorizes the payment, finalizing it at once when [autoFinalize] is set. */
    fun k(autoFinalize: Boolean, sessionData: String?) =
        callbacks.toList().forEach { it.onAuthorized(this, false, null, false) }

    /** Reauthorizes the payment after the shopper selects this method again. */
    fun q(sessionData: String?) = callbacks.toList().forEach { it.onReauthorized(this, false, null) }

    /** Finalizes an authorization that asked for it. */
    fun l(sessionData: String?) = callbacks.toList().forEach { it.onFinalized(this, false, null) }

    private fun reportNotAvailable() {
        val error = KlarnaPaymentsSDKError(
            SdkError.SDK_NOT_AVAILABLE,
            "The payment SDK is not part of this build.",
            isFatal = true,
            sessionId = null,
        )
        callbacks.toList().forEach { it.onErrorOccurred(this, error) }
    }
}
