package payment.state

import com.braintreepayments.api.PaymentMethodNonce
import app.cart.model.PaymentMethod
import app.strings.StringLookup

/**
 * Sealed, so a `when` over events with no else branch is exhaustive; adding a subtype makes every
 * such `when` fail to compile until it is handled.
 */
sealed interface CheckoutEvent {
    /**
     * Event that user has started the checkout process.
     */
    object CheckoutStarted : CheckoutEvent

    /**
     * Event that user has selected the [PaymentMethod]
     *
     * @property paymentMethod [PaymentMethod] selected by the user.
     */
    data class PaymentMethodSelected(
        val paymentMethod: PaymentMethod,
    ) : CheckoutEvent {
        override fun toString(): String {
            // Only the closing parenthesis is literal; the text before the method comes from
            // StringLookup, so the full log text depends on that key's entry.
            return StringLookup.lookup("11622") + paymentMethod + ")"
        }
    }

    /**
     * Event that [PaymentMethod] has been authorized.
     *
     * @property paymentMethod [PaymentMethod] authorized by the user.
     */
    data class PaymentMethodAuthorized(
        val paymentMethod: PaymentMethod,
    ) : CheckoutEvent {
        override fun toString(): String {
            return StringLookup.lookup("11650") + paymentMethod + ")"
        }
    }

    /**
     * Event that token authorization has completed.
     */
    data class TokenAuthorizationCompleted(
        val paymentMethod: PaymentMethod,
    ) : CheckoutEvent {
        override fun toString(): String {
            // The logged name starts with Checkout, so searching logs for the plain class name
            // will not match it.
            return "CheckoutTokenAuthorizationCompleted(paymentMethod=$paymentMethod)"
        }
    }

    /**
     * Event that authorization token has been received.
     */
    class TokenReceived(val token: String, val isStartCheckout: Boolean = false) : CheckoutEvent

    /**
     * Event that checkout process is complete.
     *
     * @property payerId Payer id
     * @property orderId Checkout orderId
     * @property paymentId Payment id
     * @property billingToken Billing token
     * @property paymentMethodNonce Payment method nonce
     */
    data class CheckoutComplete(
        val payerId: String? = null,
        val orderId: String? = null,
        val paymentId: String? = null,
        val billingToken: String? = null,
        val paymentMethodNonce: PaymentMethodNonce? = null,
    ) : CheckoutEvent {
        override fun toString(): String {
            // Unset fields print as "null". The label before orderId comes from StringLookup
            // rather than this template.
            return "CheckoutComplete(payerId=$payerId" + StringLookup.lookup("11604") + "$orderId, paymentId=$paymentId, " +
                "billingToken=$billingToken, paymentMethodNonce=$paymentMethodNonce)"
        }
    }

    /**
     * Event that user has cancelled checkout process.
     */
    object CheckoutCancelled : CheckoutEvent

    /**
     * Checkout failed to complete
     *
     * @property title: Title to present to the user
     * @property message: Message to present to the user
     * @property isErrorMessageShownByUser: true if the user has seen the error message
     */
    data class CheckoutError(
        val title: String? = null,
        val message: String? = null,
        val isErrorMessageShownByUser: Boolean = false
    ) : CheckoutEvent {
        override fun toString(): String {
            // The label before message comes from StringLookup. A null title or message prints as
            // "null".
            return "CheckoutError(title=$title" + StringLookup.lookup("11607") + "$message, isErrorMessageShownByUser=${isErrorMessageShownByUser})"
        }
    }

    /**
     * Event to trigger the display of not installed payment app error.
     *
     * @property paymentMethod [PaymentMethod] selected that is not installed on the device
     */
    data class PaymentAppNotInstalled(
        val paymentMethod: PaymentMethod,
        val isErrorMessageShownByUser: Boolean = false
    ) : CheckoutEvent{
        override fun toString(): String {
            // The label before isErrorMessageShownByUser comes from StringLookup.
            return "CheckoutPaymentAppNotInstalled(paymentMethod=$paymentMethod" + StringLookup.lookup("11613") + "$isErrorMessageShownByUser)"
        }
    }
}
