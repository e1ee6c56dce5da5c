/*
 * Checks a required text field and returns CartResult.Empty on success. Null or empty input gets
 * the missing-field message built from the field name. Input with any character other than ASCII
 * letters, digits or spaces gets the promo-code message.
 */
package app.support

import android.content.res.Resources
import androidx.annotation.StringRes
import app.resources.R
import java.util.regex.Pattern

internal class AlphaNumericValidator(resources: Resources,
                                     @StringRes fieldName: Int) : Validator {

    private val alphaNumericMatcher = "^[a-zA-Z0-9 ]*$"

    private val errorMsg = resources.getString(
        R.string.error_missing_required_field,
        resources.getString(fieldName)
    )

    private val invalidInput = resources.getString(R.string.error_valid_promo_code)

    fun isAlphaNumeric(text: String): Boolean {
        val pattern = Pattern.compile(alphaNumericMatcher)
        return pattern.matcher(text).matches()
    }

    override suspend fun validate(text: CharSequence?): CartResult {
        // The check is true for null as well as empty text, since null != false.
        return if (text?.isEmpty() != false) {
            CartResult.Invalid(errorMsg)
        } else {
            val isValidCode = isAlphaNumeric(text.toString())
            when {
                // For example, "AB 12" passes, but "AB-12" fails on the hyphen.
                !isValidCode -> CartResult.Invalid(invalidInput)
                else -> CartResult.Empty
            }
        }
    }

}
