package app.ui.checkout

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.helpers.events.NavigationHelper
import app.resources.R
import app.support.EventStream
import app.support.Validator
import app.ui.location.ValidatedField
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The guest path of the checkout sign-in: with a valid email the checkout opens for a guest, who
 * is sent that email; otherwise the field shows its error.
 */
class CheckoutSignInViewModel : ViewModel(), KoinComponent {
    private val eventBus: EventStream by inject()

    val guestEmail: ValidatedField = ValidatedField.create(viewModelScope, Validator.email())

    fun onCheckoutAsGuest() {
        viewModelScope.launch {
            if (guestEmail.validateNow()) {
                NavigationHelper.navigate(eventBus, R.id.screen_checkout, bundleOf("guestEmail" to guestEmail.text.value))
            }
        }
    }
}
