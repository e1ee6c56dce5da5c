/*
 * Holds the state of the app feedback form and builds the email body sent from it. Dependencies
 * come lazily from Koin, but the display flows and the feedback field are built during
 * construction, so Resources is resolved as soon as the view model is created. Five validated text
 * fields are created in viewModelScope, and their validity flows are merged into one flag the
 * screen can observe. createEmailContent reads the current field values together with device, app,
 * cart and session details to produce plain text. The two Braze methods only pass their arguments
 * on to the repository.
 */
package app.wine.store.mobile.ui.screens.feedback

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.BrazeAttribute
import app.cart.model.BrazeEvent
import com.example.app.core.data.repository.braze.BrazeRepository
import app.cart.CartRepository
import app.core.repository.datadog.DataDogRepository
import app.support.Validator
import app.support.appendSpace
import app.support.getAndroidVersion
import app.support.getAppVersion
import app.support.getDeviceModel
import app.ui.location.ValidatedField as ReminderTextField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * App Feedback view model
 */
class AppFeedbackViewModel : ViewModel(), KoinComponent {

    /**
     * Property initializers below call resources.getString, so this lazy injection runs during
     * construction and a Resources binding must exist by then.
     */
    private val resources: Resources by inject()
    private val brazeRepository: BrazeRepository by inject()
    private val checkoutRepository: CartRepository by inject()
    private val dataDogRepository: DataDogRepository by inject()

    val appNameAndVersion = MutableStateFlow(
        resources.getString(
            R.string.label_app_name_and_app_version,
            resources.getString(R.string.app_name),
            getAppVersion()
        )
    )

    val platform = MutableStateFlow(
        resources.getString(
            R.string.label_device_model_and_version,
            getDeviceModel(),
            getAndroidVersion()
        )
    )

    val firstName: ReminderTextField = ReminderTextField.create(
        viewModelScope,
        Validator.required(R.string.label_dialog_app_feedback_first_name)
    )

    val lastName: ReminderTextField = ReminderTextField.create(
        viewModelScope,
        Validator.required(R.string.label_dialog_app_feedback_last_name)
    )

    val email: ReminderTextField = ReminderTextField.create(
        viewModelScope,
        Validator.email()
    )

    val phoneNumber: ReminderTextField = ReminderTextField.create(
        viewModelScope,
        Validator.phoneNumber(R.string.label_dialog_app_feedback_phone_number)
    )

    /**
     * Unlike the name fields, this validator gets an already resolved message string rather than a
     * resource id.
     */
    val feedbackText: ReminderTextField = ReminderTextField.create(
        viewModelScope,
        Validator.required(resources.getString(R.string.empty_feedback_message))
    )

    /**
     * True only while all five fields report valid. For example, four valid fields and an empty
     * feedback field give false. Eager sharing with an initial false means a value is defined
     * before any validation emits.
     */
    val isAllFieldValid: StateFlow<Boolean> = combine(
        firstName.isValid,
        lastName.isValid,
        email.isValid,
        phoneNumber.isValid,
        feedbackText.isValid
    ) { firstName, lastName, email, phoneNumber, feedbackText ->
        firstName && lastName && email && phoneNumber && feedbackText
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Return content string for email
     */
    fun createEmailContent() = buildString {
        // Body order is the feedback text, a blank line and a fixed notice line. Then come the app
        // name, email, phone, Android version, device model and app version, each on its own line.
        append(feedbackText.text.value)
        append('\n')
        append('\n')
        append(resources.getString(R.string.email_content_do_not_edit_information))
        append('\n')
        append(resources.getString(R.string.email_content_application_name, resources.getString(R.string.app_name)))
        append('\n')
        append(email.text.value)
        append('\n')
        append(phoneNumber.text.value)
        append('\n')
        append(resources.getString(R.string.email_content_system_version, getAndroidVersion()))
        append('\n')
        append(resources.getString(R.string.email_content_platform, getDeviceModel()))
        append('\n')
        append(resources.getString(R.string.email_content_app_version, getAppVersion()))
        // The cart id line is appended only when the current cart id is neither null nor empty, so
        // no empty label line is produced.
        checkoutRepository.cartId.value.takeIf { !it.isNullOrEmpty() }?.let { cardId ->
            append('\n')
            append(resources.getString(R.string.email_content_card_id, cardId))
        }
        // The session id line follows the same rule: it is added only when a DataDog session id
        // exists and is not empty.
        dataDogRepository.sessionId?.takeIf { it.isNotEmpty() }?.let { sessionId ->
            append('\n')
            append(resources.getString(R.string.email_content_session_id, sessionId))
        }
        // A blank line separates the technical details from the sign-off, which ends with first
        // name, a space and last name.
        append('\n')
        append('\n')
        append(resources.getString(R.string.email_content_thanks_with_comma))
        append('\n')
        append(firstName.text.value)
        // The explicit receiver makes appendSpace act on the StringBuilder being built, which
        // separates the two names.
        this@buildString.appendSpace()
        append(lastName.text.value)
    }

    /**
     * When no value is given, an empty string is forwarded to the repository as is.
     */
    fun setBrazeAttribute(brazeAttribute: BrazeAttribute, value: String = "") =
        brazeRepository.setAttribute(brazeAttribute, value)

    fun setBrazeEvent(event: BrazeEvent) = brazeRepository.setEvent(event)
}
