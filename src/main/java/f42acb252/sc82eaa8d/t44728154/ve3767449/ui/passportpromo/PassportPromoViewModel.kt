/*
 * Holds the Passport promo module's text and visibility as state flows built from injected
 * resources and the Passport manager. onLoadPassportPromo fills the title and four benefit rows,
 * then launches a membership reload, while showPassportPromo follows the manager's membership
 * flow. A later sign-in change raises isReloadPassportPromo, and the module sets it back through
 * updateReloadPassportStatus.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.passportpromo

import android.content.res.Resources
import android.text.SpannedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.passport.repository.PassportManager
import app.resources.R
import app.support.EventStream
import app.support.getIsLoggedInStateFlow
import app.support.navigation.navigate
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Backs the Passport promo module: its title and benefit list, shown to anyone who is not a
 * Passport member, with enroll and sign-in actions.
 */
class PassportPromoViewModel : ViewModel(), KoinComponent {

    private val resources: Resources by inject()
    private val eventBus: EventStream by inject()
    private val loginRepository: LoginRepository by inject()
    private val passportRepository: PassportManager by inject()

    val hideImage = MutableStateFlow(false)
    val isUserLoggedIn: StateFlow<Boolean> = loginRepository.getIsLoggedInStateFlow(viewModelScope)
    /**
     * A null membership counts as not a member, so the promo shows. The initial value repeats the
     * same test on the current value, so it is right before the first emission. Eagerly starts
     * collecting as soon as the view model exists.
     */
    val showPassportPromo: StateFlow<Boolean> = passportRepository.isPassportMember
        .map { it != true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, passportRepository.isPassportMember.value != true)
    val title = MutableStateFlow<String?>(null)
    val bulletItems = MutableStateFlow<List<SpannedString>>(emptyList())

    /** Set when the user signs in or out, so the module loads the membership again. */
    val isReloadPassportPromo = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // drop(1) skips the value that the state flow hands every new collector, so only a
            // real change of sign-in state sets the flag; nothing here sets it back.
            isUserLoggedIn.drop(1).collect { isReloadPassportPromo.value = true }
        }
    }

    fun onLoadPassportPromo() {
        title.value = resources.getString(R.string.label_dialog_passport_promo_header)
        bulletItems.value = listOf(
            R.string.label_dialog_passport_promo_benefit_shipping,
            R.string.label_dialog_passport_promo_benefit_points,
            R.string.label_dialog_passport_promo_benefit_gifts,
            R.string.label_dialog_passport_promo_benefit_member
        ).map { SpannedString(resources.getString(it)) }
        fetchPassportDetails()
    }

    fun fetchPassportDetails() {
        // Launched in viewModelScope, so it does not hold up the caller and is cancelled with the
        // view model.
        viewModelScope.launch { passportRepository.loadPassportDetails(reload = true) }
    }

    fun updateReloadPassportStatus(reload: Boolean) {
        isReloadPassportPromo.value = reload
    }

    fun onEnrollClicked() {
        eventBus.navigate(R.id.screen_passport_loyalty_landing)
    }

    fun onSignInClicked() {
        eventBus.navigate(R.id.screen_login)
    }
}
