/*
 * Checks that a required field has text, reporting a message that names the field.
 */
package app.support

import android.content.res.Resources
import androidx.annotation.StringRes
import app.resources.R

internal class RequiredFieldValidator(
    resources: Resources,
    @StringRes fieldName: Int
) : Validator {
    /**
     * Formatted once at construction with the field's display name.
     */
    private val errorMsg = resources.getString(
        R.string.error_missing_required_field,
        resources.getString(fieldName)
    )

    override suspend fun validate(text: CharSequence?): CartResult {
        return when {
            text.isNullOrBlank() -> CartResult.Invalid(errorMsg)
            else -> CartResult.Empty
        }
    }
}
