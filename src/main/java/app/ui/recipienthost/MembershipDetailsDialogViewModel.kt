/*
 * Backs a membership details dialog by exposing loading, error, email, formatted membership dates,
 * auto-renew and an expiring flag as observable state. Dependencies are injected lazily through
 * Koin, though email reads the login repository as soon as the view model is built. Cancelling and
 * updating the passport both call a repository that returns an ApiResult. On an HTTP failure they
 * read the "errorMessage" field of the JSON error body into errorMessage, and log any parse
 * failure to DataDogRepository. The view should call getCustomerDetails first so the dates,
 * auto-renew and expiring state are filled before it reads them.
 */
package app.ui.recipienthost

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fasterxml.jackson.databind.ObjectMapper

import app.resources.R
import com.example.app.core.domain.login.LoginRepository
import app.core.repository.datadog.DataDogRepository
import app.cart.CartRepository
import app.passport.repository.PassportManager
import app.network.constants.Result as ApiResult
import app.support.EventStream
import app.support.mapState
import app.support.navigation.navigateTo

import app.strings.StringLookup

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

internal class MembershipDetailsDialogViewModel : ViewModel(), KoinComponent {

    private val objectMapper: ObjectMapper by inject()

    companion object {
        private const val TAG = "MembershipDetailsDialogViewModel"
        // Prints the full month name and an unpadded day, so the fifth of a month shows as 5, not
        // 05, using the default locale.
        private val dateFormat = DateTimeFormatter.ofPattern("MMMM d, yyyy")
    }

    private val eventBus: EventStream by inject()
    private val passportRepository: PassportManager by inject()
    private val checkoutRepository: CartRepository by inject()
    private val loginRepository: LoginRepository by inject()
    private val dataDogRepository: DataDogRepository by inject()

    val isLoading = MutableStateFlow(false)
    /**
     * Starts empty and is only written when an HTTP error body parses, so it keeps the last
     * message and is never cleared here.
     */
    val errorMessage = MutableLiveData("")
    val email = loginRepository.userProfile.mapState { it?.email }

    val startDate = MutableStateFlow<String?>(null)
    val endDate = MutableStateFlow<String?>(null)
    val isChecked = MutableStateFlow(false)

    val isPassportExpiring = MutableStateFlow(false)

    /**
     * Signed-out users are sent to the sign-in screen instead of straight to checkout.
     */
    fun beginCheckout() {
        if (loginRepository.isAccountLoggedIn()) {
            eventBus.navigateTo(R.id.screen_checkout)
        } else {
            eventBus.navigateTo(R.id.screen_checkout_sign_in)
        }
    }

    fun cancelMyMembership() {
        viewModelScope.launch {
            isLoading.value = true
            when (val result = passportRepository.cancelMembership()) {

                is ApiResult.Success -> {
                    isLoading.value = false
                    // isLoading is cleared before navigating, so the dialog does not keep a
                    // spinner while it leaves.
                    eventBus.navigateTo(R.id.screen_account)
                }

                is ApiResult.Failure -> {
                    val error: Throwable = result.error
                    isLoading.value = false

                    if (error is HttpException) {
                        // The error body is read as a string once here. A failure that is not
                        // HTTP, or an HTTP error with no body, leaves errorMessage unchanged.
                        val errorJsonString = error.response()?.errorBody()?.string()

                        if (errorJsonString != null) {
                            try {
                                // Parse JSON and extract the "errorMessage"
                                val jsonElement = objectMapper.readTree(errorJsonString)
                                // If the field is missing, get returns null and asText throws. The
                                // catch below then logs it instead of showing a message.
                                val errorMessageValue = jsonElement.get("errorMessage").asText()
                                errorMessage.value = errorMessageValue
                            } catch (e: Exception) {
                                dataDogRepository.logError(
                                    url = error.response()?.raw()?.request?.url.toString(),
                                    method = error.response()?.raw()?.request?.method,
                                    errorMessage = e.message ?: e.localizedMessage ?: "",
                                    throwable = e
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun getCustomerDetails() {
        viewModelScope.launch {
            launch {
                // This collector lives as long as viewModelScope and recomputes every value on
                // each profile emission. Calling this method again adds another collector.
                loginRepository.userProfile.collect { customerData ->
                    val formattedStartDate = customerData?.membershipStartDate?.format(dateFormat)
                    val formattedEndDate = customerData?.membershipEndDate?.format(dateFormat)
                    startDate.value = formattedStartDate
                    endDate.value = formattedEndDate
                    val currentDate = LocalDate.now()
                    // Expiring from 60 days before the membership end date
                    val expiryThreshold = customerData?.membershipEndDate?.minusDays(60)
                        ?: customerData?.membershipEndDate
                    // With an end date 60 days away, the threshold is today and the flag is true.
                    // At 61 days away it is false. With no end date the flag is false.
                    isPassportExpiring.value =
                        expiryThreshold != null && currentDate >= expiryThreshold
                }
            }
            // This runs concurrently with the collector above, so the dates and the checkbox may
            // fill in either order.
            launch {
                passportRepository.getAutoRenewStatus()
                // The checkbox reflects the repository's isAutoRenew after the fetch returns. Null
                // counts as unchecked.
                isChecked.value = passportRepository.isAutoRenew.value == true
            }
        }
    }

    fun updateAutoRenewStatus(autoRenew: Boolean) {
        viewModelScope.launch {
            launch {
                // isChecked is not updated from the result, so the checkbox keeps whatever state
                // the view last set.
                passportRepository.updateAutoRenewStatus(autoRenew)
            }
        }
    }

    fun updatePassport(onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                isLoading.value = true
                when (val result = checkoutRepository.setPassport(true, true)) {

                    is ApiResult.Success -> {
                        // onSuccess runs inside viewModelScope, before the finally block clears
                        // isLoading.
                        onSuccess()
                    }

                    is ApiResult.Failure -> {
                        val error: Throwable = result.error

                        if (error is HttpException) {
                            val errorJsonString = error.response()?.errorBody()?.string()

                            if (errorJsonString != null) {
                                try {
                                    // Parse JSON and extract the "errorMessage"
                                    val jsonElement = objectMapper.readTree(errorJsonString)
                                    val errorMessageValue = jsonElement.get("errorMessage").asText()
                                    errorMessage.value = errorMessageValue
                                } catch (e: Exception) {
                                    dataDogRepository.logError(
                                        url = error.response()?.raw()?.request?.url.toString(),
                                        method = error.response()?.raw()?.request?.method,
                                        errorMessage = e.message ?: e.localizedMessage
                                        ?: StringLookup.getString("10550"), throwable = e
                                    )
                                }
                            }
                        }
                    }
                }
            } finally {
                // The finally block clears the spinner on success, on failure and if setPassport
                // throws.
                isLoading.value = false
            }
        }
    }
}
