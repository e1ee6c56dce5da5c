/*
 * Checks a phone field by its digit count. No digits gives the required message, fewer than 10
 * gives the invalid message, and anything else passes as CartResult.Empty.
 */
package app.support

import android.content.res.Resources
import app.resources.R
internal class PhoneNumberValidator(resources: Resources, fieldName: Int) : Validator {
    /**
     * Both messages are built once, when the validator is created, each with the field's label
     * filled in.
     */
    private val errorMsg: String = resources.getString(
        R.string.label_payment_info_contact_phone_required,
        resources.getString(fieldName)
    )
    private val invalidPhoneNumber: String = resources.getString(
        R.string.label_payment_info_contact_phone_required_valid,
        resources.getString(fieldName)
    )

    override suspend fun validate(text: CharSequence?): CartResult {
        val digitsOnly = getDigitsOnly(text?.toString())
        return if (digitsOnly.length == 0) {
            CartResult.Invalid(errorMsg)
        } else if (digitsOnly.length < 10) {
            CartResult.Invalid(invalidPhoneNumber)
        } else {
            CartResult.Empty
        }
    }
}
