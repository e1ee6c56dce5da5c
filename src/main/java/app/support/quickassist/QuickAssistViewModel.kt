/*
 * Chooses where a track-order click leads from the current login state and records the click.
 * Login state is a StateFlow built from the injected LoginRepository within viewModelScope.
 * Navigation is requested by posting to the injected event stream, not performed here.
 */
package app.support.quickassist

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.AnalyticsEvent
import com.example.app.core.domain.login.LoginRepository
import app.support.AnalyticsTracker
import app.support.EventStream
import app.support.getIsLoggedInStateFlow
import app.support.navigation.open
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QuickAssistViewModel : ViewModel(), KoinComponent {
    private val eventBus: EventStream by inject()
    private val loginRepository: LoginRepository by inject()
    val analyticsTracker: AnalyticsTracker by inject()

    val isLoggedIn: StateFlow<Boolean> = loginRepository.getIsLoggedInStateFlow(viewModelScope)

    fun onTrackOrderClicked() {
        // Logged-in users go straight to the orders screen; everyone else gets the track-order
        // dialog, with a flag telling it not to return to the account screen.
        if (isLoggedIn.value) {
            eventBus.open(R.id.screen_orders)
        } else {
            eventBus.open(
                R.id.dialog_track_order, bundleOf(
                    "navigateBackToAccountScreen" to false
                )
            )
        }
        // Tracked in both branches, after the navigation request is posted.
        analyticsTracker.trackEvent(AnalyticsEvent.HP_TRACKORDER_CLICK)
    }
}
