/*
 * Supplies user-bar text from the login repository's profile to a data-bound layout. The title is
 * reactive: each profile emission is mapped to a greeting and held hot by stateIn with
 * SharingStarted.Eagerly in viewModelScope. The body is computed once, at construction, from the
 * profile snapshot at that moment, so later profile changes do not update it.
 */
package app.ui.content.userbar

import android.content.res.Resources
import android.text.SpannedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.UserAccount as UserProfile
import com.example.app.core.domain.login.LoginRepository
import app.support.capitalize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.time.format.DateTimeFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PassportUserBarModuleViewModel : ViewModel(), KoinComponent {
    companion object {
        /**
         * Full month name plus year, so a start date in March 2021 formats as "March 2021".
         */
        private val dateFormat = DateTimeFormatter.ofPattern("MMMM yyyy")
    }

    private val loginRepository: LoginRepository by inject()
    private val profile: StateFlow<UserProfile?> = loginRepository.userProfile
    private val resources: Resources by inject()

    // Greets the user by first name, falling back to the username.
    val title: StateFlow<CharSequence?> = profile.map { userProfile ->
        val firstName = userProfile?.firstName ?: userProfile?.username
        // The title stays null when the profile is null or both firstName and username are null;
        // otherwise the name fills the template after capitalize.
        when (firstName) {
            null -> null
            else -> resources.getString(
                R.string.template_passport_user_bar_title,
                firstName.capitalize()
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Reads profile.value a single time inside apply, so the body is fixed when this view model is
     * created.
     */
    val body = MutableStateFlow<SpannedString?>(null).apply {
        val membershipStartDate = profile.value?.membershipStartDate?.format(dateFormat)
        when (membershipStartDate) {
            // With no membership start date, the default message is used and no date is inserted.
            null -> SpannedString(
                resources.getString(R.string.copy_screen_account_welcome_message_default)
            )

            else -> SpannedString(
                resources.getString(
                    R.string.copy_screen_account_welcome_message,
                    membershipStartDate
                )
            )
        }.let { value = it }
    }

    val name = MutableStateFlow<String?>(null)
}
