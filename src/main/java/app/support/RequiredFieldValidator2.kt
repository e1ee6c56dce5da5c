/*
 * Validates a code field, returning CartResult.Empty on success and CartResult.Invalid with a
 * message otherwise.
 */
package app.support

import android.content.res.Resources
import android.text.TextUtils
import androidx.annotation.StringRes
import app.resources.R
/**
 * Requires a non-empty, digits-only code of exactly 19 characters.
 */
internal class RequiredFieldValidator2(
    resources: Resources,
    @StringRes fieldName: Int,
) : Validator {

    private val errorMsg = resources.getString(
        R.string.error_missing_required_field,
        resources.getString(fieldName)
    )

    private val missing19digitCode = resources.getString(R.string.error_missing_19_digit_code)

    override suspend fun validate(text: CharSequence?): CartResult {
        // Null and empty text both take this branch, because null?.isEmpty() gives null, which is
        // not false.
        return if (text?.isEmpty() != false) {
            CartResult.Invalid(errorMsg)
        } else {
            val isValidCode = TextUtils.isDigitsOnly(text)
            when {
                // Text with any non-digit gets the same missing-field message as empty text. Only
                // all-digit text of the wrong length gets the 19-digit message, so "12345" fails
                // on length 5.
                !isValidCode -> CartResult.Invalid(errorMsg)
                text.length != 19 -> CartResult.Invalid(missing19digitCode)
                else -> CartResult.Empty
            }
        }
    }
}
