package app.ui.account.overview

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.passport.repository.PassportManager
import app.resources.R
import app.support.EventStream
import app.support.capitalize
import app.support.navigation.navigate
import com.example.app.core.domain.login.LoginRepository
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Backs the account tab: the welcome header (the user's name and membership) and the menu's
 * destinations and sign-out.
 */
class AccountViewModel : ViewModel(), KoinComponent {

    companion object {
        private val dateFormat = DateTimeFormatter.ofPattern("MMMM yyyy")
    }

    private val resources: Resources by inject()
    private val eventBus: EventStream by inject()
    private val loginRepository: LoginRepository by inject()
    private val passportRepository: PassportManager by inject()

    val welcomeTitle: StateFlow<CharSequence?> = loginRepository.userProfile.map { profile ->
        val name = (profile?.firstName ?: profile?.username).capitalize()
        resources.getString(R.string.template_screen_account_hello, name)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val body: StateFlow<CharSequence?> = loginRepository.userProfile.map { profile ->
        when (val since = profile?.membershipStartDate?.format(dateFormat)) {
            null -> resources.getString(R.string.copy_screen_account_welcome_message_default)
            else -> resources.getString(R.string.copy_screen_account_welcome_message, since)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val showPassportAddOn: StateFlow<Boolean> = passportRepository.showPassportAddOn

    fun onMenuClicked(destinationId: Int) {
        eventBus.navigate(destinationId)
    }

    /** Ends the account's session and goes back to the home tab. */
    fun signOut() {
        loginRepository.clearSession()
        eventBus.navigate(R.id.home_nav_graph)
    }
}
