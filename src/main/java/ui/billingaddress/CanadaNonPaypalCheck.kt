/*
 * Returns true only when the country name equals Canada's code value, ignoring case, and the
 * payment method is not PayPal.
 */
package ui.billingaddress

import app.cart.model.CountryCode
import app.cart.model.CountryDetail
import app.cart.model.PaymentMethod

internal suspend fun canadaNonPaypalCheck(countryDetail:CountryDetail?,paymentMethod:PaymentMethod):Boolean =
    CountryCode.CANADA.value.equals(countryDetail?.name, true)&&paymentMethod!==PaymentMethod.PAYPAL
