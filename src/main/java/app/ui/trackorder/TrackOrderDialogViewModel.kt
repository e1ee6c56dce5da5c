/*
 * Backs a track-order dialog with three validated fields: order number, recipient zip code and
 * billing zip code. Each field runs its own validator in viewModelScope, and their validity flows
 * are combined into a single button-enabled state. A click sends a navigation event carrying the
 * entered text to the order details screen. Resources and the event stream are injected lazily
 * through Koin.
 */
package app.ui.trackorder

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.support.CartResult
import app.support.EventStream
import app.support.Validator
import app.support.events.navigate
import app.support.getZipCodeValidationResult
import app.ui.location.ValidatedField
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import strings.encoded.EncodedStrings

class TrackOrderDialogViewModel : ViewModel(), KoinComponent {

    private val resources: Resources by inject()
    private val eventBus: EventStream by inject()

    /**
     * Sent as "fromTrackOrderScreen" and read only when the button is clicked, so it must be set
     * before then; defaults to true.
     */
    var navigateBackToAccountScreen = true

    /**
     * The error message is resolved once, at construction, which forces the lazy resources
     * injection right away.
     */
    val orderNumber = ValidatedField.create(
        scope = viewModelScope,
        validator = Validator.orderNumber(
            resources.getString(R.string.dialog_track_order_error_order_number)
        )
    )

    val recipientsZipCode: ValidatedField = ValidatedField.create(
        scope = viewModelScope,
        validator = object : Validator {
            // Both zip validators share getZipCodeValidationResult and differ only in messages;
            // the invalid-pattern message is formatted with the field's own label, so the error
            // names its field. These strings are resolved on every validate call.
            override suspend fun validate(value: CharSequence?): CartResult = getZipCodeValidationResult(
                zipCode = value,
                resources = resources,
                emptyFieldErrorMessage = resources.getString(R.string.error_dialog_track_order_enter_recipients_zip_code),
                invalidFieldErrorMessage = resources.getString(
                    R.string.error_dialog_invalid_zipcode_pattern,
                    resources.getString(R.string.label_dialog_track_order_recipients_zip_code)
                )
            )
        }
    )

    val billingZipCode: ValidatedField = ValidatedField.create(
        scope = viewModelScope,
        validator = object : Validator {
            override suspend fun validate(value: CharSequence?) = getZipCodeValidationResult(
                zipCode = value,
                resources = resources,
                emptyFieldErrorMessage = resources.getString(R.string.error_dialog_track_order_enter_billing_zip_code),
                invalidFieldErrorMessage = resources.getString(
                    R.string.error_dialog_invalid_zipcode_pattern,
                    resources.getString(R.string.label_dialog_track_order_billing_zip_code)
                )
            )
        }
    )

    // The button is enabled only while all three fields are valid.
    val enableButton: StateFlow<Boolean> = combine(
        orderNumber.isValid,
        recipientsZipCode.isValid,
        billingZipCode.isValid
    ) { orderNumberValid, recipientsZipCodeValid, billingZipCodeValid ->
        orderNumberValid && recipientsZipCodeValid && billingZipCodeValid
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    fun onFindOrderDetailsClicked() {
        // The bundle holds each field's text as it is at click time; the billing zip key comes
        // from EncodedStrings.decode at runtime.
        eventBus.navigate(
            R.id.screen_order_details,
            bundleOf(
                "orderId" to orderNumber.text.value,
                "recipientZipCode" to recipientsZipCode.text.value,
                EncodedStrings.decode("10657") to billingZipCode.text.value,
                "fromTrackOrderScreen" to navigateBackToAccountScreen
            )
        )
    }
}
