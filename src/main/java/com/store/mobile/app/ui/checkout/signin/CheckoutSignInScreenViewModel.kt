/*
 * Drives the checkout sign-in screen, where the user either signs in or continues as a guest with
 * an email address. The view model gets its event stream and its Braze and login repositories from
 * Koin, and watches the login state from the moment it is created. Both paths send a navigation
 * event to the checkout screen through the event stream. Both pop the back stack to the cart
 * screen while keeping the cart itself, and they differ only in the bundle they pass to checkout.
 */
package com.store.mobile.app.ui.checkout.signin

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import app.resources.R
import com.example.app.core.data.repository.braze.BrazeRepository
import app.cart.model.BrazeUserAttribute
import app.main.helpers.events.NavigationHelper
import app.support.AssetReader
import app.support.EventStream
import app.support.Validator
import app.support.getIsLoggedInStateFlow
import app.ui.location.ValidatedField
import com.example.app.core.domain.login.LoginRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CheckoutSignInScreenViewModel : ViewModel(), KoinComponent {
    private val eventBus: EventStream by inject()
    private val brazeRepository: BrazeRepository by inject()
    private val loginRepository: LoginRepository by inject()

    val guestEmail = ValidatedField.create(viewModelScope, Validator.email())
    val isLoggedIn: StateFlow<Boolean> = loginRepository.getIsLoggedInStateFlow(viewModelScope)

    init {
        viewModelScope.launch {
            // The collection runs in viewModelScope, so it stops when the view model is cleared. A
            // StateFlow hands its current value to a new collector, so a user who is already
            // signed in goes to checkout at once, and each later switch back to true navigates
            // again.
            isLoggedIn.collect {
                if (it) {
                    // Once signed in, continue to checkout with the merged cart
                    navigateToCheckoutAfterCartMerge()
                }
            }
        }
    }

    private fun navigateToCheckoutAfterCartMerge() {
        val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.screen_cart, false)
                .build()

        NavigationHelper.navigate(
                eventBus,
                R.id.screen_checkout,
                bundleOf("isLoadCheckoutAfterCartMerge" to true),
                navOptions
        )
    }

    /**
     * Nothing happens if the email fails validation. The Braze attribute is set only after the
     * navigation event has been sent.
     */
    fun onCheckoutAsGuest() {
        viewModelScope.launch {
            if (guestEmail.validateNow()) {
                val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.screen_cart, false)
                        .build()

                NavigationHelper.navigate(
                        eventBus,
                        R.id.screen_checkout,
                        bundleOf("guestEmail" to guestEmail.text.value),
                        navOptions
                )

                if (AssetReader.isFlowersApp()) {
                    // A null email text is stored as an empty string.
                    brazeRepository.setUserAttribute(BrazeUserAttribute.EMAIL_ADDRESS, guestEmail.text.value ?: "")
                }
            }
        }
    }
}
