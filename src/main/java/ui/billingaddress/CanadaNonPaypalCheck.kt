package ui.billingaddress

import com.shop.mobile.app.data.model.CountryCode
import com.shop.mobile.app.data.model.CountryDetail
import com.shop.mobile.app.data.model.PaymentMethod

/**
 * Names match ignoring case. A null country never counts as Canada.
 */
internal suspend fun canadaNonPaypalCheck(countryDetail:CountryDetail?,paymentMethod:PaymentMethod):Boolean =
    CountryCode.CANADA.value.equals(countryDetail?.name, true)&&paymentMethod!==PaymentMethod.PAYPAL
