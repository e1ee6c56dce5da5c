/*
 * Declares the state of a zip code check: the entered and last entered codes, loading and error
 * flags as writable flows, and validity, last valid code, its date and timezone as read-only
 * flows. It also declares two validateZipCode overloads and a cancel call.
 */
package app.ui.location

import android.view.View
import app.cart.model.LocationTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A zip code that the user enters and that is checked with the delivery service, with its state. */
interface ZipcodeValidation {
    val zipCode: MutableStateFlow<String?>
    val isLoading: MutableStateFlow<Boolean>
    val isZipCodeApiRunning: MutableStateFlow<Boolean>
    val isError: MutableStateFlow<Boolean>
    val isInvalid: MutableStateFlow<Boolean>
    val isErrorOrInvalid: StateFlow<Boolean>
    val lastEnteredZipCode: MutableStateFlow<String?>
    val isValid: StateFlow<Boolean>
    val lastValidZipCode: StateFlow<String?>
    val lastZipCodeDate: StateFlow<ZonedDateTime?>
    val timezone: StateFlow<ZoneId?>

    fun validateZipCode(view: View?, isAvoidDuplicateApiCall: Boolean)

    /**
     * Both callbacks are nullable, so a caller may pass either, both or neither; success receives
     * a LocationTime that may itself be null.
     */
    fun validateZipCode(
        view: View?,
        isAvoidDuplicateApiCall: Boolean,
        onSuccess: ((LocationTime?) -> Unit)?,
        onFailure: ((Throwable) -> Unit)?
    )

    fun cancelZipCodeValidation()
}
