/*
 * Returns true when the country is missing or its name matches the US code value, ignoring case,
 * and the payment method isn't PayPal.
 */
package ui.billingaddress

import app.cart.model.CountryCode
import app.cart.model.CountryDetail
import app.cart.model.PaymentMethod

internal suspend fun usNonPaypalCheck(countryDetail:CountryDetail?,paymentMethod:PaymentMethod):Boolean =
    (CountryCode.US.value.equals(countryDetail?.name, true)||  countryDetail===null)&&paymentMethod!==PaymentMethod.PAYPAL
