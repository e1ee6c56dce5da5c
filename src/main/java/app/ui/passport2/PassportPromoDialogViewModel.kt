package app.ui.passport2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.resources.R
import app.cart.CartRepository
import app.passport.repository.PassportManager
import app.network.constants.Result as ApiResult
import app.support.EventStream
import app.support.navigation.navigateTo

import java.time.LocalDate

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PassportPromoDialogViewModel : ViewModel(), KoinComponent {
    private val checkoutRepository: CartRepository by inject()
    private val passportRepository: PassportManager by inject()
    private val eventBus: EventStream by inject()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean>
        get() = _isLoading

    /**
     * Picks the subscriber or non-subscriber close record; the write runs in viewModelScope and is
     * dropped if the ViewModel is cleared first.
     */
    fun onClosePassportModal(permanent: Boolean, subscribed: Boolean){
        viewModelScope.launch {
            if(subscribed){
                // LocalDate.now() uses the device's default time zone.
                passportRepository.onClosePassportModal(permanent, LocalDate.now())
            }else{
                passportRepository.onClosePassportNonSubModal(permanent, LocalDate.now())
            }
        }
    }

    fun activatePassport(){
        viewModelScope.launch {
            _isLoading.value = true
            val result = checkoutRepository.setPassport(true, false)
            if (result is ApiResult.Success) {
                _isLoading.value = false
                // Marks the non-subscriber modal as permanently closed, since the user was not
                // subscribed until this call succeeded; it is launched separately, so the cart
                // navigation does not wait for it.
                onClosePassportModal(true, false)
                eventBus.navigateTo(R.id.screen_cart)
            }
            if (result is ApiResult.Failure) {
                _isLoading.value = false
            }
        }
    }
}
