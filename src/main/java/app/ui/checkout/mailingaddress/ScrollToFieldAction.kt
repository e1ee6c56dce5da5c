/*
 * Scrolls the street address field into view, reading both views from mutable references at call
 * time so that values set after construction are used.
 */
package app.ui.checkout.mailingaddress

import android.view.View
import app.support.scrollToField
import kotlin.jvm.internal.Ref

internal class ScrollToFieldAction(
    private val rootView: Ref.ObjectRef<View?>,
    private val scrollView: Ref.ObjectRef<View?>,
    private val fragment: MailingAddressFormModuleFragment,
) : () -> Unit {
    override fun invoke() {
        // Does nothing until both views are present.
        if (rootView.element != null && scrollView.element != null) {
            scrollToField(
                field = fragment.binding.textLayoutStreetAddress,
                rootView = rootView.element as View,
                scrollView = scrollView.element as View,
            )
        }

    }

}
