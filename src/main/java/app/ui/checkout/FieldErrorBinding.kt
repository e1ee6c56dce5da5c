/*
 * Wraps a fragment's field-error handling as a one-argument String function, so it can be passed
 * as a callback.
 */
package app.ui.checkout

import app.strings.StringLookup
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the fragment's showFieldError.
internal class FieldErrorBinding(
    receiver: Any
) : FunctionReferenceImpl(1, receiver, CheckoutScreenFragment::class.java, "showFieldError", StringLookup.lookupStringFlagged("11212"), 0), Function1<String, kotlin.Unit> {
    override fun invoke(fieldKey: String) {
        // The receiver is cast to CheckoutScreenFragment, so any other receiver type makes this
        // call throw ClassCastException.
        CheckoutScreenFragment.onFieldErrorChanged(receiver as CheckoutScreenFragment, fieldKey)
    }
}
