/*
 * Returns true only for Klarna payments with a non-null country whose name differs, ignoring case,
 * from the US code value.
 */
package ui.billingaddress

import app.cart.model.CountryCode
import app.cart.model.CountryDetail
import app.cart.model.PaymentMethod

internal suspend fun klarnaNameMismatchCheck(paymentMethod:PaymentMethod,countryDetail:CountryDetail?):Boolean {
    return paymentMethod===PaymentMethod.KLARNA&&!CountryCode.US.value.equals(countryDetail?.name,
        true)&&countryDetail!==null
}
