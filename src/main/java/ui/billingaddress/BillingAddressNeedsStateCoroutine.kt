/*
 * Decides whether a billing address needs a state: true for a null country or one
 * CountryCode.isCountryIsUSAOrCanada accepts, but never for PAYPAL.
 */
package ui.billingaddress

import app.cart.model.CountryCode
import app.cart.model.CountryDetail
import app.cart.model.PaymentMethod
import app.strings.ResourceStrings

internal suspend fun billingAddressNeedsState(
    country: CountryDetail?,
    method: PaymentMethod
): Boolean = (CountryCode.isCountryIsUSAOrCanada(
    country?.name ?: ResourceStrings.string("10375")
) || country == null) && method != PaymentMethod.PAYPAL
