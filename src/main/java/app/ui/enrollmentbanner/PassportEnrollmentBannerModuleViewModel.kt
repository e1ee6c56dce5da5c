/*
 * Backs a Passport enrollment banner by exposing login state, a loading flag and the Passport
 * renew price as state flows. Login state follows the user profile, and the loading flag brackets
 * the enrollment request sent through the cart repository. The login screen is reached by posting
 * a navigation event to the shared event stream.
 */
package app.ui.enrollmentbanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import com.example.app.core.domain.login.LoginRepository
import app.cart.CartRepository
import app.passport.repository.PassportManager
import app.network.constants.Result as ApiResult
import app.support.EventStream
import app.support.mapState
import app.support.navigation.navigateTo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PassportEnrollmentBannerModuleViewModel : ViewModel(), KoinComponent {
    private val loginRepository: LoginRepository by inject()
    private val checkoutRepository: CartRepository by inject()
    val passportRepository: PassportManager by inject()
    private val eventBus: EventStream by inject()

    private val profile = loginRepository.userProfile

    /**
     * Shared eagerly in viewModelScope, so it reads false at first and then true whenever the
     * profile is non-null.
     */
    private val _isLoggedIn =
        profile
            .mapState { it != null }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> get() = _isLoading
    val isLoggedIn: StateFlow<Boolean> get() = _isLoggedIn

    fun navigateToLogin() {
        eventBus.navigateTo(R.id.screen_login)
    }

    // Enrolls the user in Passport; the callback only runs when the request succeeds.
    fun enrollInPassport(callback: () -> Unit) {
        viewModelScope.launch {
            // Set before setPassport suspends so the banner can show progress; the Success and
            // Failure branches reset it.
            _isLoading.value = true
            val result = checkoutRepository.setPassport(true, false)
            if (result is ApiResult.Success) {
                _isLoading.value = false

                callback()
            }
            if (result is ApiResult.Failure) {
                _isLoading.value = false
            }
        }
    }

    /**
     * Null as a whole when passportSkuDetails is null; otherwise each emission maps to its
     * renewPrice, which may itself be null.
     */
    val passportRenewPrice: StateFlow<Double?>? =
        passportRepository.passportSkuDetails?.mapState { it?.renewPrice }
}
