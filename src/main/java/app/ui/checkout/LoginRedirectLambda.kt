/*
 * Builds a new bundle on each call, holding only the checkout-shipping origin under
 * login_redirection.
 */
package app.ui.checkout

import androidx.core.os.bundleOf
import app.cart.model.LoginOrigin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Injection parameters carrying the login redirection origin.
internal object LoginRedirectLambda : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder =
        parametersOf(bundleOf("login_redirection" to LoginOrigin.CHECKOUT_SHIPPING))
}
