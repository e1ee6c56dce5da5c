/*
 * Singleton function object that builds a new AddressHelper each call.
 */
package app.ui.checkout.mailingaddress

import app.support.address.AddressHelper

internal object ModelFactoryLambda : Function0<AddressHelper> {
    override fun invoke(): AddressHelper = AddressHelper()
}
