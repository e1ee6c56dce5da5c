/*
 * A view model for editing the signed-in user's profile. loadInitialValues copies the cached
 * profile into three validated text fields and the login-type flows. save checks every field, then
 * sends the values through the modify-profile use case while isLoading is set. A non-null result
 * message is published and starts a profile refresh. Any non-cancellation failure navigates to the
 * outage screen with a network-error type.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.profile

import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringLookup
import app.resources.R
import app.cart.model.LoginType
import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import com.example.app.core.data.repository.profile.ProfileRepository
import app.support.EventStream
import app.support.OutageType
import app.support.Validator
import app.support.events.navigate
import app.ui.location.ValidatedField as ReminderTextField
import app.account.usecase.ModifyProfileUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfileScreenViewModel : ViewModel(), KoinComponent {
    private val eventBus: EventStream by inject()
    private val profileRepository: ProfileRepository by inject()
    private val modifyProfileUseCase: ModifyProfileUseCase by inject()
    val apptimizeRepository: ApptimizeRepository by inject()

    /**
     * The getter returns the string resource id, which the required validator for the first-name
     * field uses as its label.
     */
    private val firstNameLabel: Int
        get() = R.string.label_first_name_lowercase

    private val lastNameLabel: Int
        get() = R.string.label_last_name_lowercase

    /**
     * Email uses a lenient validator, while both name fields must be filled in.
     */
    val email = ReminderTextField.create(
        scope = viewModelScope,
        validator = Validator.lenient()
    )
    val firstName = ReminderTextField.create(
        scope = viewModelScope,
        validator = Validator.required(firstNameLabel)
    )
    val lastName = ReminderTextField.create(
        scope = viewModelScope,
        validator = Validator.required(lastNameLabel)
    )

    val isLoading = MutableStateFlow(false)
    val isSocialLogin = MutableStateFlow(false)
    val loginType = MutableStateFlow(LoginType.EMAIL)
    val updateUserProfileCallbackMessage = MutableStateFlow<String?>(null)

    fun loadInitialValues() {
        // This reads only the cached value and does not fetch it, so a profile that has not loaded
        // yet leaves all three fields null.
        val profile = profileRepository.profile.value
        email.text.value = profile?.email
        firstName.text.value = profile?.firstName
        lastName.text.value = profile?.lastName
        // The login type's name is compared with EMAIL's string form, ignoring case. A null
        // profile or login type gives false.
        isSocialLogin.value = profile?.loginType
            ?.name
            ?.equals(LoginType.EMAIL.toString(), ignoreCase = true)
            ?.not() ?: false
        loginType.value = profile?.loginType ?: LoginType.EMAIL
    }

    fun save() {
        viewModelScope.launch {
            // Invalid input stops save here, before isLoading is raised, so no request is sent.
            if (validateAllFields().not()){
                return@launch
            }
            try {
                isLoading.value = true
                updateUserProfile()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled coroutine is not reported as an
                // outage.
                throw e
            } catch (e: Exception) {
                Log.d(TAG, "Failed to update profile", e)
                // Opens the outage screen with a network error
                val bundle = bundleOf(StringLookup.lookup("11550") to OutageType.NETWORK_ERROR)
                eventBus.navigate(R.id.screen_outage, bundle)
            } finally {
                // This runs on success, failure and cancellation, so the loading flag never stays
                // stuck on.
                isLoading.value = false
            }
        }
    }

    private suspend fun updateUserProfile() {
        modifyProfileUseCase(
            firstName = firstName.text.value,
            lastName = lastName.text.value,
            email = email.text.value,
            callback = { result ->
                if (result != null) {
                    updateUserProfileCallbackMessage.value = result
                    // The refresh runs on its own coroutine, so save does not wait for it, and
                    // isLoading can clear before it finishes.
                    viewModelScope.launch {
                        profileRepository.refreshProfile()
                    }
                }
            }
        )
    }

    // Every field is validated, even after one has failed
    private suspend fun validateAllFields(): Boolean {
        // The results are stored before they are combined, because chaining the calls with &&
        // would stop after the first false.
        val isEmailValid = email.validateNow()
        val isFirstNameValid = firstName.validateNow()
        val isLastNameValid = lastName.validateNow()

        return isEmailValid && isFirstNameValid && isLastNameValid
    }

    companion object {
        private const val TAG = "ProfileScreenViewModel"
    }
}
