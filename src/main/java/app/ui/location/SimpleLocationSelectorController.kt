/*
 * Validates a zip code held in a state flow and exposes loading, error and result flags for a UI
 * to observe. A caller sets zipCode, then validateZipCode checks the format locally and, if it
 * passes, launches validateZipCodeImpl in the given scope, which asks the calendar repository and
 * stores the returned LocationTime in validationResult. isValid, lastValidZipCode, lastZipCodeDate
 * and timezone are derived from that result, and isErrorOrInvalid joins the two failure flags.
 * When the constructor flag allows it, the zip code is read from shared preferences under
 * "zipcode" and written back there on the IO dispatcher.
 */
package app.ui.location

import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.resources.R.StringResources
import com.example.mobile.app.data.repository.calendar.ProductCalendarRepository
import app.cart.model.LocationTime
import app.support.CartException
import app.support.EditTextUtils
import app.support.logTagWithException
import app.support.mapState
import app.support.orFalse
import app.broadcast.PreferencesReader
import app.strings.StringLookup
import androidx.core.content.ContextCompat
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

public class SimpleLocationSelectorController(
    private val coroutineScope: CoroutineScope,
    saveZipcodeInPreference: Boolean = true
) : ZipcodeValidation, KoinComponent {

    /**
     * Holds the most recently launched validation, so a new check or cancelZipCodeValidation can
     * cancel it.
     */
    private var job: Job? = null
    public companion object {
        private const val TAG = "SimpleLocationSelectorController"
    }

    private val zipCodeRepository: ProductCalendarRepository by inject()

    private val sharedPreferences: SharedPreferences by inject()
    private val resources: Resources by inject()
    private val isManageZipCodeUsingPreference = saveZipcodeInPreference
    /**
     * Starts from the saved zip code only when preferences are managed; otherwise it starts as
     * null.
     */
    override val zipCode: MutableStateFlow<String?> =
        MutableStateFlow(
            if (isManageZipCodeUsingPreference) {
                PreferencesReader.getString(sharedPreferences, "zipcode", null)
            } else {
                null
            }
        )
    override val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isZipCodeApiRunning: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isError: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isInvalid: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Started eagerly so its value stays current even with no collector; it is true while either
     * failure flag is set.
     */
    override val isErrorOrInvalid =
        isError.combine(isInvalid) { isError, isInvalid -> isError || isInvalid }
            .stateIn(coroutineScope, SharingStarted.Eagerly, false)

    val validationResult = MutableStateFlow<LocationTime?>(null)
    /**
     * Set when a network check starts and cleared on blank input; unlike validationResult, it
     * keeps its value after a failed check.
     */
    override val lastEnteredZipCode: MutableStateFlow<String?> = MutableStateFlow(
        if (isManageZipCodeUsingPreference) {
            PreferencesReader.getString(sharedPreferences, "zipcode", null)
        } else {
            null
        }
    )

    /**
     * These four derive from validationResult, so clearing it makes isValid false and the other
     * three null.
     */
    override val isValid = validationResult.mapState { it != null }
    override val lastValidZipCode = validationResult.mapState { it?.zipCode }
    override val lastZipCodeDate = validationResult.mapState { it?.zonedDateTime }
    override val timezone = lastZipCodeDate.mapState { it?.zone }

    override fun validateZipCode(view: View?, isAvoidDuplicateApiCall: Boolean) {
        validateZipCode(view, isAvoidDuplicateApiCall, null, null)
    }

    override fun validateZipCode(
        view: View?,
        isAvoidDuplicateApiCall: Boolean,
        onSuccess: ((LocationTime?) -> Unit)?,
        onFailure: ((Throwable) -> Unit)?
    ) {
        // The value is read once, so the duplicate check and the request both use the same input
        // even if zipCode changes later.
        val zipCodeValue = zipCode.value
        // if the entered zipcode is the same as the last valid zipcode no need to call api
        if (isAvoidDuplicateApiCall &&
            lastValidZipCode.value?.equals(
                EditTextUtils.cleanZipCode(zipCodeValue),
                ignoreCase = true
            ).orFalse() && isValid.value
        ) return

        // A check already in flight wins: this call only hides the keyboard, and its callbacks are
        // never invoked.
        if (isZipCodeApiRunning.value) {
            /**
             * making api call
             */
            hideKeyboard(view)
            return
        }
        job?.cancel()
        hideKeyboard(view)
        // Every flag and the old result are cleared before the new check, so observers never see a
        // stale result next to a new request.
        isZipCodeApiRunning.value = true
        isLoading.value = false
        isError.value = false
        isInvalid.value = false
        validationResult.value = null
        if (!zipCodeValue.isNullOrBlank()) {
            // Input that is neither a US nor a Canadian format is marked invalid without any
            // request, and the saved zip code is left as it was.
            if (EditTextUtils.isValidUSZipCode(zipCodeValue).not() && EditTextUtils.isValidCanadaZipCode(zipCodeValue).not()) {
                isZipCodeApiRunning.value = false
                isInvalid.value = true
                onFailure?.invoke(Throwable("Invalid ZipCode"))
                return
            }
            job = coroutineScope.launch {
                validateZipCodeImpl(zipCodeValue, onSuccess, onFailure)
            }
            return
        } else {
            // Null or blank input clears the entered and saved zip code and fails with a looked-up
            // message; isInvalid and isError stay false.
            lastEnteredZipCode.value = null
            isZipCodeApiRunning.value = false
            updatePreferences {
                it.remove("zipcode")
            }
            onFailure?.invoke(Throwable(StringLookup.lookupStringFlagged("10281")))
        }
    }

    private fun hideKeyboard(view: View?) {
        if (view != null) {
            val inputMethodManager = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
            // The keyboard is hidden only while an input method is accepting text.
            if (inputMethodManager != null && inputMethodManager.isAcceptingText) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    private suspend fun validateZipCodeImpl(zipCodeValue: String, onSuccess: ((LocationTime?) -> Unit)?, onFailure: ((Throwable) -> Unit)?) {
        @Suppress("TooGenericExceptionCaught")
        try {
            // isLoading becomes true only here, inside the coroutine, so it covers just the
            // repository call.
            isLoading.value = true
            lastEnteredZipCode.value = zipCodeValue
            // getOrThrow turns a failed result into an exception, which the catch clauses below
            // sort by type.
            val response = zipCodeRepository.validate(zipCodeValue).getOrThrow()
            validationResult.value = response
            // The zip code carried by the response is saved, not the raw input.
            updatePreferences {
                it.putString(
                    "zipcode",
                    validationResult.value?.zipCode
                )
            }
            isZipCodeApiRunning.value = false
            onSuccess?.invoke(validationResult.value)
        } catch (e: CancellationException) {
            // throw the cancellation ex so that parent scope knows the cancellation
            onFailure?.invoke(Throwable(e.message))
            // Rethrowing keeps the cancellation visible to the coroutine, and onFailure still runs
            // first.
            throw e
        } catch (e: CartException) {
            // A CartException marks the input as rejected and drops the saved zip code.
            isInvalid.value = true
            updatePreferences {
                it.remove("zipcode")
            }
            onFailure?.invoke(Throwable("Invalid ZipCode"))
        } catch (e: UnknownHostException) {
            // Network failures only report a message, so neither flag is set and the saved zip
            // code is kept.
            onFailure?.invoke(Throwable(resources.getString(StringResources.error_message_add_to_cart_exception)))
        } catch (e: SocketTimeoutException) {
            onFailure?.invoke(Throwable(resources.getString(StringResources.error_message_server_timeout_error)))
        } catch (e: Exception) {
            // Any other exception is logged, sets isError and drops the saved zip code.
            logTagWithException(TAG, "Encountered an error while validating zipcode", e)
            isError.value = true
            updatePreferences {
                it.remove("zipcode")
            }
            onFailure?.invoke(Throwable(e.message))
        } finally {
            // Runs on every path, including cancellation, so the running and loading flags are
            // always cleared.
            isZipCodeApiRunning.value = false
            isLoading.value = false
        }
    }

    // Applies the edit on the IO dispatcher, only when the zipcode is kept in preferences
    private fun updatePreferences(operation: (SharedPreferences.Editor) -> Unit) {
        // Does nothing when preferences are not managed; otherwise the edit runs later on IO, so
        // an immediate read may still see the old value.
        if (isManageZipCodeUsingPreference) {
            coroutineScope.launch(Dispatchers.IO) {
                val editor = sharedPreferences.edit()
                operation(editor)
                editor.apply()
            }
        }
    }

    /** Takes [zipCode] as the entered one and checks it, unless it is the one last found valid. */
    fun setAndValidateZipCodeAvoidingDuplicateApi(view: View? = null, zipCode: String?) {
        this.zipCode.value = zipCode
        validateZipCode(view, true)
    }

    override fun cancelZipCodeValidation() {
        // The cancelled job's finally block clears the same two flags, and its onFailure receives
        // the cancellation message.
        job?.cancel()
        isZipCodeApiRunning.value = false
        isLoading.value = false
        isError.value = false
        isInvalid.value = false
        validationResult.value = null
    }


}
