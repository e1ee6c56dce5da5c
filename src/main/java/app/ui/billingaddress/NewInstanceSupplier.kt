/*
 * Singleton function object that builds a new AddressHelper on every call.
 */
package app.ui.billingaddress

import app.support.address.AddressHelper

internal object NewInstanceSupplier : kotlin.jvm.functions.Function0<AddressHelper> {
    override fun invoke(): AddressHelper = AddressHelper()
}
