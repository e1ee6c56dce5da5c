/*
 * Holds three validated password fields, enables the submit button only while all three are valid,
 * and sends the change through ModifyPasswordUseCase. onChangePassword revalidates every field
 * before the request. It then puts per-field server errors on the old and new password fields,
 * emits on successRelay when every result is valid, and shows a toast if the request throws.
 * isLoading stays true for the length of the request.
 */
package app.ui.resetpassword.dialog

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.usecase.ModifyPasswordUseCase
import app.resources.R
import app.support.CartResult
import app.support.Validator
import app.support.showToast
import app.ui.location.ValidatedField
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Backs the change-password form of the reset password dialog: the old, new and confirmed
 * password fields, and the change request through [ModifyPasswordUseCase].
 */
class ChangePasswordViewModel : ViewModel(), KoinComponent {

    private val appContext: Context by inject()
    private val modifyPassword: ModifyPasswordUseCase by inject()

    val oldPassword = ValidatedField.create(viewModelScope, Validator.password())
    val newPassword = ValidatedField.create(viewModelScope, Validator.password())
    /**
     * The confirm field adds a rule on top of the password rules: its text must equal
     * newPassword's current text, with null counting as empty.
     */
    val confirmPassword = ValidatedField.create(
        viewModelScope,
        Validator.password() + Validator.condition(
            appContext.getString(R.string.error_dialog_reset_password_mismatch)
        ) { it == newPassword.text.value.orEmpty() }
    )

    val isLoading = MutableStateFlow(false)

    /**
     * This starts eagerly with false, so the button stays disabled until all three isValid flows
     * report true.
     */
    val enableButton: StateFlow<Boolean> = combine(
        oldPassword.isValid,
        newPassword.isValid,
        confirmPassword.isValid
    ) { oldValid, newValid, confirmValid ->
        oldValid && newValid && confirmValid
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Emits once the server has taken the new password. */
    val successRelay = MutableSharedFlow<Unit>()

    fun onChangePassword() {
        viewModelScope.launch {
            val isValid = listOf(oldPassword, newPassword, confirmPassword)
                .fold(true) { result, field -> field.validateNow() && result }
            if (!isValid) return@launch
            try {
                isLoading.value = true
                // Only Invalid results are copied onto the matching field. Any other result kind
                // leaves that field's state as it is.
                val result = modifyPassword(oldPassword.text.value, newPassword.text.value)
                (result.oldPassword as? CartResult.Invalid)?.let { oldPassword.setError(it.errorMessage) }
                (result.newPassword as? CartResult.Invalid)?.let { newPassword.setError(it.errorMessage) }
                // successRelay has no replay, so only collectors active at the moment of emit see
                // the success.
                if (result.allValid()) successRelay.emit(Unit)
            } catch (exception: Exception) {
                appContext.showToast(R.string.error_dialog_reset_password)
            } finally {
                // This is reset in finally so the loading state clears after success, server
                // errors and exceptions alike.
                isLoading.value = false
            }
        }
    }
}
