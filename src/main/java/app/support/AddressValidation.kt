/*
 * Provides the checks behind checkout address and payment forms: per-payment-method regexes for
 * names and addresses, country rules, and field validation that turns input text into a
 * CartResult. validateFields gets the localized message for a failed field from getErrorMessage.
 * CartResult.Empty stands for a passing field, and isValid reports it as true.
 */
package app.support

import android.content.Context
import android.content.res.Resources
import app.cart.model.CountryCode
import app.cart.model.CountryDetail
import app.cart.model.PaymentMethod as PaymentMethod2

/**
 * Only KLARNA has an address pattern. Every other method, and a null receiver, gets null, which
 * the non-KLARNA branch of validateFields treats as no format check.
 */
fun PaymentMethod2?.getAddressPattern(): Regex? =

    when (this) {

        PaymentMethod2.KLARNA -> InputPatterns.KLARNA_ADDRESS_PATTERN
        else ->null
    }

/**
 * Both arguments are string resource ids, and the resolved field name is passed as the format
 * argument of the template.
 */
fun Resources.getErrorMessage(fieldTemplate: Int, fieldName: Int): String {
    return getString(fieldTemplate, getString(fieldName))
}

fun PaymentMethod2?.getNamePattern(): Regex =

    when (this) {
        PaymentMethod2.KLARNA -> InputPatterns.KLARNA_NAME_PATTERN
        else -> InputPatterns.NAME_PATTERN
    }

/**
 * Checks that [CountryDetail] is valid. (currently, only KLARNA purchase is restricted to US)
 */
fun CountryDetail?.isCountryValid(paymentMethodSelected: PaymentMethod2) =
    when (paymentMethodSelected) {
        // For KLARNA the country name must equal the US code, ignoring case. For any other method
        // a non-null country is enough.
        PaymentMethod2.KLARNA -> this.isKlarnaBillingAddressValid(paymentMethodSelected)
         else -> this != null
}

fun CountryDetail?.isKlarnaBillingAddressValid(paymentMethodSelected: PaymentMethod2): Boolean {
    if (this != null
        && paymentMethodSelected == PaymentMethod2.KLARNA
        && CountryCode.US.value.equals(this.name, true)
    ) {
        return true
    }
    return false
}

fun CartResult.isValid() : Boolean{
    return (this == CartResult.Empty)
}

fun Resources.validateFields(
    text: CharSequence?,
    regex: Regex?,
    emptyFieldTemplate: Int,
    invalidFieldTemplate: Int,
    emptyFieldName: Int,
    invalidFieldName: Int = emptyFieldName,
    isOptional: Boolean = false,
    paymentMethodSelected : PaymentMethod2
): CartResult {

    return when(paymentMethodSelected){
         PaymentMethod2.KLARNA -> {
            // matcher is null when either the regex or the text is null. An optional field left
            // blank ends as Empty on both paths below, non-blank text must match, and blank
            // required text gets the empty-field message.
            val matcher = if (regex != null && text != null) regex.matches(text) else null
            if (!text.isNullOrBlank() || isOptional) {
                if (!matcher.orDefault()) {
                    // An optional field left blank is still accepted
                    if (text.isNullOrBlank() && isOptional) {

                        CartResult.Empty

                    } else {
                        CartResult.Invalid(
                            getErrorMessage(
                                invalidFieldTemplate,
                                invalidFieldName
                            )
                        )
                    }
                } else {
                    CartResult.Empty
                }
            } else {
                CartResult.Invalid(
                    getErrorMessage(
                        emptyFieldTemplate,
                        emptyFieldName
                    )
                )
            }
        }

        else -> {
            if (!text.isNullOrBlank() || isOptional) {
                // With no regex, any non-blank or optional text passes. With one, even blank
                // optional text is run through it and must match.
                if (regex != null && !(text?.let { regex.matches(it) }).orDefault()) {
                    CartResult.Invalid(
                        getErrorMessage(
                            invalidFieldTemplate,
                            invalidFieldName
                        )
                    )
                } else {
                    CartResult.Empty
                }
            } else {
                CartResult.Invalid(getErrorMessage(emptyFieldTemplate, emptyFieldName))
            }
        }
    }

}

fun Context.showToastMessage(message : String?){
    // Null or empty messages show nothing.
    if(!message.isNullOrEmpty()){
        showToast(this,message,true)
    }
}
