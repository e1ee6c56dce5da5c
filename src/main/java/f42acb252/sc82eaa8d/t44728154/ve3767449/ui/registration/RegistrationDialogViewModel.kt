/*
 * Runs a sign-up dialog built from five validated input fields, a combined validity flag and a
 * loading flag. onCreateAccount starts doRegistration on viewModelScope. doRegistration validates
 * every field, sends a registration request and then logs in with the same email and password,
 * moving to the end of the login flow on success. A registration error either sets an error on the
 * email field or shows a toast. The privacy and terms actions open a web view screen with a URL
 * and title read from resources.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.registration

import android.content.Context
import android.content.res.Resources

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.common.api.errors.ApiException

import app.resources.R
import app.support.DialogHost
import app.support.Validator
import app.support.showToast
import app.support.events.navigate

import com.example.app.core.domain.login.LoginRepository

import app.cart.model.RegistrationRequest

import app.ui.location.ValidatedField

import app.network.constants.Result

import app.strings.StringLookup

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RegistrationDialogViewModel : ViewModel(), KoinComponent {
    
    companion object {
        private const val TAG = "RegistrationDialogViewModel"
    }
    
    private val appContext: Context by inject()
    private val eventBus: DialogHost by inject()
    private val loginRepository: LoginRepository by inject()
    val resources: Resources by inject()
    
    val email = ValidatedField.create(viewModelScope, Validator.email())
    val password = ValidatedField.create(viewModelScope, Validator.password())
    val firstName = ValidatedField.create(viewModelScope, Validator.required(R.string.label_first_name_lowercase))
    val lastName = ValidatedField.create(viewModelScope, Validator.required(R.string.label_last_name_lowercase))
    val phoneNumber = ValidatedField.create(viewModelScope, Validator.lenient())

    init {
        // The phone field alone is validated once when the view model is created.
        viewModelScope.launch { phoneNumber.validateNow() }
    }

    /**
     * Emits true only while all five isValid flows are true, so four valid fields with an invalid
     * phone still give false. Eagerly sharing with an initial false means the value exists before
     * any UI collects it.
     */
    val allValid: StateFlow<Boolean> = combine(
        email.isValid,
        password.isValid,
        firstName.isValid,
        lastName.isValid,
        phoneNumber.isValid
    ) { emailValid, passwordValid, firstNameValid, lastNameValid, phoneValid ->
        emailValid && passwordValid && firstNameValid && lastNameValid && phoneValid
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Set true for the duration of the network calls in doRegistration.
     */
    val isLoading = MutableStateFlow(false)

    private val firstNameLabel: Int get() = R.string.label_first_name_lowercase
    private val lastNameLabel: Int get() = R.string.label_last_name_lowercase

    /**
     * An ApiException whose code matches the looked-up flag string is shown as an error on the
     * email field. Any other exception, including an ApiException with a different code, only
     * produces a generic toast.
     */
    private fun handleRegistrationError(error: Exception) {
        if (error is ApiException && error.errorCode == StringLookup.lookupStringFlagged("10551")) {
            email.setError(appContext.getString(R.string.error_dialog_registration_email_exists))
        } else {
            appContext.showToast(R.string.error_dialog_registration_registration)
        }
    }

    /**
     * A null field text becomes an empty string, so the request never holds null values.
     */
    private fun getText(value: ValidatedField): String = value.text.value.orEmpty()

    private fun navigateToFinishLoginFlow() {
        eventBus.navigate(R.id.action_finish_login_flow)
    }

    private suspend fun doRegistration() {
        // Every field is validated, even after an invalid one, so all errors are shown at once.
        val isValid = listOf(email, password, firstName, lastName, phoneNumber)
            .fold(true) { result, field -> field.validateNow() && result }
        // Nothing is sent to the repository if any field failed.
        if (!isValid) return

        val request = RegistrationRequest(
            email = getText(email),
            password = getText(password),
            firstName = getText(firstName),
            lastName = getText(lastName),
            phoneNumber = getText(phoneNumber)
        )

        try {
            // The flag is raised inside the try, so the finally block clears it even if a
            // repository call throws.
            isLoading.value = true
            val registrationResult = loginRepository.registerOnly(request)
            
            if (registrationResult is Result.Failure) {
                handleRegistrationError(registrationResult.error)
            }
            // Logging runs for both success and failure, after any failure has been shown.
            registrationResult.logError(TAG)
            
            if (registrationResult is Result.Success) {
                // Login runs only after a successful registration, with the credentials just sent.
                val loginResult = loginRepository.loginByEmail(request.email, request.password)
                
                if (loginResult is Result.Success) {
                    loginResult.value
                    navigateToFinishLoginFlow()
                }
                
                if (loginResult is Result.Failure) {
                    loginResult.error
                    // Registration has already succeeded at this point; only the automatic login
                    // failed.
                    appContext.showToast(R.string.error_dialog_registration_login)
                }
                loginResult.logError(TAG)
            }
        } finally {
            isLoading.value = false
        }
    }

    fun onCreateAccount() {
        // The work is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { doRegistration() }
    }

    fun onPrivacyPolicyClicked() {
        val links = resources.getString(R.string.links_privacy_statement_url)
        val title = resources.getString(R.string.label_privacy_notice)
        
        // The URL is stored under a key from StringLookup, while the other keys are literal
        // strings.
        eventBus.navigate(R.id.screen_webview, bundleOf(
            "enableJavascript" to true,
            "hideGlobalComponents" to true,
            StringLookup.lookupStringFlagged("10552") to links,
            "title" to title,
        ))
    }

    fun onTermsOfServiceClicked() {
        val links = resources.getString(R.string.links_terms_and_conditions_url)
        val title = resources.getString(R.string.label_terms_of_use)
        
        // This bundle is the same as the privacy one except for the URL key, URL and title.
        eventBus.navigate(R.id.screen_webview, bundleOf(
            "enableJavascript" to true,
            "hideGlobalComponents" to true,
            StringLookup.lookupStringFlagged("10553") to links,
            "title" to title,
        ))
    }
}
