/*
 * Saves the logged-in customer's birthday and reports the outcome to the dialog. saveBirthday runs
 * the request in viewModelScope and keeps isLoading true until a result comes back. On success it
 * calls the supplied callback. On failure it posts a message to errorMessage, using the server's
 * errorMessage JSON field over a generic string when it can.
 */
package ui.birthday

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fasterxml.jackson.databind.ObjectMapper
import app.loyalty.api.LoyaltyApi
import app.cart.model.CustomerBirthdayRequest
import app.cart.model.UserAccount
import app.network.constants.Result as ApiResult
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup
import retrofit2.HttpException

class BirthdayCaptureDialogViewModel : ViewModel(), KoinComponent {
    private val objectMapper: ObjectMapper by inject()
    private val customerRepository: LoyaltyApi by inject()
    private val loginRepository: LoginRepository by inject()
    /**
     * Read only when a save starts, so the request uses whichever account is current at that
     * moment.
     */
    private val profile: StateFlow<UserAccount?> = loginRepository.userProfile


    /**
     * True while a save request is waiting for its result.
     */
    val isLoading = MutableStateFlow(false)

    /**
     * Empty until a save fails; then the server body's errorMessage field, or a generic message.
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * The day, month and year values go to the request as given, with no checks here.
     * onSaveSuccess runs on the main thread inside viewModelScope.
     */
    fun saveBirthday(day: Int, month: Int, year: Int, onSaveSuccess: () -> Unit) {

        viewModelScope.launch {
            isLoading.value = true
            // Requires a logged-in profile, because a null profile throws before any request is
            // sent.
            val request = CustomerBirthdayRequest(
                customer_email = profile.value!!.email, day = day, month = month, year = year
            )
            when (val result = customerRepository.setCustomerBirthday(request)) {
                is ApiResult.Success -> {
                    isLoading.value = false
                    onSaveSuccess.invoke()
                }
                is ApiResult.Failure -> {
                    isLoading.value = false
                    // Used when the failure isn't an HTTP error or its body yields no message.
                    var message = StringLookup.resolve("10356")
                    if (result.error is HttpException) {
                        val rawErrorResponse =
                            (result.error as HttpException).response()?.errorBody()?.string()
                        if (rawErrorResponse != null) {
                            try {
                                // A body that is not JSON, or lacks errorMessage so get returns
                                // null, throws and is caught, leaving the generic message.
                                val errorResponse =
                                    objectMapper.readTree(rawErrorResponse).get("errorMessage")
                                        .asText()
                                message = errorResponse
                            } catch (e: Exception) {
                                // no-op
                            }
                        }
                    }
                    // Posted for every failure, whether the message is generic or comes from the
                    // server.
                    errorMessage.value = message
                }
            }
        }
    }
}
