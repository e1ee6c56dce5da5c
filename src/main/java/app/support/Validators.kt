package app.support

import android.content.res.Resources
import app.resources.R

// The validators that Validator's factory functions hand out, beside those in their own files.

internal typealias GiftCardRequiredValidator = RequiredFieldValidator2

/** The digits of [text] alone: "(555) 123-4567" gives "5551234567". */
internal fun getDigitsOnly(text: String?): String = text.orEmpty().filter { it.isDigit() }

/** Runs [first], and [second] only when [first] finds no error. */
internal class CombinedValidator(private val first: Validator, private val second: Validator) : Validator {
    override suspend fun validate(text: CharSequence?): CartResult =
        first.validate(text).takeIf { it is CartResult.Invalid } ?: second.validate(text)
}

/** Blank text fails with [errorMessage]. */
internal class NonBlankValidator(private val errorMessage: String) : Validator {
    override suspend fun validate(text: CharSequence?): CartResult =
        if (text.isNullOrBlank()) CartResult.Invalid(errorMessage) else CartResult.Empty
}

/** Text for which [predicate] is false fails with [errorMessage]. */
internal class ConditionValidator(
    private val errorMessage: String,
    private val predicate: (String) -> Boolean,
) : Validator {
    override suspend fun validate(text: CharSequence?): CartResult =
        if (predicate(text?.toString().orEmpty())) CartResult.Empty else CartResult.Invalid(errorMessage)
}

/** A password holds no blanks; an empty one fails only when it is [required]. */
internal class PasswordValidator(resources: Resources, private val required: Boolean) : Validator {
    private val missing = resources.getString(R.string.error_missing_required_password_field)
    private val blankSpace = resources.getString(R.string.error_not_allow_blank_space_password)

    override suspend fun validate(text: CharSequence?): CartResult = when {
        text.isNullOrEmpty() -> if (required) CartResult.Invalid(missing) else CartResult.Empty
        text.any { it.isWhitespace() } -> CartResult.Invalid(blankSpace)
        else -> CartResult.Empty
    }
}

/** A US zip or Canadian postal code; any other text fails with [errorMessage]. */
internal class ZipCodeValidator(private val resources: Resources, private val errorMessage: String) : Validator {
    override suspend fun validate(text: CharSequence?): CartResult =
        getZipCodeValidationResult(text, resources = resources, invalidFieldErrorMessage = errorMessage)
}
