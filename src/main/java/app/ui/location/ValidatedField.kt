/*
 * Describes a text field whose value is checked by a validator, exposing the text, current error
 * message and validity as flows. It also lets errors be set or cleared by hand, a check be run on
 * demand, and pending validation work be cancelled. The factory builds a TextFieldController for
 * it.
 */
package app.ui.location

import app.support.Validator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ValidatedField {
    val text: MutableStateFlow<String?>
    val errorMessage: StateFlow<String?>
    val isValid: StateFlow<Boolean>

    fun setError(errorMessage: String)

    fun clearError()

    suspend fun validateNow(): Boolean

    suspend fun cancelValidationJob()

    companion object {
        // Lets callers write ValidatedField.create(scope, validator). Validation on text change is
        // on unless disabled.
        fun create(
            scope: CoroutineScope,
            validator: Validator,
            validateOnChange: Boolean = true,
        ): ValidatedField = TextFieldController(scope, validator, validateOnChange)
    }
}
