/*
 * Defines composable text validators that suspend and return a CartResult. The Koin-backed
 * companion builds each concrete validator, handing it the shared Resources. The plus operator
 * chains two validators into a CombinedValidator. TemplateRequiredValidator builds its error
 * message once, when it is constructed.
 */
package app.support

import android.content.res.Resources
import androidx.annotation.StringRes
import app.resources.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

interface Validator {
    suspend fun validate(text: CharSequence?): CartResult

    operator fun plus(other: Validator): Validator = CombinedValidator(this, other)

    companion object : KoinComponent {
        // Injected lazily, so Koin must be started before any factory that reads resources is
        // called; lenient, required(String) and condition never touch it.
        private val resources: Resources by inject()

        fun lenient(): Validator = AcceptAllValidator
        fun alphanumeric(fieldName: Int): Validator = AlphaNumericValidator(resources, fieldName)
        // With required true, a required check labelled with the lowercase email string is
        // combined ahead of the email check; with false, blank input reaches only EmailValidator.
        fun email(required: Boolean = true): Validator {
            val emailValidator = EmailValidator(resources)
            return if (required) {
                required(R.string.label_email_lowercase) + emailValidator
            } else {
                emailValidator
            }
        }

        fun password(required: Boolean = true): Validator =
            PasswordValidator(resources, required)

        /**
         * @param errorMessage Value to be used as an error message when field is empty
         **/
        fun required(errorMessage: String): Validator =
            NonBlankValidator(errorMessage)

        // Overloads resolve by argument type: a String picks NonBlankValidator, one Int picks
        // RequiredFieldValidator, two Ints pick the template form.
        fun required(@StringRes fieldTemplate: Int, @StringRes fieldName: Int): Validator =
            TemplateRequiredValidator(resources, fieldTemplate, fieldName)

        fun required(@StringRes fieldName: Int): Validator =
            RequiredFieldValidator(resources, fieldName)

        fun phoneNumber(@StringRes fieldName: Int): Validator =
            PhoneNumberValidator(resources, fieldName)

        fun orderNumber(errorMessage: String): Validator =
            OrderNumberValidator(resources, errorMessage)

        fun zipCode(errorMessage: String): Validator =
            ZipCodeValidator(resources, errorMessage)

        fun giftCard(fieldName: Int): Validator =
            GiftCardRequiredValidator(resources, fieldName)

        fun condition(errorMessage: String, predicate: (String) -> Boolean): Validator =
            ConditionValidator(errorMessage, predicate)
    }
}

typealias FieldValidator = Validator

typealias ValidatorFactory = Validator

/**
 * Required field, the error message is built from a template string and a field name.
 **/
private class TemplateRequiredValidator(
    resources: Resources,
    fieldTemplate: Int,
    fieldName: Int) :
    Validator {

    /**
     * The template is formatted with the resolved field name as its argument, so the resulting
     * text is fixed for this instance's lifetime.
     */
    private val errorMsg = resources.getString(fieldTemplate, resources.getString(fieldName))

    override suspend fun validate(text: CharSequence?): CartResult {
        // Null, empty or whitespace-only text, such as "  ", gives Invalid; " a" gives
        // CartResult.Empty.
        return if (text != null && !text.isBlank()) {
            CartResult.Empty
        } else {
            CartResult.Invalid(errorMsg)
        }
    }
}
