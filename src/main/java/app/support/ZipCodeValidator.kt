/*
 * Validates US and Canadian zip or postal codes using string and integer resources, and turns
 * failures into CartResult values. The billing path chooses the country by a flag and checks for
 * empty, then too short, then bad format. It returns a message or null, which its public wrapper
 * maps to Invalid or Empty. The general path takes an optional country string and lets callers
 * override the empty and invalid messages. When no country is given, it accepts a code that is
 * valid for either country. The format rules come from isValidUSZipCode and isValidCanadaZipCode.
 */
package app.support

import android.content.res.Resources
import app.resources.R

// Zip code / postal code validation.

/**
 * Returned value is an error message. If not null, the user should be notified.
 *
 * @param isCanada True if this zip is Canadian, otherwise it is US
 */
private fun getBillingZipCodeErrorMessage(
  billingZipCode: CharSequence?,
  isCanada: Boolean,
  resources: Resources,
): String? {
  // Both messages are built up front, even though at most one of them is returned.
  val requiredField = resources.getString(
    R.string.template_checkout_field_required_4,
    resources.getString(
      if (isCanada) {
        R.string.postal_code_lowercase
      } else {
        R.string.label_checkout_zip_lowercase
      },
    ),
  )
  // Canada uses the same lowercase label in both messages, while the US uses the non-lowercase zip
  // label here.
  val invalidZipCode: String = resources.getString(
    R.string.invalid_field_template_for_klarna,
    resources.getString(if (isCanada) R.string.postal_code_lowercase else R.string.label_checkout_zip),
  )
  val zipCode: String = billingZipCode?.toString() ?: ""
  return when {
    zipCode.isEmpty() -> requiredField
    // Length is checked before format. For example, if the US length resource were 5, then "123"
    // would get the too-short message rather than the generic invalid one.
    zipCode.length < if (isCanada) {
      resources.getInteger(R.integer.canada_zipcode_length)
    } else {
      resources.getInteger(R.integer.usa_zipcode_length)
    } -> {
      if (isCanada) {
        resources.getString(R.string.error_screen_billing_address_invalid_canada_zip_code)
      } else {
        resources.getString(R.string.error_screen_billing_address_invalid_usa_zip_code)
      }
    }
    // Each helper is false for the other country, so only the chosen country's format applies. A
    // US code equal to the "other" zipcode label, ignoring case, also counts as invalid.
    isInvalidCanadaZipCode(zipCode, isCanada) || isInvalidUSZipCode(
      zipCode,
      isCanada,
      resources,
    ) -> invalidZipCode
    else -> null
  }
}

/**
 * @param isCanada True if this zip is Canadian, otherwise it is US
 * @return [CartResult.Invalid] If there's error, [CartResult.Empty] otherwise
 */
fun getBillingZipCodeValidationResult(
  billingZipCode: CharSequence?,
  isCanada: Boolean,
  resources: Resources,
): CartResult = getBillingZipCodeErrorMessage(billingZipCode, isCanada, resources).let {
  // A blank message also maps to Empty, so a blank resource string would read as success.
  if (it.isNullOrBlank()) {
    CartResult.Empty
  } else {
    CartResult.Invalid(it)
  }
}

/**
 * @param country the country the zip code/postal code belongs to, if known
 * @return Invalid [CartResult] with error message if the zip code/postal code is invalid, Valid Empty [CartResult] otherwise
 */
fun getZipCodeValidationResult(
  zipCode: CharSequence?,
  country: String? = null,
  resources: Resources,
  emptyFieldErrorMessage: String? = null,
  invalidFieldErrorMessage: String? = null,
): CartResult {
  val zipCode: String = zipCode?.toString() ?: ""
  return when {
    // Caller messages are used only when they are non-blank. Otherwise a resource template is
    // filled with the country's field label.
    zipCode.isEmpty() -> {
      val errorMessage = if (emptyFieldErrorMessage.isNullOrBlank()) {
        resources.getString(
          R.string.template_checkout_field_required_4,
          resources.getString(
            if (isCanada(country)) {
              R.string.label_checkout_postal_code
            } else {
              R.string.label_checkout_zip
            },
          ),
        )
      } else {
        emptyFieldErrorMessage
      }
      CartResult.Invalid(errorMessage)
    }
    // For a known country, a bad format fills a template with that country's field label. Caller
    // overrides are ignored here.
    isCanada(country) && !isValidCanadaZipCode(zipCode) -> {
      val errorMessage = resources.getString(
        R.string.template_checkout_field_required_phone_number,
        resources.getString(R.string.label_checkout_postal_code),
      )
      CartResult.Invalid(errorMessage)
    }
    isUS(country) && (
      !isValidUSZipCode(zipCode) || resources.getString(R.string.label_other_zipcode).equals(
        zipCode,
        ignoreCase = true,
      )
      ) -> {
      val errorMessage = resources.getString(
        R.string.template_checkout_field_required_phone_number,
        resources.getString(R.string.label_checkout_zip),
      )
      CartResult.Invalid(errorMessage)
    }
    // Reaching this point with a non-blank country means no country-specific check failed, so the
    // code is accepted without further checks.
    !country.isNullOrBlank() -> CartResult.Empty
    // With no country, the code must match at least one format. For example, a code valid only as
    // Canadian still passes.
    !isValidUSZipCode(zipCode) && !isValidCanadaZipCode(zipCode) -> {
      val errorMessage = if (invalidFieldErrorMessage.isNullOrBlank()) {
        resources.getString(R.string.error_invalid_zipcode)
      } else {
        invalidFieldErrorMessage
      }
      CartResult.Invalid(errorMessage)
    }
    else -> CartResult.Empty
  }
}

/**
 * These add the country gate around the shared format checks for the billing path.
 */
private fun isInvalidCanadaZipCode(zipCode: String?, isCanada: Boolean): Boolean =
  isCanada && !isValidCanadaZipCode(zipCode)

private fun isInvalidUSZipCode(
  zipCode: String?,
  isCanada: Boolean,
  resources: Resources,
): Boolean = !isCanada && (!isValidUSZipCode(zipCode) ||
  resources.getString(R.string.label_other_zipcode).equals(zipCode, true))
